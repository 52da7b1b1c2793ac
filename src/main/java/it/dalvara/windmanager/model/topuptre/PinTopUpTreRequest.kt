/*
 * Mutable set of six string inputs for a PIN top-up, compared, hashed and printed by value.
 */
package it.dalvara.windmanager.model.topuptre

class PinTopUpTreRequest {
    /**
     * All six properties are lateinit with public setters. Each one must be assigned before
     * equals, hashCode or toString is called, because those read every property and throw on one
     * that is unset.
     */
    lateinit var msisdn: String

    lateinit var amount: String

    lateinit var labelAmount: String

    lateinit var numberFromAddressBook: String

    lateinit var paymentToolId: String

    lateinit var pin: String


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinTopUpTreRequest) return false

        if (msisdn != other.msisdn) return false
        if (amount != other.amount) return false
        if (labelAmount != other.labelAmount) return false
        if (numberFromAddressBook != other.numberFromAddressBook) return false
        if (paymentToolId != other.paymentToolId) return false
        if (pin != other.pin) return false

        return true
    }

    /**
     * Folds the six string hashes in the same order as equals. If the result after paymentToolId
     * is r, the pin step gives 31 * r + pin.hashCode().
     */
    override fun hashCode(): Int {
        var result = msisdn.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + labelAmount.hashCode()
        result = 31 * result + numberFromAddressBook.hashCode()
        result = 31 * result + paymentToolId.hashCode()
        result = 31 * result + pin.hashCode()
        return result
    }

    /**
     * Prints every property, the pin included. paymentToolId appears under the label
     * paymentToolID.
     */
    override fun toString(): String {
        return "PinTopUpTreRequest(msisdn=$msisdn, amount=$amount, labelAmount=$labelAmount, numberFromAddressBook=$numberFromAddressBook, paymentToolID=$paymentToolId, pin=$pin)"
    }


}
