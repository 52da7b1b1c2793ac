/*
 * Three payment type constants: PRE, POST and NONE.
 */
package it.dalvara.windmanager.model.main;

public enum PaymentType {
    PRE,
    POST,
    NONE
}
