package app.mapper

import app.customer.Credential
import app.customer.EnrichedRequest
import app.request.LoginRequest

/** Builds the log-in request bodies from a stored Credential (version A: WindAdapterImpl). */
class RequestMapper {

    fun toLoginRequest(credential: Credential): LoginRequest =
        LoginRequest(credential.username, credential.decryptedPassword, credential.isAutoLogin)

    fun toEnrichLoginRequest(credential: Credential): EnrichedRequest =
        EnrichedRequest(credential.token ?: "", credential.tsToken ?: "", credential.customerCode ?: "",
            credential.authToken ?: "", credential.authSecret ?: "")
}
