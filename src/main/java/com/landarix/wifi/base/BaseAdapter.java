/*
 * Generic RecyclerView adapter: a subclass fills each row in convert, and the base class sets
 * click and long-click listeners that report the row's item to one OnItemListener.
 */
package com.landarix.wifi.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row layout for every item of a list: convert fills a row, and a click on a row reaches the
 * item listener.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private final Activity activity;
    private final int layoutId;
    private List<T> listData;
    private BaseViewHolder.OnItemListener<T> onItemListener;
    private BaseViewHolder.OnChildItemListener<T> onChildItemListener;

    /**
     * listData may be null; getItemCount then reports zero rows, so nothing is bound.
     */
    public BaseAdapter(Activity activity, int layoutId, List<T> listData) {
        this.activity = activity;
        this.layoutId = layoutId;
        this.listData = listData;
    }

    public abstract void convert(BaseViewHolder holder, T item, int position);

    /**
     * Replaces the list and redraws every row. The caller's list is kept as given, not copied by
     * this class.
     */
    public void setData(List<T> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    public void setOnItemListener(BaseViewHolder.OnItemListener<T> onItemListener) {
        this.onItemListener = onItemListener;
    }

    public void setOnChildItemListener(BaseViewHolder.OnChildItemListener<T> onChildItemListener) {
        this.onChildItemListener = onChildItemListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself while the parent's layout
        // params still apply.
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // The item and the position are captured at bind time, so a click reports the values from
        // the row's last bind.
        final T item = listData.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    // This adapter always passes null as itemExtra.
                    onItemListener.onItemClick(holder, position, item, null);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onItemLongClick(holder, position, item, null);
                }
                // Returns true even with no listener, so a long press is consumed and no plain
                // click follows it.
                return true;
            }
        });
        // convert runs after the listeners are set, so a subclass may replace them on itemView.
        convert(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }
}
