/*
 * Holds the revoke form's views: the phone info text, the verification code input, the get-code
 * and confirm texts, and the privacy text. It builds the concrete binding by inflating the layout
 * or by binding an existing root. The short overloads add the default component before calling the
 * deprecated ones, which pass this layout id to the library.
 */
package com.ixtanix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtanix.module_mine.R;

/**
 * Typed view holders for activity_revoked_form; every field is a view with an id in that layout.
 */
public abstract class ActivityRevokedFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final TextView phoneInfoText;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPrivacyPolice;

  /**
   * Parameters are in alphabetical field order, not layout order; the subclass casts each slot to
   * match.
   */
  public ActivityRevokedFormBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etVerifyCode, TextView phoneInfoText, TextView tvConfirm, TextView tvGetCode, TextView tvPrivacyPolice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etVerifyCode = etVerifyCode;
    this.phoneInfoText = phoneInfoText;
    this.tvConfirm = tvConfirm;
    this.tvGetCode = tvGetCode;
    this.tvPrivacyPolice = tvPrivacyPolice;
  }

  @NonNull
  public static ActivityRevokedFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRevokedFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // params.
    return ViewDataBinding.<ActivityRevokedFormBinding>inflateInternal(inflater, R.layout.activity_revoked_form, root, attachToRoot, component);
  }

  public static ActivityRevokedFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRevokedFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRevokedFormBinding)bind(component, view, R.layout.activity_revoked_form);
  }
}
