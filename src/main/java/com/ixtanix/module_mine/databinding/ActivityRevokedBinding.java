/*
 * Gives the revoked screen a typed handle to its one id'd view, the next-step text, and creates
 * the concrete binding by inflating the layout or binding an existing root. The short overloads
 * supply the default component and delegate to the deprecated ones, which pass this layout id on
 * to the library.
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
 * Typed view holders for activity_revoked; every field is a view with an id in that layout.
 */
public abstract class ActivityRevokedBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNext;

  public ActivityRevokedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once here, so the field always refers to the view passed in at construction.
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityRevokedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRevokedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRevokedBinding>inflateInternal(inflater, R.layout.activity_revoked, root, attachToRoot, component);
  }

  public static ActivityRevokedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRevokedBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this builds nothing; it wraps a view tree that already exists.
    return (ActivityRevokedBinding)bind(component, view, R.layout.activity_revoked);
  }
}
