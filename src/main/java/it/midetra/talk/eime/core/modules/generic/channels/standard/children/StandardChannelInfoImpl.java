/*
 * Keeps a contact's channel info in step with the server. Each constructor registers a
 * ServerChannelListener for the channel, which turns server events into ChannelInfoListener calls
 * through the info's observer. A vCard update message changes the alternate name, status and
 * avatar in place, then saves the channel and notifies the listeners. load fetches the channel
 * with its full avatar and lets ChannelLoadResult store it. getLastAccess turns the server's
 * seconds since the last access into text through LastAccessResult. Callers get null or text,
 * never the channel.
 */
package it.midetra.talk.eime.core.modules.generic.channels.standard.children;

import android.content.res.Resources;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.avatar.RemoteAvatar;
import it.midetra.talk.eime.core.domain.channel.info.BaseChannelInfo;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfo;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfoListener;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.foundations.helpers.Utils;
import it.midetra.talk.eime.core.foundations.storage.DirectoryManager;
import it.midetra.talk.eime.core.foundations.storage.Storage;
import it.midetra.talk.eime.core.modules.generic.messages.VcardUpdatedMessage;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.device.dao.exceptions.DaoException;
import it.midetra.talk.eime.core.services.server.Server;
import it.midetra.talk.eime.core.services.server.ServerInterface;
import it.midetra.talk.eime.core.services.server.events.ChannelListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

import org.jivesoftware.smack.packet.StanzaError;

/**
 * Info of a contact's channel: it follows the server's events for the channel
 * (ServerChannelListener), loads the channel's vCard from the server and stores it
 * (ChannelLoadResult), and words the contact's last access (LastAccessResult).
 */
public class StandardChannelInfoImpl extends BaseChannelInfo {

    public StandardChannelInfoImpl(Channel channel) {
        super(channel);
        // Registration happens in the constructor, so each new instance adds its own listener for
        // this channel to the server.
        listen();
    }

    public StandardChannelInfoImpl(Channel channel, String identifier, String address, String serverAddress,
                                   String name, String otherName, String status) {
        super(channel, identifier, address, serverAddress, name, otherName, status);
        listen();
    }

    private void listen() {
        Server.getInstance().registerEventsListener(new ServerChannelListener(this), getChannel());
    }

    /** Deletes the avatar's downloaded files. */
    static void clearAvatarFile(StandardChannelInfoImpl impl, RemoteAvatar avatar) {
        // A null avatar leaves nothing to delete. Otherwise the full file and the thumbnail file
        // are each deleted only when set and existing on disk.
        if (avatar == null) {
            return;
        }
        File file = avatar.getAvatar();
        if (file != null && file.exists()) {
            file.delete();
        }
        File thumb = avatar.getThumbAvatar();
        if (thumb != null && thumb.exists()) {
            thumb.delete();
        }
    }

    /** Loads the channel (and its avatar) from the server and stores it. */
    @Override
    public void load(Result result) {
        // COMPLETE asks for the avatar too. ChannelLoadResult saves the channel before answering
        // result, so the caller is answered after the stored state is updated.
        Server.getInstance().loadChannel(getChannel(), ServerInterface.DownloadChannelAvatarAction.COMPLETE,
                ServerInterface.LoadChannelChildrenAction.LOAD_TO_CHANNEL, new ChannelLoadResult(this, result));
    }

    /** The contact's last access, worded ("online", "today at ..."). */
    @Override
    public void getLastAccess(Result result) {
        // The server answers LastAccessResult with the seconds since the last access, and
        // LastAccessResult words them for result.
        Server.getInstance().loadAccess(getChannel(), new LastAccessResult(this, result));
    }

    /**
     * Relays server events for one channel to the info's listeners. Each notification names impl's
     * channel, not the channel passed with the event.
     */
    static class ServerChannelListener implements ChannelListener {
        public final 

        StandardChannelInfoImpl impl;

        public ServerChannelListener( StandardChannelInfoImpl impl) {
            this.impl = impl;
        }

        /**
         * Acknowledgements do not change channel info and are ignored.
         */
        @Override
        public void onAckMessageReceived(String messageId) {
        }

        @Override
        public void onChannelAvailabilityChanged(final Channel channel, final Channel.ChannelAvailability availability) {
            // The availability is forwarded unchanged to every listener.
            this.impl.getObserver().fire(new Observer.Fireable<ChannelInfoListener>() {
                public void onFire(ChannelInfoListener listener) {
                    listener.onAvailabilityChanged(ServerChannelListener.this.impl.getChannel(), availability);
                }
            });
        }

