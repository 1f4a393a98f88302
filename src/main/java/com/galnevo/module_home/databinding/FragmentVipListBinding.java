/*
 * Exposes the one RecyclerView of the fragment_vip_list layout as rvVipList, set once by the
 * generated subclass through the constructor. Static bind methods attach to a view already
 * inflated from that layout.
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
 * Abstract binding for fragment_vip_list.
 */
public abstract class FragmentVipListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvVipList;

  public FragmentVipListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvVipList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVipList = rvVipList;
  }

  public static FragmentVipListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentVipListBinding)bind(bindingComponent, view, R.layout.fragment_vip_list);
  }
}
