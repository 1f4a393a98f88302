/*
 * Gives every BGASortableNinePhotoLayout.Delegate callback an empty default body, so implementers
 * override only the click, delete, add or reorder events they handle.
 */
package update

import android.view.View
import cn.ralberex.module_base.views.widgets.bga.BGASortableNinePhotoLayout

interface NinePhotoListener : BGASortableNinePhotoLayout.Delegate {

    /**
     * By default a delete click does nothing here; acting on it is left to an override.
     */
    override fun onClickDeleteNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        model: String?,
        models: java.util.ArrayList<String>?,
    ) {

    }

    override fun onClickNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        model: String?,
        models: java.util.ArrayList<String>?,
    ) {

    }

    /**
     * By default reordering is ignored; the new positions reach no one unless overridden.
     */
    override fun onNinePhotoItemExchanged(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        fromPosition: Int,
        toPosition: Int,
        models: java.util.ArrayList<String>?,
    ) {

    }

    /**
     * By default the add click is ignored.
     */
    override fun onClickAddNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        models: java.util.ArrayList<String>?,
    ) {

    }
}
