/*
 * Data binding for the register layout. Nine public final fields give typed access to a CheckBox,
 * five ClearBtnEditText and three TextView. The static factories inflate or bind the layout
 * through the data binding library with the default component, with no parent when only the
 * inflater is given. ActivityRegisterBindingImpl finds the views and calls the constructor with
 * them.
 */
package cn.ralberex.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import cn.ralberex.module_base.views.widgets.ClearBtnEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralberex.module_login.R;

/**
 * Abstract binding for activity_register.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ClearBtnEditText etConfirmPassword;

  @NonNull
  public final ClearBtnEditText etInviteCode;

  @NonNull
  public final ClearBtnEditText etPassword;

  @NonNull
  public final ClearBtnEditText etPhone;

  @NonNull
  public final ClearBtnEditText etVerifyCode;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Parameters follow alphabetical field order, and the subclass's super call must match it; for
   * example, etPhone, fifth here, comes from slot 1.
   */
  public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgreement, ClearBtnEditText etConfirmPassword, ClearBtnEditText etInviteCode, ClearBtnEditText etPassword, ClearBtnEditText etPhone, ClearBtnEditText etVerifyCode, TextView tvAgreement, TextView tvGetCode, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.etConfirmPassword = etConfirmPassword;
    this.etInviteCode = etInviteCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.tvAgreement = tvAgreement;
    this.tvGetCode = tvGetCode;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast is needed because inflateInternal returns the base ViewDataBinding type.
    return (ActivityRegisterBinding)inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, for example by setContentView.
    return (ActivityRegisterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_register);
  }
}
