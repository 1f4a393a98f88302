package touch;

import androidx.recyclerview.widget.RecyclerView;

import cn.ralberex.module_base.adapter.holder.BGARecyclerViewHolder;

/**
 * Per-row helper: the list and the row holder it works on.
 */
public class TouchHelper {
    /**
     * Both fields are fixed at construction; a helper serves one holder in one list.
     */
    public final RecyclerView recyclerView;

    public final BGARecyclerViewHolder viewHolder;

    public TouchHelper(RecyclerView recyclerView, BGARecyclerViewHolder viewHolder) {
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
    }
}
