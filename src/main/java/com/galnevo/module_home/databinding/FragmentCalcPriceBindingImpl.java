/*
 * Fills the fragment_calc_price binding from an inflated tree. The two-argument constructor asks
 * mapBindings for a fifteen-slot array keyed by sViewsWithIds. The three-argument constructor
 * casts slots 1 to 14 into the parent's fields and calls invalidateAll. No variables or observable
 * fields are bound, so the dirty-flag cycle runs but executeBindings writes nothing to the views.
 */
package com.galnevo.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnevo.module_home.R;

/**
 * Concrete binding for fragment_calc_price; no variables, only the named views.
 */
public class FragmentCalcPriceBindingImpl extends FragmentCalcPriceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow field order in FragmentCalcPriceBinding, from etThickness at 1 to
        // sixthLabel at 14. Slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.etThickness, 1);
        sViewsWithIds.put(R.id.etWidth, 2);
        sViewsWithIds.put(R.id.etLength, 3);
        sViewsWithIds.put(R.id.flSub, 4);
        sViewsWithIds.put(R.id.secondLabel, 5);
        sViewsWithIds.put(R.id.flAdd, 6);
        sViewsWithIds.put(R.id.flUnitSub, 7);
        sViewsWithIds.put(R.id.etUnitNum, 8);
        sViewsWithIds.put(R.id.flUnitAdd, 9);
        sViewsWithIds.put(R.id.tvSelectCategory, 10);
        sViewsWithIds.put(R.id.thirdLabel, 11);
        sViewsWithIds.put(R.id.tvCalc, 12);
        sViewsWithIds.put(R.id.fifthLabel, 13);
        sViewsWithIds.put(R.id.sixthLabel, 14);
    }

    public FragmentCalcPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the top slot, 14, plus one for the root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentCalcPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count matches onFieldChange returning false: nothing
        // here is observed.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a rebind. Until this call the flag still holds the
        // all-ones initial value, which the field initializer sets once super returns.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and keeps nothing, since this binding has no variable fields.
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
