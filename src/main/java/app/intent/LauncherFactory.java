/*
 * Wraps an intent in an IntentLauncher with no extras bundle.
 */
package app.intent;

import android.content.Intent;

public class LauncherFactory {
    public static ActivityLauncher create(Intent intent) {
        return new IntentLauncher(intent, null);
    }
}
