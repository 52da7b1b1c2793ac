/*
 * Renders a group channel as a contacts-list row without calling the base render, so it fills
 * every view itself. The title is the group name, the subtitle joins the member names with commas,
 * the avatar thumbnail is loaded only while the activity is still running, and the selection mark
 * follows the selected flag.
 */
package it.midetra.talk.eime.presentation.rendering.channels.decorators.contactslist;

import android.view.View;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.avatar.ChannelAvatar;
import it.midetra.talk.eime.core.foundations.helpers.Consumer;
import it.midetra.talk.eime.core.foundations.helpers.image.ImageLoader;
import it.midetra.talk.eime.core.modules.generic.channels.groups.children.GroupChannel;
import it.midetra.talk.eime.presentation.rendering.channels.decorators.AbstractContactsListChannelDecorator;

import java.util.concurrent.atomic.AtomicInteger;

public class ContactsListGroupChannelDecorator extends AbstractContactsListChannelDecorator
{
    /**
     * Type
     */
    static public final Integer TYPE = 7367654;

    @Override
    public int getViewType()
    {
        return TYPE;
    }

    @Override
    public void render()
    {
        GroupChannel model = ((GroupChannel)getModel());

        // If the name is null the alternate name is used; if that is also null, the row shows an
        // empty string.
        String name = model.getChannelInfo().getName();
        if(name == null)
            name = model.getChannelInfo().getAlternateName();

        final ChannelAvatar avatar = model.getChannelInfo().getAvatar();

        final StringBuilder builder = new StringBuilder();
        final int size = model.getMembers().size();
        // The AtomicInteger is a mutable counter that the anonymous Consumer can change, since
        // captured locals must be effectively final.
        final AtomicInteger integer = new AtomicInteger(0);

        // Add member names
        model.getMembers().forEach(new Consumer<Channel>() {
            @Override
            public void accept(Channel item) {
                String itemName = item.getChannelInfo().getName();
                if(itemName == null)
                    itemName = item.getChannelInfo().getAlternateName();

                // Set the entry
                builder.append(itemName != null ? itemName : "");
                // A separator is added after every member except the last. With three members A, B
                // and C, positions 0 and 1 add ", ", giving "A, B, C". A member with no name still
                // adds an empty entry, giving "A, , C".
                if(integer.get() < size - 1)
                    builder.append(", ");

                integer.incrementAndGet();
            }
        });


        mHolder.mTextViewName.setText(name != null ? name : "");
        mHolder.mTextViewStatus.setText(builder);

        // The image load is skipped when there is no activity or it is finishing, so no load is
        // started for a screen that is going away.
        if(mActivity != null && !mActivity.isFinishing())
            ImageLoader.loadImage(mHolder.mImageViewAvatar, avatar.getThumbAvatar(), avatar.getThumbAvatarType(), R.drawable.eime_ic_contact, null);

        if(isSelected)
            mHolder.mImageViewSelection.setVisibility(View.VISIBLE);
        else
            mHolder.mImageViewSelection.setVisibility(View.GONE);
    }
}
