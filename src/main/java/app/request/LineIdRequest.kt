package app.request

/**
 * Used to identify the user by line identifier.
 * @param lineId The user's line identifier.
 */
class LineIdRequest(lineId: String) : CredentialRequest(lineId = lineId)
