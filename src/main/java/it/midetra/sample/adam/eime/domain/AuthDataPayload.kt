/*
 * Holds the payload that the module configuration attaches to text, HTML and dynamic messages;
 * every field has a default, apiVersion is 2, and os is fixed to "android".
 */
package it.midetra.sample.adam.eime.domain

import it.midetra.talk.eime.core.domain.DataPayload

data class AuthDataPayload(
        var ttl: Long? = null,
        var token: String? = null,
        var burned: Boolean? = null,
        var appVersion: String? = null,
        var apiVersion: Int = 2,
        var paymentMethod: String? = null,
        var resetSession: Boolean = false,
        val os: String = "android",
        var useChatDynamic: Boolean = false
) : DataPayload()
