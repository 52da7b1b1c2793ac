/*
 * Gson-mapped upload settings: url and the additionalData string map are read from JSON keys of
 * the same names and exposed through plain accessors. Either field stays null when its key is
 * absent.
 */
package it.midetra.talk.eime.core.domain;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class UploadFileConfiguration {

    @SerializedName("additionalData")
    private Map<String, String> additionalData;
    @SerializedName("url")
    private String url;

    public Map<String, String> getAdditionalData() {
        return additionalData;
    }

    public String getUrl() {
        return url;
    }

    public void setAdditionalData(Map<String, String> additionalData) {
        this.additionalData = additionalData;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
