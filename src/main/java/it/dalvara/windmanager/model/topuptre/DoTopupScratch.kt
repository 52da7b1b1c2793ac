/*
 * Holds the same three fields as DoTopupRequest, but public and without Gson name mappings.
 */
package it.dalvara.windmanager.model.topuptre

data class DoTopupScratch(
    var msisdn: String,
    var targetMsisdn: String,
    var voucherCode: String
)
