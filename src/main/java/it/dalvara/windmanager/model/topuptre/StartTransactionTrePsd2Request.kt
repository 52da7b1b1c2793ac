/*
 * Mutable set of four string inputs for starting a transaction, with equals, hashCode and toString
 * that work by value.
 */
package it.dalvara.windmanager.model.topuptre

class StartTransactionTrePsd2Request {
    lateinit var msisdn: String

    lateinit var amount: String

    lateinit var labelAmount: String

    /**
     * numberFromAddressBook is a String here, unlike the Boolean with the same name in
     * StartTransactionTokenReqParams, so callers must pass its value as text.
     */
    lateinit var numberFromAddressBook: String


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartTransactionTrePsd2Request) return false

        if (msisdn != other.msisdn) return false
        if (amount != other.amount) return false
        if (labelAmount != other.labelAmount) return false
        if (numberFromAddressBook != other.numberFromAddressBook) return false

        return true
    }

    /**
     * All four properties must be assigned first, because reading an unset lateinit property
     * throws. The 31 fold runs in the same order as equals.
     */
    override fun hashCode(): Int {
        var result = msisdn.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + labelAmount.hashCode()
        result = 31 * result + numberFromAddressBook.hashCode()
        return result
    }

    /**
     * Labels the last three values with capitalised names that differ from the property names.
     */
    override fun toString(): String {
        return "StartTransactionTrePsd2Request(msisdn=$msisdn, Amount=$amount, LabelAmount=$labelAmount, NumberFromAddressBook=$numberFromAddressBook)"
    }


}
