/*
 * Gson-mapped body of a server response. It gathers tokens, a challenge code with its expiry,
 * creation and update times, an id, a node and two lists of channel entries named pre and post.
 * ServerResponseModel wraps it under "body".
 */
package it.midetra.talk.eime.core.modules.generic.protocols.http.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerBodyResponseModel
{
    @SerializedName("apiAccessToken")
    private String apiAccessToken;

    @SerializedName("apiRefreshToken")
    private String apiRefreshToken;

    @SerializedName("apiToken")
    private String apiToken;

    @SerializedName("challengeCode")
    private String challengeCode;

    /**
     * The expiry and the createdAt/updatedAt values are kept as raw strings. Nothing here parses
     * or compares them, so callers must convert them themselves.
     */
    @SerializedName("challengeCodeExpiresAt")
    private String challengeCodeExpiresAt;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("id")
    private String id;

    @SerializedName("node")
    private String node;

    /**
     * Both channel lists stay null, not empty, when the JSON lacks the key, so callers must check
     * for null before iterating.
     */
    @SerializedName("post")
    private List<ChannelResponseModel> post;

    @SerializedName("pre")
    private List<ChannelResponseModel> pre;

    @SerializedName("token")
    private String token;

    @SerializedName("updatedAt")
    private String updatedAt;

    /**
     * Getters return the stored references as they are. The lists in particular are not copied, so
     * changes made through getPost or getPre alter this object.
     */
    public String getApiAccessToken() {return apiAccessToken;}

    public String getApiRefreshToken() {return apiRefreshToken;}

    public String getApiToken() {return apiToken;}

    public String getChallengeCode() {return challengeCode;}

    public String getChallengeCodeExpiresAt() {return challengeCodeExpiresAt;}

    public String getCreatedAt() {return createdAt;}

    public String getId() {return id;}

    public String getNode() {return node;}

    public List<ChannelResponseModel> getPost() {return post;}

    public List<ChannelResponseModel> getPre() {return pre;}

    public String getToken() {return token;}

    public String getUpdatedAt() {return updatedAt;}

    /**
     * Setters store whatever they receive, including null, with no checks.
     */
    public void setApiAccessToken(String apiAccessToken) {this.apiAccessToken = apiAccessToken;}

    public void setApiRefreshToken(String apiRefreshToken) {this.apiRefreshToken = apiRefreshToken;}

    public void setApiToken(String apiToken) {this.apiToken = apiToken;}

    public void setChallengeCode(String challengeCode) {this.challengeCode = challengeCode;}

    public void setChallengeCodeExpiresAt(String challengeCodeExpiresAt) {this.challengeCodeExpiresAt = challengeCodeExpiresAt;}

    public void setCreatedAt(String createdAt) {this.createdAt = createdAt;}

    public void setId(String id) {this.id = id;}

    public void setNode(String node) {this.node = node;}

    public void setPost(List<ChannelResponseModel> post) {this.post = post;}

    public void setPre(List<ChannelResponseModel> pre) {this.pre = pre;}

    public void setToken(String token) {this.token = token;}

    public void setUpdatedAt(String updatedAt) {this.updatedAt = updatedAt;}
}
