/*
 * Acts as a virtual container channel that holds the user's group channels, loading them from the
 * local DAO at start-up and adding new ones as group-info messages arrive from the server. Each
 * child is put in the member list and gets listeners that re-fire its received messages and info
 * changes through this container's own observers, so listeners on the container see child
 * activity. onInitialize loads the stored children and then registers a server-wide listener. That
 * listener sends incoming group messages to manageGroup, and on connection runs a sync of
 * server-side groups, guarded by a settings flag, that also ends in manageGroup. createChannel
 * asks the server to create a new group and notifies its members by push.
 */
package it.midetra.talk.eime.core.modules.generic.channels.groups.container;

import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.AbstractChannel;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.ChannelType;
import it.midetra.talk.eime.core.domain.channel.ChannelTypeImpl;
import it.midetra.talk.eime.core.domain.channel.ChannelUpdateListener;
import it.midetra.talk.eime.core.domain.channel.info.BaseChannelInfo;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfo;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfoListener;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessagingListener;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.domain.channel.messaging.MutableChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MutableChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.properties.BaseChannelProperties;
import it.midetra.talk.eime.core.domain.channel.properties.ChannelProperties;
import it.midetra.talk.eime.core.domain.factory.DomainFactory;
import it.midetra.talk.eime.core.domain.helpers.MessageHelper;
import it.midetra.talk.eime.core.foundations.callback.CompletionListener;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.collections.hash.key.ClassHashKey;
import it.midetra.talk.eime.core.foundations.collections.hash.key.CompositeHashKey;
import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKey;
import it.midetra.talk.eime.core.foundations.collections.hash.key.StringHashKey;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.foundations.helpers.BinaryFileHelper;
import it.midetra.talk.eime.core.foundations.helpers.Consumer;
import it.midetra.talk.eime.core.foundations.helpers.Utils;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.channels.ContainerChannelsMessagingImpl;
import it.midetra.talk.eime.core.modules.generic.channels.groups.children.EventChannel;
import it.midetra.talk.eime.core.modules.generic.channels.groups.children.GroupChannel;
import it.midetra.talk.eime.core.modules.generic.channels.groups.children.GroupChildChannelMessagingImpl;
import it.midetra.talk.eime.core.modules.generic.channels.instantiators.ChannelInstantiator;
import it.midetra.talk.eime.core.modules.generic.channels.instantiators.ContainerChannelInstantiator;
import it.midetra.talk.eime.core.modules.generic.channels.standard.children.StandardChannel;
import it.midetra.talk.eime.core.modules.generic.filters.ChannelAddressFilter;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelInfoGroupMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelPushInfoMessage;
import it.midetra.talk.eime.core.modules.generic.messages.VcardUpdatedMessage;
import it.midetra.talk.eime.core.modules.generic.protocols.push.firebase.FirebaseManager;
import it.midetra.talk.eime.core.modules.generic.protocols.xmpp.mapper.XmppMapper;
import it.midetra.talk.eime.core.services.InternalAccessPoint;
import it.midetra.talk.eime.core.services.Settings;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.device.dao.exceptions.DaoException;
import it.midetra.talk.eime.core.services.server.Server;
import it.midetra.talk.eime.core.services.server.ServerInterface;
import it.midetra.talk.eime.core.services.server.ServerProtocol;
import it.midetra.talk.eime.core.services.server.events.GlobalListener;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StanzaError;

public class GroupChannels extends AbstractChannel {

    /**
     * Settings key whose true value marks the discovered-group sync as done, so
     * syncDiscoveringChannels returns early on later connections.
     */
    private static final String SYNC_DELIVERING_CHANNELS = "SYNC_DELIVERING_CHANNELS";
    public static final String TAG = "GroupChannels";

    public static String TYPE = "CHANNELS_GROUP";

    /**
     * Type descriptor returned by getType, pairing the TYPE name with this class.
     */
    private ChannelType<Channel> type = new ChannelTypeImpl<>(TYPE, GroupChannels.class);

