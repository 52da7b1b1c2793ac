/*
 * Models a multi-user group chat on an XMPP MUC Light server and keeps its local owner and member
 * lists in step with the server. Each changing method (addMember, removeMember, changeSubject,
 * changeAvatar, manageRemoveGroup) first calls the Server singleton. In the success callback it
 * edits the in-memory lists or channel info, saves the whole channel through the channel DAO,
 * updates the Firebase push subscription and reports through an optional Result. getGroupMembers
 * fetches the server's affiliation map and passes it to addMembersWithJids, which rebuilds both
 * lists and creates standard channels for unknown addresses. Instances come from DomainFactory
 * keyed by address, and onRemove drops that entry.
 */
package it.midetra.talk.eime.core.modules.generic.channels.groups.children;

import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.AbstractChannel;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.ChannelMembers;
import it.midetra.talk.eime.core.domain.channel.ChannelType;
import it.midetra.talk.eime.core.domain.channel.ChannelTypeImpl;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfo;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.properties.BaseChannelProperties;
import it.midetra.talk.eime.core.domain.channel.properties.ChannelProperties;
import it.midetra.talk.eime.core.domain.channel.properties.MutableChannelProperties;
import it.midetra.talk.eime.core.domain.channel.avatar.RemoteAvatar;
import it.midetra.talk.eime.core.domain.factory.DomainFactory;
import it.midetra.talk.eime.core.domain.scheduler.operations.LoadVCardOperation;
import it.midetra.talk.eime.core.domain.user.UserProfile;
import it.midetra.talk.eime.core.foundations.caching.Instantiator;
import it.midetra.talk.eime.core.foundations.callback.CompletionListener;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.collections.hash.key.ClassHashKey;
import it.midetra.talk.eime.core.foundations.collections.hash.key.CompositeHashKey;
import it.midetra.talk.eime.core.foundations.collections.hash.key.StringHashKey;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.BinaryFileHelper;
import it.midetra.talk.eime.core.foundations.helpers.Consumer;
import it.midetra.talk.eime.core.foundations.helpers.Utils;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.foundations.storage.DirectoryManager;
import it.midetra.talk.eime.core.foundations.storage.Storage;
import it.midetra.talk.eime.core.modules.generic.channels.standard.children.StandardChannel;
import it.midetra.talk.eime.core.modules.generic.channels.standard.container.StandardChannels;
import it.midetra.talk.eime.core.modules.generic.filters.ChannelAddressFilter;
import it.midetra.talk.eime.core.modules.generic.filters.StandardChannelsFilter;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelInfoGroupMessage;
import it.midetra.talk.eime.core.modules.generic.protocols.http.models.response.FileResponseModel;
import it.midetra.talk.eime.core.modules.generic.protocols.push.firebase.FirebaseManager;
import it.midetra.talk.eime.core.services.InternalAccessPoint;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.device.dao.exceptions.DaoException;
import it.midetra.talk.eime.core.services.server.Server;
import it.midetra.talk.eime.core.services.server.ServerInterface;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.jivesoftware.smack.packet.StanzaError;
import org.jivesoftware.smackx.muclight.MUCLightAffiliation;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.parts.Part;

/**
 * Group channel specialization.
 * This channel have a members list.
 * Handle ownership.
 */
public class GroupChannel extends AbstractChannel {

    static final String TAG = "GroupChannel";


    /**
     * Type name handed to the ChannelTypeImpl in the type field, so every GroupChannel reports
     * this string as its type name.
     */
    public static String TYPE = "CHANNEL_GROUP";

