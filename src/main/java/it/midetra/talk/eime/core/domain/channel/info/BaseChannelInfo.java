package it.midetra.talk.eime.core.domain.channel.info;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.avatar.ChannelAvatar;
import it.midetra.talk.eime.core.domain.channel.avatar.RemoteAvatar;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.foundations.helpers.DataChecker;
import it.midetra.talk.eime.core.foundations.helpers.Utils;

/**
 * Base implementation for channel info
 */
public class BaseChannelInfo implements MutableChannelInfo {

    /**
     * The channel
     */
    private Channel channel;

    /**
     * The observer
     */
    private Observer<ChannelInfoListener> observer;

    /**
     * The contract identifier
     */
    private String identifier;

    /**
     * The channel name
     */
    private String name;

    /**
     * The channel customized name
     */
    private String otherName;

    /**
     * The channel status
     */
    private String status;

    /**
     * The channel address
     */
    private String address;

    /**
     * The channel server address
     */
    private String serverAddress;

    /**
     * The channel payload
     */
    private String payload;

    /**
     * The channel avatar
     */
    private ChannelAvatar avatar;

    /**
     * {@inheritDoc}
     */
    @Override
    public void dispose() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Channel getChannel() {
        return channel;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void load(final Result result) {

        // Completes synchronously with this same instance. A null result is ignored, so no loading
        // happens here.
        if(result != null) result.success(this);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getLastAccess(Result result) {

        // There is never a last access here, so success always carries null.
        if(result != null) result.success(null);

    }

    /**
     * Constructor for {@link BaseChannelInfo}
     * @param channel the channel
     */
    public BaseChannelInfo(Channel channel) {
        // A channel is required by both constructors. Every other field may be null.
        if(channel == null) throw new IllegalArgumentException();
        this.channel = channel;
        // Starts with an empty RemoteAvatar, so getAvatar returns non-null until setAvatar is
        // called with null.
        this.avatar = new RemoteAvatar();
        // A new key is generated for each instance, so two infos built this way get different
        // identifiers and do not compare equal.
        this.identifier = Utils.generatePrimaryKey();
    }

    /**
     * Constructor for {@link BaseChannelInfo}
     * @param channel the channel
     * @param identifier the contract identifier
     * @param address the channel address
     * @param serverAddress the channel server address
     * @param name the channel name
     * @param otherName the channel custom name
     * @param status the channel status
     */
    public BaseChannelInfo(Channel channel, String identifier, String address,
                           String serverAddress, String name, String otherName, String status) {
        if(channel == null) throw new IllegalArgumentException();
        this.channel = channel;
        this.name = name;
        this.otherName = otherName;
        this.status = status;
        this.address = address;
        this.serverAddress = serverAddress;
        // The identifier is stored as given and may be null. Unlike the shorter constructor, no
        // key is generated.
        this.identifier = identifier;
        // Same empty RemoteAvatar default as the shorter constructor.
        this.avatar = new RemoteAvatar();
    }

    /**
     * Gets the identifier
     * @return the identifier
     */
    @Override
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Gets the channel name
     * @return the channel name
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Sets the channel name
     * @param name the channel name
     */
    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets the channel alternate name
     * @return the channel alternate name
     */
    @Override
    public String getAlternateName() {
        return otherName;
    }

    /**
     * Sets the channel alternate name
     * @param alternateName the alternate name
     */
    @Override
    public void setAlternateName(String alternateName) {
        this.otherName = alternateName;
    }

    /**
     * Gets the channel status
     * @return the channel status
     */
    @Override
    public String getStatus() {
        return status;
    }

    /**
     * Sets the channel status
     * @param status the channel status
     */
    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Gets the channel address
     * @return the channel address
     */
    @Override
    public String getAddress() {
        return address;
    }

    /**
     * Sets the channel address
     * @param address the channel address
     */
    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Gets the channel server address
     * @return the channel server address
     */
    @Override
    public String getServerAddress() {
        return serverAddress;
    }

    /**
     * Sets the channel server address
     * @param serverAddress the channel server address
     */
    @Override
    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    /**
     * Sets the channel identifier
     * @param identifier the channel identifier
     */
    @Override
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Gets the channel observer
     * @return the channel observer
     */
    @Override
    public Observer<ChannelInfoListener> getObserver() {
        // The observer is created on the first call and kept. Every later call returns that same
        // instance, so listeners added through it are not lost.
        Observer observer = this.observer;
        if(observer == null) observer = new Observer();
        this.observer = observer;
        return observer;
    }

    /**
     * Gets the channel payload
     * @return the channel payload
     */
    @Override
    public String getPayload() {
        return payload;
    }

    /**
     * Sets the channel payload
     * @param payload the channel payload
     */
    @Override
    public void setPayload(String payload) {
        this.payload = payload;
    }

    /**
     * Gets the channel avatar
     * @return the channel avatar
     */
    @Override
    public ChannelAvatar getAvatar() {
        return avatar;
    }

    /**
     * Sets the channel avatar
     * @param avatar the channel avatar
     */
    @Override
    public void setAvatar(ChannelAvatar avatar) {
        this.avatar = avatar;
    }

    /**
     * Checks the equality between two channel info
     * @param obj the object
     * @return true if equal, false otherwise
     */
    @Override
    public boolean equals(Object obj) {
        // Equality compares only name, status, address, server address, alternate name and
        // identifier. Channel, payload and avatar are ignored.
        boolean eq = false;
        if(obj != null && obj instanceof ChannelInfo) {
            ChannelInfo info = (ChannelInfo)obj;
            // Any ChannelInfo implementation can compare equal, since its values are read through
            // its getters. DataChecker.equals handles the null fields.
            eq = DataChecker.equals(name, info.getName()) &&
                    DataChecker.equals(status,  info.getStatus()) &&
                    DataChecker.equals(address,  info.getAddress()) &&
                    DataChecker.equals( serverAddress,  info.getServerAddress()) &&
                    DataChecker.equals(otherName,  info.getAlternateName()) &&
                    DataChecker.equals(identifier, info.getIdentifier());
        }
        return eq;
    }

    /**
     * Computes the hash code from the same fields used by equals
     * @return the hash code
     */
    @Override
    public int hashCode() {
        int h = 17;
        h = 31 * h + (name != null ? name.hashCode() : 0);
        h = 31 * h + (status != null ? status.hashCode() : 0);
        h = 31 * h + (address != null ? address.hashCode() : 0);
        h = 31 * h + (serverAddress != null ? serverAddress.hashCode() : 0);
        h = 31 * h + (otherName != null ? otherName.hashCode() : 0);
        h = 31 * h + (identifier != null ? identifier.hashCode() : 0);
        return h;
    }

}
