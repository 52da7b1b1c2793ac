/*
 * Lists traffic types, covering incoming and outgoing voice, SMS, several data variants and time,
 * with NONE as its own constant.
 */
package it.dalvara.windmanager.model.movements;

import java.io.Serializable;

public enum TrafficType implements Serializable {
    VOICE_IN,
    VOICE_OUT,
    VOICE,
    SMS,
    OTHER,
    DATA,
    DATA_CASA_TRE_DAY,
    DATA_TRAFFIC,
    ISOLATED_DATA_TRAFFIC,
    SHARED_DATA_TRAFFIC,
    TIME,
    NONE
}
