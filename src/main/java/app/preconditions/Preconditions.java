package app.preconditions;

/**
 * Conditions for using in quick verification.
 */
public final class Preconditions {
    /**
     * Checks that value has state true.
     *
     * @param description state description
     * @param value       value
     * @param state       expected state
     * @return the value
     */
    public static <T> T checkStateValue(final String description,
                                        final T value,
                                        final boolean state) {
        // A false state throws IllegalArgumentException with description in the message; value
        // itself is never checked, so null passes through.
        if (state == false) {
            throw new IllegalArgumentException("state should be: " + description);
        }

        // Returning the argument lets callers check and assign in one expression.
        return value;
    }

    /**
     * Checks that value has state true.
     *
     * @param description state description
     * @param state       expected state
     */
    public static void checkState(final String description,
                                  final boolean state) {
        if (state == false) {
            throw new IllegalArgumentException("state should be: " + description);
        }
    }

    /**
     * Checks that value is not null.
     *
     * @param description value description
     * @param value       value
     * @return the value
     */
    public static <T> T checkNotNull(final String description,
                                     final T value) {
        // Only null is rejected; empty strings or collections pass.
        if (value == null) {
            throw new IllegalArgumentException(description + " can not be null");
        }

        return value;
    }
}
