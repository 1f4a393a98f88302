/*
 * Exposes the publish-list screen's swipe list and the refresh layout around it, and produces the
 * concrete binding by inflating this layout or by binding an existing root. The three-argument
 * inflate and the one-argument bind fill in the library's default component and forward to the
 * deprecated overloads, which pass this layout id to the library.
 */
package com.ixtanix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtanix.module_mine.R;

/**
 * Typed view holders for activity_publish_list; every field is a view with an id in that layout.
 */
public abstract class ActivityPublishListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView publishList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityPublishListBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRecyclerView publishList, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publishList = publishList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityPublishListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless the app set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes attachToRoot through, so with true the inflated tree is added to root.
    return ViewDataBinding.<ActivityPublishListBinding>inflateInternal(inflater, R.layout.activity_publish_list, root, attachToRoot, component);
  }

  public static ActivityPublishListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPublishListBinding)bind(component, view, R.layout.activity_publish_list);
  }
}
