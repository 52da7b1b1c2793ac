/*
 * No-op channel renderer: every view method does nothing, createViewHolder returns null and
 * getViewType returns 0, while setModel and getModel keep the inherited behaviour.
 */
package it.midetra.talk.eime.presentation.rendering.channels;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.core.domain.channel.AbstractChannel;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

public class NullChannelRenderer extends AbstractChannelRenderer<RecyclerView.ViewHolder, AbstractChannel> {


    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // No holder is created, so anything that uses this result has to handle null.
        return null;
    }

    @Override
    public void setViewHolder(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void setSelected(boolean selected) {

    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {

    }

    @Override
    public void setParentChannel(Channel parentChannel) {
        //nothing to do
    }

    @Override
    public void render() {

    }

    @Override
    public int getViewType() {
        return 0;
    }
}
