/*
 * Abstract data-binding class for the popup_privacy_police layout that holds its three text views
 * as final fields. The bind methods take a view that has already been inflated and pass it, with
 * the layout id, to ViewDataBinding's static bind, which returns the binding class made for that
 * id.
 */
package com.syneren.exe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syneren.exe.R;

/**
 * Abstract binding for popup_privacy_police.
 */
public abstract class PopupPrivacyPoliceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvPrivacyDesc;

  public PopupPrivacyPoliceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConfirm, TextView tvExit, TextView tvPrivacyDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvExit = tvExit;
    this.tvPrivacyDesc = tvPrivacyDesc;
  }

  public static PopupPrivacyPoliceBinding bind(@NonNull View view) {
    // Uses the process-wide default binding component, so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPrivacyPoliceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from popup_privacy_police, since the layout id
    // decides which binding class comes back.
    return (PopupPrivacyPoliceBinding)bind(bindingComponent, view, R.layout.popup_privacy_police);
  }
}
