/*
 * Returns the credit view model's class name as a key, and throws if the supplied name is null.
 */
package app.credit;

import dagger.internal.Preconditions;

import tb.a;

public final class CreditViewModelKeyProvider implements a {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(CreditViewModelClass.getViewModelClassName());
    }
}
