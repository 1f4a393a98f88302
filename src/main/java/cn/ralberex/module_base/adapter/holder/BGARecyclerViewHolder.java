/*
 * Wraps one row view for a RecyclerView adapter and forwards row clicks and long clicks to item
 * listeners, reporting each click with a data index that excludes header rows. The constructor
 * stores the adapter, list, context and listeners, then registers a throttled click handler and
 * the holder itself as the long-click handler. A TouchHelper is built from the list and this
 * holder.
 */
package cn.ralberex.module_base.adapter.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.ralberex.module_base.adapter.BGARecyclerViewAdapter;

import touch.TouchHelper;

import app.base.ThrottledClickListener;
import update.OnItemClickListener;
import update.OnItemLongClickListener;

public class BGARecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
    public BGARecyclerViewAdapter adapter;

    public RecyclerView recyclerView;

    public Context context;

    public TouchHelper touchHelper;

    public OnItemClickListener clickListener;

    public OnItemLongClickListener longClickListener;

    public BGARecyclerViewHolder(BGARecyclerViewAdapter recyclerViewAdapter, RecyclerView recyclerView, View itemView, OnItemClickListener clickListener, OnItemLongClickListener longClickListener) {
        super(itemView);
        adapter = recyclerViewAdapter;
        this.recyclerView = recyclerView;
        // The context comes from the list, so recyclerView must not be null.
        context = recyclerView.getContext();

        this.clickListener = clickListener;
        this.longClickListener = longClickListener;

        itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                // Only clicks on the row view itself are forwarded, and only when a listener is
                // set.
                if (view.getId() == BGARecyclerViewHolder.this.itemView.getId() && BGARecyclerViewHolder.this.clickListener != null) {
                    BGARecyclerViewHolder.this.clickListener.onItemClick(BGARecyclerViewHolder.this.recyclerView, view, getDataPosition());
                }
            }
        });
        // 注册长按回调
        itemView.setOnLongClickListener(this);
        // Runs last, after every field and listener is set.
        touchHelper = new TouchHelper(this.recyclerView, this);
    }

    /**
     * 获得真正的数据索引
     */
    public int getDataPosition() {
        // With 2 headers, adapter position 5 gives data index 3; with no headers the adapter
        // position is returned as is.
        if (adapter.getHeaderCount() > 0) {
            return getAdapterPosition() - adapter.getHeaderCount();
        } else {
            return getAdapterPosition();
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Returns the listener's result. Otherwise it returns false, so the long click is not
        // consumed.
        if (view.getId() == itemView.getId() && longClickListener != null) {
            return longClickListener.onItemLongClick(recyclerView, view, getDataPosition());
        }
        return false;
    }

    public TouchHelper getTouchHelper() {
        return touchHelper;
    }
}
