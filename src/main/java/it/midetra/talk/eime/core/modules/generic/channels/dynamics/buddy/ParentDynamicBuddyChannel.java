/*
 * Keeps a virtual parent channel in step with a tree of published items from a server payload,
 * creating, refreshing, disabling or removing buddy channels under it. manageDynamicsBuddy clears
 * itemsManaged, walks the item tree through manageItem, which builds or updates one
 * GroupBuddyChannel or BotBuddyChannel per item with createOrUpdateBuddyChannel and attaches it to
 * its parent, and then runs removeLocalBuddyChannels over the existing member tree. The
 * itemsManaged map is the state shared by the two walks, so it must be cleared first and filled
 * before the removal pass reads it. onUpdate adds a roster entry on the server and then loads the
 * channel info, whose load in ParentDynamicBuddyChannelInfoImpl parses the payload and calls
 * manageDynamicsBuddy, before calling onCompleted.
 */
package it.midetra.talk.eime.core.modules.generic.channels.dynamics.buddy;

import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.AbstractChannel;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.ChannelMembers;
import it.midetra.talk.eime.core.domain.channel.ChannelType;
import it.midetra.talk.eime.core.domain.channel.ChannelTypeImpl;
import it.midetra.talk.eime.core.domain.channel.properties.BaseChannelProperties;
import it.midetra.talk.eime.core.domain.channel.avatar.RemoteAvatar;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfo;
import it.midetra.talk.eime.core.domain.channel.info.MutableChannelInfo;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.properties.ChannelProperties;
import it.midetra.talk.eime.core.domain.channel.properties.MutableChannelProperties;
import it.midetra.talk.eime.core.domain.channel.searching.policies.ChildrenRecursiveSearchMode;
import it.midetra.talk.eime.core.foundations.android.models.ChannelUser;
import it.midetra.talk.eime.core.foundations.callback.CompletionListener;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.foundations.helpers.Consumer;
import it.midetra.talk.eime.core.foundations.helpers.Utils;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.foundations.storage.DirectoryManager;
import it.midetra.talk.eime.core.foundations.storage.Storage;
import it.midetra.talk.eime.core.domain.channel.ChannelUpdateListener;
import it.midetra.talk.eime.core.modules.generic.channels.dynamics.models.DynamicsBuddy;
import it.midetra.talk.eime.core.modules.generic.channels.dynamics.models.Info;
import it.midetra.talk.eime.core.modules.generic.channels.dynamics.models.Item;
import it.midetra.talk.eime.core.modules.generic.channels.instantiators.ChannelInstantiator;
import it.midetra.talk.eime.core.modules.generic.channels.instantiators.PersistentChannelInstantiator;
import it.midetra.talk.eime.core.modules.generic.filters.ChannelAddressFilter;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.device.dao.exceptions.DaoException;
import it.midetra.talk.eime.core.services.server.Server;
import it.midetra.talk.eime.core.services.server.ServerInterface;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A {@link Channel} that holds the buddy channels built from the dynamic items sent by the server.
 *
 */
public class ParentDynamicBuddyChannel extends AbstractChannel {

    static final String TAG = ParentDynamicBuddyChannel.class.getSimpleName();
    public static String TYPE = "CHANNEL_PARENT_DYNAMIC_BUDDY";
    private DynamicsBuddy dynamicsBuddy;
    private ChannelType type = new ChannelTypeImpl(TYPE,ParentDynamicBuddyChannel.class);
    /**
     * Addresses of every published item seen in the current sync, at any depth, mapped to the
     * item; if two items share an address, the later one overwrites the earlier.
     * removeLocalBuddyChannels treats any member whose address is missing here as dropped from the
     * payload.
     */
    Map<String, Item> itemsManaged = new HashMap<>();

    @SuppressWarnings("unused")
    public ParentDynamicBuddyChannel() {
    }


