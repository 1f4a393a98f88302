/*
 * Concrete binding for the forgot-password layout. Its static table gives each id a slot in the
 * array that mapBindings fills, and the constructor casts those slots into the parent's fields. A
 * dirty flag tracks pending rebinds, though executeBindings sets nothing.
 */
package cn.ralberex.module_login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralberex.module_login.R;

/**
 * Concrete binding for activity_forgot_password; no variables, only the named views.
 */
public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the six ids take slots 1 to 6 and mapBindings is given size 7.
        // The slot order differs from the field order.
        sViewsWithIds.put(R.id.m, 1);
        sViewsWithIds.put(R.id.o, 2);
        sViewsWithIds.put(R.id.q, 3);
        sViewsWithIds.put(R.id.n, 4);
        sViewsWithIds.put(R.id.e, 5);
        sViewsWithIds.put(R.id.p, 6);
    }

    public ActivityForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads its id's slot; for example, e takes bindings[5] and m takes bindings[1],
        // matching the table above.
        super(bindingComponent, root, 0
            , (cn.ralberex.module_base.views.widgets.ClearBtnEditText) bindings[5]
            , (cn.ralberex.module_base.views.widgets.ClearBtnEditText) bindings[1]
            , (cn.ralberex.module_base.views.widgets.ClearBtnEditText) bindings[4]
            , (cn.ralberex.module_base.views.widgets.ClearBtnEditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so a later bind on that view can find it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A nonzero value marks a pending rebind, which requestRebind schedules.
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
