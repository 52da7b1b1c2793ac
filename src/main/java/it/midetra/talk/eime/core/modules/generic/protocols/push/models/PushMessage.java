/*
 * Mutable holder for a received message's metadata: send and receive times, server id, text,
 * sender and channel details, a type, a raw payload and whether a receipt was requested. It has
 * only the implicit no-argument constructor, so every field begins null, or false for
 * requestReceipt, until a setter runs, and no setter checks its input.
 */
package it.midetra.talk.eime.core.modules.generic.protocols.push.models;

import java.util.Date;

public class PushMessage {
	/**
	 * Both Date fields are stored and returned by reference, so changing a Date after setting it
	 * or after getting it changes this object's value.
	 */
	private Date receiveDate;
	private Date sendDate;
	private String serverId;
	private String text;
	private String senderAddress;
	private String senderName;
	private String channelAddress;
	private String channelName;
	/**
	 * channelType and type are free strings; nothing here restricts them to a fixed set of values.
	 */
	private String channelType;
	private String type;
	private String payload;
	private boolean requestReceipt;

	public String getChannelAddress() {
		return channelAddress;
	}

	public String getChannelName() {
		return channelName;
	}

	public String getChannelType() {
		return channelType;
	}

	public String getPayload() {
		return payload;
	}

	public Date getReceiveDate() {
		return receiveDate;
	}

	public Date getSendDate() {
		return sendDate;
	}

	public String getSenderAddress() {
		return senderAddress;
	}

	public String getSenderName() {
		return senderName;
	}

	public String getServerId() {
		return serverId;
	}

	public String getText() {
		return text;
	}

	public String getType() {
		return type;
	}

	public boolean isRequestReceipt() {
		return requestReceipt;
	}

	public void setChannelAddress(String channelAddress) {
		this.channelAddress = channelAddress;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public void setPayload(String payload) {
		this.payload = payload;
	}

	public void setReceiveDate(Date receiveDate) {
		this.receiveDate = receiveDate;
	}

	public void setRequestReceipt(boolean requestReceipt) {
		this.requestReceipt = requestReceipt;
	}

	public void setSendDate(Date sendDate) {
		this.sendDate = sendDate;
	}

	public void setSenderAddress(String senderAddress) {
		this.senderAddress = senderAddress;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setType(String type) {
		this.type = type;
	}
}
