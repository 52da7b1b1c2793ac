/*
 * Joins Renderer and ViewHolderFactory for channels: an implementation holds a channel model and
 * position, creates its view holder, and receives the holder, parent channel, selection state and
 * click listener, while render and getViewType cover drawing and the view type.
 */
package it.midetra.talk.eime.presentation.rendering.channels;

import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.core.domain.channel.AbstractChannel;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.presentation.rendering.Renderer;
import it.midetra.talk.eime.presentation.rendering.ViewHolderFactory;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

public interface ChannelRenderer<T extends RecyclerView.ViewHolder, S extends AbstractChannel> extends Renderer<S>, ViewHolderFactory<T> {

    void render();

    int getViewType();

    void setParentChannel(Channel parentChannel);

    void setViewHolder(T holder);

    void setSelected(boolean selected);

    void setOnItemClickListener(OnItemClickListener listener);
}
