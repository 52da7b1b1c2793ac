package app.billing;

public final class ResourceIds {
    final public static int resourceId = 2131951998;
}
