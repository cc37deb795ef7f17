/*
 * Row holder with helpers that look up child views by id on each call, plus the listener
 * interfaces that adapters report row clicks through.
 */
package com.landarix.wifi.base;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Searches itemView on every call, with no caching, and returns null for an id not in the row.
     */
    public View getView(int id) {
        return itemView.findViewById(id);
    }

    public void setVisible(int id, boolean visible) {
        // false gives GONE, not INVISIBLE, so the hidden view also gives up its space in the
        // layout.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The view must be an ImageView, or the cast throws ClassCastException.
     */
    public void setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
    }

    /**
     * BaseAdapter passes null as itemExtra.
     */
    public interface OnItemListener<T> {
        void onItemClick(BaseViewHolder holder, int position, T item, Object itemExtra);

        void onItemLongClick(BaseViewHolder holder, int position, T item, Object itemExtra);
    }

    public interface OnChildItemListener<T> {
        void onChildClick(BaseViewHolder holder, View view, int position, T item, Object itemExtra);

        void onChildLongClick(BaseViewHolder holder, View view, int position, T item, Object itemExtra);
    }
}
