package it.midetra.talk.eime.core.domain.channel.searching;

import it.midetra.talk.eime.core.domain.channel.Channel;

import java.util.Comparator;

/**
 * sorts the Channel Set
 * 
 */
public abstract class SortPolicy implements Comparator<Channel> {
	/** ORDERING */
	public enum Ordering {
		ASCENDING, DESCENDING
	}

	/** ordering */
	private Ordering	ordering	= Ordering.ASCENDING;

	/** policy constructor */
	public SortPolicy() {}

	/**
	 * returns the ordering
	 * 
	 * @return
	 */
	public Ordering getOrdering() {
		return this.ordering;
	}

	/**
	 * sets the ordering
	 * 
	 * @param ordering
	 */
	public SortPolicy(Ordering ordering) {
		// The argument is stored as given, null included. The no-argument constructor keeps
		// ASCENDING. Subclasses must supply compare.
		this.ordering = ordering;
	}

}
