/*
 * Holds the password settings screen's three password inputs and its confirm text, and creates the
 * concrete binding by inflating the layout or by binding an existing root. The short overloads add
 * the library's default component and forward to the deprecated overloads, which give this layout
 * id to the library. The subclass then fills the four final fields through the constructor.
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
 * Typed view holders for activity_setting_password; every field is a view with an id in that layout.
 */
public abstract class ActivitySettingPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstPasswordInput;

  @NonNull
  public final EditText secondPasswordInput;

  @NonNull
  public final EditText thirdPasswordInput;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Inputs are passed first, second, third by field name, which differs from their slot order in
   * the subclass.
   */
  public ActivitySettingPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText firstPasswordInput, EditText secondPasswordInput, EditText thirdPasswordInput, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstPasswordInput = firstPasswordInput;
    this.secondPasswordInput = secondPasswordInput;
    this.thirdPasswordInput = thirdPasswordInput;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // root view itself.
    return ViewDataBinding.<ActivitySettingPasswordBinding>inflateInternal(inflater, R.layout.activity_setting_password, root, attachToRoot, component);
  }

  public static ActivitySettingPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingPasswordBinding)bind(component, view, R.layout.activity_setting_password);
  }
}
