package it.midetra.talk.eime.core.domain.channel.info;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.avatar.ChannelAvatar;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.events.Observable;
import it.midetra.talk.eime.core.foundations.objects.Disposable;

/**
 * An interface to provide channel informations
 */
public interface ChannelInfo extends Disposable {

    /**
     * Gets the channel
     * @return the channel
     */
    Channel getChannel();

    /**
     * Loads the channel info
     * @param result the specific result
     */
    void load(final Result result);

    /**
     * Loads the last access
     * @param result the result that will return the last access
     */
    void getLastAccess(Result<String, Object> result);

    /**
     * Gets the channel name
     * @return the channel name
     */
    String getName();

    /**
     * Sets the channel name
     *
     * @param name the channel name
     */
    void setName(String name);

    /**
     * Gets the channel alternate name
     * @return the channel alternate name
     */
    String getAlternateName();

    /**
     * Sets the channel alternate name
     *
     * @param alternateName the alternate name
     */
    void setAlternateName(String alternateName);

    /**
     * Gets the channel status
     * @return the channel status
     */
    String getStatus();

    /**
     * Sets the channel status
     *
     * @param status the channel status
     */
    void setStatus(String status);

    /**
     * Gets the channel address
     * @return the channel address
     */
    String getAddress();

    /**
     * Gets the channel server address
     * @return the channel server address
     */
    String getServerAddress();

    /**
     * Gets the channel identifier
     * @return the channel identifier
     */
    String getIdentifier();

    /**
     * Gets the channel observer
     * @return the channel observer
     */
    Observable<ChannelInfoListener> getObserver();

    /**
     * Gets the channel payload
     * @return the channel payload
     */
    String getPayload();

    /**
     * Sets the channel payload
     * @param payload the channel payload
     */
    void setPayload(String payload);

    /**
     * Gets the channel avatar
     * @return the channel avatar
     */
    ChannelAvatar getAvatar();

}
