/*
 * Holds two resource identifiers as static ints, one taken from R.string.
 */
package app.billing;

public final class ResourceIds {
    final public static int resourceId = 2131951998;
    final public static int ERR_GENERIC = it.very.mobile.R.string.generic_error;
}
