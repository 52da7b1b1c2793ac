/*
 * Pairs a compare value with a bus value for the single constant FCH, keeping both strings in
 * private fields.
 */
package it.dalvara.windmanager.model.myticket;

import androidx.annotation.NonNull;

public enum  DefaultBusValue {

    FCH("ANM FCH", "FCH");

    private String mCompareValue;
    private String mBusValue;
    DefaultBusValue(@NonNull  String compareValue, @NonNull String busValue) {
        this.mBusValue = busValue;
        this.mCompareValue = compareValue;
    }
}
