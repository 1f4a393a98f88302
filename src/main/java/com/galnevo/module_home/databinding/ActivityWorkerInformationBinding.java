/*
 * Declares the typed view fields for the activity_worker_information layout and the static bind
 * entry points. A generated subclass supplies the views through the constructor, in the same order
 * as its slot array.
 */
package com.galnevo.module_home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnevo.module_home.R;

/**
 * Abstract binding for activity_worker_information.
 */
public abstract class ActivityWorkerInformationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final TextView tvTopSearch;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView carList;

  /**
   * Parameter order must match the subclass's casts of bindings[1] to bindings[5].
   * _localFieldCount is the number of observed fields and is passed on to ViewDataBinding.
   */
  public ActivityWorkerInformationBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      ImageView ivLeftBack, TextView tvTopSearch, TextView tvArea, SmartRefreshLayout refreshLayout, RecyclerView carList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftBack = ivLeftBack;
    this.tvTopSearch = tvTopSearch;
    this.tvArea = tvArea;
    this.refreshLayout = refreshLayout;
    this.carList = carList;
  }

  /**
   * Attaches to a view already inflated from this layout, using the application-wide default
   * component from DataBindingUtil.
   */
  public static ActivityWorkerInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkerInformationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityWorkerInformationBinding)bind(bindingComponent, view, R.layout.activity_worker_information);
  }
}
