package cn.ralberex.module_base.extensions

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list inside a scrolling page: the page scrolls, not the list. */
fun RecyclerView.setup() {
    isNestedScrollingEnabled = false
}

/** A line of [drawable], [height] px high, under each row. */
fun RecyclerView.addDivider(context: Context, drawable: Drawable, height: Int) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only the bottom is offset, so the last row gets a line as well and nothing goes
            // above the first.
            outRect.set(0, 0, 0, height)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                // Drawn in the gap the offset left, from the child's bottom down height px, inside
                // the list's side padding.
                drawable.setBounds(parent.paddingLeft, child.bottom, parent.width - parent.paddingRight, child.bottom + height)
                drawable.draw(c)
            }
        }
    })
}

/** Leaves [px] of space below each item of the list. */
fun RecyclerView.addItemSpace(px: Int) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The last item gets the space too.
            outRect.bottom = px
        }
    })
}
