/*
 * Subclasses give a layout for each view type and bind each item. The list passed in is kept and
 * read by position, so the count and the items follow any change made to it. The screen updates
 * only when a notify call runs, as addAll does.
 */
package com.bytedance.volc.voddemo.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over a live list of items: each view type inflates getLayoutId(viewType) and each
 * position is bound through onBindViewHolder(holder, item, position).
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {
    private final List<T> mData;

    public BaseAdapter(List<T> data) {
        mData = data;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void onBindViewHolder(ViewHolder holder, T item, int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since the list adds the row view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onBindViewHolder(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** The adapter's own list, not a copy. */
    public List<T> getAll() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /** Appends items; the items already shown keep their holders. */
    public void addAll(List<T> items) {
        mData.addAll(items);
        // Only the new tail is announced: with 5 items and 3 added, positions 5 to 7 are inserted.
        notifyItemRangeInserted(mData.size() - items.size(), items.size());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Each id is looked up once per holder and then cached. An id that isn't found caches null
         * and is searched again on the next call.
         */
        public View getView(int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            return view;
        }
    }
}
