/*
 * Gson model of one contract: ids, status, payment type, agreements and the lines it owns, which
 * ProfileApp.findContract scans to map a line back to its contract.
 */
package it.dalvara.windmanager.model.main;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
public class Contract {

    @Expose
    @Getter
    @Setter
    @SerializedName("scontoFee")
    @Nullable
    public boolean scontoFee;

    @Setter
    @Expose
    @Getter
    @SerializedName("lines")
    private List<Line> lines;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("customerId")
    private String customerId;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("paymentType")
    private String paymentType;

    /**
     * Defaults to true; Gson runs this initializer through the implicit no-arg constructor, so the
     * value stays true when the key is missing.
     */
    @Setter
    @Expose
    @SerializedName("hideNominalRDA")
    @Nullable
    public boolean hideNominalRDA = true;

    @Expose
    @SerializedName("agreements")
    private List<ContractAgreement> agreements;

    @Expose
    @Getter
    @SerializedName("sme")
    private boolean sme;

}
