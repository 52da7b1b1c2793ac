package it.midetra.talk.eime.core.domain.channel.info;

import it.midetra.talk.eime.core.domain.channel.avatar.ChannelAvatar;

/**
 * An interface for mutable channel info
 */
public interface MutableChannelInfo extends ChannelInfo {

    /**
     * Sets the identifier
     * @param identifier the identifier
     */
    void setIdentifier(String identifier);

    /**
     * Sets the channel address
     * @param address the channel address
     */
    void setAddress(String address);

    /**
     * Sets the channel server address
     * @param serverAddress the channel server address
     */
    void setServerAddress(String serverAddress);

    /**
     * Sets the channel avatar
     * @param avatar the channel avatar
     */
    void setAvatar(ChannelAvatar avatar);

}
