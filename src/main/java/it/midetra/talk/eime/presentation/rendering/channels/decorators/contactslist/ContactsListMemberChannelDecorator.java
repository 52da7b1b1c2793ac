/*
 * Renders a member as a contacts-list row: the base contacts-list rendering runs, then an owner
 * image is shown only if setOwner(true) was called before render. createViewHolder inflates the
 * members layout and builds the nested holder, which also keeps a reference to the owner image.
 */
package it.midetra.talk.eime.presentation.rendering.channels.decorators.contactslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.presentation.rendering.channels.decorators.AbstractContactsListChannelDecorator;
import it.midetra.talk.eime.presentation.rendering.channels.decorators.AbstractContactsListChannelDecorator.ContactsListStandardChannelViewHolder;

public class ContactsListMemberChannelDecorator extends AbstractContactsListChannelDecorator
{
    /**
     * Defaults to false, so the owner image stays GONE unless the flag is set.
     */
    private boolean isOwner;

    /**
     * Cell type
     */
    static public final Integer TYPE = -804650429;

    @Override
    public int getViewType()
    {
        return TYPE;
    }

    @Override
    public void render()
    {
        // Afterwards the owner image is found again through rowView on each render. This needs no
        // cast, so it works with any base holder, but the layout must contain image_view_owner.
        super.render();

        ((ImageView)mHolder.rowView.findViewById(R.id.image_view_owner)).setVisibility(isOwner ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the owner flag
     */
    public void setOwner(boolean owner)
    {
        isOwner = owner;
    }

    /**
     * Creates the View Holder
     */
    @Override
    public ContactsListStandardChannelViewHolder createViewHolder(ViewGroup parent)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eime_item_members_standard_channel, parent, false);

        return new ContactsListMemberChannelViewHolder(this, view);
    }

    /**
     * Holder
     */
    static class ContactsListMemberChannelViewHolder extends ContactsListStandardChannelViewHolder
    {
        public final ContactsListMemberChannelDecorator decorator;

        public ImageView mImageViewOwner;

        public ContactsListMemberChannelViewHolder(final ContactsListMemberChannelDecorator decorator, View rowView)
        {
            super(decorator, rowView);

            this.decorator = decorator;
            // Caches the same owner image view that render looks up by id.
            this.mImageViewOwner = rowView.findViewById(R.id.image_view_owner);
        }
    }
}
