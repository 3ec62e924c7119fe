package com.norvodor.norvodor.widget.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter inflating one row layout per item; subclasses fill each row in convert. It holds the
 * list it is given (or set), so the caller's changes to that list show after a notify.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context context;
    private final int layoutId;
    private List<T> data;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    protected abstract void convert(BaseViewHolder holder, T item);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params, but not attached; RecyclerView attaches
        // it.
        final BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener and the row's position are read at click time.
                if (listener != null) {
                    // The position is read at click time, so rows moved since binding report where
                    // they are now.
                    listener.onItemClick(holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Reads the held list, so a caller's change shows only after a notify.
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the given list from now on; the caller notifies.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    /**
     * Empties the list the adapter holds; the caller notifies.
     */
    public void clear() {
        // This also empties the caller's list, since that is the list held.
        data.clear();
    }

    /**
     * Lets go of the items and the click listener when the owning view goes away.
     */
    public void release() {
        // A new list instead of clear, so the caller's list keeps its items.
        data = new ArrayList<>();
        listener = null;
    }

    public void setOnRecyclerItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
