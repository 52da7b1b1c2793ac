/*
 * Handles the server's reply to adding verified device contacts to the roster. Each returned
 * contact either becomes a new member StandardChannel of the StandardChannels container or has its
 * existing member's name refreshed. New channels are recorded by address in the container's shared
 * processingChannels map. When nothing is pending, the reply advances the container's partitions
 * itself, sending the next chunk or completing the update. Otherwise it starts vCard loads, and
 * their results do the advancing through onChannelProcessed.
 */
package it.midetra.talk.eime.core.modules.generic.channels.standard.container;

import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.searching.policies.DirectChildrenSearchMode;
import it.midetra.talk.eime.core.foundations.android.models.ChannelUser;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.Utils;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.channels.standard.children.StandardChannel;
import it.midetra.talk.eime.core.modules.generic.filters.ChannelAddressFilter;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.device.dao.exceptions.DaoException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class AddRosterResult extends Result<HashMap<String, ChannelUser>, Object> {
    private final StandardChannels channels;

    public AddRosterResult(StandardChannels channels) {
        this.channels = channels;
    }

    /**
     * A failed add-roster call ends the whole update through onCompleted, leaving partitions and
     * processingChannels as they are.
     */
    @Override
    public void onFail(Object result) {
        EIMeLogger.d(StandardChannels.TAG, "Error <---- End");
        ErrorManager.error("Unable to process Add roster and send presence", ErrorManager.Severity.WARNING);
        channels.onCompleted();
    }

    @Override
    public void onSuccess(HashMap<String, ChannelUser> anyType) {
        EIMeLogger.d(StandardChannels.TAG, "4. Add roster and send presence done, founded valid contacts: " + anyType.size());
        // Create and load a new StandardChannel for each new device contact
        List<Channel> createdChannels = new ArrayList<>();
        for (ChannelUser channelUser : anyType.values()) {
            // A contact whose address already matches a direct child of the user's channels center
            // is skipped before this container is searched.
            Channel channel = AccessPoint.getUserInstance().getChannelsCenter().findFirst(
                    new ChannelAddressFilter(channelUser.getAddress()), new DirectChildrenSearchMode());
            if (channel != null) {
                continue;
            }
            // Only this container's direct children are searched: a miss gives the contact a new
            // channel, while a hit leads only to a name check.
            channel = channels.findFirst(
                    new ChannelAddressFilter(channelUser.getAddress()),
                    new DirectChildrenSearchMode());
            if (channel == null) {
                try {
                    // The new channel takes a generated primary key plus the contact's address and
                    // display name; the other arguments are fixed for every contact created here.
                    channel = (StandardChannel) StandardChannel.create(
                            Utils.generatePrimaryKey(),
                            channelUser.getAddress(),
                            null,
                            channelUser.getName(),
                            null,
                            null,
                            true,
                            false,
                            true,
                            false,
                            false,
                            false,
                            null,
                            null);
                } catch (InstantiationException e) {
                    ErrorManager.exception(e);
                    // Skips only this contact and goes on with the rest of the reply.
                    continue;
                }
                // The channel is recorded before the save, so a DaoException is only reported and
                // the channel still becomes a member and awaits its vCard load.
                createdChannels.add(channel);
                try {
                    DAO.getInstance().getChannelDAO().save((StandardChannel)channel);
                } catch (DaoException e) {
                    ErrorManager.exception(e);
                }
                channels.addMemberAndInitialize((StandardChannel)channel);
            } else {
                // For an existing member, the name is written and saved only when it differs. For
                // example, stored "Ann" with reply "Anna" sets "Anna" and saves, while equal names
                // cause no write. A null stored name always counts as different.
                String oldDisplayName = channel.getChannelInfo().getName();
                if(oldDisplayName == null || !oldDisplayName.equals(channelUser.getName())) {
                    channel.getChannelInfo().setName(channelUser.getName());
                    try {
                        DAO.getInstance().getChannelDAO().save(channel);
                    } catch (DaoException e) {
                        ErrorManager.exception(e);
                    }
                }
            }
        }
        for(Channel channel : createdChannels) {
            // Keyed by address; an address that is already pending keeps its earlier entry.
            if(!channels.processingChannels.containsKey(channel.getChannelInfo().getAddress())) {
                channels.processingChannels.put(channel.getChannelInfo().getAddress(), (StandardChannel) channel);
            }
        }
        // Fired once per reply, even when no channel was created.
        channels.getUpdateObserver().fire(new ChildrenAddedFireable());


        // An empty map means no vCard answer is awaited, so the step from onChannelProcessed runs
        // here. With three chunks pending, the first is removed and the second is sent; once the
        // last is removed, onCompleted ends the update.
        if(channels.processingChannels.size() == 0) {
            EIMeLogger.d(StandardChannels.TAG, "Finish step " + (channels.partitions != null ? channels.partitions.size() : 0));
            // Remove the first element to process
            if(channels.partitions != null && !channels.partitions.isEmpty()) {
                channels.partitions.remove(0);
            }
            // If there are others elements, process them (if we have more than 500 elements)
            // Otherwise we finished the process
            if(channels.partitions != null && !channels.partitions.isEmpty()) {
                List<String> contacts = channels.partitions.get(0);
                channels.sendSearchChannelsMessage(contacts);
            } else {
                EIMeLogger.d(StandardChannels.TAG, "6. <---- End");
                channels.onCompleted();
            }
        } else {
            // Only channels created in this reply get a vCard load, and each answer clears its
            // address through onChannelProcessed.
            List<StandardChannel> createdStandardChannels = new ArrayList<>();
            for (Channel channel : createdChannels) {
                createdStandardChannels.add((StandardChannel) channel);
            }
            channels.loadVCards(createdStandardChannels);
        }
    }
}
