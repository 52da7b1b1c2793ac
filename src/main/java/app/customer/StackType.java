/*
 * Stack kinds, including NO_STACK, as constants with no fields or methods.
 */
package app.customer;

public enum StackType {
    LEGACY,
    DIGITAL,
    TRE,
    NO_STACK
}
