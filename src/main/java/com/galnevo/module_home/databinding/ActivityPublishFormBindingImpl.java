/*
 * Wires up the publish form binding: the two-argument constructor has mapBindings collect the root
 * and twenty-four identified views into twenty-five slots, and the three-argument one casts each
 * slot and passes it to the superclass in that class's parameter order. The form binds no
 * variables and observes no fields, so after construction the only state is one dirty bit.
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under the
 * instance lock.
 */
package com.galnevo.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnevo.module_home.R;

public class ActivityPublishFormBindingImpl extends ActivityPublishFormBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are numbered 1 to 24 in the order of these calls, leaving 0 for the
        // ConstraintLayout root; a new id needs a new slot, a larger count in mapBindings and a
        // matching argument in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tvProgressTag, 2);
        sViewsWithIds.put(R.id.pbInput, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.tvCoverTag, 5);
        sViewsWithIds.put(R.id.snpCover, 6);
        sViewsWithIds.put(R.id.cbMobileShow, 7);
        sViewsWithIds.put(R.id.tvTitleTag, 8);
        sViewsWithIds.put(R.id.etInputTitle, 9);
        sViewsWithIds.put(R.id.tvPhoneTag, 10);
        sViewsWithIds.put(R.id.etInputPhone, 11);
        sViewsWithIds.put(R.id.tvClassifyTag, 12);
        sViewsWithIds.put(R.id.tvSelectCategory, 13);
        sViewsWithIds.put(R.id.tvAddressTag, 14);
        sViewsWithIds.put(R.id.tvSelectArea, 15);
        sViewsWithIds.put(R.id.tvDetailTag, 16);
        sViewsWithIds.put(R.id.etAddressDetail, 17);
        sViewsWithIds.put(R.id.tvTimeTag, 18);
        sViewsWithIds.put(R.id.tvTimeStart, 19);
        sViewsWithIds.put(R.id.tvTimeEnd, 20);
        sViewsWithIds.put(R.id.tvContentTag, 21);
        sViewsWithIds.put(R.id.etInputContent, 22);
        sViewsWithIds.put(R.id.snpDetailImages, 23);
        sViewsWithIds.put(R.id.tvSubmit, 24);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPublishFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ActivityPublishFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameters, not slot order; for example,
        // the second, etAddressDetail, comes from bindings[17] because R.id.etAddressDetail was
        // mapped to 17.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (cn.ralberex.module_base.views.widgets.bga.BGASortableNinePhotoLayout) bindings[6]
            , (cn.ralberex.module_base.views.widgets.bga.BGASortableNinePhotoLayout) bindings[23]
            , (cn.ralberex.module_base.views.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            );
        // The root comes from slot 0; its plain tag is cleared and setRootTag then stores this
        // binding on the root view for later lookup.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 0, so the pending state is one flag
                // rather than every bit.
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
            // Reports success for any variable id without storing it, since this binding keeps no
            // variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views, so a rebind only resets the flag under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
