package it.midetra.talk.eime.presentation.rendering.channels.decorators.threadslist;

import android.view.View;
import android.widget.TextView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.presentation.rendering.channels.decorators.AbstractThreadsListChannelDecorator.AbstractThreadsListChannelViewHolder;

/**
 * Holder
 */
class ThreadsListGroupChannelViewHolder extends AbstractThreadsListChannelViewHolder
{

    public final ThreadsListGroupChannelDecorator decorator;

    public TextView mTextViewSender;

    /**
     * Binds text_view_sender from eime_item_thread_group_channel, the layout the decorator
     * inflates; findViewById returns null if the id is missing.
     */
    public ThreadsListGroupChannelViewHolder(final ThreadsListGroupChannelDecorator decorator, View rowView)
    {
        super(decorator, rowView);

        this.decorator = decorator;
        this.mTextViewSender = rowView.findViewById(R.id.text_view_sender);
    }
}
