/*
 * Binds one contact to a recycled row. setViewHolder must run before render, because render draws
 * into the holder it stores and checks the activity it takes from the row's context. setSelected
 * and the parent channel are kept in fields until the next render. The decorator itself is the
 * row's click and long-click listener and forwards both to the list listener with getPosition().
 */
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
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.helpers.image.ImageLoader;
import it.midetra.talk.eime.presentation.rendering.channels.AbstractChannelRenderer;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

/**
 * Contacts-list row: avatar, name (the alternate name or the formatted address when it has none),
 * status line and a selection mark. A tap or long press reaches the list's item listener with the
 * row's position.
 */
public abstract class AbstractContactsListChannelDecorator
        extends AbstractChannelRenderer<AbstractContactsListChannelDecorator.ContactsListStandardChannelViewHolder, AbstractChannel>
        implements View.OnClickListener, View.OnLongClickListener {

    public ContactsListStandardChannelViewHolder mHolder;
    public Activity mActivity;
    public boolean isSelected;
    public Channel parentChannel;
    private OnItemClickListener onItemClickListener;

    /**
     * Each field is set on every pass, so a recycled row keeps nothing from the contact it showed
     * before.
     */
    @Override
    public void render() {
        ChannelInfo info = getModel().getChannelInfo();
        String name = info.getName();
        // Only a null name falls back to the formatted address; an empty name is shown as it is.
        if (name == null)
            name = Android.loadFormattedAddress(info.getAddress(), info.getAlternateName());

        // Empty text, rather than the old value, when both name sources are null.
        mHolder.mTextViewName.setText(name != null ? name : "");
        mHolder.mTextViewStatus.setText(info.getStatus() != null ? info.getStatus() : "");

        ChannelAvatar avatar = info.getAvatar();
        // No load while the activity is finishing or unknown; the placeholder is set directly,
        // which also clears a recycled row's avatar.
        if (avatar != null && mActivity != null && !mActivity.isFinishing())
            ImageLoader.loadImage(mHolder.mImageViewAvatar, avatar.getThumbAvatar(), avatar.getThumbAvatarType(), R.drawable.eime_ic_contact, null);
        else
            mHolder.mImageViewAvatar.setImageResource(R.drawable.eime_ic_contact);

        // GONE rather than INVISIBLE, so the mark takes no room when unselected.
        mHolder.mImageViewSelection.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    @Override
    public ContactsListStandardChannelViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eime_item_contacts_standard_channel, parent, false);
        return new ContactsListStandardChannelViewHolder(this, view);
    }

    @Override
    public void setViewHolder(ContactsListStandardChannelViewHolder holder) {
        // A null holder is refused here rather than failing later in render.
        if (holder == null) {
            throw new IllegalArgumentException();
        }
        mHolder = holder;
        // The row's context must be an Activity, or this cast throws ClassCastException.
        mActivity = (Activity) holder.itemView.getContext();
        // The decorator listens to the row itself, so clicks reach it and go on with its position.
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
        // preselected rows have no listener: they cannot be toggled
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(view, getPosition());
    }

    @Override
    public boolean onLongClick(View view) {
        if (onItemClickListener != null)
            onItemClickListener.onItemLongClick(view, getPosition());
        // Returns true even with no listener, so the long press is consumed and no click follows
        // it.
        return true;
    }

    /**
     * The views of a contacts-list row.
     */
    public static class ContactsListStandardChannelViewHolder extends RecyclerView.ViewHolder {
        /**
         * The decorator that created this holder.
         */
        public final AbstractContactsListChannelDecorator decorator;
        public final View rowView;
        public TextView mTextViewName;
        public TextView mTextViewStatus;
        public ImageView mImageViewAvatar;
        public ImageView mImageViewSelection;

        public ContactsListStandardChannelViewHolder(AbstractContactsListChannelDecorator decorator, View rowView) {
            super(rowView);
            this.decorator = decorator;
            this.rowView = rowView;
            mTextViewName = rowView.findViewById(R.id.text_view_name);
            mTextViewStatus = rowView.findViewById(R.id.text_view_status);
            mImageViewAvatar = rowView.findViewById(R.id.image_view_avatar);
            mImageViewSelection = rowView.findViewById(R.id.image_view_selection);
        }
    }
}
