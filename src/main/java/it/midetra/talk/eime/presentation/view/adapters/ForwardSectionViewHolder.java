/*
 * Holds the section-title TextView of a forward-list header, looked up once from the inflated
 * header view, along with the adapter that created it.
 */
package it.midetra.talk.eime.presentation.view.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.R;

class ForwardSectionViewHolder extends RecyclerView.ViewHolder {

    public final ForwardAdapter adapter;

    public TextView mTextViewSection;

    public ForwardSectionViewHolder(ForwardAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        mTextViewSection = itemView.findViewById(R.id.text_view_section);
    }
}
