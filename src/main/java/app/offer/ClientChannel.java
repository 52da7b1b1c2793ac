/*
 * Six fixed client channel constants, declared without fields or methods.
 */
package app.offer;

public enum  ClientChannel {
    MOBILE,
    MOBILE_HP,
    WIDGET,
    WATCH,
    NONE,
    MOBILE_DEA,
}
