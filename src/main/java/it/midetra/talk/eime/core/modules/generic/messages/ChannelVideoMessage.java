/*
 * Describes a video in a channel: remote URLs for the video and its thumbnail, a caption, and the
 * local filename. download fetches the missing files with Server.downloadFile, saves them through
 * Storage into the THUMB and VIDEO directories, and saves the message through the message DAO
 * after each stored file. When both files are missing, the thumbnail is fetched first and the
 * video only after it succeeds. The isProcessing flag makes a second download call return while
 * one is running.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageType;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageTypeImpl;
import it.midetra.talk.eime.core.domain.channel.messaging.MutableChannelMessage;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.helpers.DataChecker;
import it.midetra.talk.eime.core.foundations.helpers.Utils;
import it.midetra.talk.eime.core.foundations.storage.DirectoryManager;
import it.midetra.talk.eime.core.foundations.storage.Storage;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.server.Server;

import java.io.File;
import java.util.Date;

public class ChannelVideoMessage extends MutableChannelMessage {

    public final static String TYPE = "chat_video";

    private MessageType type = new MessageTypeImpl<>(ChannelVideoMessage.TYPE, ChannelVideoMessage.class);

    String url;
    /**
     * Set on entry to download and cleared on each path that finishes it. While it is true,
     * further download calls return at once without calling their Result.
     */
    boolean isProcessing = false;
    private String thumbUrl;
    private String caption;
    /**
     * Local name in the VIDEO directory. It stays null until a constructor or a download sets it,
     * and download treats null as nothing stored locally.
     */
    String filename;

    public ChannelVideoMessage(String url, String thumbUrl, String caption, String filename) {
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.caption = caption;
        this.filename = filename;
    }

    /**
     * On non-null bytes, sets filename from the URL plus ".mp4", saves the video, then saves this
     * message through the DAO. A failed request or null bytes reports failure(null) and leaves
     * filename untouched. The result may be null.
     */
    final void downloadFile(final Result result) {
        Server.getInstance().downloadFile(url, new Result() {
            @Override public void onFail(Object error) {
                if (result != null) {
                    result.failure(null);
                }
            }

            @Override public void onSuccess(Object response) {
                byte[] data = (byte[]) response;
                if (data != null) {
                    filename = Utils.loadFilenameByPath(url) + ".mp4";
                    Storage.getDirectoryManager(DirectoryManager.Directory.VIDEO).save(data, filename);
                    DAO.getInstance().getMessageDAO().save(ChannelVideoMessage.this);
                    if (result != null) {
                        result.success(null);
                    }
                } else {
                    if (result != null) {
                        result.failure(null);
                    }
                }
            }
        });
    }

    /**
     * Fetches thumbUrl, but takes the names from url, not thumbUrl. If loadFilenameByPath(url)
     * gives N, filename becomes N.mp4 and the image is stored as thumb_N.jpg in THUMB, so filename
     * is set before the video exists.
     */
    private void downloadThumb(final Result result) {
        Server.getInstance().downloadFile(thumbUrl, new Result() {
            @Override public void onFail(Object error) {
                if (result != null) {
                    result.failure(null);
                }
            }

            @Override public void onSuccess(Object response) {
                byte[] data = (byte[]) response;
                if (data != null) {
                    String name = Utils.loadFilenameByPath(url);
                    filename = name + ".mp4";
                    String thumbFilename = "thumb_" + name + ".jpg";
                    Storage.getDirectoryManager(DirectoryManager.Directory.THUMB).save(data, thumbFilename);
                    DAO.getInstance().getMessageDAO().save(ChannelVideoMessage.this);
                    if (result != null) {
                        result.success(null);
                    }
                } else {
                    if (result != null) {
                        result.failure(null);
                    }
                }
            }
        });
    }

    @Override public ChannelMessage cloneMessage() {
        // The copy starts with isProcessing false. Base values are not passed to it.
        return new ChannelVideoMessage(this.url, this.thumbUrl, this.caption, this.filename);
    }

    /**
     * Returns without calling result if a download is running or either URL is null. If both local
     * files exist, it reports success at once. If only the thumbnail exists, it fetches just the
     * video. Otherwise it fetches the thumbnail and then the video, and either failing reports
     * failure.
     */
    public void download(Result result) {
        if (isProcessing) {
            return;
        }
        isProcessing = true;
        if (thumbUrl == null || url == null) {
            isProcessing = false;
            return;
        }
        // With filename null, both stay null, so the code takes the thumbnail-then-video path.
        File thumb = null, video = null;
        if (filename != null) {
            video = Storage.getDirectoryManager(DirectoryManager.Directory.VIDEO).getFile(filename);
            thumb = getThumb();
        }
        if (thumb != null && thumb.exists()) {
            if (video != null && video.exists()) {
                isProcessing = false;
                if (result != null) {
                    result.success(null);
                }
            } else {
                // A failed video download is still reported as success once the thumbnail is present
                downloadFile(new Result() {
                    @Override public void onFail(Object data) {
                        isProcessing = false;
                        if (result != null) {
                            result.success(null);
                        }
                    }

                    @Override public void onSuccess(Object data) {
                        isProcessing = false;
                        if (result != null) {
                            result.success(null);
                        }
                    }
                });
            }
        } else {
            // The video download starts only after the thumbnail is saved and filename has been
            // set by it.
            downloadThumb(new Result() {
                @Override public void onFail(Object data) {
                    isProcessing = false;
                    if (result != null) {
                        result.failure(null);
                    }
                }

                @Override public void onSuccess(Object data) {
                    downloadFile(new Result() {
                        @Override public void onFail(Object data) {
                            isProcessing = false;
                            if (result != null) {
                                result.failure(null);
                            }
                        }

                        @Override public void onSuccess(Object data) {
                            isProcessing = false;
                            if (result != null) {
                                result.success(null);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public boolean equals(Object o) {
        boolean isClassOf = false;
        if (o != null && (o instanceof ChannelVideoMessage)) {
            ChannelVideoMessage mm = (ChannelVideoMessage) o;
            if (super.equals(o)) {
                // url, thumbUrl, caption and filename are compared after the base values. A
                // message whose filename a download has since set no longer equals a copy taken
                // earlier.
                if (DataChecker.equals(url, mm.getUrl()) && DataChecker.equals(thumbUrl, mm.getThumbUrl()) && DataChecker.equals(caption, mm.getCaption())
                    && DataChecker.equals(filename, mm.getFilename())) {
                    isClassOf = true;
                }
            }
        }
        return isClassOf;
    }

    public String getCaption() {
        return this.caption;
    }

    public String getFilename() {
        return this.filename;
    }

    public File getThumb() {
        // For filename N.mp4 this looks up thumb_N.jpg, the name downloadThumb writes, provided
        // the helper strips ".mp4".
        String thumbName = "thumb_" + Utils.loadFilenameWithoutExtension(getFilename()) + ".jpg";
        return Storage.getDirectoryManager(DirectoryManager.Directory.THUMB).getFile(thumbName);
    }

    public String getThumbUrl() {
        return this.thumbUrl;
    }

    @Override
    public MessageType getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public File getVideo() {
        // The returned File is not checked for existence here. download calls exists() on it.
        return Storage.getDirectoryManager(DirectoryManager.Directory.VIDEO).getFile(getFilename());
    }

    @Override
    public Boolean isVolatile() {
        return false;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ChannelVideoMessage(String id, String channelId, String sequence, Channel receiver, Channel sender, Date creationDate, Date readDate, MessageProperties properties,
        String xmppId, String url, String thumbUrl, String caption, String filename) {
        super(id, channelId, sequence, receiver, sender, creationDate, readDate, properties, xmppId);
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.caption = caption;
        this.filename = filename;
    }

}
