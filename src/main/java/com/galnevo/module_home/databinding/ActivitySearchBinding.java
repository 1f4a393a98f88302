/*
 * Gives typed access to the search layout through seven views found by id, including an EditText
 * and two RecyclerViews. The constructor keeps what the concrete binding found, in its slot order,
 * and the static bind methods wrap an already inflated view through the data binding library.
 */
package com.galnevo.module_home.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnevo.module_home.R;

/**
 * Abstract binding for activity_search.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlHistoryInfo;

  @NonNull
  public final RecyclerView rvHistoryList;

  @NonNull
  public final RecyclerView rvSearchHot;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSearch;

  /**
   * The parameters are positional, so swapping two of the same type, such as the two lists, would
   * compile yet hand over the wrong view.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etKeyword, ImageView ivBack, RelativeLayout rlHistoryInfo, RecyclerView rvHistoryList, RecyclerView rvSearchHot, TextView tvClear, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKeyword = etKeyword;
    this.ivBack = ivBack;
    this.rlHistoryInfo = rlHistoryInfo;
    this.rvHistoryList = rvHistoryList;
    this.rvSearchHot = rvSearchHot;
    this.tvClear = tvClear;
    this.tvSearch = tvSearch;
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // Uses the default binding component, so only the root view is needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivitySearchBinding)bind(bindingComponent, view, R.layout.activity_search);
  }
}
