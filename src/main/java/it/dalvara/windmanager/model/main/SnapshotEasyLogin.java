/*
 * Empty class with no fields or methods, so instances carry no state.
 */
package it.dalvara.windmanager.model.main;

public class SnapshotEasyLogin {
}
