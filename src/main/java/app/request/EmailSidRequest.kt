package app.request

/**
 * Used to identify the user by email address and session identifier.
 * @param email The user's email address.
 * @param sid The unique session identifier.
 */
class EmailSidRequest(email: String, sid: String) : CredentialRequest(email = email, sid = sid)
