/*
 * Renders the parts shared by every chat message row in a RecyclerView: the bubble background and
 * side, the delivery ticks, the send time, the sender label in group chats, the unread label and
 * the selection highlight. render() first decides whether the message is outgoing by comparing the
 * sender's address with the signed-in user's address. It then runs the setters in a fixed sequence
 * on the holder returned by the abstract getViewHolder(). The selection flag, the unread flag and
 * the previous message are stored by their setters and only read during render(), so they must be
 * set before it runs. setViewHolder wires click and long-click on the item view to this object and
 * captures the hosting activity, which onClick and setMessageDateColor later use.
 */
package it.midetra.talk.eime.presentation.rendering.messages.decorators;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.modules.generic.channels.groups.children.GroupChannel;
import it.midetra.talk.eime.presentation.fragments.BaseChatFragment;
import it.midetra.talk.eime.presentation.rendering.messages.AbstractMessageRenderer;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class MessagesListChannelBaseMessageDecorator<T extends RecyclerView.ViewHolder, S extends ChannelMessage> extends AbstractMessageRenderer<T, S> implements View.OnClickListener, View.OnLongClickListener {
    // Class attributes
    public AppCompatActivity mActivity;
    public OnItemClickListener onItemClickListener;
    private boolean isSelected;
    /**
     * Previous message in the list, used only to hide the sender name when consecutive group
     * messages share a sender; null when there is none.
     */
    private ChannelMessage penultimateChannelMessage;

    /**
     * Drawable resource ids for the bubbles and status icons; setBaseBubble and setBaseTick can
     * replace them. Sent and delivered share one check drawable by default, and delivered adds the
     * half-check image.
     */
    private int msgIn = R.drawable.eime_msg_in;
    private int msgOut = R.drawable.eime_msg_out;
    private int msgNotSent = R.drawable.eime_msg_clock;
    private int msgSent = R.drawable.eime_msg_check;
    private int msgDelivered = R.drawable.eime_msg_check;
    private int msgError = R.drawable.eime_msg_error;
    private int msgSending = R.drawable.eime_msg_clock;
    private int msgHalfCheck = R.drawable.eime_msg_halfcheck;

    private boolean showUnReadMessagesLabel = false;

    /**
     * Set the bubble background of the message, based on the fact that the message is in or out.
     */
    private void setBubbleContainerBackground(boolean isOut) {
        getViewHolder().mLinearLayoutBubble.setBackgroundResource(isOut ? msgOut : msgIn);
    }

    /**
     * Set the gravity (left or right) of the message, based on the fact that the message is in or out.
     */
    private void setBubbleContainerGravity(boolean isOut) {
        ((LinearLayout) getViewHolder().mView).setGravity(isOut ? (Gravity.RIGHT) : Gravity.LEFT);
    }

    /**
     * Set date of the message
     */
    private void setMessageDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // 24-hour time only, with no day; a message sent at 14:05 shows "14:05", formatted in the
        // default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String t = sdf.format(calendar.getTime());
        getViewHolder().mTextViewDate.setText(t);
    }
    /**
     * Set the sender
     */
    private void setMessageSender(S message) {
        String name;
        String senderAddress = message.getSender().getChannelInfo().getAddress();
        String myAccountAddress = AccessPoint.getUserInstance().getUserProfile().getChannelInfo().getAddress();
        // Without a previous message, the address compared against is the empty string.
        String last_message_address = penultimateChannelMessage != null ?
                penultimateChannelMessage.getSender().getChannelInfo().getAddress() : "";

        // The name shows only in group channels, for others' messages, and when the sender differs
        // from the previous message's sender. For three consecutive messages from one member, only
        // the first shows the name.
        if(message.getChannel() instanceof GroupChannel &&
                (!senderAddress.equals(myAccountAddress) && !senderAddress.equals(last_message_address))){
            getViewHolder().mTextViewSender.setVisibility(View.VISIBLE);
            name = message.getSender().getChannelInfo().getName();
            String alternateName = message.getSender().getChannelInfo().getAlternateName();
            String address = message.getSender().getChannelInfo().getAddress();
            // A missing display name falls back to a label that Android.loadFormattedAddress
            // builds from the address and alternate name.
            if(name == null){
                name = Android.loadFormattedAddress(address, alternateName);
            }
            getViewHolder().mTextViewSender.setText(name);
        } else {
            getViewHolder().mTextViewSender.setVisibility(View.GONE);
        }

    }

    /**
     * Set the status (delivery status) of the message, based on message state and based on the fact that the message is displayed from out.
     */
    private void setMessageStatus(S message, boolean isOut) {
        if (isOut) {
            getViewHolder().mImageViewStatus.setVisibility(View.VISIBLE);
            Resources resources = getViewHolder().mImageViewStatus.getResources();
            Drawable drawable;

            MessageProperties.State state = message.getProperties().getState();

            switch (state) {
                case NOT_SENT:
                    drawable = ResourcesCompat.getDrawable(resources, msgNotSent, null);
                    break;
                case SENDING:
                    drawable = ResourcesCompat.getDrawable(resources, msgSending, null);
                    break;
                case SENT:
                case SENT_TO_SERVER:
                    drawable = ResourcesCompat.getDrawable(resources, msgSent, null);
                    break;
                case DELIVERED:
                    drawable = ResourcesCompat.getDrawable(resources, msgDelivered, null);
                    break;
                case ERROR:
                    drawable = ResourcesCompat.getDrawable(resources, msgError, null);
                    break;
                default:
                    drawable = null;
                    break;
            }

            // The half-check appears only for DELIVERED, next to the check. It is explicitly
            // hidden otherwise, so a recycled row doesn't keep it.
            getViewHolder().mImageViewHalfCheck.setVisibility(state == MessageProperties.State.DELIVERED ? View.VISIBLE : View.GONE);
            if (state == MessageProperties.State.DELIVERED) {
                Drawable drawableHalfCheck = ResourcesCompat.getDrawable(resources, msgHalfCheck, null);
                getViewHolder().mImageViewHalfCheck.setImageDrawable(drawableHalfCheck);
            }

            if (drawable != null)
                getViewHolder().mImageViewStatus.setImageDrawable(drawable);
        } else {
            // Incoming messages show no delivery status, so both status images are hidden.
            getViewHolder().mImageViewStatus.setVisibility(View.GONE);
            getViewHolder().mImageViewHalfCheck.setVisibility(View.GONE);
        }
    }

    /**
     * Set color when item is selected
     */
    private void setSelection() {
        // Both branches set a background, so a recycled row never keeps a previous highlight.
        getViewHolder().mView.setBackgroundColor(isSelected ? Color.LTGRAY : Color.TRANSPARENT);
    }

    /**
     * Manage the click event of this view holder.
     */
    @Override
    public void onClick(View v) {
        // The message-specific onClicked runs only when the chat fragment is found by its tag, is
        // visible and is not in action mode. The listener is notified in every case, so it must be
        // set before any click arrives.
        BaseChatFragment baseChatFragment = (BaseChatFragment)mActivity.getSupportFragmentManager().findFragmentByTag(BaseChatFragment.TAG);
        if(baseChatFragment!=null && baseChatFragment.isVisible() && !baseChatFragment.isActionModeActive())
            onClicked(v);

        onItemClickListener.onItemClick(v, getPosition());
    }

    /**
     * Manage the long click event (calls the onItemLongClick method of the attached listener.)
     */
    @Override
    public boolean onLongClick(View v) {
        onItemClickListener.onItemLongClick(v, getPosition());
        // Returning true marks the long press as consumed.
        return true;
    }

    /**
     * Render the message.
     */
    @Override
    public void render() {
        boolean isOut;

        S message = getModel();
        // If resolving either address throws, the error is reported as a warning and rendering
        // stops, leaving the row's views as they were.
        try {
            String from = message.getSender().getChannelInfo().getAddress();
            isOut = from.equals(AccessPoint.getUserInstance().getUserProfile().getChannelInfo().getAddress());
        } catch (Exception e) {
            ErrorManager.exception(e, ErrorManager.Severity.WARNING);
            return;
        }

        setUnReadMessages();
        setBubbleContainerBackground(isOut);
        setBubbleContainerGravity(isOut);
        setMessageStatus(message, isOut);
        setMessageDate(message.getSendDate());
        // Passing null resets the date colour to the default grey on every render. A subclass
        // wanting another colour must call setMessageDateColor after super.render().
        setMessageDateColor(null);
        setMessageSender(message);
        setSelection();

    }

    // Class methods
    @Override
    public void setBaseBubble(int msgOut, int msgIn) {
        // Note the parameter order: the outgoing bubble comes first.
        this.msgIn = msgIn;
        this.msgOut = msgOut;
    }

    @Override
    public void setBaseTick(Integer msgNotSent, Integer msgSending, Integer msgSent, Integer msgDelivered, Integer msgError, Integer msgHalfCheck) {
        // A null argument keeps the current drawable, so a caller can override single icons.
        if (msgNotSent != null) this.msgNotSent = msgNotSent;
        if (msgSending != null) this.msgSending = msgSending;
        if (msgSent != null) this.msgSent = msgSent;
        if (msgDelivered != null) this.msgDelivered = msgDelivered;
        if (msgError != null) this.msgError = msgError;
        if (msgHalfCheck != null) this.msgHalfCheck = msgHalfCheck;
    }

    public abstract ChannelBaseMessageViewHolder getViewHolder();

    public void setMessageDateColor(Integer textColor) {
        // textColor is a colour resource id, not a colour value. It is resolved through mActivity,
        // so setViewHolder must have run first.
        if (textColor == null) textColor = R.color.eime_grey;
        if (getViewHolder().mTextViewDate != null) {
            getViewHolder().mTextViewDate.setTextColor(ResourcesCompat.getColor(mActivity.getResources(), textColor, null));
        }
    }

    public abstract void onClicked(View view);

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void setPenultimateChannelMessages(ChannelMessage penultimateChannelMessage) {
        this.penultimateChannelMessage = penultimateChannelMessage;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public void setUnReadMessages(boolean b) {
        showUnReadMessagesLabel = b;
    }

    @Override
    public int getViewType() {
        // 0 is the base view type; subclasses return their own.
        return 0;
    }

    @Override
    public void setViewHolder(T t){
        // This reads the holder through getViewHolder(), not t, so a subclass must store the
        // holder before calling this method. The cast throws ClassCastException if the item view's
        // context is not an AppCompatActivity.
        getViewHolder().itemView.setOnLongClickListener(this);
        getViewHolder().itemView.setOnClickListener(this);
        mActivity = (AppCompatActivity) t.itemView.getContext();
    }

    /**
     * Applies the flag stored by setUnReadMessages(boolean).
     */
    public void setUnReadMessages() {
        getViewHolder().mTextViewUnReadMessages.setVisibility(showUnReadMessagesLabel ? View.VISIBLE : View.GONE);
    }
}
