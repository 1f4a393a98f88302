/*
 * Gives typed access to the tool information layout, which exposes no views by id. The class only
 * passes the root to the data binding base and offers the static bind methods.
 */
package com.galnevo.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnevo.module_home.R;

/**
 * Abstract binding for activity_tool_information.
 */
public abstract class ActivityToolInformationBinding extends ViewDataBinding {
  public ActivityToolInformationBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityToolInformationBinding bind(@NonNull View view) {
    // Uses the default binding component, so only the inflated root is needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToolInformationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityToolInformationBinding)bind(bindingComponent, view, R.layout.activity_tool_information);
  }
}
