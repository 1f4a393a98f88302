package update;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A tap on a list row; position is the row's data index. */
public interface OnItemClickListener {
    /**
     * itemView is the tapped row's root view inside parent.
     */
    void onItemClick(RecyclerView parent, View itemView, int position);
}
