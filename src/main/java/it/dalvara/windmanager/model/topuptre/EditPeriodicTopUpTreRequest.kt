/*
 * Has BatchTopUpAddTreRequest's fields, except that an Int periodicTopUpID replaces the msisdn
 * string.
 */
package it.dalvara.windmanager.model.topuptre

data class EditPeriodicTopUpTreRequest(
        var periodicTopUpID: Int,
        var amount: String,
        var labelAmount: String,
        var pin: String,
        var frequency: Int,
        var nextTopUpDate: String
)
