/*
 * Caches the child views of a message bubble layout, looking each one up by id once when the
 * holder is built. Binding code can then reach them through public fields instead of searching the
 * view tree on every bind.
 */
package it.midetra.talk.eime.presentation.rendering.messages.decorators;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.R;

public class ChannelBaseMessageViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout mLinearLayoutBubble;
    public RelativeLayout mRelativeLayoutBubbleMessage;
    public TextView mTextViewSender;
    public TextView mTextViewDate;
    public ImageView mImageViewStatus;
    public ImageView mImageViewHalfCheck;
    public LinearLayout mLinearLayoutInfoMessage;
    public TextView mTextViewUnReadMessages;
    /**
     * Keeps the root view passed to the constructor, the same view the base class receives.
     */
    public View mView;

    public ChannelBaseMessageViewHolder(View view) {
        super(view);
        mView = view;

        // findViewById returns null for an id missing from the inflated layout instead of
        // throwing, so a field stays null when a layout lacks that child, and code using these
        // fields must check for it.
        mTextViewSender = view.findViewById(R.id.text_view_sender);
        mTextViewDate = view.findViewById(R.id.text_view_date);
        mImageViewStatus = view.findViewById(R.id.image_view_status);
        mImageViewHalfCheck = view.findViewById(R.id.image_view_half_check);
        mRelativeLayoutBubbleMessage = view.findViewById(R.id.relative_layout_bubble_message);
        mLinearLayoutInfoMessage = view.findViewById(R.id.linear_layout_info_message);
        mLinearLayoutBubble = view.findViewById(R.id.linear_layout_bubble);
        mTextViewUnReadMessages = view.findViewById(R.id.text_view_un_read_messages);

    }

}
