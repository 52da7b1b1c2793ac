/*
 * Gson model for the auth challenge setting, mapping the "onebrand" and "dea" keys to a credential
 * or MFA enum value.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AuthChallengeConfig {
    @SerializedName("onebrand")
    @Expose
    private var oneBrand: AuthType? = null

    @SerializedName("dea")
    @Expose
    var dea: AuthType? = null
        private set

    enum class AuthType(private val type: String) {
        @SerializedName("CREDENTIALS") CREDENTIALS("CREDENTIALS"),
        @SerializedName("MFA") MFA("MFA");
    }
}
