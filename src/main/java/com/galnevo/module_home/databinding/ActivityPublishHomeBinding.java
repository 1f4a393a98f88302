/*
 * Gives typed access to the publish home layout. The constructor keeps the three entry rows and
 * the title bar that the concrete binding finds, and the static bind methods wrap an inflated view
 * in this type through the data binding library.
 */
package com.galnevo.module_home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import cn.ralberex.module_base.views.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnevo.module_home.R;

/**
 * Abstract binding for activity_publish_home: the guide, sale and buy entries under the title bar.
 */
public abstract class ActivityPublishHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPublishBuy;

  @NonNull
  public final LinearLayout llPublishGuide;

  @NonNull
  public final LinearLayout llPublishSale;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Arguments arrive in the order the concrete binding lists them: buy, guide, sale, then the
   * title bar.
   */
  public ActivityPublishHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPublishBuy, LinearLayout llPublishGuide, LinearLayout llPublishSale, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPublishBuy = llPublishBuy;
    this.llPublishGuide = llPublishGuide;
    this.llPublishSale = llPublishSale;
    this.titleBar = titleBar;
  }

  public static ActivityPublishHomeBinding bind(@NonNull View view) {
    // Passing the default component lets callers supply only the root view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityPublishHomeBinding)bind(bindingComponent, view, R.layout.activity_publish_home);
  }
}
