/*
 * Holds the customer-service screen's phone text and title bar, and creates the concrete binding
 * either by inflating the layout or by binding a view that already holds it. Each short overload
 * forwards to the deprecated one with the library's default component, and that one calls the
 * library with this layout id. The subclass passes both views to the constructor, which stores
 * them once in final fields.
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
 * Typed view holders for activity_customer_service; every field is a view with an id in that layout.
 */
public abstract class ActivityCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView servicePhoneText;

  @NonNull
  public final TitleBar titleBar;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks.
   */
  public ActivityCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView servicePhoneText, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.servicePhoneText = servicePhoneText;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ActivityCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_customer_service, root, attachToRoot, component);
  }

  public static ActivityCustomerServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCustomerServiceBinding)bind(component, view, R.layout.activity_customer_service);
  }
}
