/*
 * Declares the operations a chat transport must serve, all as void calls. Every call but six hands
 * its outcome to the Result passed last, so a caller learns of success or failure only through
 * that delegate and never through a return value. The six without a Result are the four listener
 * registrations, global or bound to one channel, and start and stop, which report nothing at all.
 * The nested enums are option flags that changeAvailability, addChannel and loadChannel take in
 * place of plain booleans.
 */
package it.midetra.talk.eime.core.services.server;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.user.UserProfile;
import it.midetra.talk.eime.core.foundations.android.models.ChannelUser;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.modules.generic.protocols.http.models.request.AuthorizationRequestModel;
import it.midetra.talk.eime.core.modules.generic.protocols.http.models.request.RegistrationRequestModel;
import it.midetra.talk.eime.core.services.server.events.ChannelListener;
import it.midetra.talk.eime.core.services.server.events.GlobalListener;
import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import org.jivesoftware.smack.packet.Message;

/**
 * The calls the chat server offers: Server forwards each to the active protocol, which reports the
 * outcome through the Result.
 */
public interface ServerInterface {

    /** Presence sent to the server. */
    enum ChannelAvailability {
        AVAILABLE,
        UNAVAILABLE
    }

    /** What addChannel does with the children it is given. */
    enum AddChannelChildrenAction {
        ADD_TO_ROSTER,
        ADD_TO_CHANNEL,
        ADD_GROUP_CHANNEL
    }

    /** Whether loadChannel also downloads the channel's avatar. */
    enum DownloadChannelAvatarAction {
        NO_DOWNLOAD,
        /**
         * The only choice besides NO_DOWNLOAD; loadChannel has no partial avatar option.
         */
        COMPLETE
    }

    /** Where loadChannel puts the children it loads. */
    enum LoadChannelChildrenAction {
        /**
         * The only constant, so doLoadChildren offers loadChannel no value other than this one.
         */
        LOAD_TO_CHANNEL
    }

    void registerUser(RegistrationRequestModel userData, Result delegate);
    void login(Result delegate);
    void logout( Result delegate);
    void deleteAccount(String accountNumber, String protocolOptions, Result delegate);
    void sendMessage(ChannelMessage channelMessage, Result delegate);
    /**
     * This overload takes a multipart boundary, extra string parameters and a file name; the one
     * below instead takes two files, named as the decrypted and the encrypted attachment.
     */
    void uploadFile(String boundary, File file, Map<String, String> params, String filename, Result delegate);
    void uploadFile(File decryptedAttachment, File encryptedAttachment, String uploadBoundary, Result delegate);
    void findPoi(double export_lat, double export_lng, int local_rad, String userBox, Result delegate);
    void downloadFile(String fileUrl, Result delegate);
    void sendReceipt(ChannelMessage channelMessage, Result delegate);
    /**
     * messageType is Smack's Message.Type, so the state travels as one of that library's message
     * kinds, such as chat or groupchat.
     */
    void sendState(Channel destinationChannel, Message.Type messageType, ChannelMessaging.ChatState state, Result delegate);
    void loadOfflineMessages(Date date, String numberID, Result delegate);
    /**
     * Listener calls take no Result, so registering reports nothing back; each pairs with the
     * unregister call of the same shape below.
     */
    void registerEventsListener(GlobalListener listener);
    void unregisterEventsListener(GlobalListener listener);
    /**
     * The channel form ties the listener to that one channel.
     */
    void registerEventsListener(ChannelListener listener, Channel channel);
    void unregisterEventsListener(ChannelListener listener, Channel channel);
    void changeAvailability(ChannelAvailability availability, Result delegate);
    /**
     * Same as the overload above with a reason string added.
     */
    void changeAvailability(ChannelAvailability availability, String reason, Result delegate);
    /**
     * Three overloads: an existing Channel, a new one described by name, description and avatar
     * file, or a map of ChannelUser values keyed by string; each takes the
     * AddChannelChildrenAction as shouldCreateChildren.
     */
    void addChannel(Channel channel, Set<Channel> children, AddChannelChildrenAction shouldCreateChildren, Result delegate);
    void addChannel(String channelName, String channelDescription, Set<Channel> children, File avatarFile, AddChannelChildrenAction shouldCreateChildren, Result delegate);
    void addChannel(Map<String, ChannelUser> structBroadcast, AddChannelChildrenAction shouldCreateChildren, Result delegate);
    void changeChannelName(Channel channel, String channelName, Result delegate);
    void updateChannel(Channel channel, UserProfile.UpdateChannelAvatarAction doUpdate, Result delegate);
    void removeChannel(Channel channel, Result delegate);
    void blockChannels(Set<Channel> channels, boolean removeRoom, Result delegate);
    void loadBlockedChannels(Result delegate);
    void removeChannelChildren(Channel disbandChannel, Set<Channel> disbandChildren, Result delegate);
    void loadAccess(Channel channel, Result delegate);
    void loadChannelChildren(Channel channel, Result delegate);
    void loadDiscoveringChannels(Result delegate);
    void loadChannel(Channel channel, DownloadChannelAvatarAction doDownload, LoadChannelChildrenAction doLoadChildren, Result delegate);
    void authorizeUser(AuthorizationRequestModel requestModel, Result delegate);
    void sendVcardMessages(Channel senderChannel, Collection<Channel> receiverChannel, Result delegate);
    void syncChannels(Map<String, ChannelUser> contacts, Result delegate);
    /**
     * start and stop take no delegate, so their outcome never reaches the caller.
     */
    void start();
    void stop();
}
