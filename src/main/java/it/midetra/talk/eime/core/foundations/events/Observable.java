/*
 * Contract for counting, adding and removing items of type T, which Observer implements.
 */
package it.midetra.talk.eime.core.foundations.events;

public interface Observable <T> {
    int size();
    void add(T item);
    void remove(T item);
}
