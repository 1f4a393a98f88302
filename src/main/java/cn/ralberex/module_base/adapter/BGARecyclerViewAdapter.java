package cn.ralberex.module_base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.ralberex.module_base.adapter.holder.BGARecyclerViewHolder;

/**
 * Adapter of BGARecyclerViewHolder rows. Header rows come before the data rows; an adapter that
 * shows headers returns how many.
 */
public abstract class BGARecyclerViewAdapter extends RecyclerView.Adapter<BGARecyclerViewHolder> {

    /**
     * Data rows start at this adapter position; 0 means there are no headers before them.
     */
    public int getHeaderCount() {
        return 0;
    }
}
