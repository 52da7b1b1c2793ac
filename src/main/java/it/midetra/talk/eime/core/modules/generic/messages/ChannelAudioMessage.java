/*
 * An audio chat message ("chat_audio") that holds a remote url and a local file name, and can
 * fetch the audio. download asks Server for the bytes at url, writes them to the AUDIO directory
 * under a name derived from url, and saves the message through the message DAO to record the new
 * filename. It then reports to the caller's Result, after which getAudio resolves the stored
 * filename in the same directory. The isDownloading flag is shared by download and its callback,
 * so a call made while a request is pending does nothing.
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

public class ChannelAudioMessage extends MutableChannelMessage {
    public static final String TYPE = "chat_audio";

    private MessageType type = null;

    /**
     * Remote location passed to Server.downloadFile, and also the source of the local file name.
     */
    String url;
    /**
     * Name inside the AUDIO directory; replaced when a download succeeds.
     */
    String filename;

    /**
     * True from the start of download until the server callback runs; stops overlapping requests.
     */
    boolean isDownloading = false;

    public ChannelAudioMessage(String url, String filename) {
        super();
        type = new MessageTypeImpl<ChannelAudioMessage>(TYPE, ChannelAudioMessage.class);
        this.url = url;
        this.filename = filename;
    }

    public ChannelAudioMessage(String id, String senderId, String recipientId, Channel from, Channel to, Date sended, Date delivered, MessageProperties properties, String body, String url, String filename) {
        super(id, senderId, recipientId, from, to, sended, delivered, properties, body);
        type = new MessageTypeImpl<ChannelAudioMessage>(TYPE, ChannelAudioMessage.class);
        this.url = url;
        this.filename = filename;
    }

    @Override
    public ChannelMessage cloneMessage() {
        // The copy carries only url and filename, not ids, channels or dates.
        return new ChannelAudioMessage(this.url, this.filename);
    }

    @Override
    public Boolean isVolatile() {
        return false;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilename() { return filename; }

    @Override
    public boolean equals(Object obj) {
        if (obj == null ||
                !(obj instanceof ChannelAudioMessage))
            return false;

        ChannelAudioMessage m = (ChannelAudioMessage)obj;

        // Equal only when the base fields, url and filename all match through DataChecker.equals.
        return super.equals(obj) &&
                DataChecker.equals(this.url, m.getUrl()) &&
                DataChecker.equals(this.filename, m.getFilename());
    }

    public void download(Result result) {
        // A pending download makes this call return at once without ever invoking its result.
        if (isDownloading) {
            return;
        }

        isDownloading = true;

        // The flag is cleared before failure is reported, so a later call made after a url is set
        // can proceed.
        if (url == null) {
            isDownloading = false;
            if (result != null) {
                result.failure(null);
            }
            return;
        }

        Server.getInstance().downloadFile(this.url, new Result() {
            @Override
            public void onFail(Object object) {
                // The flag is cleared first in both callbacks, so a result handler may start a new
                // download.
                isDownloading = false;

                if (result != null) {
                    result.failure(null);
                }
            }

            @Override
            public void onSuccess(Object object) {
                isDownloading = false;

                byte[] data = (byte[])object;

                // Null data counts as failure and nothing is written. Otherwise the name is
                // whatever loadFilenameByPath gives for url with ".mp4" appended, for example
                // "abc" becomes "abc.mp4".
                if (data != null) {
                    //Generate file name
                    filename = Utils.loadFilenameByPath(url) + ".mp4";
                    //Write file
                    Storage.getDirectoryManager(DirectoryManager.Directory.AUDIO).save(data, filename);
                    //Save filename
                    DAO.getInstance().getMessageDAO().save(ChannelAudioMessage.this);

                    // The result is notified only after the file is written and the message is
                    // saved.
                    if (result != null) {
                        result.success(null);
                    }
                }else {
                    if (result != null) {
                        result.failure(null);
                    }
                }
            }
        });
    }

    public File getAudio() {
        // Resolves the current filename. Before any download this is the name given at
        // construction, which may be null.
        return Storage.getDirectoryManager(DirectoryManager.Directory.AUDIO).getFile(getFilename());
    }
}
