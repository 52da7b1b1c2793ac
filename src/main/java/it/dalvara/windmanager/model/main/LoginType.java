/*
 * Three login kinds; Credential turns on auto-login only for ENRICHED.
 */
package it.dalvara.windmanager.model.main;

public enum LoginType {
    EMAIL,
    SOCIAL,
    ENRICHED
}
