/*
 * Enumerates thirteen city constants, each carrying an upper-case string in mValue that only the
 * constructor sets.
 */
package it.dalvara.windmanager.model.myticket;

import androidx.annotation.NonNull;

public enum DelayedTicketValidityCity {


    /**
     * The first three stored strings end with a period, while the rest are the bare constant name.
     */
    AREZZO("AREZZO."),
    GROSSETO("GROSSETO."),
    PIOMBINO("PIOMBINO."),
    CHIANCIANO("CHIANCIANO"),
    CHIUSI("CHIUSI"),
    COLLE("COLLE"),
    MONTEPULCIANO("MONTEPULCIANO"),
    POGGIBONSI("POGGIBONSI"),
    FOLLONICA("FOLLONICA"),
    ARGENTARIO("ARGENTARIO"),
    MASSAMA("MASSAMA"),
    CERTALDO("CERTALDO"),
    GIMIGNANO("GIMIGNANO");


    private String mValue;
    DelayedTicketValidityCity(@NonNull String value) {
        this.mValue = value;
    }
}
