/*
 * Concrete binding for the privacy popup that finds its three text views by id and has no
 * variables to bind. The static id table maps each view id to a slot in the array that mapBindings
 * fills, and the second constructor hands those slots to the base class in the base constructor's
 * parameter order. mDirtyFlags records whether a rebind is pending: invalidateAll sets it and asks
 * for a rebind, and executeBindings only clears it.
 */
package com.syneren.exe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syneren.exe.R;

/**
 * Concrete binding for popup_privacy_police; no variables, only the three named views.
 */
public class PopupPrivacyPoliceBindingImpl extends PopupPrivacyPoliceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root view, so the ids take slots 1 to 3, and the array passed to
        // mapBindings has 4 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPrivacyDesc, 1);
        sViewsWithIds.put(R.id.tvConfirm, 2);
        sViewsWithIds.put(R.id.tvExit, 3);
    }

    public PopupPrivacyPoliceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PopupPrivacyPoliceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots for the base constructor: confirm is slot 2, exit slot 3, description
        // slot 1; 0 local fields because nothing observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here, since the whole layout is the only thing to rebind.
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
        // Reports every variable id as handled, though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass, so hasPendingBindings stays false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
