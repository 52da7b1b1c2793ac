/*
 * Models a chat image message that holds a full-size image URL, a thumbnail URL, a caption and a
 * local file name, and fetches both files into local storage on demand. download is the entry
 * point. It checks the local image and thumbnail directories, then calls downloadThumb and
 * downloadFile as needed through Server callbacks, and reports one outcome to the caller's Result.
 * Each helper saves its file, sets filename from the image URL and stores this message through the
 * message DAO, so the stored record carries the local name. The isProcessing flag, read and
 * cleared inside these callbacks, makes a second download call return while one is running.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import it.midetra.talk.eime.core.domain.DataPayload;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageType;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageTypeImpl;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.helpers.DataChecker;
import it.midetra.talk.eime.core.foundations.helpers.Utils;
import it.midetra.talk.eime.core.foundations.storage.DirectoryManager;
import it.midetra.talk.eime.core.foundations.storage.Storage;
import it.midetra.talk.eime.core.modules.generic.messages.models.AdamServiceActionModel;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.server.Server;

import java.io.File;
import java.util.Date;
import java.util.List;

public class ChannelImageMessage<T extends DataPayload> extends BaseMessage {
    public static final String TYPE = "chat_image";
    /**
     * url is the full-size image location, and its base name also names both local files.
     */
    String url;
    /**
     * filename is the local image file name. The thumbnail is stored as "thumb_" plus this value
     * in the thumbnail directory.
     */
    String filename;
    private String thumbUrl;
    private String caption;
    private MessageType type = new MessageTypeImpl(TYPE,ChannelImageMessage.class);
    /**
     * This flag is true from the start of download until one of its paths finishes. A call made
     * meanwhile returns at once without calling its Result.
     */
    boolean isProcessing = false;

    public ChannelImageMessage(String url, String thumbUrl, String caption, String filname){
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.caption = caption;
        this.filename = filname;
    }

    public ChannelImageMessage(String url, String thumbUrl, String caption, String filname, T payload) {
        super(payload);
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.caption = caption;
        this.filename = filname;
    }

    public ChannelImageMessage(String url, String thumbUrl, String caption, String filname, List<AdamServiceActionModel> allowedActions, T payload) {
        super(allowedActions,payload);
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.caption = caption;
        this.filename = filname;
    }

    /**
     * Passes the shared message fields to BaseMessage and keeps the four image fields here.
     */
    public ChannelImageMessage(String id, String name, String body, Channel from, Channel to, Date sendDate, Date receivedDate, MessageProperties messageProperties, String stanzaID, String url, String thumbUrl, String caption, String filname) {
        super(id, name, body, from, to, sendDate, receivedDate, messageProperties, stanzaID);
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.caption = caption;
        this.filename = filname;
    }

    /**
     * Fetches the full-size image at url. On a non-null byte array it saves the bytes to the image
     * directory and then stores this message, so the new filename is persisted. A null body or a
     * server failure reports failure, and the caller's Result may be null.
     */
    final void downloadFile(final Result result){
        Server.getInstance().downloadFile(url, new Result(){
            @Override
            public void onSuccess(Object object){
                byte[] fileBytes = (byte[]) object;
                if(fileBytes != null){
                    // The name comes from url, not from the server reply. If
                    // Utils.loadFilenameByPath gives "abc", the file is saved as abc.jpg.
                    filename = Utils.loadFilenameByPath(url) + ".jpg";
                    DirectoryManager imageDirectoryManager = Storage.getDirectoryManager(DirectoryManager.Directory.IMAGE);
                    imageDirectoryManager.save(fileBytes, filename);
                    //Update or create the message in DB
                    DAO.getInstance().getMessageDAO().save(ChannelImageMessage.this);

                    if(result != null) result.success(null);
                } else {
                    if(result != null) result.failure(null);
                }
            }
            @Override
            public void onFail(Object object){
                if(result != null) result.failure(null);
            }
        } );
    }

    /**
     * Follows the same flow as downloadFile, but for thumbUrl, writing into the thumbnail
     * directory.
     */
    private void downloadThumb(final Result result){
        Server.getInstance().downloadFile(thumbUrl, new Result(){
            @Override
            public void onSuccess(Object object){
                byte[] fileBytes = (byte[]) object;
                if(fileBytes != null){
                    // filename is still derived from url, not thumbUrl. So the thumbnail
                    // (thumb_abc.jpg) and the later full image (abc.jpg) share one base name,
                    // which getThumb and download rely on to find it.
                    filename = Utils.loadFilenameByPath(url) + ".jpg";
                    String thumbName = "thumb_" + filename;
                    DirectoryManager thumbDirectoryManager = Storage.getDirectoryManager(DirectoryManager.Directory.THUMB);
                    thumbDirectoryManager.save(fileBytes, thumbName);
                    //Update or create the message in DB
                    DAO.getInstance().getMessageDAO().save(ChannelImageMessage.this);

                    if(result != null) result.success(null);
                } else {
                    if(result != null) result.failure(null);
                }
            }
            @Override
            public void onFail(Object object){
                if(result != null) result.failure(null);
            }
        } );
    }

    @Override
    public ChannelMessage cloneMessage() {
        return new ChannelImageMessage(this.url, this.thumbUrl, this.caption, this.filename);
    }

    /**
     * Makes sure both files are local and calls result once with the outcome. The thumbnail comes
     * first: if it is missing, the thumbnail and then the image are fetched in sequence. If it
     * exists, only a missing image is fetched, and if both exist it succeeds at once.
     */
    public void download(final Result result) {
        if(isProcessing) {
            return;
        }
        isProcessing = true;
        // Both URLs are required. When either is null, the flag is cleared and the method returns
        // without calling result.
        if (thumbUrl == null || url == null) {
            isProcessing = false;
            return;
        }
        File image = null, thumbFile = null;
        // With no filename yet, image and thumbFile stay null, which sends control down the full
        // thumbnail-then-image path.
        if(filename != null) {
            DirectoryManager imageDirectoryManager = Storage.getDirectoryManager(DirectoryManager.Directory.IMAGE);
            image = imageDirectoryManager.getFile(filename);
            DirectoryManager thumbDirectoryManager = Storage.getDirectoryManager(DirectoryManager.Directory.THUMB);
            thumbFile = thumbDirectoryManager.getFile("thumb_" + filename);
        }
        if(thumbFile == null || !thumbFile.exists()) {
            downloadThumb(new Result(){
                @Override
                public void onSuccess(Object object){
                    // The image download starts only after the thumbnail succeeded. A thumbnail
                    // failure skips it and reports failure.
                    downloadFile(new Result(){
                        @Override
                        public void onSuccess(Object object) {
                            // Every finishing branch clears isProcessing before calling result, so
                            // a later download can start again.
                            isProcessing = false;
                            if (result != null) {
                                result.success(null);
                            }
                        }
                        @Override
                        public void onFail(Object object) {
                            isProcessing = false;
                            if (result != null) {
                                result.failure(null);
                            }
                        }
                    });
                }
                @Override
                public void onFail(Object object){
                    isProcessing = false;
                    if(result != null) result.failure(null);
                }
            });
        } else {
            // The thumbnail is already present here, so only the full image may be missing.
            if (image == null || !image.exists()) {
                downloadFile(new Result() {
                    @Override
                    public void onSuccess(Object object) {
                        isProcessing = false;
                        if (result != null) {
                            result.success(null);
                        }
                    }

                    @Override
                    public void onFail(Object object) {
                        isProcessing = false;
                        if (result != null) {
                            // Anyway return the success cause the thumb is downloaded
                            result.success(null);
                        }
                    }
                });
            } else {
                isProcessing = false;
                if(result != null) result.success(null);
            }
        }
    }

    /**
     * Two image messages are equal when the base fields match and url, thumbUrl, caption and
     * filename all match through DataChecker.equals.
     */
    public boolean equals(Object object){
        if(object == null) return false;
        if(!(object instanceof ChannelImageMessage)) return false;
        ChannelImageMessage message = (ChannelImageMessage)object;
        return super.equals(object) &&
                DataChecker.equals(this.url, message.getUrl()) &&
                DataChecker.equals(this.thumbUrl, message.getThumbUrl()) &&
                DataChecker.equals(this.caption, message.getCaption()) &&
                DataChecker.equals(this.filename,message.getFilename());
    }

    public String getCaption() {
        return caption;
    }

    public String getFilename() {
        return filename;
    }

    /**
     * Resolves the full-size file from the current filename in the image directory, the same name
     * downloadFile writes.
     */
    public File getImage(){
        DirectoryManager imageDirectoryManager = Storage.getDirectoryManager(DirectoryManager.Directory.IMAGE);
        return imageDirectoryManager.getFile(getFilename());
    }

    /**
     * Resolves the thumbnail as "thumb_" plus filename in the thumbnail directory, the name
     * downloadThumb writes.
     */
    public File getThumb(){
        DirectoryManager imageDirectoryManager = Storage.getDirectoryManager(DirectoryManager.Directory.THUMB);
        return imageDirectoryManager.getFile("thumb_" + getFilename());
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    public String getUrl() {
        return url;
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
}
