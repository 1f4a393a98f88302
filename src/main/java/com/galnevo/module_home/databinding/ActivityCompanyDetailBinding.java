/*
 * Holds typed references to the eleven views of the activity_company_detail layout: a title bar, a
 * top image, several text rows, two plain View separators and an image list. It provides static
 * factories that produce a binding for that layout. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal with the layout id, and the bind overloads into
 * ViewDataBinding.bind. Callers can therefore inflate a new tree or wrap an existing one.
 * Overloads without a component substitute DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated Object-taking forms. The constructor fixes every field once.
 */
package com.galnevo.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralberex.module_base.views.TitleBar;

import com.google.android.material.imageview.ShapeableImageView;
import com.galnevo.module_home.R;

public abstract class ActivityCompanyDetailBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ShapeableImageView ivTopImg;

  @NonNull
  public final RecyclerView rvContentImages;

  @NonNull
  public final View timeLine;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTag;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each of the eleven views to the final field with the same name, so argument order must
   * match the subclass's call. _localFieldCount is passed to ViewDataBinding, and the subclass
   * sends 0.
   */
  public ActivityCompanyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, ShapeableImageView ivTopImg, RecyclerView rvContentImages, View timeLine,
      TitleBar titleBar, TextView tvAddressInfo, TextView tvContent, TextView tvContentTag,
      TextView tvOpenTime, TextView tvPhoneNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.ivTopImg = ivTopImg;
    this.rvContentImages = rvContentImages;
    this.timeLine = timeLine;
    this.titleBar = titleBar;
    this.tvAddressInfo = tvAddressInfo;
    this.tvContent = tvContent;
    this.tvContentTag = tvContentTag;
    this.tvOpenTime = tvOpenTime;
    this.tvPhoneNum = tvPhoneNum;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the views join root. Otherwise root, which
    // may be null, only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for the recommended non-deprecated method.
   */
  @NonNull
  @Deprecated
  public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_company_detail and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<ActivityCompanyDetailBinding>inflateInternal(inflater, R.layout.activity_company_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so binding.getRoot() must be placed by the caller, for
    // example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #inflate(LayoutInflater)} for the recommended non-deprecated method.
   */
  @NonNull
  @Deprecated
  public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCompanyDetailBinding>inflateInternal(inflater, R.layout.activity_company_detail, null, false, component);
  }

  public static ActivityCompanyDetailBinding bind(@NonNull View view) {
    // For a view tree that already exists, this creates the binding without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #bind(View)} for the recommended non-deprecated method.
   */
  @Deprecated
  public static ActivityCompanyDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from activity_company_detail, whose id is passed to pick
    // this layout's binding.
    return (ActivityCompanyDetailBinding)bind(component, view, R.layout.activity_company_detail);
  }
}