        @Override
        public void onChannelInfoChanged(Channel channel) {
            // A general info change reloads the whole channel. Listeners hear onInfoChanged only
            // after the reload and its save succeed, and a failed reload is dropped without
            // notice.
            this.impl.load(new Result() {
                @Override
                public void onFail(Object error) {
                }

                public void onSuccess(Object value) {
                    ServerChannelListener.this.impl.getObserver().fire(new Observer.Fireable<ChannelInfoListener>() {
                        public void onFire(ChannelInfoListener listener) {
                            listener.onInfoChanged(ServerChannelListener.this.impl.getChannel());
                        }
                    });
                }
            });
        }

        @Override
        public void onChannelInfoChanged(final Channel channel, VcardUpdatedMessage vcardUpdatedMessage) {
            // The update applies only when the channel's address equals the vCard sender's
            // address; a message from anyone else is ignored.
            if (!Objects.equals(channel.getChannelInfo().getAddress(), vcardUpdatedMessage.getSender().getChannelInfo().getAddress())) {
                return;
            }
            ChannelInfo channelInfo = channel.getChannelInfo();
            // Name and status are taken from the message when they differ from what the channel
            // holds; null values in the message are set as they are.
            if (channelInfo.getAlternateName() != vcardUpdatedMessage.getNickname()) {
                this.impl.setAlternateName(vcardUpdatedMessage.getNickname());
            }
            if (channelInfo.getStatus() != vcardUpdatedMessage.getStatus()) {
                this.impl.setStatus(vcardUpdatedMessage.getStatus());
            }
            final VcardUpdatedMessage msg = vcardUpdatedMessage;
            final RemoteAvatar avatar = (RemoteAvatar)channelInfo.getAvatar();
            String thumbnail = vcardUpdatedMessage.getThumbnail();
            // A changed thumbnail url either starts a download or, when the message carries no
            // thumbnail, clears the avatar.
            if (avatar.getThumbUrl() != thumbnail) {
                final String url = thumbnail;
                if (thumbnail != null) {
                    // The download is asynchronous. The save and the notification below run without
                    // waiting for it, so they are repeated once the new thumbnail is stored. A failed
                    // download leaves the avatar as it was.
                    Server.getInstance().downloadFile(thumbnail, new Result<byte[], Object>() {
                        @Override
                        public void onFail(Object error) {
                        }

                        @Override
                        public void onSuccess(byte[] data) {
                            if (data != null) {
                                StandardChannelInfoImpl.clearAvatarFile(ServerChannelListener.this.impl, avatar);
                                // The stored file is named after the url's last path segment plus
                                // .jpg, so a url ending in avatars/42 is saved as 42.jpg in the
                                // AVATAR directory.
                                String fileName = Utils.loadFilenameByPath(url) + ".jpg";
                                DirectoryManager.Directory dir = DirectoryManager.Directory.AVATAR;
                                Storage.getDirectoryManager(dir).save(data, fileName);
                                File file = Storage.getDirectoryManager(dir).getFile(fileName);
                                // The full-size url comes from the message, but only the thumbnail
                                // is downloaded here; the thumbnail url and file are set from that
                                // download.
                                avatar.setUrl(msg.getAvatar());
                                avatar.setThumbUrl(url);
                                avatar.setFileThumb(file);
                                ServerChannelListener.this.saveAndNotify();
                            }

                        }
                    });
                } else {
                    // No thumbnail in the message removes the avatar: its files are deleted and
                    // all four avatar fields are set to null before the save below.
                    StandardChannelInfoImpl.clearAvatarFile(this.impl, avatar);
                    avatar.setFileThumb(null);
                    avatar.setFile(null);
                    avatar.setThumbUrl(null);
                    avatar.setUrl(null);
                }
            }

            // Runs for every vCard message from the matching sender, whether or not any field
            // changed.
            saveAndNotify();
        }

