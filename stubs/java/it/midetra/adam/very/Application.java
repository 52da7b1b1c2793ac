package it.midetra.adam.very;

/**
 * Stands in for the Java face of the IM SDK's native library (not in the tree, native code for
 * Android ABIs only). The literals it decrypted were emptied in the tree; nothing is decoded here:
 * the value given is handed back as it is.
 */
public final class Application {

    private Application() {
    }

    public static String decryptString(String value) {
        return value;
    }
}
