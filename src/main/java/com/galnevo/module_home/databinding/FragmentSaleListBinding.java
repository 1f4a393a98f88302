/*
 * Holds typed references to eight views of the fragment_sale_list layout: a FrameLayout, a
 * SmartRefreshLayout, two RecyclerViews and four TextViews. Static bind methods attach a binding
 * to a view already inflated from that layout. The final fields are set once by the constructor
 * that the generated subclass calls.
 */
package com.galnevo.module_home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnevo.module_home.R;

/**
 * Abstract binding for fragment_sale_list.
 */
public abstract class FragmentSaleListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flVipList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFirstList;

  @NonNull
  public final RecyclerView rvSecondList;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvFirstLabel;

  @NonNull
  public final TextView tvTopSearch;

  /**
   * Arguments come from slots 1 to 8 in the subclass, in this order. rvFirstList and rvSecondList
   * share a type, so only the slot table keeps their order right.
   */
  public FragmentSaleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flVipList, SmartRefreshLayout refreshLayout, RecyclerView rvFirstList, RecyclerView rvSecondList, TextView tvArea, TextView tvClassify, TextView tvFirstLabel, TextView tvTopSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flVipList = flVipList;
    this.refreshLayout = refreshLayout;
    this.rvFirstList = rvFirstList;
    this.rvSecondList = rvSecondList;
    this.tvArea = tvArea;
    this.tvClassify = tvClassify;
    this.tvFirstLabel = tvFirstLabel;
    this.tvTopSearch = tvTopSearch;
  }

  public static FragmentSaleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSaleListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentSaleListBinding)bind(bindingComponent, view, R.layout.fragment_sale_list);
  }
}
