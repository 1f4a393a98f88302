/*
 * Concrete binding for fragment_recommend_list. The two-argument constructor collects views into
 * an eleven-slot array using sViewsWithIds. The three-argument one casts slots 1 to 10 into the
 * fields of FragmentRecommendListBinding, clears the scan tag on bindings[0], tags the root with
 * this binding and marks it dirty. No variables exist, so executeBindings changes no view.
 */
package com.galnevo.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnevo.module_home.R;

/**
 * Concrete binding for fragment_recommend_list; no variables, only the named views.
 */
public class FragmentRecommendListBindingImpl extends FragmentRecommendListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot values set the cast order below. For example, R.id.rvHotList at 3 and
        // R.id.rvRecommendList at 4 become the two RecyclerView arguments, in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llHotList, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.rvHotList, 3);
        sViewsWithIds.put(R.id.rvRecommendList, 4);
        sViewsWithIds.put(R.id.tvAddressInfo, 5);
        sViewsWithIds.put(R.id.tvItemAuction, 6);
        sViewsWithIds.put(R.id.tvItemCar, 7);
        sViewsWithIds.put(R.id.tvItemWidgets, 8);
        sViewsWithIds.put(R.id.tvItemWorker, 9);
        sViewsWithIds.put(R.id.tvTopSearch, 10);
    }

    public FragmentRecommendListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the top slot, 10, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentRecommendListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks the binding so the flag write cannot interleave with hasPendingBindings or
        // executeBindings on another thread.
        synchronized(this) {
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
        // Returns true for any id and stores nothing, as there are no variable fields.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, because the constructor registered 0 observed fields.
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