    /**
     * This private method creates or updates a {@link Channel}
     *
     *
     * @param parent parent {@link Channel}
     * @param item item coming from server
     *           @return {@link Channel} created or updated
     */
    private Channel createOrUpdateBuddyChannel(final Channel parent, final Item item){

        // Searches the channels center recursively for an existing channel with this item's
        // address; null means a new channel must be built. A match is cast to BuddyChannel, so a
        // match of another class throws ClassCastException.
        BuddyChannel channel = (BuddyChannel) AccessPoint.getUserInstance().getChannelsCenter().findFirst(new ChannelAddressFilter(item.getAddress()),new ChildrenRecursiveSearchMode());
        // Starts as the lookup result, so an item whose type is neither "group" nor "channel"
        // falls through the switch unchanged: with no existing channel it stays null and the
        // method returns null at the check below, while an existing channel still gets its avatar,
        // default message and parent membership refreshed.
        Channel channelCreate=channel;
        Info info = item.getInfo();
        // A switch on a String throws NullPointerException if the item type is null.
        switch (item.getType()) {
            case "group":
                try {
                    if(channel==null)
                        channelCreate = GroupBuddyChannel.create(Utils.generatePrimaryKey(),item.getAddress(),item.getServerAddress(), info.getName(), info.getName(), info.getStatus(), true, false, false, false, false, false,null,null);
                    else{
                        ((MutableChannelInfo) channel.getChannelInfo()).setAddress(item.getAddress());
                        ((MutableChannelInfo) channel.getChannelInfo()).setServerAddress(item.getServerAddress());
                        // An existing channel is refreshed in place and keeps its primary key; the
                        // item name is used as both name and alternate name, as it is when a new
                        // channel is created.
                        channel.getChannelInfo().setName(info.getName());
                        channel.getChannelInfo().setAlternateName(info.getName());
                        channel.getChannelInfo().setStatus(info.getStatus());
                        // Sets active and canChat back to true and deletable back to false, undoing
                        // what removeLocalBuddyChannels sets on a channel that dropped out of an
                        // earlier payload.
                        channel.getChannelProperties().setActive(true);
                        ((MutableChannelProperties) channel.getChannelProperties()).setDeletable(false);
                        ((MutableChannelProperties) channel.getChannelProperties()).setCanChat(true);
                        channelCreate=channel;
                    }
                } catch (InstantiationException e) {
                    ErrorManager.exception(e);
                    return null;
                }
                break;
            case "channel":
                try {
                    if(channel==null)
                        channelCreate = BotBuddyChannel.create(Utils.generatePrimaryKey(),item.getAddress(),item.getServerAddress(),info.getName(),info.getName(),info.getStatus(),true,false,false,false,false,false,null,null);
                    else {
                        ((MutableChannelInfo) channel.getChannelInfo()).setAddress(item.getAddress());
                        ((MutableChannelInfo) channel.getChannelInfo()).setServerAddress(item.getServerAddress());
                        channel.getChannelInfo().setName(info.getName());
                        channel.getChannelInfo().setAlternateName(info.getName());
                        channel.getChannelInfo().setStatus(info.getStatus());
                        channel.getChannelProperties().setActive(true);
                        ((MutableChannelProperties) channel.getChannelProperties()).setDeletable(false);
                        ((MutableChannelProperties) channel.getChannelProperties()).setCanChat(true);
                        channelCreate=channel;

                    }
                }  catch (InstantiationException e) {
                    ErrorManager.exception(e);
                    return null;
                }
                break;
        }

        // Reached with null only for an unknown item type with no existing channel; returning null
        // makes manageItem skip that item's children.
        if(!ErrorManager.check(channelCreate!=null))
            return null;

        // The avatar URLs are overwritten on every sync, even when the new values are null.
        RemoteAvatar avatar = (RemoteAvatar) channelCreate.getChannelInfo().getAvatar();

        avatar.setUrl(info.getImageUrl());
        avatar.setThumbUrl(info.getThumbUrl());

        // The download is asynchronous, so the thumbnail file is attached to the avatar only after
        // this method has already saved the channel and returned.
        if (avatar.getThumbUrl() != null) {

            Server.getInstance().downloadFile(avatar.getThumbUrl(), new Result<byte[], Object>() {
                @Override
                public void onSuccess(byte[] result) {

                    if(result!=null) {
                        // Save avatar into a file with url encoded filename
                        String filename = Utils.loadFilenameByPath(avatar.getThumbUrl()) + ".jpg";
                        Storage.getDirectoryManager(DirectoryManager.Directory.AVATAR).save(result, filename);
                        File fileAvatar = Storage.getDirectoryManager(DirectoryManager.Directory.AVATAR).getFile(filename);

                        // Set avatar file into RemoteAvatar object
                        avatar.setFileThumb(fileAvatar);
                    }
                }

                @Override
                public void onFail(Object error) {
                    ErrorManager.error("Unable to download thumb avatar", ErrorManager.Severity.WARNING);
                }
            });


        }


        // The default message is replaced only when the item carries one; a null value leaves the
        // previous message in place.
        BuddyChannelMessagingImpl channelMessaging = ((BuddyChannelMessagingImpl)channelCreate.getChannelMessaging());

        if (info.getDefaultMessage() != null) {
            channelMessaging.setDefaultMessage(info.getDefaultMessage());
        }

        // The channel is attached to the parent passed in, which for nested items is the channel
        // made for the enclosing item.
        parent.getMembers().add(channelCreate);
        try {
            // Both the child and the parent are saved; if the DAO fails, the error is reported but
            // the channel is still returned, so recursion into its children goes on.
            DAO.getInstance().getChannelDAO().save(channelCreate);
            DAO.getInstance().getChannelDAO().save(parent);
        } catch (DaoException e) {
            ErrorManager.exception(e);
        }

        return channelCreate;

    }


