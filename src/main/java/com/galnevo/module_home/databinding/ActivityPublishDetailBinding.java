/*
 * Holds the eleven views of the publish detail layout as public final fields and offers factories
 * for them. inflate creates a new tree from R.layout.activity_publish_detail, and bind wraps a
 * tree already inflated from it. The overloads without a component fetch DataBindingUtil's default
 * and forward to the deprecated versions, which call the inherited inflateInternal or bind and
 * cast the result.
 */
package com.galnevo.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralberex.module_base.views.TitleBar;

import com.google.android.material.imageview.ShapeableImageView;
import com.galnevo.module_home.R;

public abstract class ActivityPublishDetailBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ShapeableImageView ivTopImg;

  @NonNull
  public final RecyclerView rvContentImages;

  @NonNull
  public final View timeLine;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTag;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the local field count and each view cast from its slot; because the fields
   * are final, these references cannot be swapped later.
   */
  public ActivityPublishDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomLine, ShapeableImageView ivTopImg,
      RecyclerView rvContentImages, View timeLine, TitleBar titleBar, TextView tvAddressInfo,
      TextView tvContent, TextView tvContentTag, TextView tvOpenTime, TextView tvPhoneNum,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.ivTopImg = ivTopImg;
    this.rvContentImages = rvContentImages;
    this.timeLine = timeLine;
    this.titleBar = titleBar;
    this.tvAddressInfo = tvAddressInfo;
    this.tvContent = tvContent;
    this.tvContentTag = tvContentTag;
    this.tvOpenTime = tvOpenTime;
    this.tvPhoneNum = tvPhoneNum;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPublishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the new tree to root, and false only uses
    // root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityPublishDetailBinding)inflateInternal(inflater, R.layout.activity_publish_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityPublishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes no parent and false, so the returned root is not attached anywhere.
    return (ActivityPublishDetailBinding)inflateInternal(inflater, R.layout.activity_publish_detail, null, false, bindingComponent);
  }

  public static ActivityPublishDetailBinding bind(@NonNull View view) {
    // Looks up the default component on every call and forwards it; the view should be the root
    // inflated from activity_publish_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityPublishDetailBinding)bind(bindingComponent, view, R.layout.activity_publish_detail);
  }
}
