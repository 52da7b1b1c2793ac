package app.credit;

import tb.a;

public final class CreditViewModelKeyProvider implements a {
    public static String getViewModelKey() {
        // The key depends only on the class name string, so renaming changes it.
        return n3.d.d(CreditViewModelClass.getViewModelClassName());
    }
}
