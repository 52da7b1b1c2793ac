/*
 * Holds the endPeriod and autoChargeImport strings from JSON; without equals overrides, instances
 * compare by identity.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AutoChargeCredit(
    @Expose
    @SerializedName("endPeriod")
    private var endPerid: String = "",

    @Expose
    @SerializedName("autoChargeImport")
    private var autoChargeImport: String = ""
)
