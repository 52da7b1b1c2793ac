package it.midetra.talk.eime;

/**
 * Stands in for the Java face of the legacy chat SDK's native library (not in the tree, native code
 * for Android ABIs only). The literals it decoded were emptied in the tree; nothing is decoded
 * here: the value given is handed back as it is.
 */
public final class Application {

    private Application() {
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String ltIwesw(String value) {
        return value;
    }
}
