/*
 * Keeps a set of listeners and reaches each one through a Fireable callback: fire walks the set
 * and hands every listener to onFire. Because the set is a CopyOnWriteArraySet, adding or removing
 * during fire leaves the pass in progress unchanged, and a listener added twice is stored once.
 */
package it.midetra.talk.eime.core.foundations.events;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class Observer<T extends Observer.Listener> implements Observable<T> {

	public void fire(Fireable<T> connector) {
        if(connector == null)
            throw new IllegalArgumentException();

		for (T l : this.listeners)
			connector.onFire(l);
	}

	/**
	 * Returns the live backing set, not a copy.
	 */
	public Set<T> getAll() {
		return listeners;
	}

	public void removeAll() {
		this.listeners.clear();
	}

    @Override
	public int size() {
		return this.listeners.size();
	}

    @Override
	public void add(T item) {
        if(item == null)
            throw new IllegalArgumentException();

		this.listeners.add(item);
	}

    @Override
	public void remove(T item) {
        if(item == null)
            throw new IllegalArgumentException();

		this.listeners.remove(item);
	}

	private Set<T> listeners = new CopyOnWriteArraySet<>();

	// - TYPES
	
	public interface Listener {}

	public interface Fireable<T> {
		void onFire(T listener);
	}
}
