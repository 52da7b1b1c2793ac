/*
 * Parcelable launcher that stores an intent and an optional bundle. It starts the intent for a
 * result from a fragment, passing the bundle as the start options. CREATOR and the parcel
 * constructor rebuild it from a parcel written by writeToParcel.
 */
package app.intent;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class IntentLauncher implements ActivityLauncher {
    public final Intent intent;
    @Nullable
    public Bundle extras;

    public static final Creator<IntentLauncher> CREATOR =
            new Creator<IntentLauncher>() {
                @Override
                public IntentLauncher createFromParcel(Parcel parcel) {
                    return new IntentLauncher(parcel);
                }

                @Override
                public IntentLauncher[] newArray(int i) {
                    return new IntentLauncher[i];
                }
            };

    @Override
    public int describeContents() {
        // Reports no special objects in the parcel contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The intent is written before the extras; the parcel constructor reads them in the same
        // order, so the two methods must change together.
        dest.writeParcelable(intent, flags);
        dest.writeParcelable(extras, flags);
    }

    public IntentLauncher(Intent intent, @Nullable Bundle extras) {
        this.intent = intent;
        this.extras = extras;
    }

    /**
     * Reads the intent and then the bundle, each with its own class's loader.
     */
    public IntentLauncher(Parcel source) {
        this(
                source.readParcelable(Intent.class.getClassLoader()),
                source.readParcelable(Bundle.class.getClassLoader()));
    }

    @Override
    public void launchForResult(@NonNull Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent, requestCode, extras);
    }
}
