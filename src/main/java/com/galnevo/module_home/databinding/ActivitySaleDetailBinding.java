/*
 * Gives typed access to the sale detail layout through nine views found by id. The constructor
 * only stores what the concrete binding found, in the same order as its slots, and the static bind
 * methods wrap an already inflated view through the data binding library.
 */
package com.galnevo.module_home.databinding;

import android.view.View;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.ralberex.module_base.views.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnevo.module_home.R;

/**
 * Abstract binding for activity_sale_detail.
 */
public abstract class ActivitySaleDetailBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvContent;

  /**
   * A plain View, so no widget methods are reachable through it without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final RecyclerView rvContentImages;

  /**
   * Arguments must keep this order, because the concrete binding passes its slots 1 to 9 by
   * position.
   */
  public ActivitySaleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      TitleBar titleBar, ImageView ivTopImg, TextView tvTitle, TextView tvOpenTime, TextView tvAddressInfo, TextView tvPhoneNum, TextView tvContent, View bottomLine, RecyclerView rvContentImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.ivTopImg = ivTopImg;
    this.tvTitle = tvTitle;
    this.tvOpenTime = tvOpenTime;
    this.tvAddressInfo = tvAddressInfo;
    this.tvPhoneNum = tvPhoneNum;
    this.tvContent = tvContent;
    this.bottomLine = bottomLine;
    this.rvContentImages = rvContentImages;
  }

  public static ActivitySaleDetailBinding bind(@NonNull View view) {
    // Delegates with the default binding component, so callers pass only the inflated root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaleDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivitySaleDetailBinding)bind(bindingComponent, view, R.layout.activity_sale_detail);
  }
}
