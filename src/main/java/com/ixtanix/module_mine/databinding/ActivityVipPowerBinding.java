/*
 * Exposes the activity_vip_power layout's titleBar and tvServicePhone views as final fields, which
 * a subclass constructor fills. It offers inflate to create that tree or bind to wrap one that is
 * already inflated. The short inflate and bind forms supply the default DataBindingComponent and
 * delegate to the deprecated forms, which pass the layout id to ViewDataBinding.
 */
package com.ixtanix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;
import cn.ralberex.module_base.views.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtanix.module_mine.R;

/**
 * Typed view holders for activity_vip_power; every field is a view with an id in that layout.
 */
public abstract class ActivityVipPowerBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvServicePhone;

  public ActivityVipPowerBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBar titleBar, TextView tvServicePhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvServicePhone = tvServicePhone;
  }

  @NonNull
  public static ActivityVipPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; the inflated tree is then returned unattached, and attachToRoot has no
    // effect.
    return ViewDataBinding.<ActivityVipPowerBinding>inflateInternal(inflater, R.layout.activity_vip_power, root, attachToRoot, component);
  }

  public static ActivityVipPowerBinding bind(@NonNull View view) {
    // Uses whatever default component was set through DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipPowerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVipPowerBinding)bind(component, view, R.layout.activity_vip_power);
  }
}
