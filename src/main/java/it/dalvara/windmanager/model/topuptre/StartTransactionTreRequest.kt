/*
 * Holds four mutable strings as a data class, so equality and copy cover all four.
 */
package it.dalvara.windmanager.model.topuptre

data class StartTransactionTreRequest(
    var msisdn: String,
    var amount: String,
    var labelAmount: String,
    var numberFromAddressBook: String
) {
    /**
     * Replaces the generated text, with some labels capitalized differently from the property
     * names.
     */
    override fun toString(): String {
        return "StartTransactionTreRequest(msisdn=$msisdn, Amount=$amount, LabelAmount=$labelAmount, NumberFromAddressBook=$numberFromAddressBook)"
    }
}
