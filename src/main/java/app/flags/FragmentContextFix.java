/*
 * Reads an optional boolean flag from an application-level Hilt entry point to decide whether the
 * fragment context fix is on.
 */
package app.flags;

import android.content.Context;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.internal.Preconditions;

import java.util.Set;

public final class FragmentContextFix {
    public interface FlagEntryPoint {

        Set<Boolean> getFlags();
    }

    public static boolean isFragmentContextFixEnabled(Context context) {
        FlagEntryPoint entryPoint =
                EntryPointAccessors.fromApplication(context, FlagEntryPoint.class);

        Set<Boolean> flags = entryPoint.getFlags();
        // At most one binding is allowed; with none the fix defaults to enabled, and otherwise the
        // single bound value is returned.
        Preconditions.checkState(
                flags.size() <= 1,
                "Cannot bind the flag @DisableFragmentGetContextFix more than once.");

        if (flags.isEmpty()) {
            return true;
        } else {
            return flags.iterator().next();
        }
    }
}
