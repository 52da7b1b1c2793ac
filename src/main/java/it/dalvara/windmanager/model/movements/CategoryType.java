/*
 * Lists the category labels a movement can carry, one enum constant per spelling.
 */
package it.dalvara.windmanager.model.movements;

public enum CategoryType {
    DATA,
    VOICE,
    SMS,
    EASYPAY,
    OTHER,
    data,
    voce,
    voice,
    messaggio,
    Messages,
    MMS,
    NONE
}
