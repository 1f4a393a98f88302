/*
 * Gives typed access to the search result layout: a keyword field, a back image and the result
 * list. The constructor stores the views the concrete binding found, and the static bind methods
 * wrap an inflated view through the data binding library.
 */
package com.galnevo.module_home.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnevo.module_home.R;

/**
 * Abstract binding for activity_search_result.
 */
public abstract class ActivitySearchResultBinding extends ViewDataBinding {
  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView resultList;

  /**
   * Parameters follow the concrete binding's slots 1 to 3 in order.
   */
  public ActivitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etKeyword, ImageView ivBack, RecyclerView resultList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKeyword = etKeyword;
    this.ivBack = ivBack;
    this.resultList = resultList;
  }

  public static ActivitySearchResultBinding bind(@NonNull View view) {
    // The default binding component lets callers pass only the root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchResultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivitySearchResultBinding)bind(bindingComponent, view, R.layout.activity_search_result);
  }
}
