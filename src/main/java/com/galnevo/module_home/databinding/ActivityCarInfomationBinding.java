/*
 * Holds typed references to the six views of the activity_car_infomation layout and provides
 * static factories that produce a binding for it. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads end in
 * ViewDataBinding.bind. This lets a caller either build new views or wrap an existing tree.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * Object-taking forms. The field set mirrors the auction binding view for view, but points at its
 * own layout.
 */
package com.galnevo.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galnevo.module_home.R;

public abstract class ActivityCarInfomationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final LinearLayout llTopTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCarList;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvTopSearch;

  /**
   * Stores each view in its same-named final field. The subclass passes 0 as _localFieldCount.
   */
  public ActivityCarInfomationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeftBack, LinearLayout llTopTitle, SmartRefreshLayout refreshLayout,
      RecyclerView rvCarList, TextView tvArea, TextView tvTopSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftBack = ivLeftBack;
    this.llTopTitle = llTopTitle;
    this.refreshLayout = refreshLayout;
    this.rvCarList = rvCarList;
    this.tvArea = tvArea;
    this.tvTopSearch = tvTopSearch;
  }

  @NonNull
  public static ActivityCarInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the new views to root. Otherwise root, which may
    // be null, only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for the recommended non-deprecated method.
   */
  @NonNull
  @Deprecated
  public static ActivityCarInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_car_infomation and returns the binding typed by the explicit type
    // argument.
    return ViewDataBinding.<ActivityCarInfomationBinding>inflateInternal(inflater, R.layout.activity_car_infomation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places binding.getRoot(), for example with
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #inflate(LayoutInflater)} for the recommended non-deprecated method.
   */
  @NonNull
  @Deprecated
  public static ActivityCarInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarInfomationBinding>inflateInternal(inflater, R.layout.activity_car_infomation, null, false, component);
  }

  public static ActivityCarInfomationBinding bind(@NonNull View view) {
    // Binds views that already exist rather than inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #bind(View)} for the recommended non-deprecated method.
   */
  @Deprecated
  public static ActivityCarInfomationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing R.layout.activity_car_infomation selects the binding for this layout, and the cast
    // expects a view tree inflated from it.
    return (ActivityCarInfomationBinding)bind(component, view, R.layout.activity_car_infomation);
  }
}
