/*
 * Bill status constants; Java serializes enums by name, so renaming one breaks stored forms.
 */
package it.dalvara.windmanager.model.lineinfo.account;

import java.io.Serializable;

public enum FarcBillStatus implements Serializable {
    TO_PAY,
    PAID,
    VERIFYING,
    HIDDEN,
    NONE
}
