/*
 * Describes a file attached to a chat message: its remote url, local filename, type, size, an
 * error code and an upload configuration, stored as a persistent message of type chat_file.
 * download first looks for the file in the storage FILE directory. When it is absent, downloadFile
 * fetches the bytes from the url through Server, writes them under a name taken from the url,
 * saves the message through the DAO and reports back through the caller's Result. The isProcessing
 * flag is shared by both methods and blocks a second download while one is running.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import it.midetra.talk.eime.core.domain.DataPayload;
import it.midetra.talk.eime.core.domain.UploadFileConfiguration;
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

public class ChannelFileMessage<T extends DataPayload> extends BaseMessage {

    public static final String TYPE = "chat_file";

    /**
     * The value -99 is kept by the constructors that take no errorCode argument.
     */
    private int errorCode = -99;

    /**
     * Set by download and cleared on every path that ends, including the callbacks; while it is
     * true, further download calls return at once.
     */
    boolean isProcessing = false;
    private MessageType type = new MessageTypeImpl<>(TYPE, ChannelFileMessage.class);
    String url;
    String filename;
    private String fileType;
    private int fileSize;
    private UploadFileConfiguration uploadFileConfiguration;

    public ChannelFileMessage(String url, String filename, String fileType, int fileSize, int errorCode, UploadFileConfiguration uploadFileConfiguration) {
        this.url = url;
        this.filename = filename;
        this.fileType = fileType;
        this.fileSize = fileSize;
        this.errorCode = errorCode;
        this.uploadFileConfiguration = uploadFileConfiguration;

    }

    /**
     * Fetches the bytes at url. On success the name comes from the url path, not from the current
     * filename, and must pass isPlainFileName. filename is then updated, the bytes are saved under
     * it, and only after that is the message saved, so the stored record carries the new name. A
     * null item or a rejected name ends in failure, and every failure hands null to the caller's
     * Result, so the original error is not passed on.
     */
    private void downloadFile(final Result result) {
        Server.getInstance().downloadFile(url, new Result() {
            @Override
            public void onFail(Object error) {
                if (result != null)
                    result.failure(null);
            }

            @Override
            public void onSuccess(Object item) {
                String name = item != null ? Utils.loadFilenameByPath(url) : null;
                if (item != null && isPlainFileName(name)) {
                    byte[] data = (byte[]) item;
                    filename = name;
                    Storage.getDirectoryManager(DirectoryManager.Directory.FILE).save(data, filename);
                    DAO.getInstance().getMessageDAO().save(ChannelFileMessage.this);
                    if (result != null)
                        result.success(null);
                } else {
                    if (result != null)
                        result.failure(null);
                }
            }
        });
    }

    /**
     * Accepts only a bare name. It rejects null, empty, "." and "..", any forward or back slash,
     * and any name that File.getName would shorten. For example "report.pdf" passes, while
     * "docs/report.pdf" and ".." fail.
     */
    private static boolean isPlainFileName(String name) {
        return name != null && !name.isEmpty() && !name.equals(".") && !name.equals("..")
                && name.indexOf('/') < 0 && name.indexOf('\\') < 0
                && name.equals(new File(name).getName());
    }

    @Override
    public MessageType getType() {
        return type;
    }

    /**
     * Built from url, filename, type, size, error code and configuration only; the payload and
     * action models passed to the other constructors are not given to the copy.
     */
    @Override
    public ChannelMessage cloneMessage() {
        return new ChannelFileMessage<>(this.url, this.filename, this.fileType, this.fileSize, this.errorCode, this.uploadFileConfiguration);
    }

    @Override
    public Boolean isVolatile() {
        return false;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ChannelFileMessage(String url, String filename, String fileType, int fileSize, UploadFileConfiguration uploadFileConfiguration, T payload) {
        super(payload);
        this.url = url;
        this.filename = filename;
        this.fileType = fileType;
        this.fileSize = fileSize;
        this.uploadFileConfiguration = uploadFileConfiguration;
    }

    public ChannelFileMessage(String url, String filename, String fileType, int fileSize, UploadFileConfiguration uploadFileConfiguration, List<AdamServiceActionModel> adamServiceActionModels, T payload) {
        super(adamServiceActionModels, payload);
        this.url = url;
        this.filename = filename;
        this.fileType = fileType;
        this.fileSize = fileSize;
        this.uploadFileConfiguration = uploadFileConfiguration;
    }

    public ChannelFileMessage(String url, String filename, String fileType, int fileSize, int errorCode, UploadFileConfiguration uploadFileConfiguration, T payload) {
        super(payload);
        this.url = url;
        this.filename = filename;
        this.fileType = fileType;
        this.fileSize = fileSize;
        this.errorCode = errorCode;
        this.uploadFileConfiguration = uploadFileConfiguration;
    }

    public ChannelFileMessage(String url, String filename, String fileType, int fileSize, int errorCode, UploadFileConfiguration uploadFileConfiguration, List<AdamServiceActionModel> adamServiceActionModels, T payload) {
        super(adamServiceActionModels, payload);
        this.url = url;
        this.filename = filename;
        this.fileType = fileType;
        this.fileSize = fileSize;
        this.errorCode = errorCode;
        this.uploadFileConfiguration = uploadFileConfiguration;
    }

    /**
     * Returns without calling result when a download is already running or url is null, so the
     * caller gets no callback in those cases. A filename that fails isPlainFileName is treated as
     * having no local file and triggers a fresh fetch.
     */
    public void download(final Result result) {
        if (isProcessing) return;
        isProcessing = true;
        if (url == null) {
            isProcessing = false;
            return;
        }

        File file = null;
        if (isPlainFileName(filename))
            file = Storage.getDirectoryManager(DirectoryManager.Directory.FILE).getFile(filename);
        // Both branches clear isProcessing before notifying result, so a callback may start
        // another download.
        if (file == null || !file.exists())
            downloadFile(new Result() {
                @Override
                public void onFail(Object error) {
                    isProcessing = false;
                    if (result != null)
                        result.failure(null);
                }

                @Override
                public void onSuccess(Object item) {
                    isProcessing = false;
                    if (result != null)
                        result.success(null);
                }
            });
        else {
            isProcessing = false;
            if (result != null)
                result.success(null);
        }
    }

    /**
     * Compares the inherited fields plus url, filename, fileType, errorCode and fileSize through
     * DataChecker.equals; uploadFileConfiguration and isProcessing play no part.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ChannelFileMessage)) return false;
        ChannelFileMessage compare = (ChannelFileMessage) obj;
        boolean isEquals = true;
        isEquals = (super.equals(obj) && DataChecker.equals(url, compare.getUrl()) && DataChecker.equals(filename, compare.getFilename()) && DataChecker.equals(fileType, compare.getFileType()) && DataChecker.equals(errorCode, compare.getErrorCode()) && DataChecker.equals(fileSize, compare.getFileSize()));
        return isEquals;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Looks up the current filename in the FILE directory; unlike download, it fetches nothing
     * when the file is missing.
     */
    public File getFile() {
        return Storage.getDirectoryManager(DirectoryManager.Directory.FILE).getFile(getFilename());
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFilename() {
        return filename;
    }

    public UploadFileConfiguration getUploadFileConfiguration() {
        return uploadFileConfiguration;
    }

    public String getUrl() {
        return url;
    }

    public ChannelFileMessage(String id, String sender, String recipient, Channel fromChannel, Channel toChannel, Date createdAt, Date updatedAt, MessageProperties messageProperties, String requestId, String url, String filename, String fileType, int fileSize, int errorCode, UploadFileConfiguration uploadFileConfiguration) {
        super(id, sender, recipient, fromChannel, toChannel, createdAt, updatedAt, messageProperties, requestId);
        this.url = url;
        this.filename = filename;
        this.fileType = fileType;
        this.fileSize = fileSize;
        this.errorCode = errorCode;
        this.uploadFileConfiguration = uploadFileConfiguration;
    }
}
