/*
 * Plain holder of a line's identifiers and contact data; every field is nullable and starts null,
 * isNoSms included.
 */
package it.dalvara.windmanager.model.main

data class LightLine(
        @JvmField
        var lineId: String? = null,
        @JvmField
        var customerId: String? = null,
        @JvmField
        var ssnOrVatCode: String? = null,
        @JvmField
        var username: String? = null,
        @JvmField
        var email: String? = null,
        @JvmField
        var isNoSms: Boolean? = null,
)
