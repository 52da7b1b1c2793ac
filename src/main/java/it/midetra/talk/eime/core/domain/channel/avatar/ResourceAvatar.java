package it.midetra.talk.eime.core.domain.channel.avatar;

import it.midetra.talk.eime.core.foundations.helpers.image.ImageLoader;

/**
 * Local avatar
 */
public class ResourceAvatar implements ChannelAvatar<Integer> {

    /**
     * Drawable id
     */
    private int drawable;

    /**
     * Thumb drawable
     */
    private int thumbDrawable;

    /**
     * Constructor for {@link ResourceAvatar}
     * @param drawable drawable related to avatar
     * @param thumbDrawable drawable related to thumb avatar
     */
    public ResourceAvatar(int drawable, int thumbDrawable) {
        // Both values are kept exactly as given. Nothing here checks them.
        this.drawable = drawable;
        this.thumbDrawable = thumbDrawable;
    }

    /**
     * Constructor for {@link ResourceAvatar} for delayed drawable setting (useful for extension)
     */
    public ResourceAvatar(){
    }

    /**
     * Sets drawable (useful for delayed setting)
     * @param drawable drawable to set
     */
    public void setDrawable(int drawable){
        this.drawable = drawable;
    }

    /**
     * Sets thumb drawable (useful for delayed setting)
     * @param thumbDrawable thumb drawable to set
     */
    public void setThumbDrawable(int thumbDrawable){
        this.thumbDrawable = thumbDrawable;
    }

    /**
     * Gets avatar data
     * @return avatar data
     */
    @Override
    public Integer getAvatar() {
        // Returns 0 when the no-argument constructor was used and no drawable has been set yet.
        return drawable;
    }

    /**
     * Gets avatar type
     * @return avatar type
     */
    @Override
    public ImageLoader.ImageLoaderType getAvatarType() {
        // Both the full and the thumbnail avatar report RESOURCE, matching the Integer data this
        // class returns.
        return ImageLoader.ImageLoaderType.RESOURCE;
    }

    /**
     * Gets thumb avatar type
     * @return thumb avatar type
     */
    @Override
    public ImageLoader.ImageLoaderType getThumbAvatarType() {
        return ImageLoader.ImageLoaderType.RESOURCE;
    }

    /**
     * Gets thumb avatar data
     * @return thumb avatar data
     */
    @Override
    public Integer getThumbAvatar() {
        // Returns 0 until a thumb drawable is set, like the full drawable.
        return thumbDrawable;
    }
}
