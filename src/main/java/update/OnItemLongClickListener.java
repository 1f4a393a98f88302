package update;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A long press on a list row; position is the row's data index; true consumes the press. */
public interface OnItemLongClickListener {
    /**
     * Returning false leaves the press unconsumed, so other handlers may still act on it.
     */
    boolean onItemLongClick(RecyclerView parent, View itemView, int position);
}
