/*
 * Has AddAccountTreRequest's fields minus consents: four mutable, non-null strings.
 */
package it.dalvara.windmanager.model.topuptre

data class EditAccountTreRequest(
        var msisdn: String,
        var firstName: String,
        var lastName: String,
        var email: String
)
