/*
 * Carries a string contact ID together with an msisdn and a label.
 */
package it.dalvara.windmanager.model.topuptre

data class EditContactTreRequest(
        var contactID: String,
        var msisdn: String,
        var label: String
)