    /**
     * @return the {@link ChannelInstantiator} for this {@link Class}.
     */
    @SuppressWarnings("unused")
    public static ChannelInstantiator getInstantiator() {
        return new PersistentChannelInstantiator<>(ParentDynamicBuddyChannel.class, ParentDynamicBuddyChannelInfoImpl.class);
    }

    /**
     * Depth-first walk: only items whose mobileIsPublished is TRUE are recorded and turned into
     * channels, and null counts as unpublished. Their children are walked with the new channel as
     * parent. The children of an unpublished item are never visited, so their existing channels
     * are missing from itemsManaged and are later disabled or removed.
     */
    private  void manageItem(Channel parent,List<Item> items){

        if(!ErrorManager.check(items!=null))
            return;

        for(Item item : items){

            if((item.getMobileIsPublished()!=null && item.getMobileIsPublished())){

                itemsManaged.put(item.getAddress(),item);

                Channel channelCreate= createOrUpdateBuddyChannel(parent,item);

                // If creation fails, the item's address is already in itemsManaged, but its
                // subtree is skipped.
                if(channelCreate!=null)
                    if(item.getItems()!=null)
                        manageItem(channelCreate,item.getItems());
            }

        }


    }

    /**
     * The listener is called before update observers are fired with this channel; a null listener
     * returns early, so observers are not notified either.
     */
    final void onCompleted(final CompletionListener listener) {

        if(!ErrorManager.check(listener!=null))
            return;

        listener.onCompleted();

        getUpdateObserver().fire(new Observer.Fireable<ChannelUpdateListener>() {

            @Override
            public void onFire(ChannelUpdateListener observer) {
                observer.onUpdateDone(ParentDynamicBuddyChannel.this);
            }
        });

    }

     /**
      * Recursive pass over the member tree built by earlier syncs. Members with no address are
      * left untouched, but their own members are still checked.
      */
     final void removeLocalBuddyChannels(Channel parent){

        parent.getMembers().forEach(new Consumer<Channel>() {
            @Override
            public void accept(final Channel channel) {

                String address = channel.getChannelInfo().getAddress();

                // If an address is not found in the items list, the channel is removed or disabled
                if ((address != null) && !itemsManaged.containsKey(address)) {

                    // If the channel is not active locally, it is just removed
                    if (!channel.getChannelProperties().isActive()) {
                        ((MutableChannelProperties) channel.getChannelProperties()).setDeletable(true);
                        channel.getChannelMessaging().removeAllMessages();
                        channel.remove(null);

                    } else {
                        ((MutableChannelProperties) channel.getChannelProperties()).setCanChat(false);
                        ((MutableChannelProperties) channel.getChannelProperties()).setDeletable(true);
                        try {
                            DAO.getInstance().getChannelDAO().save(channel);
                        } catch (DaoException e) {
                            ErrorManager.exception(e);
                        }
                    }
                }
                // Runs for every member, including one just removed, so its descendants are
                // checked the same way.
                removeLocalBuddyChannels(channel);
            }
        });

    }




    @Override
    public void createChannel(String name, Set<Channel> members, File thumb, Result listener) {
        // The tree under this channel is built only from server items, so any request to create a
        // channel here throws.
        throw new IllegalArgumentException("Cannot add channels to a " +ParentDynamicBuddyChannel.class.getSimpleName());
    }


    @Override
    public ChannelInfo createChannelInfo() {
        return new ParentDynamicBuddyChannelInfoImpl(this);
    }

    @Override
    public ChannelMessaging createChannelMessaging() {
        return new ParentDynamicBuddyChannelMessagingImpl(this);
    }

