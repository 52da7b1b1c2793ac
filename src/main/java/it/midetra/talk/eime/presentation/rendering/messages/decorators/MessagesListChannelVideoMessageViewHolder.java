/*
 * Builds the view references for a video message row: it takes the generic message layout,
 * inflates the video layout into its bubble, and exposes the bubble, thumbnail, caption and
 * progress bar to the decorator that created it.
 */
package it.midetra.talk.eime.presentation.rendering.messages.decorators;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.midetra.talk.eime.R;

public class MessagesListChannelVideoMessageViewHolder extends ChannelBaseMessageViewHolder {

    public final MessagesListChannelVideoMessageDecorator decorator;
    public View mViewBubble;
    public ImageView mImageViewVideo;
    public TextView mTextViewCaption;
    public ProgressBar mProgressBar;

    public MessagesListChannelVideoMessageViewHolder(MessagesListChannelVideoMessageDecorator decorator, View view) {
        super(view);
        this.decorator = decorator;
        RelativeLayout relativeLayoutBubble = view.findViewById(R.id.relative_layout_bubble_message);
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        // Inflated with no parent, so the root's layout attributes from the XML are not applied;
        // addView then places it in the bubble with default layout parameters.
        View mViewVideo = inflater.inflate(R.layout.eime_item_message_video, null);
        relativeLayoutBubble.addView(mViewVideo);
        mViewBubble = relativeLayoutBubble;
        mImageViewVideo = mViewVideo.findViewById(R.id.image_view_video);
        mTextViewCaption = mViewVideo.findViewById(R.id.text_view_caption);
        mProgressBar = mViewVideo.findViewById(R.id.progress_bar);
    }
}
