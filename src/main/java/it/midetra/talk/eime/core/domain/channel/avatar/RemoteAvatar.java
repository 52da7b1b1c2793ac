package it.midetra.talk.eime.core.domain.channel.avatar;

import it.midetra.talk.eime.core.foundations.helpers.Utils;
import it.midetra.talk.eime.core.foundations.helpers.image.ImageLoader;
import it.midetra.talk.eime.core.foundations.storage.DirectoryManager;
import it.midetra.talk.eime.core.foundations.storage.Storage;

import java.io.File;

/**
 * Channel's remote avatar
 */
public class RemoteAvatar implements ChannelAvatar<File> {

    /**
     * The url of the avatar
     */
    private String url;

    /**
     * The url of the thumbnail
     */
    private String thumbUrl;

    /**
     * The avatar file
     */
    private File file;

    /**
     * The thumbnail file
     */
    private File fileThumb;

    /**
     * The temp file
     */
    private File fileTemp;

    public RemoteAvatar() {
    }

    /**
     * Gets avatar file
     *
     * @return avatar file
     */
    @Override
    public File getAvatar() {
        // A missing file or no file at all means the avatar must be resolved from the url again.
        boolean avatarError = file == null || !file.exists();
        // An existing but empty file counts as missing only when a url is set. Without a url, the
        // empty file is returned as it is.
        if(!avatarError && file.length() == 0 && url != null) avatarError = true;
        if (avatarError) {
            // The cached name is the url's file name with ".jpg" appended, so the same url always
            // maps to the same file in the avatar directory.
            String name = Utils.loadFilenameByPath(url) + ".jpg";
            // The resolved file is cached in the field even if it does not exist yet. The next
            // call repeats the existence and length checks on it.
            this.file = Storage.getDirectoryManager(DirectoryManager.Directory.AVATAR).getFile(name);
        }

        return file;
    }

    /**
     * Gets avatar type
     *
     * @return avatar type
     */
    @Override
    public ImageLoader.ImageLoaderType getAvatarType() {
        return ImageLoader.ImageLoaderType.FILE;
    }

    /**
     * Gets thumb avatar
     *
     * @return thumb avatar
     */
    @Override
    public File getThumbAvatar() {
        // Unlike the full avatar, the thumbnail is resolved only while the field is null. A
        // thumbnail file that is set but missing or empty is never replaced. With no thumb url,
        // this returns null.
        if(fileThumb == null && thumbUrl != null) {
            String name = Utils.loadFilenameByPath(thumbUrl) + ".jpg";
            this.fileThumb = Storage.getDirectoryManager(DirectoryManager.Directory.AVATAR).getFile(name);
        }
        return fileThumb;
    }

    /**
     * Gets thumb type
     *
     * @return thumb avatar type
     */
    @Override
    public ImageLoader.ImageLoaderType getThumbAvatarType() {
        return ImageLoader.ImageLoaderType.FILE;
    }

    /**
     * Gets temp file
     *
     * @return temp file
     */
    public File getFileTemp() {
        return fileTemp;
    }

    /**
     * Gets avatar url
     *
     * @return avatar url
     */
    public String getUrl() {
        return url;
    }

    /**
     * Gets thumb url
     *
     * @return thumb url
     */
    public String getThumbUrl() {
        return thumbUrl;
    }

    /**
     * Sets avatar file
     *
     * @param file the file
     */
    public void setFile(File file) {
        this.file = file;
    }

    /**
     * Sets thumb file
     *
     * @param fileThumb the file thumb
     */
    public void setFileThumb(File fileThumb) {
        this.fileThumb = fileThumb;
    }

    /**
     * Sets temp file
     *
     * @param fileTemp the temp file
     */
    public void setFileTemp(File fileTemp) {
        this.fileTemp = fileTemp;
    }

    /**
     * Sets avatar url
     *
     * @param url the url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Sets thumb avatar url
     *
     * @param thumbUrl the thumb url
     */
    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