    /**
     * Channel type names used to filter the DAO queries in onInitialize; filled by setTypesMapping
     * and empty until then.
     */
    private List<String> channelsType = new ArrayList<>();

    /**
     * Makes an info change on a child group also count as an info change of this container: the
     * listener re-fires onInfoChanged on the container's info observer, passing the child channel.
     * State and availability changes of the child are not forwarded.
     */
    private void addChannelObserver(final GroupChannel channel) {
        channel.getChannelInfo().getObserver().add(new ChannelInfoListener() {
            @Override
            public void onInfoChanged(Channel changedChannel) {
                // Forwards the change of the child group as a change of this container
                ((Observer) getChannelInfo().getObserver()).fire(new Observer.Fireable<ChannelInfoListener>() {
                    @Override
                    public void onFire(ChannelInfoListener observer) {
                        if (observer != null) {
                            observer.onInfoChanged(channel);
                        }
                    }
                });
            }

            @Override
            public void onStateChanged(Channel channel, ChannelMessaging.ChatState newState) {

            }

            @Override
            public void onAvailabilityChanged(Channel channel, Channel.ChannelAvailability availability) {

            }
        });
    }

    /**
     * Registers a child group: it is added to the members first, then both forwarding listeners
     * are attached, and only then is initialize called, so events the child raises while
     * initializing already reach the container's observers. Used both for children loaded from
     * storage and for newly created groups.
     */
    private void addMemberAndInitialize(final GroupChannel channel) {
        getMembers().add(channel);
        addMessagesObserver((channel));
        addChannelObserver(channel);
        channel.initialize();
    }

    /**
     * Re-fires each message received by the child through this container's messaging observer, so
     * a listener on the container hears the messages of every child. Changed, removed and sent
     * messages are not forwarded.
     */
    private void addMessagesObserver(final GroupChannel channel) {
        channel.getChannelMessaging().getMessagingObservable().add(new ChannelMessagingListener() {
            @Override
            public void onMessageReceived(final ChannelMessage message) {
                ((MutableChannelMessaging) getChannelMessaging()).getMessagingObserver()
                        .fire(new Observer.Fireable<ChannelMessagingListener>() {
                            @Override
                            public void onFire(ChannelMessagingListener observer) {
                                if (observer != null) {
                                    observer.onMessageReceived(message);
                                }
                            }
                        });
            }

            @Override
            public void onMessageChanged(ChannelMessage message) {

            }

            @Override
            public void onMessageRemoved(ChannelMessage message) {

            }

            @Override
            public void onMessageSent(ChannelMessage message) {

            }
        });
    }

    /**
     * Finishes creating a group locally: it picks the concrete channel class, subscribes the
     * member and owner addresses, stores the channel and registers it as a child. On success the
     * Result receives the channel actually registered, which may be a new EventChannel rather than
     * the argument, so callers must use that parameter. On a DAO failure the Result gets
     * failure(null) and the channel is neither added nor announced.
     */
    final void createAndInitializeGroup(GroupChannel channel, final ChannelMessage message, final Result l) {
        final HashMap<String, String> custom = channel.getCustomConfig();
        // A custom config whose type entry is "event" switches the group to an event channel.
        if (custom.get("type").equals("event")) {
            // Replaces the cached group channel with an event channel
            DomainFactory.destroy(CompositeHashKey.key(new HashKey[]{ClassHashKey.key(Channel.class),
                    StringHashKey.key(channel.getChannelInfo().getAddress())}));
            channel = EventChannel.create(channel);
            // The new EventChannel gets the same custom config map that was read at the start.
            channel.setCustomConfig(custom);
        }
        // Effectively final copy so the anonymous classes below refer to the channel as possibly
        // replaced above.
        final GroupChannel finalGroupChannel = channel;
        // Subscribes the group to each member address and then to each owner address, passing true
        // each time; an address found in both sets is passed twice.
        channel.getMembers().forEach(new Consumer<Channel>() {
            @Override
            public void accept(Channel object) {
                finalGroupChannel.manageChannelSubscription(object.getChannelInfo().getAddress(),
                        true);
            }
        });
        Set<Channel> owners = channel.getOwners();
        for (Channel ch : owners) {
            channel.manageChannelSubscription(ch.getChannelInfo().getAddress(),
                    true);
        }
        // The last-message date comes from the triggering message's send date and is set before
        // the save, so the stored channel carries it.
        channel.setLastMessageDate(message.getSendDate());
        try {
            DAO.getInstance().getChannelDAO().save(channel);
        } catch (DaoException e) {
            ErrorManager.exception(e);
            if (l != null) {
                l.failure(null);
            }
            return;
        }
        // The child is added and onChildAdded fired only after the save succeeded.
        addMemberAndInitialize(channel);
        getUpdateObserver().fire(new Observer.Fireable<ChannelUpdateListener>() {
            @Override
            public void onFire(ChannelUpdateListener observer) {
                observer.onChildAdded(GroupChannels.this, finalGroupChannel);
            }
        });
        if (l != null) {
            l.success(channel);
        }
    }



