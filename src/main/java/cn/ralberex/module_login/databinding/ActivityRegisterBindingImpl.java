/*
 * Concrete binding for the register layout. Its static table gives each id a slot in the array
 * that mapBindings fills, and the constructor casts those slots into the parent's fields. A dirty
 * flag tracks pending rebinds, though executeBindings sets nothing.
 */
package cn.ralberex.module_login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralberex.module_login.R;

/**
 * Concrete binding for activity_register; no variables, only the named views.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the nine ids take slots 1 to 9 and mapBindings is given size 10.
        sViewsWithIds.put(R.id.etPhone, 1);
        sViewsWithIds.put(R.id.etVerifyCode, 2);
        sViewsWithIds.put(R.id.tvGetCode, 3);
        sViewsWithIds.put(R.id.etPassword, 4);
        sViewsWithIds.put(R.id.etConfirmPassword, 5);
        sViewsWithIds.put(R.id.etInviteCode, 6);
        sViewsWithIds.put(R.id.cbAgreement, 7);
        sViewsWithIds.put(R.id.tvAgreement, 8);
        sViewsWithIds.put(R.id.tvSubmit, 9);
    }

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields. Each cast reads its id's slot; for example, cbAgreement
        // takes bindings[7], etConfirmPassword bindings[5] and tvSubmit bindings[9].
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (cn.ralberex.module_base.views.widgets.ClearBtnEditText) bindings[5]
            , (cn.ralberex.module_base.views.widgets.ClearBtnEditText) bindings[6]
            , (cn.ralberex.module_base.views.widgets.ClearBtnEditText) bindings[4]
            , (cn.ralberex.module_base.views.widgets.ClearBtnEditText) bindings[1]
            , (cn.ralberex.module_base.views.widgets.ClearBtnEditText) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so a later bind on that view can find it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks work as pending, and requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable as set but stores none.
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

    /**
     * Starts with every bit set, so bindings count as pending until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
