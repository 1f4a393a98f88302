/*
 * Declares typed view handles for the item detail layout and the static ways to get them: inflate
 * overloads create the views from R.layout.activity_item_detail, and bind overloads attach to a
 * view tree already inflated from it. The shorter overloads only add DataBindingUtil's default
 * component and forward to the deprecated ones, which call the inherited inflateInternal or bind
 * and cast the result to this type.
 */
package com.galnevo.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralberex.module_base.views.TitleBar;

import com.google.android.material.imageview.ShapeableImageView;
import com.galnevo.module_home.R;

public abstract class ActivityItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flWebContainer;

  @NonNull
  public final ShapeableImageView ivTopImg;

  @NonNull
  public final View timeLine;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view handed in by the concrete subclass; the parameters are in alphabetical field
   * order, not slot order, so the caller must pass them by position and type.
   */
  public ActivityItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flWebContainer, ShapeableImageView ivTopImg, View timeLine, TitleBar titleBar,
      TextView tvAddressInfo, TextView tvOpenTime, TextView tvPhoneNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flWebContainer = flWebContainer;
    this.ivTopImg = ivTopImg;
    this.timeLine = timeLine;
    this.titleBar = titleBar;
    this.tvAddressInfo = tvAddressInfo;
    this.tvOpenTime = tvOpenTime;
    this.tvPhoneNum = tvPhoneNum;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // wherever it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityItemDetailBinding)inflateInternal(inflater, R.layout.activity_item_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityItemDetailBinding)inflateInternal(inflater, R.layout.activity_item_detail, null, false, bindingComponent);
  }

  public static ActivityItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an activity_item_detail inflation; the cast assumes the library
    // returns a binding for that layout.
    return (ActivityItemDetailBinding)bind(bindingComponent, view, R.layout.activity_item_detail);
  }
}
