package it.dalvara.windmanager.model.main.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The purpose of this object is to hold
 * the info relative to the agreements push notification, namely:
 *
 * @property enabled boolean: indicating if the push notification for the
 * consent changes must be shown to the user for each line
 * @property accountInterval integer: indicative interval after which
 * the first optional consent push notification be triggered for account checkup
 * @property lineInterval integer: indicative interval after which
 * the first optional consent push notification be triggered for line checkup
 * @property targetConsents list of string: list of codes relative to the
 * target consents
 */
class AgreementsPushConfig {

    /**
     * Null when the key is absent from the JSON, so a missing flag stays distinct from an explicit
     * false.
     */
    @SerializedName("enabled")
    @Expose
    private var enabled: Boolean? = null

    /**
     * Null when "account_interval" is absent; zero is kept as an actual value.
     */
    @SerializedName("account_interval")
    @Expose
    private var accountInterval: Int? = null

    @SerializedName("line_interval")
    @Expose
    private var lineInterval: Int? = null

    /**
     * An absent key gives null, while an empty JSON array gives an empty list.
     */
    @SerializedName("target_consents")
    @Expose
    private var targetConsents: List<String>? = null

}
