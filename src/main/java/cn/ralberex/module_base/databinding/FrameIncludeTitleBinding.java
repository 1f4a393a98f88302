/*
 * View binding for the title layout, whose root is a merge. inflate adds its views straight into
 * the given parent. The binding keeps that parent as its root and finds the icon, title and
 * right-side views inside it.
 */
package cn.ralberex.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.ralberex.module_base.R;

/**
 * View binding for frame_include_title, a merge layout that TitleBar inflates into itself.
 */
public final class FrameIncludeTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FrameLayout layoutRight;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view is looked up by id under the parent, since a merge layout has no root view of its
   * own.
   */
  private FrameIncludeTitleBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.ivIcon = rootView.findViewById(R.id.ivIcon);
    this.layoutRight = rootView.findViewById(R.id.layoutRight);
    this.tvRightName = rootView.findViewById(R.id.tvRightName);
    this.tvSecondTitle = rootView.findViewById(R.id.tvSecondTitle);
    this.tvTitle = rootView.findViewById(R.id.tvTitle);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout's root is a merge, so it is always inflated into, and attached to, the parent. */
  @NonNull
  public static FrameIncludeTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    inflater.inflate(R.layout.frame_include_title, parent, true);
    // The binding is rooted at the parent itself, so getRoot returns the parent.
    return new FrameIncludeTitleBinding(parent);
  }
}
