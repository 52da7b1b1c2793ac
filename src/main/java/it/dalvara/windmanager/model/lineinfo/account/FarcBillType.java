/*
 * Four bill type constants, NONE included; like every enum, serialized by name.
 */
package it.dalvara.windmanager.model.lineinfo.account;

import java.io.Serializable;

public enum FarcBillType implements Serializable {
    PRE,
    POST,
    TIEDMB,
    NONE
}
