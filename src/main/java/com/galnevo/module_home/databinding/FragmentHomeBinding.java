/*
 * Holds typed references to seven views of the fragment_home layout: a FrameLayout, a
 * SmartRefreshLayout and five TextViews. Static bind methods wrap an already inflated view. The
 * fields are final and set once by the constructor that the generated subclass calls.
 */
package com.galnevo.module_home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnevo.module_home.R;

/**
 * Abstract binding for fragment_home.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flVipList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTopSearch;

  /**
   * Views arrive in the order of slots 1 to 7 in the subclass, with flVipList first and
   * tvTopSearch last.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flVipList, SmartRefreshLayout refreshLayout, TextView tvAddressInfo, TextView tvArea, TextView tvClassify, TextView tvStore, TextView tvTopSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flVipList = flVipList;
    this.refreshLayout = refreshLayout;
    this.tvAddressInfo = tvAddressInfo;
    this.tvArea = tvArea;
    this.tvClassify = tvClassify;
    this.tvStore = tvStore;
    this.tvTopSearch = tvTopSearch;
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
  }
}
