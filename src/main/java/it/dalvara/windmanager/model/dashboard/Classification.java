/*
 * Six classification constants in the dashboard model, including HIDDEN and NESSUNA.
 */
package it.dalvara.windmanager.model.dashboard;

public enum Classification {
    MASTER,
    EXTRA,
    PROMO,
    ALTRO,
    NESSUNA,
    HIDDEN
}
