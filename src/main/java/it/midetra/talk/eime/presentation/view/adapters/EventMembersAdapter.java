/*
 * Shows the members of an event as channel rows, optionally filtered by each member's status, and
 * marks every row that matches an occupant with that occupant's owner, admin and status values.
 * Each setChannelsList overload first rebuilds occupantsMap from the occupants array, keyed by the
 * local part of each occupant's Jabber ID, and then hands the list to the base adapter.
 * onBindViewHolder looks each row's channel address up in that map. occupantsMap stays null until
 * one of the setChannelsList overloads has run.
 */
package it.midetra.talk.eime.presentation.view.adapters;

import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.core.customerspecific.config.LibraryConfiguration;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.modules.generic.channels.groups.children.EventChannel;
import it.midetra.talk.eime.core.modules.generic.messages.models.EventUser;
import it.midetra.talk.eime.presentation.BaseFragment;
import it.midetra.talk.eime.presentation.rendering.channels.ChannelRenderer;
import it.midetra.talk.eime.presentation.rendering.channels.decorators.contactslist.ContactsListEventMemberChannelDecorator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jxmpp.util.XmppStringUtils;

public class EventMembersAdapter extends BaseChannelListAdapter {

    private EventUser[] occupants;
    /**
     * Maps the local part of each occupant's Jabber ID to the occupant. When two occupants share a
     * local part, the later one in the array wins.
     */
    private HashMap<String, EventUser> occupantsMap;

    public EventMembersAdapter(BaseFragment fragment, String partition, EventChannel eventChannel) {
        super(fragment, partition);
        occupants = eventChannel.getOccupants();
    }

    public EventMembersAdapter(BaseFragment fragment, String partition, EventUser[] occupants) {
        super(fragment, partition);
        this.occupants = occupants;
    }

    /**
     * Swaps in the new occupants first, so the map rebuilt by the delegated call and the status
     * filter both use the new array.
     */
    public void setChannelsList(List<Channel> channelList, List<String> selectedIds, List<String> status, EventUser[] occupants) {
        this.occupants = occupants;
        setChannelsList(channelList, selectedIds, status);
    }

    /**
     * With a non-empty status list, a channel is kept only if its address matches an occupant
     * whose status is in the list, so channels with no matching occupant are dropped. For example,
     * with status ["A"], a channel whose occupant has status "A" stays and one with "B" goes. A
     * null or empty status list passes channelList through unchanged.
     */
    public void setChannelsList(List<Channel> channelList, List<String> selectedIds, List<String> status) {
        updateMapEventUser();
        List<Channel> tempChannelList = new ArrayList<>();
        if (status != null && !status.isEmpty())
            for (Channel channel : channelList) {
                // The channel address is compared against the local part of the Jabber ID, not the
                // full ID.
                EventUser item = occupantsMap.get(channel.getChannelInfo().getAddress());
                if (item != null && status.contains(item.getStatus()))
                    tempChannelList.add(channel);
            }
        else
            tempChannelList = channelList;

        super.setChannelsList(tempChannelList, selectedIds);
    }

    private HashMap<String, EventUser> updateMapEventUser() {
        occupantsMap = new HashMap<>();
        // occupants must not be null, or this loop throws.
        for (int i = 0; i < occupants.length; i++) {
            occupantsMap.put(XmppStringUtils.parseLocalpart(occupants[i].getJabberId()), occupants[i]);
        }
        return occupantsMap;
    }

    @Override
    public void setChannelsList(List<Channel> channelList, List<String> selectedIds) {
        // Rebuilds the map here too, so lists set through the base-class signature are also
        // matched against the current occupants.
        updateMapEventUser();
        super.setChannelsList(channelList, selectedIds);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Skips positions past the current list, which can be requested while the list is being
        // replaced.
        if (mAppChannels.size() <= position) {
            return;
        }

        Channel channel = mAppChannels.get(position);

        ChannelRenderer channelDecorator = LibraryConfiguration.getUILayerConfiguration().getChannelRender(partition, channel);
        channelDecorator.setModel(channel, position);
        channelDecorator.setViewHolder(viewHolder);

        channelDecorator.setSelected(getSelectedIds().containsKey(channel.getChannelInfo().getIdentifier()));

        channelDecorator.setOnItemClickListener(onItemClickListener);

        // Rows with no matching occupant are rendered without owner, admin or status values.
        EventUser eventUser = occupantsMap.get(getChannels().get(position).getChannelInfo().getAddress());
        if (eventUser != null) {
            // The cast needs the renderer configured for this partition to be a
            // ContactsListEventMemberChannelDecorator; any other renderer type throws
            // ClassCastException here.
            ContactsListEventMemberChannelDecorator eventMemberChannelDecorator = (ContactsListEventMemberChannelDecorator) channelDecorator;
            eventMemberChannelDecorator.setOwner(eventUser.isOwner());
            eventMemberChannelDecorator.setAdmin(eventUser.isAdmin());
            eventMemberChannelDecorator.setStatus(eventUser.getStatus());
        }
        channelDecorator.render();
    }

}
