/*
 * Kinds of Message, mapped from its type key.
 */
package it.dalvara.windmanager.data;

public enum MessageType {
    TECH,
    BSN
}
