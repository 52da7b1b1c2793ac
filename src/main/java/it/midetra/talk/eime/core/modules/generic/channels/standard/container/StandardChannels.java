/*
 * Container channel that holds the user's StandardChannel members, restores them from the DAO on
 * initialize and refreshes them from device contacts on update. An update runs as a chain of
 * callbacks: device contacts, roster sync, a search of addresses in chunks of 500, adding verified
 * contacts to the roster, then vCard loads. Each step starts the next one, and a failed contact,
 * sync, search or roster step ends in onCompleted. Package-visible fields hold the state those
 * callbacks share, and member events are re-fired on the container's own observers.
 */
package it.midetra.talk.eime.core.modules.generic.channels.standard.container;

import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.AbstractChannel;
import it.midetra.talk.eime.core.domain.channel.ChannelType;
import it.midetra.talk.eime.core.domain.channel.ChannelTypeImpl;
import it.midetra.talk.eime.core.domain.channel.info.BaseChannelInfo;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfo;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.messaging.MutableChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.properties.ChannelProperties;
import it.midetra.talk.eime.core.domain.helpers.MessageHelper;
import it.midetra.talk.eime.core.domain.user.UserProfile;
import it.midetra.talk.eime.core.foundations.android.models.ChannelUser;
import it.midetra.talk.eime.core.foundations.callback.CompletionListener;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.channels.ContainerChannelsMessagingImpl;
import it.midetra.talk.eime.core.modules.generic.channels.instantiators.ChannelInstantiator;
import it.midetra.talk.eime.core.modules.generic.channels.instantiators.ContainerChannelInstantiator;
import it.midetra.talk.eime.core.modules.generic.channels.service.ServiceBuddyChannel;
import it.midetra.talk.eime.core.modules.generic.channels.standard.StandardChannelsList;
import it.midetra.talk.eime.core.modules.generic.channels.standard.children.StandardChannel;
import it.midetra.talk.eime.core.modules.generic.filters.ServiceBuddyChannelFilter;
import it.midetra.talk.eime.core.modules.generic.messages.commands.CommandSearchUsersMessage;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.server.Server;
import it.midetra.talk.eime.core.services.server.ServerInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandardChannels extends AbstractChannel {

    /**
     * Key in configs under which a StandardChannelsList is expected; without it, onUpdate and
     * sendSearchChannelsMessage do nothing.
     */
    public static final String STANDARD_CHANNELS_LIST = "STANDARD_CHANNELS_LIST";
    static final String TAG = StandardChannels.class.getSimpleName();
    public static String TYPE = "CHANNELS_STANDARD";
    /**
     * Serializes onChannelProcessed so that the removal and the empty check happen as one step.
     */
    private final Object lock = new Object();
    private Map<String, Object> configs = new HashMap<>();
    private ChannelType type = new ChannelTypeImpl<>(TYPE, StandardChannels.class);
    /**
     * Set by each onUpdate and run by onCompleted; it is null before the first update.
     */
    private CompletionListener completionListener;
    private ServiceBuddyChannel serviceBuddyChannel;
    /**
     * Full address-to-contact map from the last searchChannels call; processEntry looks up each
     * address of a chunk in it.
     */
    HashMap<String, ChannelUser> addedDeviceContacts;
    /**
     * Maps the address of each channel created in the current chunk whose vCard answer is still
     * awaited; an empty map lets the next chunk start.
     */
    Map<String, StandardChannel> processingChannels = new HashMap<>();
    /**
     * Remaining chunks of at most 500 addresses; index 0 is the chunk in progress and is removed
     * once it finishes.
     */
    List<List<String>> partitions;

    /**
     * Lets info changes of this member reach the container's info listeners.
     */
    private void addChannelObserver(final StandardChannel forwarder) {
        forwarder.getChannelInfo().getObserver().add(new ChannelInfoForwarder(this, forwarder));
    }

    private void addMessagesObserver(final StandardChannel forwarder) {
        forwarder.getChannelMessaging().getMessagingObservable().add(new MessagingObserverListener(this));
    }

    public static ChannelInstantiator getInstantiator() {
        return new ContainerChannelInstantiator<>(StandardChannels.class);
    }

    private void initGlobalListener() {
        Server.getInstance().registerEventsListener(new ServerGlobalListener(this));
    }

    /**
     * Called from onInitialize; it throws a RuntimeException when the channels center has no
     * service buddy, which stops onInitialize before its completion listener runs.
     */
    private void initServiceBuddy() {
        serviceBuddyChannel = (ServiceBuddyChannel) AccessPoint.getUserInstance().getChannelsCenter().findFirst(new ServiceBuddyChannelFilter());
        if(serviceBuddyChannel == null) {
            throw new RuntimeException("Service Buddy cannot be null");
        }
        serviceBuddyChannel.getChannelMessaging().getMessagingObservable().add(new ServiceBuddyMessageListener(this));
    }

    /**
     * Each result reports back through onChannelProcessed, on success or failure.
     */
    final void loadVCards(List<StandardChannel> channels) {
        for (StandardChannel channel : channels) {
            channel.getChannelInfo().load(new VCardLoadResult(this, channel));
        }
    }

    /**
     * Drops the finished address; when none remain, it removes the finished chunk and then either
     * sends the next one or completes. For example, 1200 contacts give chunks of 500, 500 and 200.
     * After the first chunk's last vCard answer, two chunks remain and the second is sent; after
     * the third chunk, none remain and onCompleted runs.
     */
    final void onChannelProcessed(StandardChannel channel) {
        synchronized (lock) {
            String address = channel.getChannelInfo().getAddress();
            processingChannels.remove(address);
            // Check if we processed all channels
            if (processingChannels.size() == 0) {
                EIMeLogger.d(TAG, "Finish step " + (partitions != null ? partitions.size() : 0));
                // Remove the first element to process
                if (partitions != null && !partitions.isEmpty()) {
                    partitions.remove(0);
                }
                // If there are others elements, process them (if we have more than 500 elements)
                // Otherwise we finished the process
                if (partitions != null && !partitions.isEmpty()) {
                    List<String> contacts = partitions.get(0);
                    sendSearchChannelsMessage(contacts);
                } else {
                    EIMeLogger.d(TAG, "6. <---- End");
                    onCompleted();
                }
            }
        }
    }

    /**
     * Runs the listener saved by onUpdate, if any, then tells update listeners that the update is
     * done.
     */
    final void onCompleted() {
        if (completionListener != null) {
            completionListener.onCompleted();
        }
        getUpdateObserver().fire(new UpdateDoneFireable(this));
    }

    /**
     * Keeps only the addresses present in the given map, marks each of those contacts verified and
     * sends them to the server for the roster. An address missing from the map is reported and
     * skipped. An empty list still sends an empty map, so the reply still passes through
     * AddRosterResult.
     */
    final void processEntry(List<String> pAddedAddress,
                                   HashMap<String, ChannelUser> pSynchronizedDeviceContacts) {
        // Find device contacts
        HashMap<String, ChannelUser> addedDeviceContacts = new HashMap<>();
        for (String address : pAddedAddress) {
            ChannelUser deviceContact = pSynchronizedDeviceContacts.get(address);
            if (deviceContact == null) {
                ErrorManager.error("Device contact cannot be null!");
                continue;
            }
            // The ChannelUser is the same object held in the passed map, so the verified flag is
            // set there too.
            deviceContact.setVerified(true);
            addedDeviceContacts.put(address, deviceContact);
        }
        Server.getInstance().addChannel(addedDeviceContacts,
                ServerInterface.AddChannelChildrenAction.ADD_TO_ROSTER,
                new AddRosterResult(this));
    }

    /**
     * Stores the contacts, splits their addresses into chunks of 500 and sends the first chunk;
     * for example, 1200 addresses give [0,500), [500,1000) and [1000,1200). It throws when no
     * service buddy was set.
     */
    final void searchChannels(HashMap<String, ChannelUser> synchronizedDeviceContacts) {
        if(serviceBuddyChannel == null) {
            throw new RuntimeException("Service Buddy cannot be null");
        }
        // Prepare the list of device contacts uid to check
        List<String> usersToVerify = new ArrayList<>();
        for (ChannelUser channelUser : new ArrayList<>(synchronizedDeviceContacts.values())) {
            usersToVerify.add(channelUser.getAddress());
        }
        this.addedDeviceContacts = synchronizedDeviceContacts;
        // Partition user list into smaller lists
        this.partitions = new ArrayList<>();
        for (int i = 0; i < usersToVerify.size(); i = i + 500) {
            // subList returns a view of usersToVerify, so that list must stay unchanged while
            // chunks are in use; Math.min trims the last chunk.
            partitions.add(usersToVerify.subList(i, Math.min(i + 500, usersToVerify.size())));
        }
        EIMeLogger.d(TAG, "Step numbers: " + partitions.size());
        // Execute first step
        List<String> contacts = !partitions.isEmpty() ? partitions.get(0) : new ArrayList<String>();
        sendSearchChannelsMessage(contacts);
    }

    /**
     * With a StandardChannelsList configured, the chunk either goes straight to processEntry when
     * the list asks for that, or is sent as a CommandSearchUsersMessage to the service buddy. A
     * service buddy reply reaches processEntry through ServiceBuddyMessageListener. Without a
     * list, nothing is sent.
     */
    final void sendSearchChannelsMessage(List<String> contacts) {
        StandardChannelsList list = (StandardChannelsList) getConfigs().get(STANDARD_CHANNELS_LIST);
        if(list != null) {
            if(list.useChannelUserListForSearchUsers()) {
                if(addedDeviceContacts != null) {
                    processEntry(contacts, addedDeviceContacts);
                }
            } else {
                serviceBuddyChannel.getChannelMessaging().sendMessage(new CommandSearchUsersMessage(contacts), new SearchUsersResult(this));
            }
        }
    }

    final void syncRosterEntries(Map<String, ChannelUser> deviceContacts) {
        // SyncRosterResult receives the server's map of contacts still to add.
        Server.getInstance().syncChannels(deviceContacts, new SyncRosterResult(this));
    }

    /**
     * Adds the member, attaches message and info forwarding, then initializes it; stored, newly
     * created and incoming channels all go through here.
     */
    public void addMemberAndInitialize(final StandardChannel member) {
        this.getMembers().add(member);
        this.addMessagesObserver(member);
        this.addChannelObserver(member);
        member.initialize();
    }

    @Override
    public ChannelInfo createChannelInfo() {
        return new BaseChannelInfo(this);
    }

    @Override
    public ChannelInfo createChannelInfo(String address, String name, String status, String presence, String jsonState, String tag) {
        return new BaseChannelInfo(this, address, name, status, presence, jsonState, tag);
    }

    @Override
    public ChannelMessaging createChannelMessaging() {
        return new ContainerChannelsMessagingImpl(this);
    }

    @Override
    public ChannelProperties createChannelProperties() {
        return new VirtualChannelProperties(this, this);
    }

    public Map<String, Object> getConfigs() {
        return configs;
    }

    @Override
    public ChannelType getType() {
        return type;
    }

    /**
     * Loads stored StandardChannels with their last message and unread count, leaving out message
     * types hidden from the UI, and adds each one as a member. It then adds the user profile,
     * registers the server listener and hooks the service buddy before reporting completion.
     */
    @Override
    public void onInitialize(CompletionListener completionListener) {
        List<String> types = new ArrayList<>();
        types.add(StandardChannel.TYPE);
        Map<String, StandardChannel> storedStandardChannels =
                (Map) DAO.getInstance().getChannelDAO().load(types);

        HashMap<String, ChannelMessage> mostRecentStandardMessages =
                DAO.getInstance().getMessageDAO().loadLastMessages(
                        types,
                        null,
                        new ArrayList<>(MessageHelper.getInstance().getMessagesTypeIgnoreFromUiSet())
                );

        HashMap<String, Integer> unReadMessagesCountByStandardChannels =
                DAO.getInstance().getMessageDAO().loadUnReadMessagesCountByType(
                        types,
                        null,
                        new ArrayList<>(MessageHelper.getInstance().getMessagesTypeIgnoreFromUiSet())
                );
        // Null DAO results become empty maps, so the per-channel lookups below return null instead
        // of failing.
        if (mostRecentStandardMessages == null) {
            mostRecentStandardMessages = new HashMap<>();
        }
        if (unReadMessagesCountByStandardChannels == null) {
            unReadMessagesCountByStandardChannels = new HashMap<>();
        }
        if (storedStandardChannels != null && storedStandardChannels.size() > 0) {
            for (String key : storedStandardChannels.keySet()) {
                // A channel with no entry gets a null last message and a null unread count.
                StandardChannel standardChannel = storedStandardChannels.get(key);
                ((MutableChannelMessaging) standardChannel.getChannelMessaging()).setLastMessage(
                        mostRecentStandardMessages.get(standardChannel.getChannelInfo().getAddress()));
                ((MutableChannelMessaging) standardChannel.getChannelMessaging()).setUnReadMessagesCount(
                        unReadMessagesCountByStandardChannels.get(standardChannel.getChannelInfo().getAddress()));
                this.addMemberAndInitialize(standardChannel);
            }
        }
        // Add user profile
        UserProfile profile = AccessPoint.getUserInstance().getUserProfile();
        if (profile != null) {
            // The profile only gets message forwarding: it gets no info forwarder and no
            // initialize call.
            this.getMembers().add(profile);
            this.addMessagesObserver(profile);
        }
        // Init the global listener
        this.initGlobalListener();
        // Init the service buddy forwarder
        this.initServiceBuddy();

        completionListener.onCompleted();
    }

    /**
     * Starts an update: it keeps the listener for onCompleted, tells update listeners the update
     * started and asks the configured list for device contacts, which DeviceContactsResult
     * receives.
     */
    @Override
    public void onUpdate(CompletionListener completionListener) {
        EIMeLogger.d(TAG, "0. ----> Start Update");
        this.completionListener = completionListener;
        getUpdateObserver().fire(new UpdateStartedFireable(this));
        StandardChannelsList list = (StandardChannelsList) getConfigs().get(STANDARD_CHANNELS_LIST);
        if(list != null) {
            list.getChannelUserList(new DeviceContactsResult(this));
        }
    }

    @Override
    public void onRemove(Result completionListener) {

    }
}
