package app.request

/**
 * Used to identify the user by email address.
 * @param email The user's email address.
 */
class EmailRequest(email: String) : CredentialRequest(email = email)
