/*
 * Declares the TrafficProgress class, which has no fields or methods.
 */
package it.dalvara.windmanager.model.movements;

public class TrafficProgress {
}
