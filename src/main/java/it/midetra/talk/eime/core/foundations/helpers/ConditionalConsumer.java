/*
 * Per-element callback whose false return tells CollectionsHelper.forEach to stop iterating.
 */
package it.midetra.talk.eime.core.foundations.helpers;

public interface ConditionalConsumer<T> {

    boolean accept(T element);

}
