/*
 * Maps a top-up submission response through Gson, renaming keys such as dataOperazione and
 * amountpaid to Java fields and nesting SpecialTopUpData under special. Only the transaction id
 * and the success flag can be read back.
 */
package it.dalvara.windmanager.model.topup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmissionResponseData {

    @Expose
    @SerializedName("dataOperazione")
    private String operationDate;
    @Expose
    @SerializedName("transactionId")
    private String transactionId;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("amountpaid")
    private String amountPaid;
    /**
     * Unlike the amount fields, this is a JSON boolean, and a missing key leaves it false.
     */
    @Expose
    @SerializedName("successful")
    private boolean successful;
    @Expose
    @SerializedName("special")
    private SpecialTopUpData special;

    public String getTransactionId() {
        return transactionId;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
