/*
 * Registration request body with app name, app version code, domain, domain token and node, all
 * plain strings with getters and setters and no validation.
 */
package it.midetra.talk.eime.core.modules.generic.protocols.http.models.request;

public class StandardRegistrationRequestModel extends RegistrationRequestModel
{
    /**
     * Unlike the authorization model, these fields carry no SerializedName. A Gson mapping would
     * therefore take the Java field names as the JSON keys, and renaming a field would change the
     * key.
     */
    private String appName;
    private String appVersionCode;
    private String domain;
    private String domainToken;
    private String node;

    public String getAppName()
    {
        return appName;
    }

    public String getAppVersionCode()
    {
        return appVersionCode;
    }

    public String getDomain()
    {
        return domain;
    }

    public String getDomainToken()
    {
        return domainToken;
    }

    public String getNode()
    {
        return node;
    }

    public void setAppName(String appName)
    {
        this.appName = appName;
    }

    public void setAppVersionCode(String appVersionCode)
    {
        this.appVersionCode = appVersionCode;
    }

    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    public void setDomainToken(String domainToken)
    {
        this.domainToken = domainToken;
    }

    public void setNode(String node)
    {
        this.node = node;
    }
}
