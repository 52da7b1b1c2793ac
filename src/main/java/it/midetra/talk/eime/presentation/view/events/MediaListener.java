package it.midetra.talk.eime.presentation.view.events;

/**
 * Receives the media that the user picked or shot, or the error that stopped it.
 */
public interface MediaListener {
    enum MEDIA { IMAGE, VIDEO, DOCUMENT }

    void onMediaChosen(MEDIA type, String path);

    void onMediaChosen(MEDIA type, String path, String displayName, long size);

    void onError(String description);
}
