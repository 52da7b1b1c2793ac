/*
 * Receives a single flag that is true only when every requested permission was granted.
 */
package it.midetra.talk.eime.core.foundations.android.permissions;

public interface OnPermissionCallback {
    void onResult(boolean allPermissionGranted);
}
