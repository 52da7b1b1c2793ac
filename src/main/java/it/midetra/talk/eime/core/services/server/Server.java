/*
 * Process-wide facade that forwards every server operation, unchanged, to one swappable
 * ServerProtocol, so callers keep one object while the transport behind it changes. The single
 * instance is built lazily under a lock and starts with a NullServerProtocol, and
 * setActiveProtocol turns a null argument into a new NullServerProtocol, so the target is never
 * null. Each operation hands its Result delegate straight to the protocol, which decides how
 * results arrive. Listener registration and start/stop reach whichever protocol is active at call
 * time, so a swap leaves earlier registrations and running state with the old one.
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

public class Server implements ServerInterface {
    /**
     * Set by the first getInstance call and kept from then on.
     */
    private static Server instance = null;

    /**
     * Target of every forwarded call; the constructor and setter both keep it non-null, so no
     * method here checks it.
     */
    private ServerProtocol activeProtocol;

    private Server() {
        this.activeProtocol = new NullServerProtocol();
    }

    /**
     * Synchronized so two threads making the first call cannot each build an instance; every later
     * call still takes the lock.
     */
    public static synchronized Server getInstance(){

        if (instance == null) {
            instance = new Server();
        }

        return instance;
    }

    /**
     * The old protocol is not stopped here; a caller switching away from a started protocol has to
     * call stop before the swap, since afterwards stop reaches only the new one.
     */
    public void setActiveProtocol(ServerProtocol activeProtocol)
    {

        // a null protocol falls back to a fresh default protocol
        if(activeProtocol == null){
            this.activeProtocol = new NullServerProtocol();
        } else {
            this.activeProtocol = activeProtocol;
        }
    }

    /**
     * Returns the live object, a NullServerProtocol whenever nothing or null was set.
     */
    public ServerProtocol getActiveProtocol() {
        return this.activeProtocol;
    }

    /**
     * Arguments and the delegate pass through untouched; any checking or reporting of errors is
     * left to the protocol.
     */
    public void registerUser(RegistrationRequestModel userData, Result delegate) {
        this.activeProtocol.registerUser(userData, delegate);
    }

    public void login(Result delegate) {
        this.activeProtocol.login(delegate);
    }

    public void logout( Result delegate) {
        this.activeProtocol.logout(delegate);
    }

    public void deleteAccount(String accountNumber, String protocolOptions, Result delegate) {
        this.activeProtocol.deleteAccount(accountNumber, protocolOptions, delegate);
    }

    public void sendMessage(ChannelMessage channelMessage, Result delegate){
        this.activeProtocol.sendMessage(channelMessage, delegate);
    }

    /**
     * This overload passes a boundary, form params and a filename; the next passes a plain and an
     * encrypted attachment file, and both go to the protocol as given.
     */
    public void uploadFile(String boundary, File file, Map<String, String> params, String filename, Result delegate){
        this.activeProtocol.uploadFile(boundary, file, params, filename, delegate);
    }

    public void uploadFile(File decryptedAttachment, File encryptedAttachment, String uploadBoundary, Result delegate){
        this.activeProtocol.uploadFile(decryptedAttachment, encryptedAttachment, uploadBoundary, delegate);
    }

    /**
     * Coordinates, radius and box string are forwarded without range checks.
     */
    public void findPoi(double export_lat, double export_lng, int local_rad, String userBox, Result delegate){
        this.activeProtocol.findPoi(export_lat, export_lng, local_rad, userBox, delegate);
    }

    public void downloadFile(String fileUrl, Result delegate){
        this.activeProtocol.downloadFile(fileUrl, delegate);
    }

    public void sendReceipt(ChannelMessage channelMessage, Result delegate){
        this.activeProtocol.sendReceipt(channelMessage, delegate);
    }

    /**
     * The message type comes from the Smack library, so every ServerProtocol has to accept Smack
     * message types here.
     */
    public void sendState(Channel destinationChannel, Message.Type messageType, ChannelMessaging.ChatState state, Result delegate){
        this.activeProtocol.sendState(destinationChannel, messageType, state, delegate);
    }

    /**
     * The date and number ID are passed as given, a null date included.
     */
    public void loadOfflineMessages(Date date, String numberID, Result delegate){
        this.activeProtocol.loadOfflineMessages(date, numberID, delegate);
    }

    /**
     * Global listeners are held by the protocol, not here, so an unregister after a protocol swap
     * goes to the new protocol and misses a listener registered on the old one.
     */
    public void registerEventsListener(GlobalListener listener){
        this.activeProtocol.registerEventsListener(listener);
    }

    public void unregisterEventsListener(GlobalListener listener){
        this.activeProtocol.unregisterEventsListener(listener);
    }

    /**
     * Channel-scoped form: the protocol receives the channel together with the listener.
     */
    public void registerEventsListener(ChannelListener listener, Channel channel){
        this.activeProtocol.registerEventsListener(listener, channel);
    }

    public void unregisterEventsListener(ChannelListener listener, Channel channel){
        this.activeProtocol.unregisterEventsListener(listener, channel);
    }

    public void changeAvailability(ChannelAvailability availability, Result delegate){
        this.activeProtocol.changeAvailability(availability, delegate);
    }

    /**
     * Same as the overload above with an added reason string.
     */
    public void changeAvailability(ChannelAvailability availability, String reason, Result delegate){
        this.activeProtocol.changeAvailability(availability, reason, delegate);
    }

    /**
     * Three ways to create a channel, from an existing Channel, from a name, description and
     * avatar file, or from a map of users keyed by string, each with a caller-chosen
     * AddChannelChildrenAction.
     */
    public void addChannel(Channel channel, Set<Channel> children, AddChannelChildrenAction shouldCreateChildren, Result delegate){
        this.activeProtocol.addChannel(channel, children, shouldCreateChildren, delegate);
    }

    public void addChannel(String channelName, String channelDescription, Set<Channel> children, File avatarFile, AddChannelChildrenAction shouldCreateChildren, Result delegate){
        this.activeProtocol.addChannel(channelName, channelDescription, children, avatarFile, shouldCreateChildren, delegate);
    }

    public void addChannel(Map<String, ChannelUser> structBroadcast, AddChannelChildrenAction shouldCreateChildren, Result delegate){
        this.activeProtocol.addChannel(structBroadcast, shouldCreateChildren, delegate);
    }

    public void changeChannelName(Channel channel, String channelName, Result delegate){
        this.activeProtocol.changeChannelName(channel, channelName, delegate);
    }

    public void updateChannel(Channel channel, UserProfile.UpdateChannelAvatarAction doUpdate, Result delegate){
        this.activeProtocol.updateChannel(channel, doUpdate, delegate);
    }

    public void removeChannel(Channel channel, Result delegate){
        this.activeProtocol.removeChannel(channel, delegate);
    }

    /**
     * removeRoom is forwarded as given; what it changes is up to the protocol.
     */
    public void blockChannels(Set<Channel> channels, boolean removeRoom, Result delegate){
        this.activeProtocol.blockChannels(channels, removeRoom, delegate);
    }

    public void loadBlockedChannels(Result delegate){
        this.activeProtocol.loadBlockedChannels(delegate);
    }

    public void removeChannelChildren(Channel disbandChannel, Set<Channel> disbandChildren, Result delegate){
        this.activeProtocol.removeChannelChildren(disbandChannel, disbandChildren, delegate);
    }

    public void loadAccess(Channel channel, Result delegate){
        this.activeProtocol.loadAccess(channel, delegate);
    }

    public void loadChannelChildren(Channel channel, Result delegate){
        this.activeProtocol.loadChannelChildren(channel, delegate);
    }

    public void loadDiscoveringChannels(Result delegate){
        this.activeProtocol.loadDiscoveringChannels(delegate);
    }

    /**
     * Both action values are forwarded, so the protocol, not this class, applies them.
     */
    public void loadChannel(Channel channel, DownloadChannelAvatarAction doDownload, LoadChannelChildrenAction doLoadChildren, Result delegate){
        this.activeProtocol.loadChannel(channel, doDownload, doLoadChildren, delegate);
    }

    public void authorizeUser(AuthorizationRequestModel requestModel, Result delegate){
        this.activeProtocol.authorizeUser(requestModel, delegate);
    }

    public void sendVcardMessages(Channel senderChannel, Collection<Channel> receiverChannel, Result delegate){
        this.activeProtocol.sendVcardMessages(senderChannel, receiverChannel, delegate);
    }

    public void syncChannels(Map<String, ChannelUser> contacts, Result delegate){
        this.activeProtocol.syncChannels(contacts, delegate);
    }

    /**
     * Lifecycle calls go straight to the protocol; with the default NullServerProtocol in place
     * they reach that object.
     */
    public void start(){
        this.activeProtocol.start();
    }

    public void stop(){
        this.activeProtocol.stop();
    }
}
