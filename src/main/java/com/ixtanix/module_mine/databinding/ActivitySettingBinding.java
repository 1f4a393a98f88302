/*
 * Holds the settings screen's four text views, for phone, password, revoking and logout, and
 * creates the concrete binding either by inflating the layout or by binding a root already built
 * from it. The short overloads supply the default component and delegate to the deprecated ones,
 * which hand this layout id to the library.
 */
package com.ixtanix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtanix.module_mine.R;

/**
 * Typed view holders for activity_setting; every field is a view with an id in that layout.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvRevoked;

  @NonNull
  public final TextView tvSettingPhone;

  @NonNull
  public final TextView tvSettingPwd;

  /**
   * Parameters come in alphabetical field order, so tvLogout is first even though the subclass
   * finds it in the last slot.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvLogout, TextView tvRevoked, TextView tvSettingPhone, TextView tvSettingPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLogout = tvLogout;
    this.tvRevoked = tvRevoked;
    this.tvSettingPhone = tvSettingPhone;
    this.tvSettingPwd = tvSettingPwd;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // Use this when the view tree already exists; it wraps that tree instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
