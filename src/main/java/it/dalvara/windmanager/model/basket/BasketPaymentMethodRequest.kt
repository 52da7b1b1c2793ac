/*
 * A Gson-mapped JSON body that asks to set a basket's payment method, in three parts. It carries
 * identifiers, a payment method type and target id, and optional bank-account or credit-card
 * details. It also carries contact data for communications. Only contractId is non-nullable. Every
 * other field may be null, and Gson's default settings leave null fields out of the JSON.
 */
package it.dalvara.windmanager.model.basket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Nothing here checks that bankAccount and creditCard agree with paymentMethodType. Both nested
 * objects may be set, or neither. The fields are private with no accessors, so once built they are
 * reached only through Gson reflection or the generated data-class methods.
 */
data class BasketPaymentMethodRequest(
    @Expose @SerializedName("brand") private var brand: String?,
    @Expose @SerializedName("customerId") private var customerId: String?,
    @Expose @SerializedName("contractId") private var contractId: String,
    @Expose @SerializedName("productId") private var productId: String?,
    @Expose @SerializedName("basketId") private var basketId: String?,
    @Expose @SerializedName("paymentMethodType") private var paymentMethodType: String?,
    @Expose @SerializedName("targetPaymentMethodId") private var targetPaymentMethodId: String?,
    @Expose @SerializedName("bankAccount") private var bankAccount: BankAccountBasket?,
    @Expose @SerializedName("creditCard") private var creditCard: CreditCardBasket?,
    @Expose @SerializedName("communicationEmail") private var communicationEmail: String?,
    @Expose @SerializedName("communicationAddress") private var communicationAddress: CommunicationAddress?
)
