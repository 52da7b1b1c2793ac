/*
 * Authorization request body holding a challenge code and a node string, mapped to JSON through
 * Gson annotations.
 */
package it.midetra.talk.eime.core.modules.generic.protocols.http.models.request;

import com.google.gson.annotations.SerializedName;

public class StandardAuthorizationRequestModel extends AuthorizationRequestModel
{
    /**
     * SerializedName fixes the JSON key, so renaming the Java field leaves the wire name
     * unchanged.
     */
    @SerializedName("challengeCode")
    private String challengeCode;

    @SerializedName("node")
    private String node;

    public String getChallengeCode()
    {
        return challengeCode;
    }

    public String getNode()
    {
        return node;
    }

    public void setChallengeCode(String challengeCode)
    {
        this.challengeCode = challengeCode;
    }

    public void setNode(String node)
    {
        this.node = node;
    }
}
