package it.midetra.talk.eime.core.foundations.objects;

/**
 * An object that holds listeners or resources and releases them in dispose().
 */
public interface Disposable {
    void dispose();
}
