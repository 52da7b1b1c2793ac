package it.midetra.talk.eime.presentation.rendering.channels.decorators;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.channel.AbstractChannel;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.avatar.ChannelAvatar;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfo;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.helpers.image.ImageLoader;
import it.midetra.talk.eime.presentation.rendering.channels.AbstractChannelRenderer;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Threads-list row: avatar, name (the alternate name or the formatted address when it has none),
 * the last message's text, its time (the hour today, the date before), the unread count (hidden at
 * zero) and a selection mark. A tap or long press reaches the list's item listener with the row's
 * position.
 */
public abstract class AbstractThreadsListChannelDecorator
        extends AbstractChannelRenderer<AbstractThreadsListChannelDecorator.AbstractThreadsListChannelViewHolder, AbstractChannel>
        implements View.OnClickListener, View.OnLongClickListener {

    public AbstractThreadsListChannelViewHolder mHolder;
    public Activity mActivity;
    public boolean isSelected;
    public Channel parentChannel;
    private OnItemClickListener onItemClickListener;

    @Override
    public void render() {
        ChannelInfo info = getModel().getChannelInfo();
        String name = info.getName();
        if (name == null)
            name = Android.loadFormattedAddress(info.getAddress(), info.getAlternateName());
        mHolder.mTextViewName.setText(name != null ? name : "");

        ChannelMessage message = getModel().getChannelMessaging().getLastMessage();
        String text = message != null ? message.getPayload() : null;
        mHolder.mTextViewLastMessage.setText(text != null ? text : "");

        Date date = getModel().getLastMessageDate();
        mHolder.mTextViewDate.setText(date != null ? formatDate(date) : "");

        int unread = getModel().getChannelMessaging().getUnReadMessagesCount();
        mHolder.mTextViewUnread.setText(String.valueOf(unread));
        mHolder.mTextViewUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);

        ChannelAvatar avatar = info.getAvatar();
        if (avatar != null && mActivity != null && !mActivity.isFinishing())
            ImageLoader.loadImage(mHolder.mImageViewAvatar, avatar.getThumbAvatar(), avatar.getThumbAvatarType(), R.drawable.eime_ic_contact, null);
        else
            mHolder.mImageViewAvatar.setImageResource(R.drawable.eime_ic_contact);

        mHolder.mImageViewSelection.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    private static String formatDate(Date date) {
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        boolean today = then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        return today ? new SimpleDateFormat("HH:mm").format(date) : DateFormat.getDateInstance(DateFormat.SHORT).format(date);
    }

    @Override
    public AbstractThreadsListChannelViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eime_item_thread_standard_channel, parent, false);
        return new AbstractThreadsListChannelViewHolder(this, view);
    }

    @Override
    public void setViewHolder(AbstractThreadsListChannelViewHolder holder) {
        if (holder == null) {
            throw new IllegalArgumentException();
        }
        mHolder = holder;
        mActivity = (Activity) holder.itemView.getContext();
        holder.itemView.setOnClickListener(this);
        holder.itemView.setOnLongClickListener(this);
    }

    @Override
    public void setParentChannel(Channel parentChannel) {
        this.parentChannel = parentChannel;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(view, getPosition());
    }

    @Override
    public boolean onLongClick(View view) {
        if (onItemClickListener != null)
            onItemClickListener.onItemLongClick(view, getPosition());
        return true;
    }

    /**
     * The views of a threads-list row.
     */
    public static class AbstractThreadsListChannelViewHolder extends RecyclerView.ViewHolder {
        public final AbstractThreadsListChannelDecorator decorator;
        public final View rowView;
        public TextView mTextViewName;
        public TextView mTextViewLastMessage;
        public TextView mTextViewDate;
        public TextView mTextViewUnread;
        public ImageView mImageViewAvatar;
        public ImageView mImageViewSelection;

        public AbstractThreadsListChannelViewHolder(AbstractThreadsListChannelDecorator decorator, View rowView) {
            super(rowView);
            this.decorator = decorator;
            this.rowView = rowView;
            mTextViewName = rowView.findViewById(R.id.text_view_name);
            mTextViewLastMessage = rowView.findViewById(R.id.text_view_last_message);
            mTextViewDate = rowView.findViewById(R.id.text_view_date);
            mTextViewUnread = rowView.findViewById(R.id.text_view_unread);
            mImageViewAvatar = rowView.findViewById(R.id.image_view_avatar);
            mImageViewSelection = rowView.findViewById(R.id.image_view_selection);
        }
    }
}
