/*
 * A serializable holder of four strings that Gson fills from the JSON keys named in
 * @SerializedName, with each field marked @Expose; no accessors are declared.
 */
package app.model4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Data container for special info.
 */

public class SpecialInfo implements Serializable {

    @SerializedName("flagIsSpecial")
    @Expose
    private String flagIsSpecial;

    @SerializedName("labelRicSpecial")
    @Expose
    private String labelRicSpecial;

    @SerializedName("urlTextSpecial")
    @Expose
    private String urlTextSpecial;

    @SerializedName("textSpecial")
    @Expose
    private String textSpecial;
}
