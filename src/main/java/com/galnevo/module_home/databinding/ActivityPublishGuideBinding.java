/*
 * Gives typed access to the publish guide layout. The constructor keeps the title bar that the
 * concrete binding finds, and the static bind methods turn an already inflated view into this type
 * through the data binding library.
 */
package com.galnevo.module_home.databinding;

import android.view.View;
import cn.ralberex.module_base.views.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnevo.module_home.R;

/**
 * Abstract binding for activity_publish_guide: the guide text under a title bar.
 */
public abstract class ActivityPublishGuideBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  public ActivityPublishGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  public static ActivityPublishGuideBinding bind(@NonNull View view) {
    // Uses the app-wide default binding component, so callers pass only the inflated root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishGuideBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityPublishGuideBinding)bind(bindingComponent, view, R.layout.activity_publish_guide);
  }
}
