/*
 * Exposes the single RecyclerView of the fragment_nearby_list layout as rvItemList, set once
 * through the constructor by the generated subclass. Static bind methods attach to an already
 * inflated view.
 */
package com.galnevo.module_home.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnevo.module_home.R;

/**
 * Abstract binding for fragment_nearby_list.
 */
public abstract class FragmentNearbyListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItemList;

  public FragmentNearbyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvItemList) {
    // The subclass passes 0 for _localFieldCount, since nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItemList = rvItemList;
  }

  /**
   * Delegates to the two-argument form with DataBindingUtil's default component.
   */
  public static FragmentNearbyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNearbyListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentNearbyListBinding)bind(bindingComponent, view, R.layout.fragment_nearby_list);
  }
}
