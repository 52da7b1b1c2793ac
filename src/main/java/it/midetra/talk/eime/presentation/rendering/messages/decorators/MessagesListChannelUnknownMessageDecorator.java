/*
 * Renders a channel message of a kind the app has no dedicated decorator for as a text row with a
 * fixed placeholder. createViewHolder inflates the shared base layout, and the nested holder adds
 * a text view into its bubble area. setViewHolder keeps the holder for render. render lets the
 * base decorator draw the common parts, then shows the placeholder string in black and forwards
 * click and long-click on the text to the item click listener. setViewHolder must run with a
 * holder before render, which reads mHolder directly.
 */
package it.midetra.talk.eime.presentation.rendering.messages.decorators;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelUnknownMessage;
import it.midetra.talk.eime.presentation.view.CustomTextView;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

public class MessagesListChannelUnknownMessageDecorator extends MessagesListChannelBaseMessageDecorator<MessagesListChannelUnknownMessageDecorator.MessagesListChannelUnknownMessageViewHolder, ChannelUnknownMessage> {
    /**
     * Derived from String.hashCode of the simple class name, which the Java language defines
     * exactly, so the value is the same on every run and device; it is computed once at class
     * initialization and must not coincide with the other decorators' fixed constants.
     */
    public static final Integer TYPE = ChannelUnknownMessage.class.getSimpleName().hashCode();
    private MessagesListChannelUnknownMessageViewHolder mHolder;

    @Override
    public int getViewType() {
        return MessagesListChannelUnknownMessageDecorator.TYPE;
    }

    @Override
    public void render() {
        super.render();

        // The shown text ignores the model's content and comes from a string resource through the
        // app-wide context, so every such message shows the same placeholder, localized like other
        // resources.
        String text = Android.getContext().getString(R.string.eime_unsupported_message);

        this.mHolder.mTextViewMessage.setText(text);
        // Unlike the text and notice decorators, this render leaves the info row orientation
        // untouched.
        this.mHolder.mTextViewMessage.setTextColor(Color.BLACK);

        this.mHolder.mTextViewMessage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The listener is read when the press happens; returning true consumes the long
                // press even with no listener set.
                if (MessagesListChannelUnknownMessageDecorator.this.onItemClickListener != null)
                    MessagesListChannelUnknownMessageDecorator.this.onItemClickListener.onItemLongClick(v, getPosition());
                return true;
            }
        });

        this.mHolder.mTextViewMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is forwarded with the row position only when a listener is set.
                if (MessagesListChannelUnknownMessageDecorator.this.onItemClickListener != null)
                    MessagesListChannelUnknownMessageDecorator.this.onItemClickListener.onItemClick(v, getPosition());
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
    public MessagesListChannelUnknownMessageViewHolder createViewHolder(final ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.eime_item_message_base, parent, false);
        // An empty listener still makes the row view clickable, so taps on the row outside the
        // text are consumed without action.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return new MessagesListChannelUnknownMessageViewHolder(this, view);
    }

    @Override
    public MessagesListChannelUnknownMessageViewHolder getViewHolder() {
        return this.mHolder;
    }

    @Override
    public void setViewHolder(MessagesListChannelUnknownMessageViewHolder holder) {
        // A null holder is rejected before it is stored here or passed to the base class.
        if(holder==null)
            throw new IllegalArgumentException();
        this.mHolder = holder;
        super.setViewHolder(holder);
    }

    public static class MessagesListChannelUnknownMessageViewHolder extends ChannelBaseMessageViewHolder {

        public final MessagesListChannelUnknownMessageDecorator decorator;

        public CustomTextView mTextViewMessage;

        public MessagesListChannelUnknownMessageViewHolder(final MessagesListChannelUnknownMessageDecorator decorator, View itemView) {
            super(itemView);

            this.decorator = decorator;

            RelativeLayout rl = (RelativeLayout) itemView.findViewById(R.id.relative_layout_bubble_message);
            // Inflated without a parent, so the placeholder layout's root attributes are not
            // applied; addView attaches it with the RelativeLayout's default params.
            View v = LayoutInflater.from(itemView.getContext()).inflate(R.layout.eime_item_message_unknown, null);
            rl.addView(v);

            // The placeholder layout's root must be a CustomTextView, or this cast throws
            // ClassCastException when the holder is built.
            this.mTextViewMessage = (CustomTextView) v;
        }
    }
}
