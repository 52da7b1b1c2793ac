package app.flags;

import android.content.Context;

import entrypoint.b;

import java.util.Set;

import m3.d;

public final class FragmentContextFix {
    public interface FlagEntryPoint {

        Set<Boolean> getFlags();
    }

    public static boolean isFragmentContextFixEnabled(Context context) {
        FlagEntryPoint entryPoint =
                b.a(context, FlagEntryPoint.class);

        Set<Boolean> flags = entryPoint.getFlags();
        // The condition holds only when at most one flag value is bound.
        d.c(
                flags.size() <= 1,
                "Cannot bind the flag @DisableFragmentGetContextFix more than once.");

        // With no binding at all, the fix counts as enabled.
        if (flags.isEmpty()) {
            return true;
        } else {
            return flags.iterator().next();
        }
    }
}
