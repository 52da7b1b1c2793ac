/*
 * Declares an empty TimeProvider interface with no methods.
 */
package it.dalvara.windmanager.model.topup;

public interface TimeProvider {
}
