/*
 * Holds four result status codes: OK, WK, KO and NONE.
 */
package it.dalvara.windmanager.model.topup;

public enum SiaResultStatus {
    OK,
    WK,
    KO,
    NONE
}
