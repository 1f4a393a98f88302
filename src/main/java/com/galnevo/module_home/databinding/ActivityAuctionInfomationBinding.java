/*
 * Holds typed references to the six views of the activity_auction_infomation layout and provides
 * static factories that produce a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind. A caller either inflates a fresh view tree or wraps one that already
 * exists. The overloads without a component argument pass DataBindingUtil.getDefaultComponent() on
 * to the overloads that take an Object. The view set is fixed through the constructor, while dirty
 * tracking is left to a subclass.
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

public abstract class ActivityAuctionInfomationBinding extends ViewDataBinding {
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
   * Each view argument is stored in the final field of the same name. _localFieldCount goes to
   * ViewDataBinding unchanged, and the subclass passes 0 for it.
   */
  public ActivityAuctionInfomationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLeftBack, LinearLayout llTopTitle,
      SmartRefreshLayout refreshLayout, RecyclerView rvCarList, TextView tvArea,
      TextView tvTopSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftBack = ivLeftBack;
    this.llTopTitle = llTopTitle;
    this.refreshLayout = refreshLayout;
    this.rvCarList = rvCarList;
    this.tvArea = tvArea;
    this.tvTopSearch = tvTopSearch;
  }

  @NonNull
  public static ActivityAuctionInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated views are added to root. With
    // attachToRoot false, root only supplies layout params, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for the recommended non-deprecated method.
   */
  @NonNull
  @Deprecated
  public static ActivityAuctionInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_auction_infomation and returns its binding, typed
    // through the explicit type argument.
    return ViewDataBinding.<ActivityAuctionInfomationBinding>inflateInternal(inflater, R.layout.activity_auction_infomation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuctionInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place binding.getRoot()
    // itself, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #inflate(LayoutInflater)} for the recommended non-deprecated method.
   */
  @NonNull
  @Deprecated
  public static ActivityAuctionInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuctionInfomationBinding>inflateInternal(inflater, R.layout.activity_auction_infomation, null, false, component);
  }

  public static ActivityAuctionInfomationBinding bind(@NonNull View view) {
    // Wraps views that are already on screen instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #bind(View)} for the recommended non-deprecated method.
   */
  @Deprecated
  public static ActivityAuctionInfomationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the binding is looked up for activity_auction_infomation, and the
    // cast expects a view tree built from that layout.
    return (ActivityAuctionInfomationBinding)bind(component, view, R.layout.activity_auction_infomation);
  }
}
