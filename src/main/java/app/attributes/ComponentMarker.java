/*
 * Final, empty class with no members, state or behaviour.
 */
package app.attributes;

public final class ComponentMarker {
}
