/*
 * A bottom-bar tab view that stacks an icon over a small label inside a FrameLayout and carries
 * the fragment its tab shows. init sets the icon, the label and the fragment class, and derives
 * the tag from that class, so getClx and getTag return null until init has run. The fragment field
 * starts empty and is filled by whoever creates the fragment, through setFragment. setSelected
 * passes the state to both children and switches the label between two palette colors.
 */
package com.syneren.exe.ui.nav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.syneren.exe.R;

/**
 * One tab of the bottom bar: an icon over a name. It keeps the class of its tab's fragment, the
 * fragment once created, and a tag (the class name) for the fragment transaction.
 */
public class NavigationButton extends FrameLayout {
    private final ImageView icon;
    private final TextView title;
    private Class<?> clx;
    private Fragment fragment;
    private String tag;

    public NavigationButton(Context context) {
        this(context, null);
    }

    public NavigationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setTextSize(11);
        content.addView(icon);
        content.addView(title);
        // The vertical column fills the whole frame and centers its children, so the icon and
        // label sit in the middle of the tab.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void init(@DrawableRes int resId, @StringRes int strId, Class<?> clx) {
        icon.setImageResource(resId);
        title.setText(strId);
        this.clx = clx;
        // clx must not be null here; the tag is its fully qualified name, so each fragment class
        // maps to exactly one tag.
        this.tag = clx.getName();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Children get the state too, so selector drawables or color lists set on them can react.
        icon.setSelected(selected);
        title.setSelected(selected);
        title.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.color_31b16c : R.color.color_999999));
    }

    public Class<?> getClx() {
        return clx;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Replaces View's tag object with the class-name string set by init.
     */
    @Override
    public String getTag() {
        return tag;
    }
}
