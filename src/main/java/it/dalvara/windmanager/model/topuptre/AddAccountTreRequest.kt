/*
 * Holds five mutable, non-null string fields, with data-class equality, copy and toString.
 */
package it.dalvara.windmanager.model.topuptre

data class AddAccountTreRequest(
        var msisdn: String,
        var firstName: String,
        var lastName: String,
        var email: String,
        var consents: String
)
