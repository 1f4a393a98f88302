/*
 * Holds typed references to the four views of the activity_info_detail layout: a FrameLayout
 * container, a title bar and two text views. It provides static factories that produce a binding
 * for that layout. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and each bind overload in ViewDataBinding.bind. A caller can create new views or attach to
 * an existing tree. The overloads without a component supply DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated Object-taking variants.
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

import com.galnevo.module_home.R;

public abstract class ActivityInfoDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flWebContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPublishInfo;

  @NonNull
  public final TextView tvTitleInfo;

  /**
   * Stores the four views in their same-named final fields. _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  public ActivityInfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flWebContainer, TitleBar titleBar, TextView tvPublishInfo, TextView tvTitleInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flWebContainer = flWebContainer;
    this.titleBar = titleBar;
    this.tvPublishInfo = tvPublishInfo;
    this.tvTitleInfo = tvTitleInfo;
  }

  @NonNull
  public static ActivityInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true receives the inflated views. With attachToRoot false,
    // root only lends layout params and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for the recommended non-deprecated method.
   */
  @NonNull
  @Deprecated
  public static ActivityInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_info_detail and returns its binding, typed through the explicit
    // type argument.
    return ViewDataBinding.<ActivityInfoDetailBinding>inflateInternal(inflater, R.layout.activity_info_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the views without a parent and without attaching, so the caller places
    // binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #inflate(LayoutInflater)} for the recommended non-deprecated method.
   */
  @NonNull
  @Deprecated
  public static ActivityInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInfoDetailBinding>inflateInternal(inflater, R.layout.activity_info_detail, null, false, component);
  }

  public static ActivityInfoDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree, for example one set with setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #bind(View)} for the recommended non-deprecated method.
   */
  @Deprecated
  public static ActivityInfoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.activity_info_detail so the lookup targets this layout, and the cast expects
    // a tree inflated from it.
    return (ActivityInfoDetailBinding)bind(component, view, R.layout.activity_info_detail);
  }
}
