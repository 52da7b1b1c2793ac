package it.midetra.talk.eime.presentation.view.events;

/**
 * Told when the hosting activity's back button is pressed.
 */
public interface BackPressedListener {
    void onBackPressed();
}
