/*
 * Status renderer whose every method does nothing: render and all setters ignore their input,
 * createViewHolder returns null and getViewType returns 0. A caller therefore gets no row, no view
 * type of its own and no click handling from it, whatever model is set.
 */
package it.midetra.talk.eime.presentation.rendering.status;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.core.domain.channel.AbstractChannel;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

public class NullStatusRenderer extends AbstractStatusRenderer<RecyclerView.ViewHolder, AbstractChannel> {

    @Override
    public void render() {

    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void setViewHolder(RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public int getViewType() {
        return 0;
    }


    @Override
    public void setSelected(boolean selected) {

    }
}
