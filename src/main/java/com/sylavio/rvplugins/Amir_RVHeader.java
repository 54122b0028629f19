/*
 * Puts a list of header views in front of another adapter's items in a RecyclerView.
 * Amir_HeaderAdapter shifts positions by the header count: positions below that count are headers,
 * and the rest go to the inner adapter shifted down. Change notifications from the inner adapter
 * come back shifted up by the same count. Each header gets a view type counting up from
 * Integer.MIN_VALUE and is shown inside a FrameLayout holder sized by the shared width and height.
 * Initialize must run before AddHeader or SetAllHeadersSize, which both go through getObject and
 * refresh the whole list.
 */
package com.sylavio.rvplugins;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * An adapter that shows header views above the items of another adapter.
 */
@BA.ShortName("Amir_RVHeader")
public class Amir_RVHeader extends AbsObjectWrapper<Amir_RVHeader.Amir_HeaderAdapter> {

    public void Initialize(RecyclerView.Adapter<?> adapter) {
        setObject(new Amir_HeaderAdapter(adapter));
    }

    public void AddHeader(View view) {
        getObject().headers.add(view);
        // A full refresh follows because adding a header moves every inner item down by one
        // position.
        getObject().notifyDataSetChanged();
    }

    /**
     * Width and height of every header; -1 is MATCH_PARENT, -2 WRAP_CONTENT.
     */
    public void SetAllHeadersSize(int width, int height) {
        getObject().width = width;
        getObject().height = height;
        getObject().notifyDataSetChanged();
    }

    @BA.Hide
    public static class Amir_HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // Header n has the view type HEADER_TYPE + n.
        private static final int HEADER_TYPE = Integer.MIN_VALUE;
        final List<View> headers = new ArrayList<View>();
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private final RecyclerView.Adapter<RecyclerView.ViewHolder> inner;

        @SuppressWarnings("unchecked")
        Amir_HeaderAdapter(RecyclerView.Adapter<?> adapter) {
            // The unchecked cast lets holders be handed straight to the inner adapter; every
            // holder for an inner view type is created by that adapter.
            inner = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
            // The inner adapter's positions move down by the number of headers.
            inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // With 2 headers, a change the inner adapter reports at position 5 is reported
                    // here at 7.
                    notifyItemRangeChanged(positionStart + headers.size(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + headers.size(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headers.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // notifyItemMoved moves a single item, so only a one-item move is passed on
                    // directly; a move of several items becomes a full refresh.
                    if (itemCount == 1)
                        notifyItemMoved(fromPosition + headers.size(), toPosition + headers.size());
                    else
                        notifyDataSetChanged();
                }
            });
        }

        private boolean isHeaderType(int viewType) {
            // With 2 headers, the header types are MIN_VALUE and MIN_VALUE + 1, and any type below
            // MIN_VALUE + 2 counts as a header. The inner adapter's view types must stay above
            // this range, or they would be taken for headers.
            return viewType < HEADER_TYPE + headers.size();
        }

        /**
         * The sum is computed as a long and capped, so 2 headers plus an inner count of
         * Integer.MAX_VALUE give MAX_VALUE instead of a negative int.
         */
        @Override
        public int getItemCount() {
            // Looping adapters report Integer.MAX_VALUE items.
            return (int) Math.min(Integer.MAX_VALUE, (long) headers.size() + inner.getItemCount());
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size())
                return HEADER_TYPE + position;
            return inner.getItemViewType(position - headers.size());
        }

        @Override
        public long getItemId(int position) {
            // Header rows have no stable id.
            if (position < headers.size())
                return RecyclerView.NO_ID;
            return inner.getItemId(position - headers.size());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A header holder starts as an empty FrameLayout, and the header view is put into it
            // at bind time, so one holder can later show a different header.
            if (isHeaderType(viewType))
                return new RecyclerView.ViewHolder(new FrameLayout(parent.getContext())) {
                };
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position >= headers.size()) {
                inner.onBindViewHolder(holder, position - headers.size());
                return;
            }
            // The header view moves into this holder's frame, which carries the header size.
            FrameLayout frame = (FrameLayout) holder.itemView;
            View header = headers.get(position);
            // A view can have only one parent, so a header still held by another frame is removed
            // from it first; if it is already in this frame, nothing is moved.
            if (header.getParent() != frame) {
                if (header.getParent() != null)
                    ((ViewGroup) header.getParent()).removeView(header);
                frame.removeAllViews();
                frame.addView(header, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // The size is set on every bind, so a SetAllHeadersSize call reaches headers already
            // on screen once the refresh rebinds them.
            frame.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            // Header holders were not created by the inner adapter, so only the other holders are
            // passed on to it.
            if (!isHeaderType(holder.getItemViewType()))
                inner.onViewRecycled(holder);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
