/*
 * Pairs an msisdn with a label as two mutable, non-null strings.
 */
package it.dalvara.windmanager.model.topuptre

data class AddContactTreRequest(
        var msisdn: String,
        var label: String
)
