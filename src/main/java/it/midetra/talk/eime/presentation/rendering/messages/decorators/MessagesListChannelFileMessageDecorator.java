/*
 * Shows a channel message that carries a file as a text label holding the file name inside a
 * message list item. createViewHolder inflates the shared base item and the holder adds the file
 * view into its bubble; setViewHolder keeps that holder in mHolder. render reads mHolder, so it
 * needs setViewHolder first; it sets the file name text and routes clicks and long clicks on the
 * label to the item listener with the current position.
 */
package it.midetra.talk.eime.presentation.rendering.messages.decorators;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelFileMessage;
import it.midetra.talk.eime.presentation.view.CustomTextView;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

public class MessagesListChannelFileMessageDecorator extends MessagesListChannelBaseMessageDecorator<MessagesListChannelFileMessageDecorator.MessagesListChannelFileMessageViewHolder, ChannelFileMessage> {

    /**
     * Returned by getViewType; it differs from the values of the date and HTML decorators.
     */
    public final static Integer TYPE = 1619685891;

    private MessagesListChannelFileMessageViewHolder mHolder;

    @Override
    public int getViewType() {
        return TYPE;
    }

    @Override
    public MessagesListChannelFileMessageViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Not attached here; the caller attaches the returned holder's view.
        View v = inflater.inflate(R.layout.eime_item_message_base, parent, false);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clicks on the whole item are consumed without action
            }
        });

        return new MessagesListChannelFileMessageViewHolder(v);
    }

    @Override
    public void render() {
        super.render();
        // The label shows only the model's file name; a null name gives an empty label.
        mHolder.mTextViewMessage.setText(getModel().getFilename());
        mHolder.mTextViewMessage.setTextColor(Color.BLACK);
        // Listeners are replaced on each render, so a recycled holder never keeps handlers from
        // its earlier message.
        mHolder.mTextViewMessage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(view, getPosition());
                }
                // Returning true consumes the long press, so the click handler does not also run.
                return true;
            }
        });

        mHolder.mTextViewMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, getPosition());
                }
            }
        });
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    public MessagesListChannelFileMessageViewHolder getViewHolder() {
        return mHolder;
    }

    @Override
    public void setViewHolder(MessagesListChannelFileMessageViewHolder holder) {
        // render dereferences mHolder, so a null holder is refused here instead of failing later.
        if (holder == null) throw new IllegalArgumentException();
        mHolder = holder;
        super.setViewHolder(holder);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    @Override
    public void setUnReadMessages(boolean unRead) {
        super.setUnReadMessages(unRead);
    }

    @Override
    public void onClicked(View view) {
    }

    public class MessagesListChannelFileMessageViewHolder extends ChannelBaseMessageViewHolder {
        public CustomTextView mTextViewMessage;

        public MessagesListChannelFileMessageViewHolder(View itemView)  {
            super(itemView);
            RelativeLayout relativeLayoutBubbleMessage = (RelativeLayout)itemView.findViewById(R.id.relative_layout_bubble_message);
            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            // Inflated with no root and then added to the bubble, so the bubble's default layout
            // params apply; the layout's root must be a CustomTextView for the cast below.
            View messageViewFile = inflater.inflate(R.layout.eime_item_message_file, null);
            relativeLayoutBubbleMessage.addView(messageViewFile);

            this.mTextViewMessage = (CustomTextView) messageViewFile;
        }
    }
}
