package app.credentials

/**
 * Holds the credentials that passed the two-factor check until the one-time code completes the
 * log-in. Written from its callers (TwoFactorAuthViewModel, BillingRepository).
 */
object CredentialStore {
    @JvmField
    val instance: CredentialStore = this

    private var username: String? = null
    private var password: String? = null
    private var rememberLogin: Boolean? = null
    private var lastLogin: Long? = null

    fun setEmail(email: String?) {
        username = email
        lastLogin = System.currentTimeMillis()
    }

    fun setPassword(password: String?) {
        this.password = password
    }

    fun setRememberMe(rememberMe: Boolean?) {
        rememberLogin = rememberMe
    }

    fun getUsername(): String? = username

    fun getPassword(): String? = password

    fun getRememberLogin(): Boolean? = rememberLogin

    fun getLastLogin(): Long? = lastLogin

    fun clear() {
        username = null
        password = null
        rememberLogin = null
        lastLogin = null
    }
}
