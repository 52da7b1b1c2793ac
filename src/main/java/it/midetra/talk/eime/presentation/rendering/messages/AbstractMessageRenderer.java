/*
 * Holds the state shared by message renderers built on it: the message model, its list position
 * and a partition id. setModel writes the model and position together, setPartition writes the
 * partition alone, and getModel and getChannelMessage read the same field.
 */
package it.midetra.talk.eime.presentation.rendering.messages;

import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;

public abstract class AbstractMessageRenderer<T extends RecyclerView.ViewHolder, S extends ChannelMessage> implements
        ChannelMessageRenderer<T, S> {
    /**
     * Object model
     */
    private S channelMessage = null;
    /**
     * Partition
     */
    private String partition;
    /**
     * Viewholder position
     */
    private int position;

    public S getChannelMessage() {
        return channelMessage;
    }

    public String getPartition() {
        return partition;
    }

    public int getPosition() {
        return position;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    @Override
    public S getModel() {
        return channelMessage;
    }

    @Override
    public void setModel(S model, int position) {
        // A null model is rejected before any field changes, so the earlier model and position
        // stay in place.
        if (model == null) {
            throw new IllegalArgumentException();
        }
        channelMessage = model;
        this.position = position;
    }

}
