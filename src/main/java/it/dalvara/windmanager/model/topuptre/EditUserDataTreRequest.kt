/*
 * Only receiptType is non-null, and the six remaining name and tax fields accept null.
 */
package it.dalvara.windmanager.model.topuptre

data class EditUserDataTreRequest(
        var receiptType: String,
        var firstName: String?,
        var lastName: String?,
        var fiscalCode: String?,
        var businessFiscalCode: String?,
        var pIva: String?,
        var businessName: String?
)
