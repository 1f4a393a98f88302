/*
 * Exposes the fragment_home_nav layout's ivPublish image and five NavigationButton items as final
 * fields, which a subclass constructor fills. Instances come from inflating fragment_home_nav or
 * binding an existing tree. The short overloads add the default DataBindingComponent, and the
 * deprecated ones pass the layout id to ViewDataBinding, whose result is cast to this type.
 */
package com.syneren.exe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import com.syneren.exe.ui.nav.NavigationButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syneren.exe.R;

/**
 * Typed view holders for fragment_home_nav; every field is a view with an id in that layout.
 */
public abstract class FragmentHomeNavBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPublish;

  /**
   * NavigationButton is a custom view type; the subclass constructor casts the bound view to it.
   */
  @NonNull
  public final NavigationButton navItemHome;

  @NonNull
  public final NavigationButton navItemIm;

  @NonNull
  public final NavigationButton navItemMe;

  @NonNull
  public final NavigationButton navItemStore;

  @NonNull
  public final NavigationButton navItemVideo;

  public FragmentHomeNavBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPublish, NavigationButton navItemHome, NavigationButton navItemIm, NavigationButton navItemMe, NavigationButton navItemStore, NavigationButton navItemVideo) {
    // Fields are assigned in parameter order, which is alphabetical by id and differs from the
    // slot order the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPublish = ivPublish;
    this.navItemHome = navItemHome;
    this.navItemIm = navItemIm;
    this.navItemMe = navItemMe;
    this.navItemStore = navItemStore;
    this.navItemVideo = navItemVideo;
  }

  @NonNull
  public static FragmentHomeNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the tree is returned detached and root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentHomeNavBinding>inflateInternal(inflater, R.layout.fragment_home_nav, root, attachToRoot, component);
  }

  public static FragmentHomeNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeNavBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeNavBinding)bind(component, view, R.layout.fragment_home_nav);
  }
}
