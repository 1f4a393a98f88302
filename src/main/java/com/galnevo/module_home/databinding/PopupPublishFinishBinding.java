/*
 * Gives typed access to the publish-finish popup's close icon and show-detail text once its view
 * tree exists. It offers only bind, not inflate, so callers attach it to a view that was already
 * inflated; both bind overloads end in the library's bind with this layout id.
 */
package com.galnevo.module_home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnevo.module_home.R;

/**
 * Abstract binding for popup_publish_finish, bound to the popup's inflated content.
 */
public abstract class PopupPublishFinishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvShowDetail;

  public PopupPublishFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvShowDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvShowDetail = tvShowDetail;
  }

  public static PopupPublishFinishBinding bind(@NonNull View view) {
    // Passes the library's default component, which stays null unless the app installed one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPublishFinishBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (PopupPublishFinishBinding)bind(bindingComponent, view, R.layout.popup_publish_finish);
  }
}
