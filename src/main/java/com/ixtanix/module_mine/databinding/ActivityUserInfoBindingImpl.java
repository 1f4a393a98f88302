/*
 * Builds the user-info binding from a root view and keeps a dirty flag that drives the binding
 * cycle, though no view is written in it. The two-argument constructor maps the five id'd views
 * into a six-slot array, passes them on, tags the root and calls invalidateAll, which sets
 * mDirtyFlags to 1 and asks for a rebind. executeBindings then clears the flag, so
 * hasPendingBindings turns false.
 */
package com.ixtanix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtanix.module_mine.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    /**
     * The id'd views map to bindings slots 1 to 5; slot 0 is the root.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvSelectAvatar, 2);
        sViewsWithIds.put(R.id.tvUserId, 3);
        sViewsWithIds.put(R.id.etInputUserName, 4);
        sViewsWithIds.put(R.id.tvSave, 5);
    }

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids from sViewsWithIds at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the views in its own field order, so etInputUserName from slot 4 goes
        // first and ivAvatar from slot 1 second. Each cast must match the view's real type, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    /**
     * The layout's one variable, the view model, is accepted; nothing in the layout reads it.
     */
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
