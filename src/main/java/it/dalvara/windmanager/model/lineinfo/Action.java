/*
 * Six actions that can apply to a line, from RENEW to EDIT.
 */
package it.dalvara.windmanager.model.lineinfo;

public enum Action {
    RENEW,
    DEACTIVATE,
    SHARE,
    VIEW_BONUS,
    VIEW_DATA,
    EDIT;
}
