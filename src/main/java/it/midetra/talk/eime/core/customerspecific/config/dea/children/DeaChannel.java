/*
 * Defines the "CHANNEL_DEA" channel type on top of AbstractChannel, carrying a DeaProperties
 * object along with its own info and messaging implementations. Instances come from DomainFactory
 * under a key built from the Channel class and the address. On initialize, the server address is
 * added to the roster once, and a settings flag remembers that it was done. The channel info is
 * then loaded and info listeners are notified; a failed load queues a LoadVCardOperation. Removal
 * deletes the stored channel, and the channel refuses to create children.
 */
package it.midetra.talk.eime.core.customerspecific.config.dea.children;

import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.AbstractChannel;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.ChannelMembers;
import it.midetra.talk.eime.core.domain.channel.ChannelType;
import it.midetra.talk.eime.core.domain.channel.ChannelTypeImpl;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfo;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfoListener;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.properties.BaseChannelProperties;
import it.midetra.talk.eime.core.domain.channel.properties.ChannelProperties;
import it.midetra.talk.eime.core.domain.factory.DomainFactory;
import it.midetra.talk.eime.core.domain.scheduler.operations.LoadVCardOperation;
import it.midetra.talk.eime.core.foundations.android.models.ChannelUser;
import it.midetra.talk.eime.core.foundations.caching.Instantiator;
import it.midetra.talk.eime.core.foundations.callback.CompletionListener;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.collections.hash.key.ClassHashKey;
import it.midetra.talk.eime.core.foundations.collections.hash.key.CompositeHashKey;
import it.midetra.talk.eime.core.foundations.collections.hash.key.StringHashKey;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.foundations.helpers.Utils;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.services.InternalAccessPoint;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.server.Server;
import it.midetra.talk.eime.core.services.server.ServerInterface;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DeaChannel extends AbstractChannel {

    static final String TAG = DeaChannel.class.getSimpleName();

    /**
     * This is the type identifier paired with this class in the ChannelType below.
     */
    public static String TYPE = "CHANNEL_DEA";
    /**
     * The field starts as an empty DeaProperties, so it stays non-null unless setDeaProperties
     * replaces it.
     */
    private DeaProperties deaProperties = new DeaProperties();
    private ChannelType type = new ChannelTypeImpl<>(TYPE, DeaChannel.class);;

    /**
     * The DomainFactory lookup key combines the Channel class with the address. The Instantiator
     * builds a DeaChannel from all the arguments whenever the factory needs a new object for that
     * key.
     */
    public static Channel create(final String identifier, final String address, final String serverAddress, final String name, final String otherName, final String status,
                                 final boolean canChat, final boolean archived, final boolean deletable, final boolean virtual, final boolean pinned, final boolean isActive, final Date lastMessageDate,
                                 final ChannelMembers members) throws InstantiationException {
        return (DeaChannel) DomainFactory.obtain(CompositeHashKey.key(
                        ClassHashKey.key(Channel.class),
                        StringHashKey.key(address)),
                new Instantiator<Object>() {
                    @Override
                    public Object create() {
                        return new DeaChannel(identifier, address, serverAddress, name, otherName, status, canChat, archived, deletable, virtual, pinned, isActive, lastMessageDate, members);
                    }
                });
    }

    public DeaChannel(final String identifier, final String address, final String serverAddress, final String name, final String otherName, final String status,
                      final boolean canChat, final boolean archived, final boolean deletable, final boolean virtual, final boolean pinned, final boolean isActive, final Date lastMessageDate, final ChannelMembers members) {
        super(identifier, address, serverAddress, name, otherName, status, canChat, archived, deletable, virtual, pinned, isActive, lastMessageDate, members);
    }

    @Override
    public ChannelInfo createChannelInfo() {
        return new DeaChannelInfoImpl(this);
    }

    @Override
    public ChannelInfo createChannelInfo(final String identifier, final String address, final String serverAddress, final String name, final String otherName, String status) {
        return new DeaChannelInfoImpl(this, identifier, address, serverAddress, name, otherName, status);
    }

    @Override
    public ChannelProperties createChannelProperties() {
        // Whatever the constructor received, these properties always report deletable as true and
        // virtual as false.
        return new BaseChannelProperties(this) {
            @Override
            public boolean isDeletable() {
                return true;
            }

            @Override
            public boolean isVirtual() {
                return false;
            }
        };
    }

    @Override
    public ChannelMessaging createChannelMessaging() {
        return new DeaChannelMessagingImpl(this);
    }

    public DeaProperties getDeaProperties() {
        return deaProperties;
    }

    @Override
    public ChannelType getType() {
        return type;
    }

    @Override
    public void onInitialize(final CompletionListener listener) {
        // The base initialization runs first, then the messaging object is initialized. This cast
        // relies on createChannelMessaging returning a DeaChannelMessagingImpl.
        super.onInitialize(listener);
        DeaChannelMessagingImpl channelMessaging = (DeaChannelMessagingImpl)getChannelMessaging();
        channelMessaging.initialize();
        // A server address of exactly "va" skips the roster and info-load steps and completes at
        // once.
        if(getChannelInfo().getServerAddress() != null && getChannelInfo().getServerAddress().equals("va")){
            listener.onCompleted();
            return;
        }
        EIMeLogger.d(TAG, "Thread/address: " + getChannelInfo().getAddress() + ", name: " + getChannelInfo().getName() + " adding to roster");
        // The "ADDED_TO_ROSTER_" + address setting is set only after a successful roster add. Once
        // it is true, later initializations complete immediately.
        Boolean alreadySent = (Boolean) AccessPoint.getSettings().get("ADDED_TO_ROSTER_" + getChannelInfo().getAddress());
        if (alreadySent != null && alreadySent) {
            listener.onCompleted();
            return;
        }

        // Without a server address, the channel address is used both as the map key and for the
        // ChannelUser.
        final String serverAddress = (getChannelInfo().getServerAddress() != null) ? getChannelInfo().getServerAddress() : getChannelInfo().getAddress();
        EIMeLogger.d(TAG, "Server address/address" + serverAddress + ", name: " + getChannelInfo().getName() + " adding to roster");
        Map<String, ChannelUser> map = new HashMap<>();
        map.put(serverAddress, new ChannelUser(getChannelInfo().getName(), serverAddress, true));

        // A single-entry map is sent with ADD_TO_ROSTER. Only the callbacks decide when the
        // listener completes.
        Server.getInstance().addChannel(map, ServerInterface.AddChannelChildrenAction.ADD_TO_ROSTER, new Result<HashMap<String, ChannelUser>, Object>() {
            @Override
            public void onSuccess(HashMap<String, ChannelUser> value) {
                // The flag is recorded only on success, so a failed roster add is attempted again
                // on the next initialize.
                AccessPoint.getSettings().set("ADDED_TO_ROSTER_" + getChannelInfo().getAddress(), true);
                EIMeLogger.d(TAG, serverAddress + " added to roster and presence sent");
                // After the roster add, the channel info is loaded. On success, the listener
                // completes first and then the info listeners are fired with this channel.
                getChannelInfo().load(new Result() {
                    @Override
                    public void onSuccess(Object value) {
                        EIMeLogger.d(TAG, "VCard loaded " + serverAddress + ", " + getChannelInfo().getName());
                        listener.onCompleted();
                        ((Observer)getChannelInfo().getObserver()).fire(new Observer.Fireable<ChannelInfoListener>() {
                            @Override
                            public void onFire(ChannelInfoListener listener) {
                                if (listener != null) {
                                    listener.onInfoChanged(DeaChannel.this);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFail(Object error) {
                        EIMeLogger.d(TAG, "Error VCard loading " + serverAddress + ", " + getChannelInfo().getName());
                        // A failed load still completes initialization. A LoadVCardOperation with
                        // a fresh primary key is saved to the scheduler for the server address.
                        listener.onCompleted();
                        LoadVCardOperation operation = new LoadVCardOperation(Utils.generatePrimaryKey(), serverAddress);
                        InternalAccessPoint.getScheduler().saveOperation(operation);
                    }
                });
            }

            @Override
            public void onFail(Object error) {
                // A roster failure is reported as a warning and initialization still completes, so
                // callers are never left waiting.
                ErrorManager.error("Unable to process Add roster and send presence for channel " + serverAddress, ErrorManager.Severity.WARNING);
                listener.onCompleted();
            }
        });
    }

    @Override
    public void onRemove(final Result handler) {
        // Only the stored channel row for this address is deleted. The optional handler then gets
        // success with a null value.
        DAO.getInstance().getChannelDAO().remove(getChannelInfo().getAddress());
        if (handler != null) {
            handler.success(null);
        }
    }

    @Override
    public void onUpdate(final CompletionListener listener) {
        // There is nothing to update for this type; the listener completes immediately.
        listener.onCompleted();
    }

    /**
     * Sets the DeaProperties holding the extra DEA channel state
     */
    public void setDeaProperties(DeaProperties deaProperties) {
        this.deaProperties = deaProperties;
    }

    @Override
    public void createChannel(String alias, Set<Channel> channelsToAdd, File avatar, Result handler) {
        // DEA channels have no children, so this always throws.
        throw new IllegalArgumentException("Cannot add channels to a DeaChannel");
    }

    @Override
    public void removeChild(Channel channel, Result handler) {
        // Nothing to do
    }
}
