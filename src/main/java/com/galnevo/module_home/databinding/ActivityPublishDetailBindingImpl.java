/*
 * Completes the publish detail binding: mapBindings sorts the root and eleven identified views
 * into twelve slots, and the constructor passes them to the superclass, reordered to its parameter
 * list. With no variables and no observed fields, the rest only manages one dirty bit:
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package com.galnevo.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnevo.module_home.R;

public class ActivityPublishDetailBindingImpl extends ActivityPublishDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ivTopImg, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvOpenTime, 4);
        sViewsWithIds.put(R.id.timeLine, 5);
        sViewsWithIds.put(R.id.tvAddressInfo, 6);
        sViewsWithIds.put(R.id.tvPhoneNum, 7);
        sViewsWithIds.put(R.id.tvContentTag, 8);
        sViewsWithIds.put(R.id.tvContent, 9);
        sViewsWithIds.put(R.id.bottomLine, 10);
        // Slot numbers follow the ids in the order of these calls, from 1 to 11; bindings[0] is
        // kept for the root LinearLayout.
        sViewsWithIds.put(R.id.rvContentImages, 11);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityPublishDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityPublishDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed; bottomLine comes from slot 10
        // and rvContentImages from slot 11, matching R.id.bottomLine and R.id.rvContentImages
        // above.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[5]
            , (cn.ralberex.module_base.views.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set; any nonzero value makes hasPendingBindings return true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now, so several invalidations
        // can share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field was registered, so no change ever causes a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
