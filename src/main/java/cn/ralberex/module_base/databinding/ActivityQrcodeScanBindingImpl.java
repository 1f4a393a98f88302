/*
 * Concrete binding for the QR scan layout. A static table gives each id a slot in the array that
 * mapBindings fills, and the constructor casts those slots into the parent's fields. A dirty flag
 * marks a pending rebind, though executeBindings has nothing to set.
 */
package cn.ralberex.module_base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralberex.module_base.R;

/**
 * Concrete binding for activity_qrcode_scan; no variables, only the named views.
 */
public class ActivityQrcodeScanBindingImpl extends ActivityQrcodeScanBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the four ids take slots 1 to 4 and mapBindings is given an array
        // size of 5.
        sViewsWithIds.put(R.id.qrCodeView, 1);
        sViewsWithIds.put(R.id.ivLeftBack, 2);
        sViewsWithIds.put(R.id.ivAlbum, 3);
        sViewsWithIds.put(R.id.ivFlash, 4);
    }

    public ActivityQrcodeScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityQrcodeScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields. Each cast reads the slot its id was given above; for
        // example, ivAlbum takes bindings[3].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (cn.bingoogolapple.qrcode.core.QRCodeView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so a later bind on that view finds it.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
