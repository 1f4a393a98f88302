/*
 * Gives typed access to the worker detail layout through four views found by id: a title bar, two
 * text views and an image list. The constructor keeps the views handed to it, and the static bind
 * methods wrap an already inflated view through the data binding library.
 */
package com.galnevo.module_home.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.ralberex.module_base.views.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnevo.module_home.R;

/**
 * Abstract binding for activity_worker_detail.
 */
public abstract class ActivityWorkerDetailBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final RecyclerView contentImageList;

  /**
   * Both TextView parameters share a type, so a caller that swaps titleText and tvPhoneNum still
   * compiles but places each view in the other's field.
   */
  public ActivityWorkerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      TitleBar titleBar, TextView titleText, TextView tvPhoneNum, RecyclerView contentImageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.tvPhoneNum = tvPhoneNum;
    this.contentImageList = contentImageList;
  }

  public static ActivityWorkerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkerDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityWorkerDetailBinding)bind(bindingComponent, view, R.layout.activity_worker_detail);
  }
}
