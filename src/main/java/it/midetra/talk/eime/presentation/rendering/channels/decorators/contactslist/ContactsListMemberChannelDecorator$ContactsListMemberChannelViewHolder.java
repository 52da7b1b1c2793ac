package it.midetra.talk.eime.presentation.rendering.channels.decorators.contactslist;

import android.view.View;
import android.widget.ImageView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.presentation.rendering.channels.decorators.AbstractContactsListChannelDecorator.ContactsListStandardChannelViewHolder;

/**
 * Holder
 */
class ContactsListMemberChannelViewHolder extends ContactsListStandardChannelViewHolder
{
    public final ContactsListMemberChannelDecorator decorator;

    public ImageView mImageViewOwner;

    /**
     * Binds image_view_owner from eime_item_members_standard_channel, the layout inflated by the
     * decorator; findViewById returns null if the id is missing.
     */
    public ContactsListMemberChannelViewHolder(final ContactsListMemberChannelDecorator decorator, View rowView)
    {
        super(decorator, rowView);

        this.decorator = decorator;
        this.mImageViewOwner = rowView.findViewById(R.id.image_view_owner);
    }
}
