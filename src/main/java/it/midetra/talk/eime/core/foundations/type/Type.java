/*
 * Pairs a runtime Class object with a name string for the same type.
 */
package it.midetra.talk.eime.core.foundations.type;

public interface Type<T> {
	Class<T> getTypeClass();

	String getTypeName();
}