        /** Saves the channel and tells the listeners; if the save fails, they are not notified. */
        private void saveAndNotify() {
            try {
                DAO.getInstance().getChannelDAO().save(this.impl.getChannel());
            } catch (DaoException e) {
                ErrorManager.exception(e);
                return;
            }

            // Listeners are told only after the channel with its new fields has been saved.
            this.impl.getObserver().fire(new Observer.Fireable<ChannelInfoListener>() {
                public void onFire(ChannelInfoListener listener) {
                    listener.onInfoChanged(ServerChannelListener.this.impl.getChannel());
                }
            });
        }

        @Override
        public void onChannelStateChanged(final Channel channel, final ChannelMessaging.ChatState chatState) {
            // The chat state is passed straight to the listeners with the info's channel.
            this.impl.getObserver().fire(new Observer.Fireable<ChannelInfoListener>() {
                public void onFire(ChannelInfoListener listener) {
                    listener.onStateChanged(ServerChannelListener.this.impl.getChannel(), chatState);
                }
            });
        }

        /**
         * This listener ignores stanza errors and received or sent messages.
         */
        @Override
        public void onErrorMessageReceived(StanzaError.Type type, String message) {
        }

        @Override
        public void onMessageReceived(Channel channel, ChannelMessage message) {
        }

        @Override
        public void onMessageSent(Channel channel, ChannelMessage message) {
        }
    }

    /**
     * Turns the seconds since the last access into text. A failed lookup is ignored, and result is
     * not called then.
     */
    static class LastAccessResult extends Result<Long, Object> {
        public final 

        StandardChannelInfoImpl impl;
        public final Result result;

        public LastAccessResult( StandardChannelInfoImpl impl,  Result result) {
            this.impl = impl;
            this.result = result;
        }

        @Override
        public void onFail(Object error) {
        }

        // The value is the number of seconds since the last access; 0 means the user is online.
        public void onSuccess(Long secondsAgo) {
            Resources resources = Android.getContext().getResources();
            String text = resources.getString(R.string.eime_msg_online);
            // Zero keeps the online text. Any other value is subtracted from the current time, and
            // the resulting moment is worded by its day.
            if (secondsAgo != 0) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");
                Calendar lastAccess = Calendar.getInstance();
                lastAccess.setTimeInMillis(lastAccess.getTimeInMillis() - secondsAgo * 1000);
                String date = dateFormat.format(lastAccess.getTime());
                String time = new SimpleDateFormat("HH:mm").format(lastAccess.getTime());
                String today = dateFormat.format(Calendar.getInstance().getTime());
                Calendar yesterdayCalendar = Calendar.getInstance();
                yesterdayCalendar.set(5, Calendar.getInstance().get(5) - 1);
                String yesterday = dateFormat.format(yesterdayCalendar.getTime());
                // For example, at 10:30 a value of 3600 gives 09:30 on the same date, so the text
                // becomes the today string. A moment that is neither today nor yesterday shows as
                // its dd/MM/yy date.
                if (today.equals(date)) {
                    text = resources.getString(R.string.eime_msg_today);
                } else {
                    text = date;
                    if (yesterday.equals(date)) {
                        text = resources.getString(R.string.eime_msg_yesterday);
                    }
                }

                // Every non-zero value ends here: the day word or date and the HH:mm time fill the
                // last-access string.
                text = String.format(Android.getContext().getResources().getString(R.string.eime_msg_last_access), text, time);
            }

            if (this.result != null) {
                this.result.success(text);
            }

        }
    }

    /**
     * Stores the loaded channel, then answers the caller with success with null or with a failure.
     */
    static class ChannelLoadResult extends Result<Object, Object> {
        public final 

        StandardChannelInfoImpl impl;
        public final Result result;

        public ChannelLoadResult( StandardChannelInfoImpl impl,  Result result) {
            this.impl = impl;
            this.result = result;
        }

        @Override
        public void onFail(Object error) {
            if (this.result != null) {
                this.result.failure(error);
            }

        }

        public void onSuccess(Object value) {
            // A null value means nothing came back, so nothing is saved and the caller still gets
            // success with null.
            if (value == null) {
                if (this.result != null) {
                    this.result.success(null);
                }

            } else {
                try {
                    // A save failure is reported to ErrorManager, and the caller gets failure with
                    // null instead of the DAO exception.
                    DAO.getInstance().getChannelDAO().save(this.impl.getChannel());
                } catch (DaoException e) {
                    ErrorManager.exception(e);
                    if (this.result != null) {
                        this.result.failure(null);
                    }

                    return;
                }

                if (this.result != null) {
                    this.result.success(null);
                }

            }
        }
    }
}
