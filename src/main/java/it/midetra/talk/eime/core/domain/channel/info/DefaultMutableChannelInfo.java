package it.midetra.talk.eime.core.domain.channel.info;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.avatar.ChannelAvatar;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.foundations.helpers.Utils;

/**
 * The basic implementation of channel info
 */
public abstract class DefaultMutableChannelInfo implements MutableChannelInfo {

    /**
     * The channel
     */
    private Channel channel;

    /**
     * The identifier
     */
    private String identifier;

    /**
     * The observer
     */
    private Observer<ChannelInfoListener> observer = new Observer<>();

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
    public void load(Result result) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getLastAccess(Result result) {

    }

    /**
     * Constructor for {@link DefaultMutableChannelInfo}
     * @param channel the channel
     */
    public DefaultMutableChannelInfo(Channel channel) {
        // Subclasses must supply the name, status, address, server address, payload and avatar
        // getters and the payload setter. This base keeps only the channel, identifier and
        // observer.
        if(channel == null) throw new IllegalArgumentException();
        this.channel = channel;
        // Each instance gets a new generated key unless the identifier is passed in or set later.
        this.identifier = Utils.generatePrimaryKey();
    }

    /**
     * Constructor for {@link DefaultMutableChannelInfo}
     * @param channel the channel
     * @param identifier the contract identifier
     */
    public DefaultMutableChannelInfo(Channel channel, String identifier) {
        if(channel == null) throw new IllegalArgumentException();
        this.channel = channel;
        // The identifier is stored as given and may be null.
        this.identifier = identifier;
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
     * Sets the channel name
     * @param name the channel name
     */
    @Override
    public void setName(String name) {
        // Name, alternate name, status, address, server address and avatar cannot be set on this
        // type. The value is never stored and the call is reported to ErrorManager instead.
        ErrorManager.exception(new RuntimeException("Invalid method call."));
    }

    /**
     * Sets the channel alternate name
     * @param alternateName the alternate name
     */
    @Override
    public void setAlternateName(String alternateName) {
        ErrorManager.exception(new RuntimeException("Invalid method call."));
    }

    /**
     * Sets the channel status
     * @param status the channel status
     */
    @Override
    public void setStatus(String status) {
        ErrorManager.exception(new RuntimeException("Invalid method call."));
    }

    /**
     * Sets the channel address
     * @param address the channel address
     */
    @Override
    public void setAddress(String address) {
        ErrorManager.exception(new RuntimeException("Invalid method call."));
    }

    /**
     * Sets the channel server address
     * @param serverAddress the channel server address
     */
    @Override
    public void setServerAddress(String serverAddress) {
        ErrorManager.exception(new RuntimeException("Invalid method call."));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setIdentifier(String identifier) {
        // The identifier is the only field here that stays writable after construction.
        this.identifier = identifier;
    }

    /**
     * Gets the channel observer
     *
     * @return the observer reference
     */
    @Override
    public Observer<ChannelInfoListener> getObserver() {
        // The observer is created with the instance and never replaced, so this always returns the
        // same object.
        return observer;
    }

    /**
     * Sets the channel avatar
     * @param avatar the channel avatar
     */
    @Override
    public void setAvatar(ChannelAvatar avatar) {
        ErrorManager.exception(new RuntimeException("Invalid method call."));
    }
}
