/*
 * Extends the authorization request with domain, node and token, each nullable and serialized by
 * Gson under the same JSON names.
 */
package it.midetra.sample.adam.eime.domain

import com.google.gson.annotations.SerializedName

import it.midetra.talk.eime.core.modules.generic.protocols.http.models.request.AuthorizationRequestModel

class DeaAuthorizationRequestModel : AuthorizationRequestModel() {
    @SerializedName("domain")
    var domain: String? = null

    @SerializedName("node")
    var node: String? = null

    @SerializedName("token")
    var token: String? = null
}
