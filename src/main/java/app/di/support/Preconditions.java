package app.di.support;

import java.util.Objects;

/**
 * Simple static methods to be called at the start of your own methods to verify correct arguments
 * and state.
 */
public final class Preconditions {

    /**
     * Checks that a particular component builder instance has been set, otherwise
     * throws {@link IllegalStateException} with a message instructing to set it.
     */
    public static <T> void checkPresent(T instance, Class<T> builderClass) {
        // Only null fails, and the message uses the builder class's canonical name.
        if (instance == null) {
            throw new IllegalStateException(builderClass.getCanonicalName() + " must be set");
        }
    }


    /**
     * Checks that the object reference passed as a parameter is not null, otherwise
     * throws {@link NullPointerException}
     *
     * @param object the reference to check
     * @return the non-null value that was validated
     * @throws NullPointerException if {@code object} is null
     */
    public static <T> T checkNotNull(T object) {
        // Returns its argument so the check can wrap an expression inline.
        return Objects.requireNonNull(object);
    }


    /**
     * Checks that the object reference passed as a parameter is not null, otherwise
     * throws {@link NullPointerException} with a given message
     *
     * @param object the reference to check
     * @return the non-null value that was validated
     * @throws NullPointerException if {@code object} is null
     */
    public static <T> T checkNotNullWithMessage(T object, String message) {
        // Same as checkNotNull, but the NullPointerException carries the given message.
        return Objects.requireNonNull(object, message);
    }

    /**
     * Checks that the object reference passed as a parameter is not null, otherwise
     * throws {@link NullPointerException} with a message about non-@Nullable @Provides methods
     *
     * @param object the reference to check
     * @return the non-null value that was validated
     * @throws NullPointerException if {@code object} is null
     */
    public static <T> T checkNotNullFromProvides(T object) {
        // Fixed message for values returned by provider-style methods, as in viewModelKey.
        return Objects.requireNonNull(object, "Cannot return null from a non-@Nullable @Provides method");
    }
}
