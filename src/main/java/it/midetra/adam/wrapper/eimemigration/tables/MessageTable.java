/*
 * Defines a Realm-persisted message row keyed by a unique string identifier. It holds three
 * further string ids, links to two ChannelTable rows (channel and sender), send and receive
 * timestamps, several status and kind fields stored as plain strings, a text body, a payload
 * string and a push flag. Objects are built either empty through the no-argument constructor,
 * which Realm needs to create instances, or all at once through the full constructor. After that
 * they are read and changed through plain accessors.
 */
package it.midetra.adam.wrapper.eimemigration.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.ChannelTable;

import java.util.Date;

public class MessageTable extends RealmObject {

    /**
     * Realm keeps at most one row per identifier, so adding a second object with an existing key
     * fails unless an insert-or-update call is used.
     */
    @PrimaryKey
    private String identifier;
    private String serverId;
    private String archivedId;
    /**
     * Both channel and sender point at ChannelTable rows, so a sender is stored as the same table
     * type as the conversation. Deleting a message leaves both linked rows in place, because Realm
     * does not cascade deletes.
     */
    private ChannelTable channel;
    private ChannelTable sender;
    private Date receiveDate;
    private Date sendDate;
    /**
     * Direction, the three status fields, type and action are free strings; nothing in this class
     * limits them to a fixed set of values.
     */
    private String direction;
    private String state;
    private String receiptStatus;
    private String readStatus;
    private String type;
    private String action;
    private String payload;
    /**
     * This is a primitive boolean, so a row built with the empty constructor reads false rather
     * than null.
     */
    private boolean canSendPush;
    private String text;

    public MessageTable() {
    }

    /**
     * Parameter order differs from field order: text comes before payload here, although the
     * fields declare payload first. Both are String, so swapping them at a call site still
     * compiles and stores each value in the other column. Every argument is stored as given, with
     * no null checks.
     */
    public MessageTable(String identifier, String serverId, String archivedId, ChannelTable channel, ChannelTable sender, Date receiveDate, Date sendDate,
                        String direction, String state, String receiptStatus, String readStatus, String type, String action,
                         String text, String payload, boolean canSendPush) {
        this.identifier = identifier;
        this.serverId = serverId;
        this.archivedId = archivedId;
        this.channel = channel;
        this.sender = sender;
        this.receiveDate = receiveDate;
        this.sendDate = sendDate;
        this.direction = direction;
        this.state = state;
        this.receiptStatus = receiptStatus;
        this.readStatus = readStatus;
        this.type = type;
        this.action = action;
        this.text = text;
        this.payload = payload;
        this.canSendPush = canSendPush;
    }

    public String getAction() {
        return action;
    }

    public String getArchivedId() {
        return archivedId;
    }

    public ChannelTable getChannel() {
        return channel;
    }

    public String getDirection() {
        return direction;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getPayload() {
        return payload;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public String getReceiptStatus() {
        return receiptStatus;
    }

    public Date getReceiveDate() {
        return receiveDate;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public ChannelTable getSender() {
        return sender;
    }

    public String getServerId() {
        return serverId;
    }

    public String getState() {
        return state;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public boolean isCanSendPush() {
        return canSendPush;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setArchivedId(String archivedId) {
        this.archivedId = archivedId;
    }

    public void setCanSendPush(boolean canSendPush) {
        this.canSendPush = canSendPush;
    }

    public void setChannel(ChannelTable channel) {
        this.channel = channel;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * Realm throws when the primary key of an object it already manages is changed, so call this
     * only on objects not yet added to a Realm.
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public void setReceiptStatus(String receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    public void setReceiveDate(Date receiveDate) {
        this.receiveDate = receiveDate;
    }

    public void setSendDate(Date sendDate) {
        this.sendDate = sendDate;
    }

    public void setSender(ChannelTable sender) {
        this.sender = sender;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }
}
