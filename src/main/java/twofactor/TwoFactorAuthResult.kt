package twofactor

/**
 * Body of a successful two-factor credentials check: the customer lines the one-time code can be
 * sent to (empty when only the e-mail channel applies). Written from its callers.
 */
data class TwoFactorAuthResult(
    val lines: List<String>? = null
)
