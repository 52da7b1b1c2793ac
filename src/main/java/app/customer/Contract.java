/*
 * Gson model of one customer contract: identifiers, payment type, status, display number, several
 * flags, and nested agreements and lines. Most values sit in private fields read through getters.
 * Three boolean flags are public fields read directly.
 */
package app.customer;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Contract {

  @Expose
  @SerializedName("customerId")
  private String customerId;

  @Expose
  @SerializedName("id")
  private String id;

  /**
   * The JSON key scontoFee maps to discountFee, so renaming the field does not change the wire
   * format.
   */
  @Expose
  @SerializedName(value = "scontoFee")
  @Nullable
  public boolean discountFee;

  /**
   * Starts true, so a contract JSON without hideNominalRDA keeps true when Gson builds the object
   * through the implicit no-argument constructor. isHideNominalRDA returns this field.
   */
  @Expose
  @SerializedName(value = "hideNominalRDA")
  @Nullable
  public boolean hideNominalRDA = true;

  @Expose
  @SerializedName(value = "adslContract")
  public boolean adslContract = false;

  @Expose
  @SerializedName("paymentType")
  private String paymentType;

  @Expose
  @SerializedName("status")
  private String status;

  @Expose
  @SerializedName("displayNumber")
  private String displayNumber;

  @Expose
  @SerializedName("sme")
  private boolean sme;

  /**
   * Gson reads the element type from this field's generic declaration.
   */
  @Expose
  @SerializedName("agreements")
  private List<ContractAgreement> agreements;

  @Expose
  @SerializedName("lines")
  private List<Line> lines;

  /**
   * Like adslContract, these two start false and stay false when their keys are absent.
   */
  @Expose
  @SerializedName(value = "inProgressChange")
  private boolean inProgressChange = false;

  @Expose
  @SerializedName(value = "ceasedMoreSixMonths")
  private boolean ceasedMoreSixMonths= false;

  public String getCustomerId() {
    return customerId;
  }

  public String getDisplayNumber() {
    return displayNumber;
  }

  public boolean isHideNominalRDA() {
    return hideNominalRDA;
  }

  public String getId() {
    return id;
  }

  /**
   * Null when the JSON has no lines key, so callers must check before iterating.
   */
  public List<Line> getLines() {
    return lines;
  }

  public String getStatus() {
    return status;
  }
}
