/*
 * Renders a group channel as a threads-list row. After the base threads-list rendering, it adds
 * the name of the sender of the channel's last message. The name comes from the sender's channel
 * info; if it is missing, it is built by Android.loadFormattedAddress from the address and the
 * alternate name. createViewHolder inflates the group-thread layout, and the nested holder caches
 * the sender text view that render reaches by casting the base holder.
 */
package it.midetra.talk.eime.presentation.rendering.channels.decorators.threadslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.presentation.rendering.channels.decorators.AbstractThreadsListChannelDecorator;
import it.midetra.talk.eime.presentation.rendering.channels.decorators.AbstractThreadsListChannelDecorator.AbstractThreadsListChannelViewHolder;

public class ThreadsListGroupChannelDecorator extends AbstractThreadsListChannelDecorator
{
    static public final Integer TYPE = 1671555472;

    @Override
    public int getViewType()
    {
        return TYPE;
    }

    @Override
    public void render() {
        super.render();

        // This cast holds only for holders made by createViewHolder here.
        ThreadsListGroupChannelViewHolder mHolder = (ThreadsListGroupChannelViewHolder) super.mHolder;

        // The name stays null when the channel has no last message, and it then becomes empty text
        // below.
        String name = null;

        // Get the last message
        ChannelMessage message = getModel().getChannelMessaging().getLastMessage();
        if(message != null)
        {
            name = message.getSender().getChannelInfo().getName();

            String alternateName = message.getSender().getChannelInfo().getAlternateName();
            String address = message.getSender().getChannelInfo().getAddress();

            // The alternate name and address are always read, but they are only used when the
            // display name is null.
            if(name == null)
                name = Android.loadFormattedAddress(address, alternateName);
        }

        // Set the sender name
        mHolder.mTextViewSender.setText(name != null ? name : "");
    }


    /**
     * Creates the View Holder
     */
    @Override
    public AbstractThreadsListChannelViewHolder createViewHolder(ViewGroup parent)
    {
        // Inflating with attachToRoot false lets the list attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eime_item_thread_group_channel, parent, false);

        return new ThreadsListGroupChannelViewHolder(this, view);
    }

    /**
     * Holder
     */
    static class ThreadsListGroupChannelViewHolder extends AbstractThreadsListChannelViewHolder
    {

        public final ThreadsListGroupChannelDecorator decorator;

        public TextView mTextViewSender;

        public ThreadsListGroupChannelViewHolder(final ThreadsListGroupChannelDecorator decorator, View rowView)
        {
            super(decorator, rowView);

            this.decorator = decorator;
            // The group layout must contain text_view_sender, or mTextViewSender stays null and
            // render fails.
            this.mTextViewSender = rowView.findViewById(R.id.text_view_sender);
        }
    }
}
