/*
 * Gson maps six string fields from capitalized JSON keys such as "Amount" and "LabelBonus".
 * @Expose keeps each field when Gson is configured to exclude unannotated fields.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TreAmount(
        @Expose
        @SerializedName("Amount")
        private var amount: String,

        @Expose
        @SerializedName("Label")
        private var label: String,

        @Expose
        @SerializedName("DisplayLabel")
        private var displayLabel: String,

        @Expose
        @SerializedName("DisplayLabelBonus")
        private var displayLabelBonus: String,

        @Expose
        @SerializedName("AmountBonus")
        private var amountBonus: String,

        @Expose
        @SerializedName("LabelBonus")
        private var labelBonus: String
) {
        /**
         * Replaces the generated text, and the displayLabel value appears under the lower-case
         * name displaylabel.
         */
        override fun toString(): String {
                return "TreAmount(amount=$amount, label=$label, displaylabel=$displayLabel, displayLabelBonus=$displayLabelBonus, amountBonus=$amountBonus, labelBonus=$labelBonus)"
        }
}
