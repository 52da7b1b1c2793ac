/*
 * Implements every ServerProtocol request as an immediate refusal. Each method that takes a Result
 * passes it to refuse, which reports NOT_CONNECTED, while listener registration, start and stop do
 * nothing. The failure call is made on the caller's thread before the method returns, so a caller
 * waiting for a later callback gets it at once. No method reads its arguments, so null or invalid
 * input behaves exactly like valid input.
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
 * The protocol in force while no real one is set: there is no connection, so every request is
 * refused through its delegate and listeners have nothing to hear from.
 */
public class NullServerProtocol implements ServerProtocol {
    /**
     * Callers receive this exact string as the failure error, so code that compares errors can
     * test for it.
     */
    public static final String NOT_CONNECTED = "No server protocol is active";

    /**
     * A null delegate is skipped, so a call made without a callback does nothing at all.
     */
    private static void refuse(Result delegate) {
        if (delegate != null) {
            delegate.failure(NOT_CONNECTED);
        }
    }

    @Override
    public void registerUser(RegistrationRequestModel userData, Result delegate) {
        refuse(delegate);
    }

    @Override
    public void login(Result delegate) {
        refuse(delegate);
    }

    @Override
    public void logout( Result delegate) {
        refuse(delegate);
    }

    @Override
    public void deleteAccount(String accountNumber, String protocolOptions, Result delegate) {
        refuse(delegate);
    }

    /**
     * Nothing is queued or sent, and the message object is not touched, so none of its fields
     * change.
     */
    @Override
    public void sendMessage(ChannelMessage channelMessage, Result delegate) {
        refuse(delegate);
    }

    /**
     * Neither upload overload reads, sends or deletes the files it is given.
     */
    @Override
    public void uploadFile(String boundary, File file, Map<String, String> params, String filename, Result delegate) {
        refuse(delegate);
    }

    @Override
    public void uploadFile(File decryptedAttachment, File encryptedAttachment, String uploadBoundary, Result delegate) {
        refuse(delegate);
    }

    @Override
    public void findPoi(double export_lat, double export_lng, int local_rad, String userBox, Result delegate) {
        refuse(delegate);
    }

    @Override
    public void downloadFile(String fileUrl, Result delegate) {
        refuse(delegate);
    }

    @Override
    public void sendReceipt(ChannelMessage channelMessage, Result delegate) {
        refuse(delegate);
    }

    /**
     * No chat state goes out; the channel, the message type and the state are all ignored.
     */
    @Override
    public void sendState(Channel destinationChannel, Message.Type messageType, ChannelMessaging.ChatState state, Result delegate) {
        refuse(delegate);
    }

    /**
     * No offline messages are fetched, whatever date or number is given.
     */
    @Override
    public void loadOfflineMessages(Date date, String numberID, Result delegate) {
        refuse(delegate);
    }

    /**
     * Registration keeps no reference, so unregister has nothing to remove and listeners
     * registered here never receive events.
     */
    @Override
    public void registerEventsListener(GlobalListener listener) {
    }

    @Override
    public void unregisterEventsListener(GlobalListener listener) {
    }

    /**
     * Registration for a channel is dropped the same way, whatever channel is given.
     */
    @Override
    public void registerEventsListener(ChannelListener listener, Channel channel) {
    }

    @Override
    public void unregisterEventsListener(ChannelListener listener, Channel channel) {
    }

    /**
     * Both availability overloads refuse; the reason text in the second is ignored.
     */
    @Override
    public void changeAvailability(ChannelAvailability availability, Result delegate) {
        refuse(delegate);
    }

    @Override
    public void changeAvailability(ChannelAvailability availability, String reason, Result delegate) {
        refuse(delegate);
    }

    /**
     * All three addChannel overloads refuse without looking at shouldCreateChildren, so no channel
     * or child is created.
     */
    @Override
    public void addChannel(Channel channel, Set<Channel> children, AddChannelChildrenAction shouldCreateChildren, Result delegate) {
        refuse(delegate);
    }

    @Override
    public void addChannel(String channelName, String channelDescription, Set<Channel> children, File avatarFile, AddChannelChildrenAction shouldCreateChildren, Result delegate) {
        refuse(delegate);
    }

    @Override
    public void addChannel(Map<String, ChannelUser> structBroadcast, AddChannelChildrenAction shouldCreateChildren, Result delegate) {
        refuse(delegate);
    }

    @Override
    public void changeChannelName(Channel channel, String channelName, Result delegate) {
        refuse(delegate);
    }

    @Override
    public void updateChannel(Channel channel, UserProfile.UpdateChannelAvatarAction doUpdate, Result delegate) {
        refuse(delegate);
    }

    @Override
    public void removeChannel(Channel channel, Result delegate) {
        refuse(delegate);
    }

    /**
     * The removeRoom flag is ignored, and the given channels stay unblocked.
     */
    @Override
    public void blockChannels(Set<Channel> channels, boolean removeRoom, Result delegate) {
        refuse(delegate);
    }

    @Override
    public void loadBlockedChannels(Result delegate) {
        refuse(delegate);
    }

    @Override
    public void removeChannelChildren(Channel disbandChannel, Set<Channel> disbandChildren, Result delegate) {
        refuse(delegate);
    }

    @Override
    public void loadAccess(Channel channel, Result delegate) {
        refuse(delegate);
    }

    @Override
    public void loadChannelChildren(Channel channel, Result delegate) {
        refuse(delegate);
    }

    @Override
    public void loadDiscoveringChannels(Result delegate) {
        refuse(delegate);
    }

    /**
     * Neither the avatar download action nor the children load action is run.
     */
    @Override
    public void loadChannel(Channel channel, DownloadChannelAvatarAction doDownload, LoadChannelChildrenAction doLoadChildren, Result delegate) {
        refuse(delegate);
    }

    @Override
    public void authorizeUser(AuthorizationRequestModel requestModel, Result delegate) {
        refuse(delegate);
    }

    @Override
    public void sendVcardMessages(Channel senderChannel, Collection<Channel> receiverChannel, Result delegate) {
        refuse(delegate);
    }

    /**
     * The contacts map is not read or changed, so nothing is synced.
     */
    @Override
    public void syncChannels(Map<String, ChannelUser> contacts, Result delegate) {
        refuse(delegate);
    }

    /**
     * start and stop do nothing, so calling them in any order or more than once has no effect.
     */
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

}
