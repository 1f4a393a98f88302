/*
 * Data binding for the forgot-password layout. Six public final fields give typed access to its
 * views that have ids: four ClearBtnEditText and two TextView. The static factories inflate or
 * bind the layout with the data binding library's default component.
 * ActivityForgotPasswordBindingImpl finds the views and passes them to the constructor in field
 * order.
 */
package cn.ralberex.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.ralberex.module_base.views.widgets.ClearBtnEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralberex.module_login.R;

/**
 * Abstract binding for activity_forgot_password.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ClearBtnEditText e;

  @NonNull
  public final ClearBtnEditText m;

  @NonNull
  public final ClearBtnEditText n;

  @NonNull
  public final ClearBtnEditText o;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  /**
   * The parameter order must match the subclass's super call, which passes e, m, n, o, p and q in
   * that order.
   */
  public ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearBtnEditText e, ClearBtnEditText m, ClearBtnEditText n, ClearBtnEditText o, TextView p, TextView q) {
    super(_bindingComponent, _root, _localFieldCount);
    this.e = e;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast is needed because inflateInternal returns the base ViewDataBinding type.
    return (ActivityForgotPasswordBinding)inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return (ActivityForgotPasswordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_forgot_password);
  }
}
