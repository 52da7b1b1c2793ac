/*
 * Holds four strings that Gson fills from the flagIsSpecial, textSpecial, urlTextSpecial and
 * labelRicSpecial JSON keys. The flag arrives as a string, not a boolean.
 */
package it.dalvara.windmanager.model.topup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpecialTopUpData {

    @Expose
    @SerializedName("flagIsSpecial")
    private String specialFlag;
    @Expose
    @SerializedName("textSpecial")
    private String specialText;
    @Expose
    @SerializedName("urlTextSpecial")
    private String specialUrlText;
    @Expose
    @SerializedName("labelRicSpecial")
    private String specialLabelRic;
}
