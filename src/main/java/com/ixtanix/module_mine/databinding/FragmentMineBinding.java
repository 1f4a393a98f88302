/*
 * Exposes the fragment_mine layout's id'd views as final fields. One of them, layoutLogin, is the
 * binding of an included layout_mine_login rather than a plain view, so that layout's fields, such
 * as tvUsername, are reached through it. Callers get an instance by inflating fragment_mine or by
 * binding an existing tree. The short overloads add the default DataBindingComponent, and the
 * deprecated ones pass the layout id to ViewDataBinding. A subclass constructor supplies all
 * twelve values.
 */
package com.ixtanix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtanix.module_mine.R;

/**
 * Typed view holders for fragment_mine; every field is a view with an id in that layout.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clMineHeader;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Holds a nested binding whose views live inside this fragment's tree. The subclass creates it
   * while evaluating the arguments to this constructor, so it exists before this constructor runs.
   */
  @NonNull
  public final LayoutMineLoginBinding layoutLogin;

  @NonNull
  public final RelativeLayout rlUpdateInfo;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvPrivacyPolice;

  @NonNull
  public final TextView tvPublishList;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShowVip;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVersionInfo;

  @NonNull
  public final TextView tvVipPower;

  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clMineHeader, ImageView ivAvatar, LayoutMineLoginBinding layoutLogin, RelativeLayout rlUpdateInfo, TextView tvCustomerService, TextView tvPrivacyPolice, TextView tvPublishList, TextView tvSetting, TextView tvShowVip, TextView tvUserAgreement, TextView tvVersionInfo, TextView tvVipPower) {
    // The field assignments follow the parameter order, which is alphabetical by id and differs
    // from the slot order the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMineHeader = clMineHeader;
    this.ivAvatar = ivAvatar;
    this.layoutLogin = layoutLogin;
    this.rlUpdateInfo = rlUpdateInfo;
    this.tvCustomerService = tvCustomerService;
    this.tvPrivacyPolice = tvPrivacyPolice;
    this.tvPublishList = tvPublishList;
    this.tvSetting = tvSetting;
    this.tvShowVip = tvShowVip;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVersionInfo = tvVersionInfo;
    this.tvVipPower = tvVipPower;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_mine, builds the binding for its root and returns it as
    // this type.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