    /**
     * Utility method to create an new group channel
     * @param primaryKey the channel key
     * @param address the XMPP address
     * @param serverAddress the server address
     * @param name the name
     * @param otherName the other name
     * @param status the status
     * @param canChat if can chat
     * @param archived if archived
     * @param deletable if deletable
     * @param virtual if virtual
     * @param pinned if pinned
     * @param isActive if is active
     * @param lastMessageDate the last message date cache
     * @param members the members list
     *
     * @return the channel
     *
     * @throws InstantiationException if some error occurs
     */
    public static Channel create(final String primaryKey, final String address, final String serverAddress, final String name, final String otherName, final String status, final boolean canChat, final boolean archived, final boolean deletable, final boolean virtual, final boolean pinned, final boolean isActive, final Date lastMessageDate, final ChannelMembers members,final Set<Channel> owners) throws InstantiationException {

        // The factory key is built from Channel.class plus the address, the same key onRemove
        // destroys, so one address maps to one factory entry whatever the concrete channel class.
        // The cast to GroupChannel throws ClassCastException if the object under that key is
        // another Channel subtype.
        return (GroupChannel) DomainFactory.obtain(
                CompositeHashKey.key(ClassHashKey.key(Channel.class), StringHashKey.key(address)),
                new Instantiator<GroupChannel>() {
                    @Override
                    public GroupChannel create() {
                        // Only this Instantiator passes the owners set through, so a channel made
                        // by create keeps the caller's owner set instead of starting empty.
                        return new GroupChannel(primaryKey, address, serverAddress, name, otherName, status, canChat, archived, deletable, virtual, pinned, isActive, lastMessageDate, members,owners);
                    }
                });
    }

    /**
     * Owner channels of the group, kept apart from getMembers(). addMembersWithJids and
     * removeMember edit it in place, and setOwners replaces it as given.
     */
    Set<Channel> owners = new HashSet<>();

    private ChannelType type = new ChannelTypeImpl<GroupChannel>(TYPE, GroupChannel.class);
    /**
     * Extra key/value settings with no default; getCustomConfig returns null until setCustomConfig
     * is called.
     */
    private HashMap<String,String> customConfig;

    /**
     * No-argument constructor leaves all inherited state to AbstractChannel defaults; owners is
     * still an empty set from its field initializer.
     */
    public GroupChannel() {
    }

    /**
     * Default constructor
     *
     * @param primaryKey the channel key
     * @param address the XMPP address
     * @param serverAddress the server address
     * @param name the name
     * @param otherName the other name
     * @param status the status
     * @param canChat if can chat
     * @param archived if archived
     * @param deletable if deletable
     * @param virtual if virtual
     * @param pinned if pinned
     * @param isActive if is active
     * @param lastMessageDate the last message date cache
     * @param members the members list
     */
    public GroupChannel(String primaryKey, String address, String serverAddress, String name, String otherName, String status, boolean canChat, boolean archived, boolean deletable, boolean virtual, boolean pinned, boolean isActive, Date lastMessageDate, ChannelMembers members) {
        super(primaryKey, address, serverAddress, name, otherName, status, canChat, archived, deletable, virtual, pinned, isActive, lastMessageDate, members);
        if(this.owners == null)
            this.owners = new HashSet<>();
    }
    /**
     * Same as the constructor above plus an owner set. The set is stored by reference, so later
     * changes made through getOwners() are visible to the caller's set.
     */
    public GroupChannel(String primaryKey, String address, String serverAddress, String name, String otherName, String status, boolean canChat, boolean archived, boolean deletable, boolean virtual, boolean pinned, boolean isActive, Date lastMessageDate, ChannelMembers members, Set<Channel> owners) {
        super(primaryKey, address, serverAddress, name, otherName, status, canChat, archived, deletable, virtual, pinned, isActive, lastMessageDate, members);
        this.owners = owners;
        // A null owner set becomes a new empty set, so getOwners() can be cleared and added to
        // without a null check.
        if(this.owners == null)
            this.owners = new HashSet<>();
    }

