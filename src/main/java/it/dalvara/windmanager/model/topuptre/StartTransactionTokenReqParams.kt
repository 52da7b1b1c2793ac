/*
 * Parameters for a start-transaction call, built through a primary constructor whose defaults let
 * any argument be omitted. Equality, hashing and printing work by value over all five properties,
 * which are also publicly mutable.
 */
package it.dalvara.windmanager.model.topuptre

/**
 * start transaction request
 */
class StartTransactionTokenReqParams (
    var msisdn: String = "",
    var amount: String = "",
    var labelAmount: String = "",
    var numberFromAddressBook: Boolean = false,
    var paymentToolId: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartTransactionTokenReqParams) return false

        if (msisdn != other.msisdn) return false
        if (amount != other.amount) return false
        if (labelAmount != other.labelAmount) return false
        // numberFromAddressBook is a Boolean here and paymentToolId is an Int. Both are compared
        // directly, without hashing.
        if (numberFromAddressBook != other.numberFromAddressBook) return false
        if (paymentToolId != other.paymentToolId) return false

        return true
    }

    /**
     * The Boolean adds 1 or 0, and paymentToolId is added as it is. If the hash after labelAmount
     * is r, then true with id 5 gives 31 * (31 * r + 1) + 5 = 961 * r + 36.
     */
    override fun hashCode(): Int {
        var result = msisdn.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + labelAmount.hashCode()
        result = 31 * result + (if (numberFromAddressBook) 1 else 0)
        result = 31 * result + paymentToolId
        return result
    }

    override fun toString(): String {
        return "StartTransactionTokenReqParams(msisdn=$msisdn, amount=$amount, labelAmount=$labelAmount, numberFromAddressBook=$numberFromAddressBook, paymentToolID=$paymentToolId)"
    }


}
