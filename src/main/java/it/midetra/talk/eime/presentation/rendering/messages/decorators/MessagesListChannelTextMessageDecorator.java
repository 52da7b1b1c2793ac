/*
 * Renders a plain channel text message as a list row. createViewHolder inflates the shared base
 * message layout, the nested holder adds a text view into its bubble area, and setViewHolder keeps
 * that typed holder for render. render lets the base decorator draw the common parts, then shows
 * the message text in black, picks the info row orientation from the text length, and sends click
 * and long-click on the text to the item click listener together with the row position. render
 * reads mHolder, so setViewHolder must be called with a holder first.
 */
package it.midetra.talk.eime.presentation.rendering.messages.decorators;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelTextMessage;
import it.midetra.talk.eime.presentation.view.CustomTextView;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

public class MessagesListChannelTextMessageDecorator extends MessagesListChannelBaseMessageDecorator<MessagesListChannelTextMessageDecorator.MessagesListChannelTextMessageViewHolder, ChannelTextMessage> {
    /**
     * Constant view type returned by getViewType, distinct from the constants of the other
     * decorators in this package.
     */
    public static final Integer TYPE = 1620099508;
    private MessagesListChannelTextMessageViewHolder mHolder;

    @Override
    public int getViewType() {
        return MessagesListChannelTextMessageDecorator.TYPE;
    }

    @Override
    public void render() {
        super.render();

        // For the layout choice below, a 40-character message is longer than 27 and switches the
        // info row to VERTICAL; a 27-character or shorter message keeps it HORIZONTAL.
        this.mHolder.mTextViewMessage.setText(this.getModel().getText());

        // Long messages put the info row below the text instead of beside it
        this.mHolder.mLinearLayoutInfoMessage.setOrientation(this.getModel().getText().length() > 27 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        // The color is set on every render, overriding whatever color the text layout declares.
        this.mHolder.mTextViewMessage.setTextColor(Color.BLACK);

        this.mHolder.mTextViewMessage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The listener field is read when the press happens, so a listener set after
                // render still receives the long press together with the row position.
                if (MessagesListChannelTextMessageDecorator.this.onItemClickListener != null)
                    MessagesListChannelTextMessageDecorator.this.onItemClickListener.onItemLongClick(v, getPosition());
                // Returning true consumes the long press, so Android does not also fire the
                // regular click for the same gesture.
                return true;
            }
        });

        this.mHolder.mTextViewMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain tap is forwarded only when a listener is set; otherwise it does nothing.
                if (MessagesListChannelTextMessageDecorator.this.onItemClickListener != null)
                    MessagesListChannelTextMessageDecorator.this.onItemClickListener.onItemClick(v, getPosition());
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
    public MessagesListChannelTextMessageViewHolder createViewHolder(final ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.eime_item_message_base, parent, false);
        // An empty listener still marks the row view as clickable, so taps on the row outside the
        // text are consumed here.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return new MessagesListChannelTextMessageViewHolder(this, view);
    }

    @Override
    public MessagesListChannelTextMessageViewHolder getViewHolder() {
        return this.mHolder;
    }

    @Override
    public void setViewHolder(MessagesListChannelTextMessageViewHolder holder) {
        // Null is rejected before either this field or the base class is updated.
        if(holder==null)
            throw new IllegalArgumentException();
        this.mHolder = holder;
            super.setViewHolder(holder);
    }

    public static class MessagesListChannelTextMessageViewHolder extends ChannelBaseMessageViewHolder {

        public final MessagesListChannelTextMessageDecorator decorator;

        public CustomTextView mTextViewMessage;

        public MessagesListChannelTextMessageViewHolder(final MessagesListChannelTextMessageDecorator decorator, View itemView) {
            super(itemView);

            this.decorator = decorator;

            RelativeLayout rl = (RelativeLayout) itemView.findViewById(R.id.relative_layout_bubble_message);
            // Inflated without a parent, so the text layout's root attributes are not applied;
            // addView attaches it with the RelativeLayout's default params.
            View v = LayoutInflater.from(itemView.getContext()).inflate(R.layout.eime_item_message_text, null);
            rl.addView(v);

            // The text layout's root must be a CustomTextView, or this cast throws
            // ClassCastException when the holder is built.
            this.mTextViewMessage = (CustomTextView) v;
        }
    }
}