    /**
     * Each call returns a new ContainerChannelInstantiator bound to this class.
     */
    public static ChannelInstantiator getInstantiator() {
        return new ContainerChannelInstantiator<>(GroupChannels.class);
    }

    /**
     * Registers a server-wide listener in which only received messages and connection events do
     * anything. Each call to onInitialize registers one more such listener.
     */
    private void initGlobalListener() {
        Server.getInstance().registerEventsListener(new GlobalListener() {
            @Override
            public void onMessageSent(Channel channel, ChannelMessage message) {
            }

            @Override
            public void onMessageReceived(Channel channel,
                ChannelMessage message) {
                // Only messages for GroupChannel instances can create a group; messages for other
                // channels are ignored here.
                if (channel != null && channel instanceof GroupChannel) {
                    manageGroup(channel, message);
                }
            }

            @Override
            public void onChannelInfoChanged(Channel channel) {

            }

            @Override
            public void onChannelStateChanged(Channel channel, ChannelMessaging.ChatState newState) {

            }

            @Override
            public void onChannelAvailabilityChanged(Channel channel, Channel.ChannelAvailability newAvailability) {

            }

            @Override
            public void onAckMessageReceived(String messageId) {

            }

            @Override
            public void onErrorMessageReceived(StanzaError.Type type, String id) {

            }

            @Override
            public void onChannelInfoChanged(Channel channel, VcardUpdatedMessage message) {

            }

            @Override
            public void onLastMessageDateReceived(Date date) {

            }

            @Override
            public void onConnected(ServerProtocol serverInterface) {
                // The sync starts only once profile initialization is complete; a connection made
                // earlier does not start it.
                if (AccessPoint.getUserInstance().getAccountManager().isProfileInitializationCompleted()) {
                    syncDiscoveringChannels();
                }
            }

            @Override
            public void onDisconnected(ServerProtocol serverInterface) {

            }

            @Override
            public void onOfflineLoopFinished() {

            }
        });
    }

