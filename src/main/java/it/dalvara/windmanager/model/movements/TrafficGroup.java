/*
 * Lists the traffic groups: national, international, roaming, their CH variants, and NONE.
 */
package it.dalvara.windmanager.model.movements;

import java.io.Serializable;

public enum TrafficGroup implements Serializable {
    NATIONAL,
    INTERNATIONAL,
    ROAMING,
    INTERNATIONAL_CH,
    ROAMING_CH,
    NONE
}
