/*
 * Plain mutable request payload carrying msisdn and transType.
 */
package it.dalvara.windmanager.model.topuptre

data class VerifyCustomerTreRequest(
    var msisdn: String,
    var transType: String
)
