/*
 * Renders a channel notice message as one list row. createViewHolder inflates the shared base
 * message layout, and the nested holder places a notice text view inside its bubble area.
 * setViewHolder stores that holder so render can fill it. render first lets the base decorator
 * draw the common parts, then sets the notice text, picks the info row orientation from the text
 * length, and wires click and long-click on the text to the item click listener. setViewHolder
 * must be called with a non-null holder before render, because render reads mHolder directly.
 */
package it.midetra.talk.eime.presentation.rendering.messages.decorators;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelNoticeMessage;
import it.midetra.talk.eime.presentation.view.CustomTextView;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

public class MessagesListChannelNoticeMessageDecorator extends MessagesListChannelBaseMessageDecorator<MessagesListChannelNoticeMessageDecorator.MessagesListChannelNoticeMessageViewHolder, ChannelNoticeMessage> {
    /**
     * Constant view type returned by getViewType; each decorator in this package returns its own
     * constant, so holders of different row kinds stay apart.
     */
    public static final Integer TYPE = 1974799775;
    /**
     * The same holder the base class receives in setViewHolder, kept with its concrete type so
     * render can reach mTextViewNotice without a cast.
     */
    private MessagesListChannelNoticeMessageViewHolder mHolder;

    @Override
    public int getViewType() {
        return MessagesListChannelNoticeMessageDecorator.TYPE;
    }

    @Override
    public void render() {
        super.render();

        String text = this.getModel().getText();
        // A null notice becomes empty text so that setText and the length check below both run;
        // empty text, with length 0, gets the horizontal info row.
        text = text != null ? text : "";

        // With the 27-character threshold, a 28-character notice stacks the info row vertically,
        // while a notice of exactly 27 characters keeps it horizontal.
        this.mHolder.mTextViewNotice.setText(text);
        // Long notices put the info row below the text instead of beside it
        this.mHolder.mLinearLayoutInfoMessage.setOrientation(text.length() > 27 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        this.mHolder.mTextViewNotice.setTextColor(Color.BLACK);

        this.mHolder.mTextViewNotice.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The listener field is read when the press happens, not at render time, so a
                // listener set after render still gets the event; returning true consumes the long
                // press even when no listener is set.
                if (MessagesListChannelNoticeMessageDecorator.this.onItemClickListener != null)
                    MessagesListChannelNoticeMessageDecorator.this.onItemClickListener.onItemLongClick(v, getPosition());
                return true;
            }
        });

        this.mHolder.mTextViewNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MessagesListChannelNoticeMessageDecorator.this.onItemClickListener != null)
                    MessagesListChannelNoticeMessageDecorator.this.onItemClickListener.onItemClick(v, getPosition());
            }
        });
    }

    @Override
    public void onClicked(final View v) {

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
    public void setUnReadMessages(boolean showUnReadMessages) {
        super.setUnReadMessages(showUnReadMessages);
    }

    @Override
    public MessagesListChannelNoticeMessageViewHolder createViewHolder(final ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.eime_item_message_base, parent, false);
        // Registering a listener, even one that does nothing, makes the row view clickable, so
        // taps on the row outside the text are consumed here.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return new MessagesListChannelNoticeMessageViewHolder(this, view);
    }

    @Override
    public MessagesListChannelNoticeMessageViewHolder getViewHolder() {
        return this.mHolder;
    }

    @Override
    public void setViewHolder(MessagesListChannelNoticeMessageViewHolder holder) {
        // Null is rejected before anything is stored, so this method never passes a null holder to
        // the base class.
        if(holder==null)
            throw new IllegalArgumentException();
        this.mHolder = holder;
        super.setViewHolder(holder);
    }

    static class MessagesListChannelNoticeMessageViewHolder extends ChannelBaseMessageViewHolder {

        public final MessagesListChannelNoticeMessageDecorator decorator;


        public CustomTextView mTextViewNotice;

        public MessagesListChannelNoticeMessageViewHolder(final MessagesListChannelNoticeMessageDecorator decorator, View itemView) {
            super(itemView);

            this.decorator = decorator;

            // The notice layout is inflated without a parent, so its root's layout attributes are
            // not applied; addView then attaches it to the bubble with the RelativeLayout's
            // default params.
            RelativeLayout rl = (RelativeLayout) itemView.findViewById(R.id.relative_layout_bubble_message);
            View v = LayoutInflater.from(itemView.getContext()).inflate(R.layout.eime_item_message_notice, null);
            rl.addView(v);

            // The notice layout's root must be a CustomTextView, or this cast throws
            // ClassCastException while the holder is being built.
            this.mTextViewNotice = (CustomTextView) v;
        }
    }
}
