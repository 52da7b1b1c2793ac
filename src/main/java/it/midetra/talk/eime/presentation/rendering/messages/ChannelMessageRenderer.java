package it.midetra.talk.eime.presentation.rendering.messages;

import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.presentation.rendering.Renderer;
import it.midetra.talk.eime.presentation.rendering.ViewHolderFactory;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

/**
 * A message renderer is both the renderer of one message and the factory for its view holder. The
 * view holder is handed over through setViewHolder before render draws into it. Each setter only
 * stores display state such as selection, unread flag, neighbour message, bubble and tick
 * drawables, or partition. That state takes effect once render runs, so setters should be called
 * before render.
 */
public interface ChannelMessageRenderer<T extends RecyclerView.ViewHolder, S extends ChannelMessage> extends Renderer<S>, ViewHolderFactory<T> {

    /**
     * Update the presenter with the view holder to prepare it for later rendering.
     *
     * @param viewHolder the view holder that will be managed by the relative presenter.
     */
    void setViewHolder(T viewHolder);
    /**
     * Render the data inside the view holder.
     */
    void render();

    /**
     * Set the previous message in recyclerview.
     *
     * @param message penultimate message
     */
    void setPenultimateChannelMessages(ChannelMessage message);

    /**
     * Set the unread messages flag visible or gone
     *
     * @param unReadMessages true if there are unread messages
     */
    void setUnReadMessages(boolean unReadMessages);

    /**
     * Set whether the view is selected by the user
     *
     * @param selected true if selected by the user
     */
    void setSelected(boolean selected);

    /**
     * Set a listener to notify click events on the rendered view.
     *
     * @param onItemClickListener listener.
     */
    void setOnItemClickListener(OnItemClickListener onItemClickListener);

    /**
     * Set the default resource (a drawable) for bubble background
     *
     * @param bubble drawable
     * @param color color
     */
    void setBaseBubble(int bubble, int color);

    /**
     * Set the default resources (drawables) for ticks
     */
    void setBaseTick(Integer pending, Integer sent, Integer delivered, Integer read, Integer error, Integer half);

    /**
     * @return constant to indicate the type of the view
     */
    int getViewType();

    /**
     * For recyclerview grouping, every message is inside a partition.
     *
     * @param partition id.
     */
    void setPartition(String partition);

}
