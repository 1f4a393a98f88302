/*
 * Concrete binding for the auction information layout. It locates the layout's views once, hands
 * them to the abstract parent, and tracks a pending rebind in a single dirty-flag word.
 * mapBindings fills a six-slot array: slot 0 is the root, cast to SmartRefreshLayout, and slots 1
 * to 5 come from the id table built in the static block. executeBindings does nothing beyond
 * clearing the flags.
 */
package com.galnevo.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnevo.module_home.R;

public class ActivityAuctionInfomationBindingImpl extends ActivityAuctionInfomationBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the mapBindings array, and the slot must match
        // the index the three-argument constructor reads. For example, tvArea sits in slot 4 and
        // is cast from bindings[4].
        sViewsWithIds.put(R.id.llTopTitle, 1);
        sViewsWithIds.put(R.id.iv_left_back, 2);
        sViewsWithIds.put(R.id.tvTopSearch, 3);
        sViewsWithIds.put(R.id.tvArea, 4);
        sViewsWithIds.put(R.id.rvCarList, 5);
    }

    public ActivityAuctionInfomationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root in slot 0 plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityAuctionInfomationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // refreshLayout comes from bindings[0], the root slot. Its plain tag is cleared before
        // setRootTag records this binding on the root.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags still holds its all-ones initial value here. invalidateAll narrows it to 1
        // and schedules a rebind, so hasPendingBindings reports true until executeBindings clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against executeBindings clearing it at the same time.
        // requestRebind runs after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
            // Keeps no value and returns true for any variableId and object.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field is tracked, so this never asks for a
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
