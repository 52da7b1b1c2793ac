package it.midetra.talk.eime.core.foundations.map;

/**
 * Thrown when the map view cannot be set up.
 */
public class MapSetupException extends Exception {
    public MapSetupException(String message) {
        super(message);
    }
}