    public ChannelInfo createChannelInfo() {
        // Channel info for groups is a GroupChannelInfoImpl bound to this channel; the overload
        // below also seeds it with explicit identity fields.
        return new GroupChannelInfoImpl(this);
    }
    public ChannelInfo createChannelInfo(final String primaryKey, final String address, final String serverAddress, final String name, final String otherName, final String status) {
       return new GroupChannelInfoImpl(this,primaryKey, address, serverAddress, name, otherName, status);
    }

    public ChannelMessaging createChannelMessaging() {
        // Outgoing group messages, such as the avatar-change info message in changeAvatar, go
        // through this GroupChildChannelMessagingImpl.
        return new GroupChildChannelMessagingImpl(this);
    }

    public ChannelProperties createChannelProperties() {
        // The anonymous subclass fixes the two answers whatever BaseChannelProperties holds: a
        // group is always deletable and never virtual, so the virtual check in addMembersWithJids
        // never applies to group channels.
        return new BaseChannelProperties(this){
            public boolean isDeletable() { return true; }
            public boolean isVirtual() {
                return false;
            }
    };
    }

    /**
     * Group channels have nothing to refresh here, so the listener completes at once.
     */
    public void onUpdate(CompletionListener listener) {
        listener.onCompleted();
    }

    public void onInitialize(CompletionListener listener) {
        // Base initialization runs first, then this listener is completed here as well.
        super.onInitialize(listener);
        listener.onCompleted();
    }

    /**
     * Local teardown only, with no server call. It disposes the channel, deletes its stored row by
     * address, then drops the factory entry so a later create for the same address builds a new
     * instance.
     */
    public void onRemove(Result result) {
        this.dispose();
        DAO.getInstance().getChannelDAO().remove(getChannelInfo().getAddress());

        // Remove from the factory cache to free references.
        DomainFactory.destroy(CompositeHashKey.key(
                ClassHashKey.key(Channel.class),
                StringHashKey.key(getChannelInfo().getAddress())
        ));
        // The Result is optional; a null result just skips notification.
        if (result != null)
            result.success(null);
    }


    /**
     * Fire-and-forget refresh of the participant list, with no caller notified.
     */
    public void getGroupMembers(){

        getGroupMembers(null);
    }

    /**
     * Asks the server for the group's participants. On success the returned Jid-to-affiliation map
     * replaces both local lists via addMembersWithJids. If the server succeeds with null, neither
     * success nor failure reaches result.
     */
    public void getGroupMembers(final Result result){
        Server.getInstance().loadChannelChildren(this, new Result() {
            @Override
            public void onSuccess(Object object) {
                if(object != null){
                    // The server result is taken to be a HashMap of Jid to MUCLightAffiliation;
                    // any other type makes this cast throw inside the callback.
                    HashMap<Jid, MUCLightAffiliation> participants = (HashMap<Jid, MUCLightAffiliation>) object;
                    addMembersWithJids(participants);
                    if(result != null)
                        result.success(null);
                }

            }

            @Override
            public void onFail(Object object) {
                // An item_not_found error means the server no longer knows this group, so it is
                // disabled locally. Other errors only log and fail.
                if(object != null && object instanceof StanzaError && ((StanzaError) object).getCondition() == StanzaError.Condition.item_not_found){
                    disableGroup();
                }
                EIMeLogger.d(TAG,"Error Get Members Group "+getChannelInfo().getAddress()+", "+getChannelInfo().getName());
                if(result != null)
                    result.failure(null);
            }
        });
    }

