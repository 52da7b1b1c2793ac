/*
 * Parcelable action that starts an activity for a result from a given fragment, and may throw.
 */
package app.intent;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public interface ActivityLauncher extends Parcelable {
    void launchForResult(@NonNull Fragment fragment, int requestCode) throws Exception;
}
