/*
 * The short constructor maps the root and nine views found by id into a ten-slot array. The long
 * one casts slots 1 to 9 to their widget types and hands them to the parent, then tags the root
 * and marks itself dirty. Because the layout binds no variables, executeBindings only clears the
 * dirty flag.
 */
package com.galnevo.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnevo.module_home.R;

/**
 * Concrete binding for activity_sale_detail; no variables, only the named views.
 */
public class ActivitySaleDetailBindingImpl extends ActivitySaleDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is a slot in the bindings array; slot 0 is the root, so title_bar takes 1
        // and rvContentImages takes 9.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ivTopImg, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvOpenTime, 4);
        sViewsWithIds.put(R.id.tvAddressInfo, 5);
        sViewsWithIds.put(R.id.tvPhoneNum, 6);
        sViewsWithIds.put(R.id.tvContent, 7);
        sViewsWithIds.put(R.id.bottomLine, 8);
        sViewsWithIds.put(R.id.rvContentImages, 9);
    }

    public ActivitySaleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivitySaleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (cn.ralberex.module_base.views.TitleBar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 1, and requestRebind schedules an executeBindings pass, which sets it
                // back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still owed: all ones before construction finishes, 1 after
            // invalidateAll, 0 after executeBindings.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
