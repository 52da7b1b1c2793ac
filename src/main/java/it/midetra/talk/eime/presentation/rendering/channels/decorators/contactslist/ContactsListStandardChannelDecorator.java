/*
 * A contacts-list decorator that keeps the base rendering and holder unchanged and only supplies
 * its own view type, so its rows stay apart from the other contacts-list kinds.
 */
package it.midetra.talk.eime.presentation.rendering.channels.decorators.contactslist;

import it.midetra.talk.eime.presentation.rendering.channels.decorators.AbstractContactsListChannelDecorator;

public class ContactsListStandardChannelDecorator extends AbstractContactsListChannelDecorator
{
    /**
     * Type
     */
    static public final Integer TYPE = 230944806;

    @Override
    public int getViewType()
    {
        return TYPE;
    }

}
