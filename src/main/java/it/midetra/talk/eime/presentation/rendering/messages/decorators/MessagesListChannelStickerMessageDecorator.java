/*
 * Renders a channel sticker message as a list row that shows a bundled image instead of a text
 * bubble. createViewHolder inflates the shared base layout, and the nested holder adds an
 * ImageView into its bubble area. setViewHolder keeps that holder for render. render lets the base
 * decorator draw the common parts, clears the bubble background, and loads the image whose mipmap
 * resource name equals the message's sticker identifier. No listener in this class forwards clicks
 * to the item click listener.
 */
package it.midetra.talk.eime.presentation.rendering.messages.decorators;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.foundations.helpers.image.ImageLoader;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelStickerMessage;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

public class MessagesListChannelStickerMessageDecorator extends MessagesListChannelBaseMessageDecorator<MessagesListChannelStickerMessageDecorator.MessagesListChannelStickerMessageViewHolder, ChannelStickerMessage> {
    /**
     * Constant view type returned by getViewType, distinct from the constants of the other
     * decorators in this package.
     */
    public static final Integer TYPE = 1364618070;
    private MessagesListChannelStickerMessageViewHolder mHolder;

    @Override
    public int getViewType() {
        return TYPE;
    }

    @Override
    public void render() {
        super.render();

        // Background resource 0 removes the bubble background, so the sticker is drawn without a
        // bubble behind it.
        this.getViewHolder().mLinearLayoutBubble.setBackgroundResource(0);

        String identifier = this.getModel().getStickerIdentifier();

        // Stickers are bundled as mipmap resources named after their identifier
        Context c = this.mHolder.mImageViewSticker.getContext();
        // getIdentifier returns 0 when this package has no mipmap of that name, and that 0 goes to
        // the loader unchanged, with eime_ic_contact passed as its drawable argument.
        int resID = c.getResources().getIdentifier(identifier , "mipmap", c.getPackageName());
        ImageLoader.loadImage(this.mHolder.mImageViewSticker, resID, ImageLoader.ImageLoaderType.RESOURCE, R.drawable.eime_ic_contact, false, null);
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
    public MessagesListChannelStickerMessageViewHolder createViewHolder(final ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.eime_item_message_base, parent, false);
        // An empty listener still makes the row view clickable, so taps on the row are consumed
        // without any action.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return new MessagesListChannelStickerMessageViewHolder(this, view);
    }

    @Override
    public MessagesListChannelStickerMessageViewHolder getViewHolder() {
        return this.mHolder;
    }

    @Override
    public void setViewHolder(MessagesListChannelStickerMessageViewHolder holder) {
        // A null holder is rejected; render dereferences mHolder, so this must run with a real
        // holder before render.
        if(holder==null)
            throw new IllegalArgumentException();
        this.mHolder = holder;
        super.setViewHolder(holder);
    }

    public static class MessagesListChannelStickerMessageViewHolder extends ChannelBaseMessageViewHolder {

        public final MessagesListChannelStickerMessageDecorator decorator;

        public ImageView mImageViewSticker;

        public MessagesListChannelStickerMessageViewHolder(final MessagesListChannelStickerMessageDecorator decorator, View itemView) {
            super(itemView);

            this.decorator = decorator;

            RelativeLayout rl = (RelativeLayout) itemView.findViewById(R.id.relative_layout_bubble_message);
            // The sticker layout is inflated without a parent, so its root's layout attributes are
            // ignored, and addView attaches it with the RelativeLayout's default params.
            View v = LayoutInflater.from(itemView.getContext()).inflate(R.layout.eime_item_message_sticker, null);
            rl.addView(v);

            // The sticker layout's root must be an ImageView, or this cast throws
            // ClassCastException.
            this.mImageViewSticker = (ImageView) v;
        }
    }
}
