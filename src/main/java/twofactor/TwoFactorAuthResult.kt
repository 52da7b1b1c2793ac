package twofactor

import com.google.gson.annotations.Expose

/**
 * Body of a successful two-factor credentials check: the customer lines the one-time code can be
 * sent to (empty when only the e-mail channel applies). Written from its callers.
 */
data class TwoFactorAuthResult(
    @Expose val lines: List<String>? = null
)
