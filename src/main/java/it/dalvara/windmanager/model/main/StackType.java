/*
 * Four stack constants: LEGACY, DIGITAL, TRE and NO_STACK.
 */
package it.dalvara.windmanager.model.main;

public enum StackType {
    LEGACY,
    DIGITAL,
    TRE,
    NO_STACK
}
