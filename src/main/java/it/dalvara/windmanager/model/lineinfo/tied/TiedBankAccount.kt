/*
 * Gson model of a linked bank account, with a truncated IBAN and the holder names.
 */
package it.dalvara.windmanager.model.lineinfo.tied

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key truncatedIban maps to truncatedIBAN. Every field defaults to an empty string, and
 * the generated no-argument constructor keeps that value for missing keys.
 */
data class TiedBankAccount(
		@Expose
		@SerializedName("bank")
		val bank: String = "",
		@Expose
		@SerializedName("truncatedIban")
		val truncatedIBAN: String = "",
		@Expose
		@SerializedName("holderSurname")
		val holderSurname: String = "",
		@Expose
		@SerializedName("holderFullName")
		val holderFullName: String = ""
)
