/*
 * Holds the status flags of one channel (active, chat allowed, archived, deletable, virtual,
 * pinned) as plain booleans, bound to a non-null channel fixed at construction. Setters only store
 * the value, except setActive(false), which also clears the channel's last message date. Equality
 * compares the six flags against any ChannelProperties and ignores the channel. The listener
 * observer is created on first request and then kept.
 */
package it.midetra.talk.eime.core.domain.channel.properties;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.foundations.events.Observer;

/**
 * represents the minimum properties of a channel
 * 
 */
public abstract class BaseChannelProperties implements MutableChannelProperties {
	/**
	 * Neither constructor sets this, so every new instance starts inactive.
	 */
	private boolean								isActive;
	/**
	 * Stays null until getObserver first runs.
	 */
	private Observer<ChannelPropertiesListener>	observer;
	// status fields
	private Channel								channel;
	private boolean								canChat;
	private boolean								archived;
	private boolean								deletable;
	private boolean								virtual;
	private boolean								pinned;

	/**
	 * Rejects a null channel with IllegalArgumentException, since setActive later calls into it;
	 * all flags start false.
	 */
	public BaseChannelProperties(final Channel channel) {
		if (channel == null) {
			throw new IllegalArgumentException();
		}

		this.channel = channel;
	}

	public boolean canChat() {
		return this.canChat;
	}

	/** equals function */

	@Override
	public boolean equals(Object object) {
		boolean result = false;
		// check basics
		if (object != null && object instanceof ChannelProperties) {
			ChannelProperties comparedChannelProperties = (ChannelProperties) object;
			// Reads the other side only through its getters, so any ChannelProperties
			// implementation can match; properties of two different channels with equal flags
			// count as equal.
			if ((this.isActive == comparedChannelProperties.isActive()) && (this.canChat == comparedChannelProperties.canChat())
					&& (this.archived == comparedChannelProperties.isArchived()) && (this.deletable == comparedChannelProperties.isDeletable())
					&& (this.virtual == comparedChannelProperties.isVirtual()) && (this.pinned == comparedChannelProperties.isPinned())) {
				result = true;
			}
		}

		return result;
	}

	/**
	 * @return the channel
	 */
	public Channel getChannel() {
		return this.channel;
	}

	public boolean isActive() {
		return this.isActive;
	}

	public boolean isArchived() {
		return this.archived;
	}

	public boolean isDeletable() {
		return this.deletable;
	}

	@Override
	public boolean isPinned() {
		return this.pinned;
	}

	public boolean isVirtual() {
		return this.virtual;
	}

	/** changes the activity status; an inactive channel loses its last message date */
	@Override
	public void setActive(boolean state) {
		this.isActive = state;
		if (!state) {
			// The date is cleared on every call with false, even if the channel was already
			// inactive.
			this.channel.setLastMessageDate(null);
		}
	}

	public void setArchived(boolean state) {
		this.archived = state;
	}

	/**
	 * set the "chatable" property
	 */
	public void setCanChat(boolean state) {
		this.canChat = state;
	}

	public void setDeletable(boolean state) {
		this.deletable = state;
	}

	public void setPinned(boolean state) {
		this.pinned = state;
	}

	public void setVirtual(boolean state) {
		this.virtual = state;
	}


	/**
	 * Same null check as the one-argument constructor; isActive stays false whatever flags are
	 * passed.
	 */
	public BaseChannelProperties(Channel channel, boolean canChat, boolean archived, boolean deletable, boolean virtual, boolean pinned) {
		super();
		if (channel == null) {
			throw new IllegalArgumentException();
		}
		this.channel = channel;
		this.canChat = canChat;
		this.archived = archived;
		this.deletable = deletable;
		this.virtual = virtual;
		this.pinned = pinned;
	}

	/**
	 * returns the observable, creating it on first use
	 * 
	 * @return
	 */
	public Observer<ChannelPropertiesListener> getObserver() {
		Observer<ChannelPropertiesListener> observer = this.observer;
		// Only the first call creates the observer; later calls return that same instance, so
		// every caller shares it.
		if (observer == null) {
			observer = new Observer<ChannelPropertiesListener>();
		}
		this.observer = observer;

		return observer;
	}

	@Override
	public void dispose() {
	}
}
