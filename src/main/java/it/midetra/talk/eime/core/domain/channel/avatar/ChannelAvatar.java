package it.midetra.talk.eime.core.domain.channel.avatar;

import it.midetra.talk.eime.core.foundations.helpers.image.ImageLoader;

/**
 * Channel's avatar interface
 * @param <T> the avatar type
 */
public interface ChannelAvatar<T> {

    /**
     * Gets avatar
     * @return avatar data
     */
    T getAvatar();

    /**
     * Gets avatar type
     * @return avatar type
     */
    ImageLoader.ImageLoaderType getAvatarType();

    /**
     * Gets thumb avatar type
     * @return thumb avatar type
     */
    ImageLoader.ImageLoaderType getThumbAvatarType();

    /**
     * Gets thumb avatar
     * @return thumb avatar data
     */
    T getThumbAvatar();

}