    /**
     * Creates a local group the first time an info message arrives for a group address not yet
     * among the members. A known address returns at once, and only ChannelInfoGroupMessage
     * instances go further. Channel info is loaded first; because that load is asynchronous, the
     * membership check is repeated inside a block synchronized on this container, so a second
     * message for the same address that finds the group already added returns without creating it
     * again.
     */
    final void manageGroup(final Channel channel, final ChannelMessage message) {
        boolean containsChannel = false;
        containsChannel = findFirst(new ChannelAddressFilter(channel.getChannelInfo().getAddress()))
                != null;
        if (containsChannel) {
            return;
        }
        if (message instanceof ChannelInfoGroupMessage) {
            final ChannelInfoGroupMessage channelInfoGroupMessage;
            final GroupChannel groupChannel = (GroupChannel) channel;
            channelInfoGroupMessage = (ChannelInfoGroupMessage) message;

            channel.getChannelInfo().load(new Result() {
                @Override
                public void onSuccess(Object param) {
                    synchronized (GroupChannels.this) {
                    if (findFirst(new ChannelAddressFilter(channel.getChannelInfo().getAddress())) != null) {
                        return;
                    }
                    // The follow-up writes the creation notice into the group's own messaging,
                    // using the group name as the message text.
                    createAndInitializeGroup(groupChannel, message, new Result() {
                        @Override
                        public void onSuccess(Object param) {
                            final GroupChannel channel = (GroupChannel) param;
                            channelInfoGroupMessage.setText(channel.getChannelInfo().getName());
                            final GroupChildChannelMessagingImpl channelMessaging = (GroupChildChannelMessagingImpl) channel.getChannelMessaging();
                            // When the current user is among the owners, the creation notice is
                            // shown as sent by the user and delivered alone. Otherwise the sender
                            // is the first owner, and an ADD_MEMBER message from that owner to the
                            // user is delivered after it; with no owners nothing is delivered.
                            if (channel.getOwners().contains(AccessPoint.getUserInstance().getUserProfile())) {
                                channelInfoGroupMessage.setFrom(AccessPoint.getUserInstance().getUserProfile());
                                channelInfoGroupMessage.setInfoType(ChannelInfoGroupMessage.InfoGroupType.CREATE_GROUP);
                                channelMessaging.onMessageReceived(channel, channelInfoGroupMessage);
                            }
                            else {
                                List<Channel> channelList = new ArrayList<>();
                                channelList.addAll(channel.getOwners());
                                if (channelList.isEmpty()) {
                                    return;
                                }
                                // Which owner comes first depends on the iteration order of the
                                // owners set.
                                Channel owner = channelList.get(0);
                                channelInfoGroupMessage.setFrom(owner);
                                channelInfoGroupMessage.setInfoType(ChannelInfoGroupMessage.InfoGroupType.CREATE_GROUP);
                                MutableChannelMessage createMessage = channelMessaging.createChannelInfoGroupMessage(
                                        ChannelInfoGroupMessage.InfoGroupType.ADD_MEMBER, owner,
                                        AccessPoint.getUserInstance().getUserProfile(), null);
                                // The "member added" message is dated just after the creation message
                                Calendar c = Calendar.getInstance();
                                c.setTime(channelInfoGroupMessage.getSendDate());
                                // Calendar.add moves a copy of the creation send date forward, so
                                // a send time T gives the member-added message T plus 5 seconds.
                                c.add(Calendar.SECOND, 5);
                                createMessage.setSendDate(c.getTime());
                                // Creation notice first, member-added notice second, matching
                                // their send dates.
                                channelMessaging.onMessageReceived(channel, channelInfoGroupMessage);
                                channelMessaging.onMessageReceived(channel,
                                        createMessage);
                            }
                        }

                        @Override
                        public void onFail(Object param) {
                            // A failed creation is only logged; the triggering message is not
                            // delivered.
                            EIMeLogger.d(TAG, "CreateAndAddMemberToGroupChannels fail: " + channel.getChannelInfo().getName());
                        }
                    });
                    }
                }

                @Override
                public void onFail(Object param) {
                    if (param != null && param instanceof StanzaError) {
                        StanzaError error = ((StanzaError) param);
                        StanzaError.Condition condition = error.getCondition();
                    }
                    // A failed info load is only logged and no group is created, so a later
                    // message for the same address runs the whole path again.
                    EIMeLogger.d(TAG, "Load group channel info fail: " + channel.getChannelInfo().getName());
                }
            });
        }
    }

