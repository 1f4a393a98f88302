/*
 * Holds typed references to ten views of the fragment_recommend_list layout: a LinearLayout, a
 * SmartRefreshLayout, two RecyclerViews and six TextViews. Static bind methods attach a binding to
 * a view already inflated from that layout. The generated subclass fills the final fields through
 * the constructor.
 */
package com.galnevo.module_home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnevo.module_home.R;

/**
 * Abstract binding for fragment_recommend_list.
 */
public abstract class FragmentRecommendListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHotList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHotList;

  @NonNull
  public final RecyclerView rvRecommendList;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvItemAuction;

  @NonNull
  public final TextView tvItemCar;

  @NonNull
  public final TextView tvItemWidgets;

  @NonNull
  public final TextView tvItemWorker;

  @NonNull
  public final TextView tvTopSearch;

  /**
   * Parameter order follows slots 1 to 10 in the subclass, with llHotList first and tvTopSearch
   * last. Both RecyclerView parameters share a type, so swapping them would compile but bind the
   * wrong list.
   */
  public FragmentRecommendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHotList, SmartRefreshLayout refreshLayout, RecyclerView rvHotList, RecyclerView rvRecommendList, TextView tvAddressInfo, TextView tvItemAuction, TextView tvItemCar, TextView tvItemWidgets, TextView tvItemWorker, TextView tvTopSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHotList = llHotList;
    this.refreshLayout = refreshLayout;
    this.rvHotList = rvHotList;
    this.rvRecommendList = rvRecommendList;
    this.tvAddressInfo = tvAddressInfo;
    this.tvItemAuction = tvItemAuction;
    this.tvItemCar = tvItemCar;
    this.tvItemWidgets = tvItemWidgets;
    this.tvItemWorker = tvItemWorker;
    this.tvTopSearch = tvTopSearch;
  }

  /**
   * Shortcut for the two-argument form, using DataBindingUtil's default component.
   */
  public static FragmentRecommendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentRecommendListBinding)bind(bindingComponent, view, R.layout.fragment_recommend_list);
  }
}
