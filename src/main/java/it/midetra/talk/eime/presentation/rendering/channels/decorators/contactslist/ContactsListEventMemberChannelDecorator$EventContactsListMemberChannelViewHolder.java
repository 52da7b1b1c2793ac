package it.midetra.talk.eime.presentation.rendering.channels.decorators.contactslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.presentation.rendering.channels.decorators.AbstractContactsListChannelDecorator.ContactsListStandardChannelViewHolder;

/**
 * Holder
 */
class EventContactsListMemberChannelViewHolder extends ContactsListStandardChannelViewHolder
{
    public final ContactsListEventMemberChannelDecorator decorator;

    public TextView mTextViewOwner;
    public ImageView mImageViewStatus;


    /**
     * Both ids must exist in eime_item_event_members_standard_channel; findViewById returns null
     * otherwise. mTextViewOwner is bound to text_view_admin.
     */
    public EventContactsListMemberChannelViewHolder(final ContactsListEventMemberChannelDecorator decorator, View rowView)
    {
        super(decorator, rowView);

        this.decorator = decorator;
        this.mTextViewOwner = rowView.findViewById(R.id.text_view_admin);
        this.mImageViewStatus = rowView.findViewById(R.id.image_view_event_status);
    }
}
