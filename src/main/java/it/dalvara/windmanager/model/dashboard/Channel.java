/*
 * Five channel constants in the dashboard model, NONE among them.
 */
package it.dalvara.windmanager.model.dashboard;

public enum Channel {
    MOBILE,
    MOBILE_HP,
    WIDGET,
    WATCH,
    NONE
}
