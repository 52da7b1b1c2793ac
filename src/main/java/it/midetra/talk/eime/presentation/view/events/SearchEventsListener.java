package it.midetra.talk.eime.presentation.view.events;

/**
 * Receives the text typed in a search field.
 */
public interface SearchEventsListener {
    void filter(String text);
}
