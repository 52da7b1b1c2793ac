/*
 * Observer subclass with no members of its own, inheriting storage and firing unchanged.
 */
package it.midetra.talk.eime.core.foundations.events;

public class NullObserver<T extends Observer.Listener> extends Observer {
}