    /**
     * Starts creation of a new group on the server under a locally generated primary key. Requires
     * a non-null name and members that are all StandardChannel instances; otherwise an exception
     * is thrown before any server call. The Result gets the generated id on success and
     * failure(null) otherwise; the group is not added to this container by this method.
     */
    @Override
    public void createChannel(final String name, final Set<Channel> members,
        final File image, final Result result) {
        if (name == null) {
            throw new IllegalArgumentException("Group Address cannot be null");
        }
        for (Channel member : members) {
            if (!(member instanceof StandardChannel)) {
                throw new RuntimeException(
                    "Group channel member type mismatch : " + member.getChannelInfo().getAddress() + " of type " + member
                        .getType().getTypeName());
            }
        }

        // If an image is given, its bytes are copied into a file in the same folder named after
        // the new group id, so an id abc gives abc.jpg; a copy error is reported through
        // ErrorManager and creation goes on.
        File channelImage = null;
        String groupId = Utils.generatePrimaryKey();
        if (image != null) {
            channelImage = new File(image.getParent(), groupId + ".jpg");
            try {
                BinaryFileHelper.write(BinaryFileHelper.getBytes(new FileInputStream(image.getAbsolutePath())),
                        channelImage);
            } catch (Exception e) {
                ErrorManager.exception(e);
            }
        }

        Server.getInstance().addChannel(groupId, name, members, channelImage,
                ServerInterface.AddChannelChildrenAction.ADD_GROUP_CHANNEL, new Result() {
                    @Override
                    public void onSuccess(Object responseId) {
                        // The sender's display name falls back to the alternate name when no name
                        // is set, and it goes into the push text together with the group name.
                        AbstractChannel userProfile = AccessPoint.getUserInstance().getUserProfile();
                        String displayName = userProfile.getChannelInfo().getName();
                        if (displayName == null) {
                            displayName = userProfile.getChannelInfo().getAlternateName();
                        }
                        // One push notification per member, each addressed to that member with the
                        // user profile as sender.
                        for (Channel member : members) {
                            ChannelMessage msg = new ChannelPushInfoMessage(
                                    displayName + " ti ha aggiunto al gruppo " + name);
                            msg.setSender(userProfile);
                            msg.setChannel(member);
                            FirebaseManager.getInstance().sendNotification(msg);
                        }

                        if (result != null) {
                            // The success value is the locally generated group id, not the
                            // server's response value.
                            result.success(groupId);
                        }
                    }

                    @Override
                    public void onFail(Object responseId) {
                        if (result != null) {
                            result.failure(null);
                        }
                    }
                });
    }

    @Override
    public ChannelInfo createChannelInfo() {
        return new BaseChannelInfo(this);
    }

    @Override
    public ChannelMessaging createChannelMessaging() {
        return new ContainerChannelsMessagingImpl(this);
    }

    @Override
    public ChannelProperties createChannelProperties() {
        // Marks this container as virtual and never pinned.
        return new BaseChannelProperties(this) {
            @Override
            public boolean isVirtual() {
                return true;
            }

            @Override
            public boolean isPinned() {
                return false;
            }
        };
    }

    @Override
    public ChannelType getType() {
        return type;
    }

    /**
     * Loads the stored groups of the configured types with their last visible message and unread
     * count, then registers each as a child. Message types in the helper's UI-ignore set are
     * excluded from both message queries. Null maps from the DAO become empty maps, so a group
     * with no entry gets a null last message and a null count. Each loaded channel is cast to
     * GroupChannel. The global listener is registered after the children, and the completion
     * listener is called synchronously at the end.
     */
    @Override
    public void onInitialize(final CompletionListener completionListener) {
        Map<String, Channel> channelMap = DAO.getInstance().getChannelDAO().load(channelsType);
        Map<String, ChannelMessage> lastMessages = DAO.getInstance().getMessageDAO()
                .loadLastMessages(channelsType,
                        null, new ArrayList<String>
                                (MessageHelper.getInstance().getMessagesTypeIgnoreFromUiSet()));
        Map<String, Integer> unreadCount =
                DAO.getInstance().getMessageDAO().loadUnReadMessagesCountByType(channelsType,
                        null, new ArrayList<String>
                                (MessageHelper.getInstance().getMessagesTypeIgnoreFromUiSet()));


        if (lastMessages == null) {
            lastMessages = new HashMap<>();
        }

        if (unreadCount == null) {
            unreadCount = new HashMap<>();
        }

        if (channelMap != null) {
            for (String key : channelMap.keySet()) {
                GroupChannel channel = (GroupChannel) channelMap.get(key);

                ((MutableChannelMessaging) channel.getChannelMessaging())
                        .setLastMessage(lastMessages.get(channel.getChannelInfo().getAddress()));
                ((MutableChannelMessaging) channel.getChannelMessaging()).setUnReadMessagesCount(
                        unreadCount.get(channel.getChannelInfo().getAddress()));

                addMemberAndInitialize(channel);
            }
        }
        initGlobalListener();
        completionListener.onCompleted();
    }

