// Stand-in for StickyHeadersRecyclerView 0.4.3 (com.timehop.stickyheadersrecyclerview): the served
// AAR is built on the pre-AndroidX support RecyclerView. An adapter whose rows are grouped under
// headers: rows with the same header id share one header.
package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
    /** A negative id means the row has no header. */
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