    public void addMember(final Channel channel,final Result result){


        // Only StandardChannel instances may join. Other types are reported through ErrorManager
        // and the method returns without calling result, so a caller waiting on it is never
        // notified.
        if(channel instanceof StandardChannel == false){
            ErrorManager.error("Group channel member type mismatch : " + channel.getChannelInfo().getAddress() + " of type " + channel.getType().getTypeName());
            return;
        }
        Set<Channel> participants = new HashSet<>();
        participants.add(channel);
        // The local member list changes only after the server accepts the addition, so a failed
        // server call leaves local state untouched.
        Server.getInstance().addChannel(this,participants, ServerInterface.AddChannelChildrenAction.ADD_TO_CHANNEL,new Result() {
            @Override
            public void onSuccess(Object object) {
                StandardChannel stdChannel = (StandardChannel)channel;
                getMembers().add(stdChannel);
                try{
                    // Persists the whole group including the new member. If saving fails, the
                    // member stays in memory but result gets failure and no push subscription is
                    // made.
                    DAO.getInstance().getChannelDAO().save(GroupChannel.this);
                }catch(DaoException e){
                    ErrorManager.exception(e);
                    if(result != null){
                        result.failure(null);
                    }
                    return;
                }
                // Subscribes the new member's address to this group's push topic only after a
                // successful save.
                manageChannelSubscription(stdChannel.getChannelInfo().getAddress(),true);
                if(result != null){
                    result.success(null);
                }
            }

            @Override
            public void onFail(Object object) {
                if(result != null){
                    result.failure(null);
                }
            }
        });
    }

    /**
     * Removes one participant on the server, then drops the matching local entry from both members
     * and owners by address rather than by object identity.
     */
    public void removeMember(final Channel channel,final Result result){
        Set<Channel> participants = new HashSet<>();
        participants.add(channel);
        Server.getInstance().removeChannelChildren(this, participants, new Result() {

            @Override
            public void onSuccess(Object object) {
                String userRemovedAddress = channel.getChannelInfo().getAddress();
                // The search covers owners and members together, because the removed user may sit
                // in either list. For example, removing an owner whose address is "u1" finds it in
                // this combined set and removes it from both.
                Set<Channel> subSet = new HashSet<>(owners);
                getMembers().forEach(new Consumer<Channel>() {
                    @Override
                    public void accept(Channel channel) {
                        subSet.add(channel);
                    }
                });
                // Only the first channel whose address matches is removed; break stops the loop,
                // so duplicates with the same address would remain.
                for(Channel member : subSet){
                    if(member.getChannelInfo().getAddress().equals(userRemovedAddress)){
                        getMembers().remove(member);
                        getOwners().remove(member);
                        break;
                    }
                }
                try{
                    // Saves after the lists change. On DAO failure the in-memory removal stays,
                    // result gets failure and the push unsubscription is skipped.
                    DAO.getInstance().getChannelDAO().save(GroupChannel.this);
                }catch(DaoException e){
                    ErrorManager.exception(e);
                    if(result != null){
                        result.failure(null);
                    }
                    return;
                }
                // Unsubscribes the removed user's address from this group's push topic.
                manageChannelSubscription(userRemovedAddress,false);
                if(result != null){
                    result.success(null);
                }
            }

            @Override
            public void onFail(Object object) {
                if(result != null){
                    result.failure(null);
                }
            }
        });

    }

