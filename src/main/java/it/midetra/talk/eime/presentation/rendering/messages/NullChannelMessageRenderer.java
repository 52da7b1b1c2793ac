/*
 * Supplies a renderer that draws nothing and creates no view. Each method defined here ignores its
 * input, while setModel and setPartition from the base class still store the model, position and
 * partition.
 */
package it.midetra.talk.eime.presentation.rendering.messages;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

/**
 * Empty presenter that renders nothing.
 */
public class NullChannelMessageRenderer extends AbstractMessageRenderer<RecyclerView.ViewHolder, ChannelMessage> {

    /**
     * Returns null instead of a view holder, so a caller asking this renderer for a holder gets
     * nothing to bind.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return null;
    }

    /**
     * Reports view type 0 whatever model was set.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * The holder is not kept, so render has nothing to draw into.
     */
    @Override
    public void setViewHolder(RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void render() {

    }

    @Override
    public void setPenultimateChannelMessages(ChannelMessage message) {

    }

    @Override
    public void setUnReadMessages(boolean unReadMessages) {

    }

    @Override
    public void setSelected(boolean selected) {

    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

    }

    @Override
    public void setBaseBubble(int bubble, int color) {

    }

    @Override
    public void setBaseTick(Integer pending, Integer sent, Integer delivered, Integer read, Integer error, Integer half) {

    }

}
