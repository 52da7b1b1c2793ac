/*
 * Renders group-info system messages as a single text row. createViewHolder inflates the info
 * group layout, and setViewHolder stores the holder and the activity. render then asks
 * MessageHelper for the text, using the activity's application context. No listeners are attached
 * to any inner view and onClicked is empty, so the only click handling is the root's listener,
 * which consumes taps.
 */
package it.midetra.talk.eime.presentation.rendering.messages.decorators;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.helpers.MessageHelper;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelInfoGroupMessage;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

public class MessagesListChannelInfoGroupMessageDecorator
        extends MessagesListChannelBaseMessageDecorator<MessagesListChannelInfoGroupMessageDecorator.MessagesListChannelInfoGroupMessageViewHolder, ChannelInfoGroupMessage> {

    /**
     * Fixed view type the list uses to pick this decorator.
     */
    public static final Integer TYPE = -2113487115;

    private MessagesListChannelInfoGroupMessageViewHolder mHolder;
    private Activity mActivity;

    @Override
    public int getViewType() {
        return TYPE;
    }

    @Override
    public void setViewHolder(MessagesListChannelInfoGroupMessageViewHolder viewHolder) {
        if (viewHolder == null) {
            throw new IllegalArgumentException();
        }
        mHolder = viewHolder;
        super.setViewHolder(viewHolder);

        // The activity is kept for render, which needs its application context, so render must run
        // after setViewHolder.
        mActivity = (Activity) viewHolder.itemView.getContext();
    }

    @Override
    public MessagesListChannelInfoGroupMessageViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.eime_item_message_info_group, parent, false);

        // An empty listener on the root consumes taps on the row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // intentionally empty: consumes clicks on the free area of the item
            }
        });

        return new MessagesListChannelInfoGroupMessageViewHolder(view);
    }

    @Override
    public MessagesListChannelInfoGroupMessageViewHolder getViewHolder() {
        return mHolder;
    }

    @Override
    public void onClicked(View view) {
    }

    @Override
    public void render() {
        // A null text from the helper is shown as an empty string.
        String text = MessageHelper.getInstance().loadInfoGroupMessage(mActivity.getApplicationContext(), getModel());
        mHolder.mInfoGroupMessage.setText(text == null ? "" : text);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    @Override
    public void setUnReadMessages(boolean isUnReadMessages) {
        super.setUnReadMessages(isUnReadMessages);
    }

    class MessagesListChannelInfoGroupMessageViewHolder extends ChannelBaseMessageViewHolder {

        public TextView mInfoGroupMessage;

        public MessagesListChannelInfoGroupMessageViewHolder(View itemView) {
            super(itemView);

            // The single view this holder exposes, read only by render.
            mInfoGroupMessage = (TextView) itemView.findViewById(R.id.text_view_info_group_message);
        }
    }

}