    /**
     * Renames the group on the server, and only on success copies the new subject into the channel
     * info and saves it.
     */
    public void changeSubject(String newSubject, final Result result) {
        // The copy is made final so the anonymous callback can read it.
        final String finalNewSubject = newSubject;
        Server.getInstance().changeChannelName(this, newSubject, new Result() {
            @Override
            public void onSuccess(Object object) {
                // The in-memory name is set before saving, so a failed save leaves the new name in
                // memory but reports failure.
                GroupChannel.this.getChannelInfo().setName(finalNewSubject);
                try{
                    DAO.getInstance().getChannelDAO().save(GroupChannel.this);
                }catch(DaoException e){
                    ErrorManager.exception(e);
                    if(result != null){
                        result.failure(null);
                    }
                    return;
                }
                if(result != null){
                    result.success(null);
                }
            }

            @Override
            public void onFail(Object object) {
                if(result != null){
                    result.failure(null);
                }
            }
        });
    }
    /**
     * Uploads the image file, sends a change-avatar info message to the group, caches the full
     * image and a thumbnail in the AVATAR directory, points the RemoteAvatar at them and saves the
     * channel.
     */
    public void changeAvatar(final File file, final Result result){

        // A null file is reported as a RuntimeException through ErrorManager and the method
        // returns without calling result.
        if(!ErrorManager.check(file != null)){
            ErrorManager.exception(new RuntimeException());
            return;
        }
        Server.getInstance().uploadFile(file,null, "chat_gravatar", new Result() {
            @Override
            public void onSuccess(Object object) {
                // The upload must answer with a FileResponseModel, which carries the image and
                // thumbnail URLs; anything else fails.
                if(ErrorManager.check(object != null && object instanceof FileResponseModel ) == false) {
                    if(result != null)
                        result.failure(null);
                    return;
                }
                // Invio del messaggio di info
                ChannelInfoGroupMessage infoChannelMessage = new ChannelInfoGroupMessage(ChannelInfoGroupMessage.InfoGroupType.CHANGE_AVATAR,
                        AccessPoint.getUserInstance().getUserProfile(),null,null);

                // The info message is sent before the URLs are checked, so it goes out even when
                // the response has no avatar URL.
                GroupChannel.this.getChannelMessaging().sendMessage(infoChannelMessage,null);

                FileResponseModel responseModel = (FileResponseModel) object;
                String urlAvatar = responseModel.getBody().getUrl();
                String urlThumbAvatar = responseModel.getBody().getThumb();
                //Aggiorno la nuova immagine
                if (urlAvatar != null) {
                    String getAvatarName;
                    String getAvatarThumbName;
                    try {
                        // Local file names come from the last path part of each server URL with
                        // ".jpg" added, so the cached files match the remote names.
                        getAvatarName = Utils.loadFilenameByPath(urlAvatar)+".jpg";

                        // The full image is cached from the original local file's bytes, not
                        // downloaded again.
                        byte[] byteFile = BinaryFileHelper.getBytes(new FileInputStream(file));
                        Storage.getDirectoryManager(DirectoryManager.Directory.AVATAR).save(byteFile,getAvatarName);

                        getAvatarThumbName = Utils.loadFilenameByPath(urlThumbAvatar)+".jpg";

                        // The thumbnail is scaled down to 100 by 100 pixels from the local file
                        // and stored under the thumbnail URL's name.
                        Bitmap ThumbImage = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(file.getAbsolutePath()), 100, 100);
                        byte[] byteThumbFile = BinaryFileHelper.load(ThumbImage);
                        Storage.getDirectoryManager(DirectoryManager.Directory.AVATAR).save(byteThumbFile,getAvatarThumbName);
                }catch(Exception e){
                    // Any failure while reading, decoding or writing the images stops here with
                    // failure, before the avatar object is touched.
                    ErrorManager.exception(e);
                    if(result != null)
                        result.failure(null);
                    return;
                }

                    File fileNew = Storage.getDirectoryManager(DirectoryManager.Directory.AVATAR).getFile(getAvatarName);
                    File fileNewThumb = Storage.getDirectoryManager(DirectoryManager.Directory.AVATAR).getFile(getAvatarThumbName);

                    // Assumes the channel's avatar is a RemoteAvatar; the cast throws otherwise.
                    RemoteAvatar avatar = (RemoteAvatar) GroupChannel.this.getChannelInfo().getAvatar();
                    avatar.setFile(fileNew);
                    avatar.setFileThumb(fileNewThumb);
                    avatar.setUrl(urlAvatar);
                    avatar.setThumbUrl(urlThumbAvatar);

                    try{
                        // Saves the new avatar paths and URLs. On failure the in-memory avatar
                        // already points to the new files and result gets failure.
                        DAO.getInstance().getChannelDAO().save(GroupChannel.this);
                    }catch(DaoException e){
                        ErrorManager.exception(e);
                        if(result != null){
                            result.failure(null);
                        }
                        return;
                    }

                    ((RemoteAvatar)GroupChannel.this.getChannelInfo().getAvatar()).setFileTemp(file);
                    // The original upload file is recorded as the temporary file only after a
                    // successful save.
                    if(result != null)
                        result.success(null);
                } else if (result != null) {
                    // A response without an avatar URL counts as failure, even though the info
                    // message has already been sent.
                    result.failure(null);
                }
            }

                // A failed upload leaves the avatar and stored channel unchanged.
                @Override
                        public void onFail(Object object) {
                    if(result != null)
                        result.failure(null);
                }
        });

    }

    /**
     * Returns the live set, not a copy, so callers that change it change this group's owners.
     */
    public Set<Channel> getOwners() {
        return owners;
    }

    public void setOwners(Set<Channel> owners) {
        this.owners = owners;
    }

    /**
     * Replaces both lists with the server's participant map and saves once at the end. Owners go
     * to owners, every other affiliation goes to members, and unknown addresses become new
     * standard channels. For example, a map with user1 as owner, user2 as member and a domain-only
     * Jid gives owners {user1}, members {user2}, and the domain-only Jid is skipped.
     */
    public void addMembersWithJids(HashMap<Jid, MUCLightAffiliation> participants){

        // Clearing first makes this a full replacement: anyone missing from the map is no longer
        // an owner or member.
        getOwners().clear();
        getMembers().clear();
        // Existing standard channels are looked up in the first StandardChannels container the
        // user's channels center holds.
        StandardChannels channels = (StandardChannels) AccessPoint.getUserInstance().getChannelsCenter().findFirst(new StandardChannelsFilter());

        for(Jid jid : participants.keySet()){
            MUCLightAffiliation affiliation = participants.get(jid);
            String address;
            // Only the local part of the Jid is used as the address; a Jid without one has no
            // address and is skipped.
            Part partAddress = jid.getLocalpartOrNull();
            if(partAddress != null){
                address = partAddress.toString();
            }else{
                continue;
            }

            Channel channel = channels.findFirst(new ChannelAddressFilter(address));
            if(affiliation == MUCLightAffiliation.owner){
                Channel channelCreate = createIfNotExist(address,channel,channels);
                // Virtual channels are kept out of both lists.
                if(channelCreate != null && channelCreate.getChannelProperties().isVirtual()){
                    continue;
                }
                getOwners().add(channelCreate);
            }else{
                Channel channelCreate = createIfNotExist(address,channel,channels);
                if(channelCreate != null && channelCreate.getChannelProperties().isVirtual()){
                    continue;
                }
                getMembers().add(channelCreate);
            }
        }
        // A save failure is only reported to ErrorManager; the rebuilt lists stay in memory and no
        // caller is told.
        try{
            DAO.getInstance().getChannelDAO().save(this);
        }catch(DaoException e){
            ErrorManager.exception(e);
        }
    }

    /**
     * Returns the given channel when it exists. Otherwise it makes a new StandardChannel for the
     * address, stores it, registers it in the container and starts loading its info. It returns
     * null only when creation itself fails.
     */
    private Channel createIfNotExist(String address,Channel channel, StandardChannels channels){

        if(channel == null){
            try{
                // The new channel gets a fresh primary key and only the address; the other text
                // fields are null until its info loads.
                channel = StandardChannel.create(Utils.generatePrimaryKey(), address,null,null,null,null,true,false,true,false,false,false,null,null);
            }catch (InstantiationException e){
                ErrorManager.exception(e);
                return null;
            }
            try{
                // A failed save is only reported; the new channel is still registered and
                // returned.
                DAO.getInstance().getChannelDAO().save(channel);
            }catch(DaoException e){
                ErrorManager.exception(e);
            }
            final Channel finalChannel = channel;
            // Registering the channel in the container before loading its info makes it findable
            // by later address lookups in the same loop.
            channels.addMemberAndInitialize((StandardChannel) channel);
            // The info load runs without waiting; the channel is returned straight away, possibly
            // before its name is known.
            channel.getChannelInfo().load(new Result() {
                @Override
                public void onSuccess(Object object) {
                }

                @Override
                public void onFail(Object object) {
                    EIMeLogger.d(TAG,"Error VCard loading "+finalChannel.getChannelInfo().getAddress()+", "+finalChannel.getChannelInfo().getName());
                    //Aggiungo operazione di caricamento vcard
                    LoadVCardOperation loadVcardOperation  = new LoadVCardOperation(Utils.generatePrimaryKey(),finalChannel.getChannelInfo().getAddress());
                    // A failed vCard load is turned into a scheduled LoadVCardOperation, so the
                    // profile can be fetched later by the scheduler.
                    InternalAccessPoint.getScheduler().saveOperation(loadVcardOperation);
                }
            });

        }
        return channel;

    }

    /**
     * Chooses how the current user leaves the group. A group that can no longer chat is removed
     * locally through remove. An owner with no other members destroys the group on the server.
     * Everyone else is removed from the group's participants.
     */
    public void manageRemoveGroup(final Result result){


        // Once canChat is false, for example after disableGroup, the server is not contacted at
        // all.
        if(getChannelProperties().canChat() == false){
            remove(result);
            return;
        }
        // SE SONO ADMIN ESEGUO SOLO LA DISTRUZIONE
        if(getOwners().contains(AccessPoint.getUserInstance().getUserProfile()) && getMembers().isEmpty()){


            // Destroying the group on the server also ends its push subscription for the current
            // user on success.
            Server.getInstance().removeChannel(this,new Result() {
                @Override
                public void onSuccess(Object object) {
                    String userAddress = AccessPoint.getUserInstance().getUserProfile().getChannelInfo().getAddress();
                    manageChannelSubscription(userAddress,false);
                    if(result != null)
                        result.success(null);
                }

                @Override
                public void onFail(Object object) {
                    if(result != null)
                        result.failure(null);
                }
            });

        }else{
            // Leave the group by removing the current user from its children
            Set<Channel> userSet = new HashSet<>();
            // The current user's profile is sent as the participant to remove, which leaves the
            // group without destroying it.
            final UserProfile user = AccessPoint.getUserInstance().getUserProfile();
            userSet.add(user);
            Server.getInstance().removeChannelChildren(this, userSet, new Result() {
                @Override
                public void onSuccess(Object object) {
                    String userAddress = user.getChannelInfo().getAddress();
                    // Only the push subscription is dropped on success; local owner and member
                    // lists are not edited here.
                    manageChannelSubscription(userAddress,false);
                    if(result != null)
                        result.success(null);
                }

                @Override
                public void onFail(Object object) {
                    if(result != null)
                        result.failure(null);
                }
            });
        }

    }

    /**
     * Local switch-off used when the server reports the group missing: it unsubscribes the current
     * user from push and sets canChat to false, which makes manageRemoveGroup take the
     * local-removal path. It assumes the channel properties are mutable.
     */
    public void disableGroup(){
        String userAddress = AccessPoint.getUserInstance().getUserProfile().getChannelInfo().getAddress();
        manageChannelSubscription(userAddress,false);
        ((MutableChannelProperties)getChannelProperties()).setCanChat(false);
    }

    public HashMap<String, String> getCustomConfig() {
        return customConfig;
    }

    public void setCustomConfig(HashMap<String, String> customConfig) {
        this.customConfig = customConfig;
    }

    @Override
    public ChannelType getType() {
        return type;
    }
    /**
     * Turns the push subscription for one user address on this group's topic on or off, depending
     * on enable.
     */
    public void manageChannelSubscription(String user,boolean enable){

        FirebaseManager.getInstance().manageChannelSubscription(getChannelInfo().getAddress(),user,enable,true, null);
    }
}
