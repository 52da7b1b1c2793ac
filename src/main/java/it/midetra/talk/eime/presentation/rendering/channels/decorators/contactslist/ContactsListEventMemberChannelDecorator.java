/*
 * Renders one event member as a contacts-list row: the base contacts-list rendering runs first,
 * then an owner marker and a status icon are set from this decorator's fields. Callers must set
 * the owner, admin and status values through the setters before render runs, because render only
 * reads the fields. createViewHolder inflates the event-member layout and wraps it in the nested
 * holder, whose extra owner text and status image render reaches by casting the base holder.
 */
package it.midetra.talk.eime.presentation.rendering.channels.decorators.contactslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.user.UserProfile;
import it.midetra.talk.eime.presentation.rendering.channels.decorators.AbstractContactsListChannelDecorator;
import it.midetra.talk.eime.presentation.rendering.channels.decorators.AbstractContactsListChannelDecorator.ContactsListStandardChannelViewHolder;

public class ContactsListEventMemberChannelDecorator extends AbstractContactsListChannelDecorator
{
    private boolean isAdmin;
    private boolean isOwner;
    /**
     * Event status string; the helpers below compare it with "joined", "maybe" and "declined", and
     * treat null or any other value as a fallback case.
     */
    private String status;

    /**
     * Cell type
     */
    static public final Integer TYPE = -781049349;

    /**
     * Gets the event member status background
     */
    private int getStatusBackground()
    {
        // A null status gives 0, meaning no drawable resource is chosen.
        if(status == null)
            return 0;

        // Only "joined" gets the primary border; every other non-null value, including "maybe" and
        // "declined", gets the grey border.
        if(status.equals("joined"))
            return R.drawable.eime_background_rounded_white_border_primary;
        else
            return R.drawable.eime_background_rounded_white_border_grey;
    }

    /**
     * Gets the event member status label
     */
    private String getStatusLabel()
    {
        if(status == null)
            return "";

        // The comparisons use equals, so they are case-sensitive: "Joined" falls through to the
        // empty label.
        if(status.equals("maybe"))
            return "Forse";
        else
        if(status.equals("joined"))
            return "Partecipa";
        else
        if(status.equals("declined"))
            return "Non Partecipa";

        else return "";
    }

    /**
     * Gets the event member status icon
     */
    private int getStatusResource()
    {
        // Both null and unknown statuses fall back to the maybe icon, so the status image always
        // gets a resource.
        if(status == null)
            return R.mipmap.eime_ic_maybe_select;

        if(status.equals("maybe"))
            return R.mipmap.eime_ic_maybe_select;
        else
        if(status.equals("joined"))
            return R.mipmap.eime_ic_joined_select;
        else
        if(status.equals("declined"))
            return R.mipmap.eime_ic_declined_select;

            else return R.mipmap.eime_ic_maybe_select;
    }

    @Override
    public int getViewType() {
        return TYPE;
    }

    @Override
    public void render() {
        // The base render fills the shared row views first. The cast of super.mHolder that follows
        // needs the holder to come from createViewHolder here; any other holder type throws
        // ClassCastException.
        super.render();

        // Get the holder
        EventContactsListMemberChannelViewHolder mHolder = (EventContactsListMemberChannelViewHolder) super.mHolder;

        // Set the owner marker
        mHolder.mTextViewOwner.setVisibility(isOwner ? View.VISIBLE : View.GONE);

        /**
         * Is the profile channel?
         */
        if(getModel() instanceof UserProfile)
            mHolder.mImageViewStatus.setVisibility(View.GONE);
        else
            mHolder.mImageViewStatus.setVisibility(View.VISIBLE);

        // Set the status
        mHolder.mImageViewStatus.setImageResource(getStatusResource());
    }

    /**
     * Sets the admin flag
     */
    public void setAdmin(boolean admin)
    {
        isAdmin = admin;
    }

    /**
     * Sets the owner flag
     */
    public void setOwner(boolean owner)
    {
        isOwner = owner;
    }

    /**
     * Sets the status flag
     */
    public void setStatus(String status)
    {
        this.status = status;
    }


    /**
     * Creates the View Holder
     */
    @Override
    public ContactsListStandardChannelViewHolder createViewHolder(ViewGroup parent)
    {
        // Inflating with attachToRoot false takes layout params from the parent without adding the
        // row to it, leaving that to the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eime_item_event_members_standard_channel, parent, false);

        return new EventContactsListMemberChannelViewHolder(this, view);
    }

    /**
     * Holder
     */
    static class EventContactsListMemberChannelViewHolder extends ContactsListStandardChannelViewHolder
    {
        public final ContactsListEventMemberChannelDecorator decorator;

        public TextView mTextViewOwner;
        public ImageView mImageViewStatus;


        public EventContactsListMemberChannelViewHolder(final ContactsListEventMemberChannelDecorator decorator, View rowView)
        {
            super(decorator, rowView);

            this.decorator = decorator;
            // The owner marker is looked up under the text_view_admin id, so the layout must
            // define a TextView with that id.
            this.mTextViewOwner = rowView.findViewById(R.id.text_view_admin);
            this.mImageViewStatus = rowView.findViewById(R.id.image_view_event_status);
        }
    }
}
