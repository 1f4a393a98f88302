/*
 * Exposes the layout_mine_login layout's tvMobile, tvUserType and tvUsername views as final
 * fields. The layout can be inflated alone or bound to an existing tree, as
 * FragmentMineBindingImpl does for the include inside fragment_mine. The short overloads supply
 * the default DataBindingComponent before the deprecated ones hand over the layout id.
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
 * Typed view holders for layout_mine_login; every field is a view with an id in that layout.
 */
public abstract class LayoutMineLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final TextView tvUsername;

  /**
   * The fields are set once here; the subclass passes tvMobile from slot 2, tvUserType from slot 3
   * and tvUsername from slot 1.
   */
  public LayoutMineLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMobile, TextView tvUserType, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMobile = tvMobile;
    this.tvUserType = tvUserType;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static LayoutMineLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMineLoginBinding>inflateInternal(inflater, R.layout.layout_mine_login, root, attachToRoot, component);
  }

  public static LayoutMineLoginBinding bind(@NonNull View view) {
    // FragmentMineBindingImpl reaches this form with the include's root view, so that view must be
    // laid out from layout_mine_login.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMineLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMineLoginBinding)bind(component, view, R.layout.layout_mine_login);
  }
}
