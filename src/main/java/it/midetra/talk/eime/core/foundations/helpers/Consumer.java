/*
 * Per-element callback that CollectionsHelper.forEach calls once for each element.
 */
package it.midetra.talk.eime.core.foundations.helpers;

public interface Consumer<T> {

    void accept(T element);

}
