/*
 * Groups five string fields and an Int frequency, with the date kept as an unparsed string.
 */
package it.dalvara.windmanager.model.topuptre

data class BatchTopUpAddTreRequest(
        var msisdn: String,
        var amount: String,
        var labelAmount: String,
        var pin: String,
        var frequency: Int,
        var nextTopUpDate: String)
