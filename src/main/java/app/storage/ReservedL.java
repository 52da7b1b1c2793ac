/*
 * Declares an empty public class with no fields or methods.
 */
package app.storage;

public class ReservedL {
}
