/*
 * Concrete binding for fragment_home that maps seven id-bearing views into the fields of
 * FragmentHomeBinding. Construction runs mapBindings over an eight-slot array and casts slots 1 to
 * 7. It then clears the scan tag on bindings[0], stores this binding on the root and requests the
 * first rebind. The dirty flag is the only state, guarded by the binding's own monitor.
 */
package com.galnevo.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnevo.module_home.R;

/**
 * Concrete binding for fragment_home; no variables, only the named views.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices; the value fixes which cast below receives
        // the view. For example, R.id.tvArea at 4 is cast to TextView and passed as tvArea.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flVipList, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.tvAddressInfo, 3);
        sViewsWithIds.put(R.id.tvArea, 4);
        sViewsWithIds.put(R.id.tvClassify, 5);
        sViewsWithIds.put(R.id.tvStore, 6);
        sViewsWithIds.put(R.id.tvTopSearch, 7);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit to mark a full rebind as pending. hasPendingBindings reports this
                // as true until executeBindings zeroes it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending bit. There are no expressions to evaluate, so no view is
            // changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
