/*
 * Line status constants; Java serializes enums by name, so renaming one breaks stored values.
 */
package it.dalvara.windmanager.model.dashboard;

import java.io.Serializable;

public enum LineStatusInfo implements Serializable {
    CREDIT_ZERO,
    GRACE_PERIOD_START,
    GRACE_PERIOD_IN,
    GRACE_PERIOD_OUT,
    NONE
}
