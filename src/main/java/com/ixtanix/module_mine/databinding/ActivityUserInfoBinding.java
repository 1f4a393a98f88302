/*
 * Exposes the activity_user_info layout's five id'd views as final fields and gives two ways to
 * obtain them: inflate a new view tree from that layout, or bind one that already exists. The
 * three-argument inflate and one-argument bind pass the default DataBindingComponent to their
 * deprecated forms, which hand the layout id to ViewDataBinding. ActivityUserInfoBindingImpl fills
 * the fields through the constructor.
 */
package com.ixtanix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtanix.module_mine.R;

/**
 * Typed view holders for activity_user_info; every field is a view with an id in that layout.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputUserName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectAvatar;

  @NonNull
  public final TextView tvUserId;

  public ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInputUserName, ImageView ivAvatar, TextView tvSave, TextView tvSelectAvatar, TextView tvUserId) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks;
    // ActivityUserInfoBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputUserName = etInputUserName;
    this.ivAvatar = ivAvatar;
    this.tvSave = tvSave;
    this.tvSelectAvatar = tvSelectAvatar;
    this.tvUserId = tvUserId;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters, as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