    @Override
    public void onUpdate(CompletionListener completionListener) {
        getUpdateObserver().fire(new Observer.Fireable<ChannelUpdateListener>() {
            @Override
            public void onFire(ChannelUpdateListener observer) {
                observer.onUpdateDone(GroupChannels.this);
            }
        });
        completionListener.onCompleted();
    }

    @Override
    public void onRemove(Result result) {
    }

    /**
     * Replaces the type list read by onInitialize; the elements are copied into this object's own
     * list, so later changes to the argument have no effect here.
     */
    public void setTypesMapping(List<String> types) {
        channelsType.clear();
        channelsType.addAll(types);
    }

    /**
     * Creates locally any group the server lists that is missing here. Returns at once when the
     * settings flag is already true. For each listed address not yet among the members, it builds
     * a groupchat channel through XmppMapper and feeds manageGroup a synthetic info message. The
     * flag is set only after a successful response holding a list, so a failure or another
     * response type lets the next call try again.
     */
    public void syncDiscoveringChannels() {
        Settings settings = InternalAccessPoint.getSettings();
        Boolean syncDeliveringChannels = (Boolean) settings.get(SYNC_DELIVERING_CHANNELS);
        if (syncDeliveringChannels != null && syncDeliveringChannels) {
            return;
        }
        Server.getInstance().loadDiscoveringChannels(new Result() {
            @Override
            public void onSuccess(Object param) {
                if (param != null && param instanceof List) {
                    List<String> addressList = (List<String>) param;
                    for (String channelAddress : addressList) {
                        boolean containsChannel = findFirst(
                                new ChannelAddressFilter(channelAddress)) != null;
                        if (containsChannel) {
                            continue;
                        }
                        Channel channel = XmppMapper
                                .createChannelByType(channelAddress, Message.Type.groupchat);
                        if (channel != null) {
                            // Synthetic info message used to create the missing group locally
                            MutableChannelMessage message = new ChannelInfoGroupMessage(new HashMap<String,
                                ChannelInfoGroupMessage.AffiliationType>(), null, null);
                            // The synthetic message is dated now, marked incoming, received and
                            // read with no receipt needed, and gets a random hex server id; its
                            // send date becomes the group's last-message date in
                            // createAndInitializeGroup.
                            message.setReceiveDate(new Date());
                            message.setSendDate(new Date());
                            message.setChannel(channel);
                            message.setSender(channel);
                            message.setArchivedId(null);
                            message.setServerId(Utils.getRandomHexString(5));
                            message.setProperties(new MessageProperties(MessageProperties.Direction.INCOMING,
                                    MessageProperties.State.RECEIVED,
                                    MessageProperties.ReceiptStatus.NO_NEEDED,
                                    MessageProperties.ReadStatus.READ));
                            manageGroup(channel, message);
                        }
                    }
                    settings.set(SYNC_DELIVERING_CHANNELS, true);
                }
            }

            @Override
            public void onFail(Object param) {
                // The failure is reported and the flag stays unset.
                ErrorManager.error("Load old group channels failure!");
            }
        });
    }

    /**
     * Builds info from explicit fields instead of the defaults used by the no-argument
     * createChannelInfo.
     */
    @Override
    public ChannelInfo createChannelInfo(String address, String name, String alternateName, String mobilePhone, String contactImage, String lastChange) {
        return new BaseChannelInfo(this, address, name, alternateName, mobilePhone, contactImage, lastChange);
    }
}
