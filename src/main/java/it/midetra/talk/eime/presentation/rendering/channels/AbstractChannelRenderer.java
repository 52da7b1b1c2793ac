/*
 * Base channel renderer storing the model channel and its list position; getModel and getChannel
 * return the same field, leaving view work to subclasses.
 */
package it.midetra.talk.eime.presentation.rendering.channels;

import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.core.domain.channel.AbstractChannel;

public abstract class AbstractChannelRenderer<T extends RecyclerView.ViewHolder, S extends AbstractChannel> implements ChannelRenderer<T, S> {

    private S channel = null;
    private int position;

    public AbstractChannelRenderer(){
    }

    public S getChannel() {
        return channel;
    }

    public int getPosition() {
        return position;
    }

    public S getModel() {
        return this.channel;
    }

    public void setModel(S data, int position) {
        // Null data is rejected with IllegalArgumentException, so the stored channel is null only
        // before the first setModel call.
        if (data == null) {
            throw new IllegalArgumentException();
        } else {
            this.channel = data;
            this.position = position;
        }
    }
}
