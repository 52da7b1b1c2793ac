/*
 * Handles the outcome of downloading a group avatar image. On success the bytes are saved to the
 * avatar directory under the channel address, the remote avatar is pointed at the saved file and
 * the source URL, the channel is persisted, and info listeners are notified. The optional progress
 * result receives the final success or failure.
 */
package it.midetra.talk.eime.core.modules.generic.channels.groups.children;

import it.midetra.talk.eime.core.domain.channel.avatar.RemoteAvatar;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.storage.DirectoryManager;
import it.midetra.talk.eime.core.foundations.storage.Storage;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.device.dao.exceptions.DaoException;

import java.io.File;

class AvatarDownloadResult extends Result {

    /** Creates a result instance. */
    public AvatarDownloadResult(GroupChannelInfoImpl impl, String url, Result progress) {
        super();
        this.impl = impl;
        this.url = url;
        this.result = progress;
    }

    /**
     * Package-visible so that AvatarSavedFireable can reach the channel through it.
     */
    final GroupChannelInfoImpl impl;
    private final String url;
    private final Result result;

    @Override
    public void onFail(Object details) {
        // The failure details are not forwarded; progress receives failure(null).
        if (result != null) {
            result.failure(null);
        }
    }

    @Override
    public void onSuccess(Object details) {
        // The success payload must be a byte array. A null payload skips saving and notification
        // entirely and only reports success.
        byte[] imageBytes = (byte[]) details;

        if (imageBytes != null) {
            String thumbName = impl.getAddress() + ".jpg";

            DirectoryManager.Directory directory = DirectoryManager.Directory.AVATAR;
            Storage.getDirectoryManager(directory).save(imageBytes, thumbName);
            File file = Storage.getDirectoryManager(directory).getFile(thumbName);

            // The cast assumes the info's avatar is a RemoteAvatar and throws otherwise.
            RemoteAvatar avatar = (RemoteAvatar) impl.getAvatar();
            avatar.setThumbUrl(url);
            avatar.setFileThumb(file);

            // If persisting fails, the error is logged, progress gets failure, and the method
            // returns before listeners are notified or success is reported.
            try {
                DAO.getInstance().getChannelDAO().save(impl.getChannel());
            } catch (DaoException e) {
                ErrorManager.exception(e);

                if (result != null) {
                    result.failure(null);
                }
                return;
            }

            // Listeners hear about the avatar only after the channel has been saved successfully.
            impl.getObserver().fire(new AvatarSavedFireable(this));
        }

        if (result != null) {
            result.success(null);
        }
    }

}
