/*
 * Supplies the consents view model's fully qualified class name as a key, passing it through a
 * non-null check.
 */
package app.consents;

import app.di.support.Preconditions;

import tb.a;

public final class ConsentsViewModelKey implements a {

    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(ConsentsViewModelName.getClassName());
    }
}
