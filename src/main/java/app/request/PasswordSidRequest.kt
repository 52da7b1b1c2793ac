package app.request

/**
 * Used to identify the user by password and session identifier.
 * @param password The user's password.
 * @param sid The unique session identifier.
 */
class PasswordSidRequest(password: String, sid: String) : CredentialRequest(password = password, sid = sid)