    @Override
    public ChannelProperties createChannelProperties() {
        // These overrides fix the parent's reported properties: always active, able to chat and
        // virtual, and never archived, deletable or pinned.
        return new BaseChannelProperties(this) {
            @Override
            public boolean canChat() {
                return true;
            }

            @Override
            public boolean isActive() {
                return true;
            }

            @Override
            public boolean isArchived() {
                return false;
            }

            @Override
            public boolean isDeletable() {
                return false;
            }

            @Override
            public boolean isPinned() {
                return false;
            }

            @Override
            public boolean isVirtual() {
                return true;
            }
        };
    }

    @Override
    public ChannelType getType() {
        return type;
    }


    @Override
    public void removeChild(Channel child, Result listener) {

    }

    public DynamicsBuddy getDynamicsBuddy() {
        return dynamicsBuddy;
    }

    /**
     * A null payload is rejected before itemsManaged is cleared, so the previous sync state stays
     * in place. The stored DynamicsBuddy is replaced only after both passes finish, and the parent
     * is saved last.
     */
    public void manageDynamicsBuddy(final DynamicsBuddy dynamicsBuddy){

        if(!ErrorManager.check(dynamicsBuddy!=null))
            return;

        itemsManaged.clear();
        manageItem(this,dynamicsBuddy.getItems());
        removeLocalBuddyChannels(this);
        this.dynamicsBuddy=dynamicsBuddy;
        try {
            DAO.getInstance().getChannelDAO().save(this);
        } catch (DaoException e) {
            ErrorManager.exception(e);
        }
    }

    @Override
    public void onInitialize(CompletionListener listener) {
        // The listener is completed right after the superclass initialisation, with no server
        // call.
        super.onInitialize(listener);

        listener.onCompleted();

    }


    @Override
    public void onRemove(Result listener) {
        // Removal reports success at once, with no server request and no cleanup of child
        // channels.
        if (listener != null) {
            listener.success(null);
        }
    }

    @Override
    public void onUpdate(final CompletionListener listener) {

        // Synchronize dynamic info
        Map<String, ChannelUser> users = new HashMap<>();
        EIMeLogger.d(TAG, "1. Starting adding ParentDynamicBuddyChannel");
        // The roster key and the contact's second value are the same literal that
        // ParentDynamicBuddyChannelInfoImpl.ADDRESS holds.
        ChannelUser channelUser = new ChannelUser("Parent Dynamic", "test3", false);
        users.put("test3", channelUser);

        // If the roster call succeeds, the info is loaded and onCompleted runs whether the load
        // succeeds or fails. If it fails, the load and the payload sync are skipped, but
        // onCompleted still runs, so the listener is called once on every path.
        Server.getInstance().addChannel(users, ServerInterface.AddChannelChildrenAction.ADD_TO_ROSTER, new Result<HashMap<String, ChannelUser>, Object>() {
            @Override
            public void onSuccess(HashMap<String, ChannelUser> result) {
                EIMeLogger.d(TAG, "2. ParentDynamicBuddyChannel added to roster and presence sent");
                ParentDynamicBuddyChannel.this.getChannelInfo().load(new Result() {
                    @Override
                    public void onSuccess(Object result) {
                        onCompleted(listener);
                    }

                    @Override
                    public void onFail(Object error) {
                        onCompleted(listener);
                    }
                });

            }

            @Override
            public void onFail(Object error) {
                EIMeLogger.d(TAG, "2. Ending - Error");
                ErrorManager.error("Unable to process Add roster and send presence for ParentDynamicBuddyChannel", ErrorManager.Severity.WARNING);
                onCompleted(listener);
            }

        });
    }

    public void setDynamicsBuddy(DynamicsBuddy dynamicsBuddy) {
        this.dynamicsBuddy = dynamicsBuddy;
    }


    @Override
    public ChannelInfo createChannelInfo(String address, String name, String alternateName, String serverAddress, String status, String avatarUrl) {
        // All arguments except address are ignored, and address is passed to the two-argument
        // constructor, whose second parameter is named primaryKey.
        return new ParentDynamicBuddyChannelInfoImpl(this, address);
    }

    public ParentDynamicBuddyChannel(String primaryKey, String address, String name, String serverAddress, String channelType, String ownerPrimaryKey, boolean canChat, boolean isActive, boolean isArchived, boolean isDeletable, boolean isPinned, boolean isVirtual, Date lastAccess, ChannelMembers members) {
        super(primaryKey, address, name, serverAddress, channelType, ownerPrimaryKey, canChat, isActive, isArchived, isDeletable, isPinned, isVirtual, lastAccess, members);
    }
}
