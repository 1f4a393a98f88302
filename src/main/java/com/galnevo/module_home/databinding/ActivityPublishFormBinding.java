/*
 * Exposes the publish form layout's views as typed fields and gives factories that inflate
 * R.layout.activity_publish_form or bind a tree already inflated from it. The entry points form a
 * chain: the short inflate and bind overloads fill in DataBindingUtil's default component and call
 * the deprecated ones, which cast what inflateInternal or the inherited bind returns. The views
 * cover text inputs, a checkbox, a progress bar, a scroll container, two
 * BGASortableNinePhotoLayout views and many labels; the fields are only handles and hold no form
 * state of their own.
 */
package com.galnevo.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralberex.module_base.views.TitleBar;
import cn.ralberex.module_base.views.widgets.bga.BGASortableNinePhotoLayout;

import com.galnevo.module_home.R;

public abstract class ActivityPublishFormBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbMobileShow;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final EditText etInputTitle;

  @NonNull
  public final ProgressBar pbInput;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The cover and detail photo layouts share one type, so only the field name tells them apart.
   */
  @NonNull
  public final BGASortableNinePhotoLayout snpCover;

  @NonNull
  public final BGASortableNinePhotoLayout snpDetailImages;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddressTag;

  @NonNull
  public final TextView tvClassifyTag;

  @NonNull
  public final TextView tvContentTag;

  @NonNull
  public final TextView tvCoverTag;

  @NonNull
  public final TextView tvDetailTag;

  @NonNull
  public final TextView tvPhoneTag;

  @NonNull
  public final TextView tvProgressTag;

  @NonNull
  public final TextView tvSelectArea;

  @NonNull
  public final TextView tvSelectCategory;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTimeTag;

  @NonNull
  public final TextView tvTitleTag;

  /**
   * Twenty-four views arrive in alphabetical field order, and many share the EditText or TextView
   * type, so the subclass must pass each one in its exact position; the compiler cannot catch two
   * of the same type being swapped.
   */
  public ActivityPublishFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbMobileShow, EditText etAddressDetail, EditText etInputContent,
      EditText etInputPhone, EditText etInputTitle, ProgressBar pbInput, NestedScrollView scrollView,
      BGASortableNinePhotoLayout snpCover, BGASortableNinePhotoLayout snpDetailImages,
      TitleBar titleBar, TextView tvAddressTag, TextView tvClassifyTag, TextView tvContentTag,
      TextView tvCoverTag, TextView tvDetailTag, TextView tvPhoneTag, TextView tvProgressTag,
      TextView tvSelectArea, TextView tvSelectCategory, TextView tvSubmit, TextView tvTimeEnd,
      TextView tvTimeStart, TextView tvTimeTag, TextView tvTitleTag) {
    // The local field count goes to ViewDataBinding, which sizes its observer tracking by it; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbMobileShow = cbMobileShow;
    this.etAddressDetail = etAddressDetail;
    this.etInputContent = etInputContent;
    this.etInputPhone = etInputPhone;
    this.etInputTitle = etInputTitle;
    this.pbInput = pbInput;
    this.scrollView = scrollView;
    this.snpCover = snpCover;
    this.snpDetailImages = snpDetailImages;
    this.titleBar = titleBar;
    this.tvAddressTag = tvAddressTag;
    this.tvClassifyTag = tvClassifyTag;
    this.tvContentTag = tvContentTag;
    this.tvCoverTag = tvCoverTag;
    this.tvDetailTag = tvDetailTag;
    this.tvPhoneTag = tvPhoneTag;
    this.tvProgressTag = tvProgressTag;
    this.tvSelectArea = tvSelectArea;
    this.tvSelectCategory = tvSelectCategory;
    this.tvSubmit = tvSubmit;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.tvTimeTag = tvTimeTag;
    this.tvTitleTag = tvTitleTag;
  }

  @NonNull
  public static ActivityPublishFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root, while the binding still refers to the
    // form's own top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityPublishFormBinding)inflateInternal(inflater, R.layout.activity_publish_form, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityPublishFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the form stays detached until the caller adds getRoot() to a
    // hierarchy or sets it as content.
    return (ActivityPublishFormBinding)inflateInternal(inflater, R.layout.activity_publish_form, null, false, bindingComponent);
  }

  public static ActivityPublishFormBinding bind(@NonNull View view) {
    // Picks up the current default component on every call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishFormBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts whatever binding the library returns for activity_publish_form; the view must be that
    // layout's root.
    return (ActivityPublishFormBinding)bind(bindingComponent, view, R.layout.activity_publish_form);
  }
}
