/*
 * Builds the fragment_home_nav binding from a root view: mapBindings collects the six id'd views
 * into slots 1 to 6, and the constructor casts them to ImageView or NavigationButton and passes
 * them to the base class. It then tags the root and invalidates. The binding cycle is only a dirty
 * flag: invalidateAll sets mDirtyFlags to 1 and requests a rebind, executeBindings resets it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.syneren.exe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syneren.exe.R;

public class FragmentHomeNavBindingImpl extends FragmentHomeNavBinding {

    /**
     * The id'd views map to bindings slots 1 to 6; slot 0 is the root.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 6; each slot must stay below the size 7 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_item_home, 1);
        sViewsWithIds.put(R.id.nav_item_store, 2);
        sViewsWithIds.put(R.id.iv_publish, 3);
        sViewsWithIds.put(R.id.nav_item_video, 4);
        sViewsWithIds.put(R.id.nav_item_me, 5);
        sViewsWithIds.put(R.id.nav_item_im, 6);
    }

    public FragmentHomeNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentHomeNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the base's parameter order, so iv_publish from slot 3 comes first, and
        // nav_item_im from slot 6 comes before nav_item_me from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.syneren.exe.ui.nav.NavigationButton) bindings[1]
            , (com.syneren.exe.ui.nav.NavigationButton) bindings[6]
            , (com.syneren.exe.ui.nav.NavigationButton) bindings[5]
            , (com.syneren.exe.ui.nav.NavigationButton) bindings[2]
            , (com.syneren.exe.ui.nav.NavigationButton) bindings[4]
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
        // Returns true for any variable id and keeps no reference to the value.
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
