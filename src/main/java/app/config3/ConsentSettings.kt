/*
 * Consent-push settings from the "pushconsensi" block: a flag, two integer intervals and the
 * target consent names. All fields are private and nullable, so absent keys stay null.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConsentSettings {
    @Expose
    @SerializedName("enabled")
    private var enabled: Boolean? = null

    @Expose
    @SerializedName("account_interval")
    private var accountInterval: Int? = null

    @Expose
    @SerializedName("line_interval")
    private var lineInterval: Int? = null

    @Expose
    @SerializedName("target_consents")
    private var targetConsents: List<String>? = null
}
