/*
 * Builds the fragment_mine binding from a root view: mapBindings finds the twelve id'd views, and
 * the constructor casts eleven of them and binds the twelfth as a LayoutMineLoginBinding. It then
 * tags the root and invalidates. The binding cycle holds only a dirty flag: invalidateAll sets
 * mDirtyFlags to 1 and requests a rebind, executeBindings sets it back to 0, and no view is
 * written on either step.
 */
package com.ixtanix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtanix.module_mine.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * The id'd views map to bindings slots 1 to 12; slot 0 is the root. Included layouts are bound from their root view, found by the include's id.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included-layout table, the include's root is found only through its
        // R.id.layoutLogin entry below, as an ordinary view in slot 12.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clMineHeader, 1);
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.tvShowVip, 3);
        sViewsWithIds.put(R.id.tvVipPower, 4);
        sViewsWithIds.put(R.id.tvPublishList, 5);
        sViewsWithIds.put(R.id.tvCustomerService, 6);
        sViewsWithIds.put(R.id.tvSetting, 7);
        sViewsWithIds.put(R.id.rlUpdateInfo, 8);
        sViewsWithIds.put(R.id.tvVersionInfo, 9);
        sViewsWithIds.put(R.id.tvPrivacyPolice, 10);
        sViewsWithIds.put(R.id.tvUserAgreement, 11);
        sViewsWithIds.put(R.id.layoutLogin, 12);
    }

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0 plus twelve ids at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 12 is bound as a whole layout_mine_login binding, which gives it its own
        // tvUsername, tvMobile and tvUserType fields and its own dirty flag. The other slots are
        // cast directly, in the base constructor's alphabetical order; for example, rlUpdateInfo
        // from slot 8 comes before tvCustomerService from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , com.ixtanix.module_mine.databinding.LayoutMineLoginBinding.bind((View) bindings[12])
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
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
