/*
 * Process-wide holder of server settings and of the single XMPPConnection. Settings live in one
 * map keyed by the public string constants; callers fill it through the map returned by
 * getServerConfigs, and each getter reads it on every call. Missing keys fall back to built-in
 * defaults for the HTTP and XMPP servers, group subdomain and port, throw a RuntimeException for
 * the app name, domain, environment and most Firebase values, and only log for the sender id. The
 * instance is created when the class initializes, and its constructor sets Smack's debug flag and
 * registers two IQ providers.
 */
package it.midetra.talk.eime.core.modules.generic.protocols.xmpp.environment;

import it.midetra.talk.eime.core.foundations.helpers.NetworkStatusNotifier;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import org.jivesoftware.smackx.blocking.provider.BlockListIQProvider;
import org.jivesoftware.smackx.disco.provider.DiscoverItemsProvider;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.provider.ProviderManager;

public class ServerEnvironment {

    /**
     * Port returned for Wi-Fi and whenever PORT is absent.
     */
    private static final int DEFAULT_PORT = 80;
    /**
     * Fallback base URL when SERVER_HTTP is absent; the authorization and registration URLs append
     * their paths to whichever base is in effect.
     */
    private static final String DEFAULT_SERVER_HTTP = "https://chat-server.example";
    private static final String DEFAULT_SERVER_XMPP = "chat-server.example";
    private static final String DEFAULT_GROUP_DOMAIN = "muclight";

    /**
     * Keys into serverConfigs; values are read back as String, except PORT, which getPort casts to
     * int, so it must hold an Integer.
     */
    public static final String AUTHORIZATION_HTTP = "AUTHORIZATION_HTTP";
    public static final String REGISTRATION_HTTP = "REGISTRATION_HTTP";
    public static final String SERVER_HTTP = "SERVER_HTTP";
    public static final String SERVER_XMPP = "SERVER_XMPP";
    public static final String DOMAIN_NAME = "DOMAIN_NAME";
    public static final String GROUP_DOMAIN_NAME = "GROUP_DOMAIN_NAME";
    public static final String PORT = "PORT";
    public static final String APP_NAME = "APP_NAME";
    public static final String FIREBASE_API_KEY = "FIREBASE_API_KEY";
    public static final String FIREBASE_APPLICATION_ID = "FIREBASE_APPLICATION_ID";
    public static final String FIREBASE_PROJECT_ID = "FIREBASE_PROJECT_ID";
    public static final String FIREBASE_DATABASE_URL = "FIREBASE_DATABASE_URL";
    public static final String FIREBASE_SENDER_ID = "FIREBASE_SENDER_ID";
    public static final String ENVIRONMENT = "ENVIRONMENT";

    public static final String TAG = ServerEnvironment.class.getSimpleName();

    /**
     * Eagerly built at class initialization, so the constructor's side effects happen once, the
     * first time the class is used.
     */
    private static final ServerEnvironment instance = new ServerEnvironment();
    private XMPPConnection connection= new XMPPConnection();
    /**
     * The same map object is handed out by getServerConfigs, so entries put there change what
     * every getter returns.
     */
    private Map<String, Object> serverConfigs = new HashMap<>();

    private ServerEnvironment(){
        // The logger's enabled state is read once here; later changes to it do not reach Smack's
        // debug flag through this class.
        SmackConfiguration.DEBUG = EIMeLogger.isEnabled();

        // Registers the custom IQ providers (blocking list, disco items)
        ProviderManager.addIQProvider("blocklist", "urn:xmpp:blocking", new BlockListIQProvider());
        ProviderManager.addIQProvider("query", "http://jabber.org/protocol/disco#items", new DiscoverItemsProvider());

    }

    public static ServerEnvironment getInstance() {
        return instance;
    }

    /**
     * Absence throws, but a key present with a null value passes the check and returns null.
     */
    public String getAppName() {
        if (!serverConfigs.containsKey(ServerEnvironment.APP_NAME))
            throw new RuntimeException("App Name cannot be null!");
        return (String) serverConfigs.get(ServerEnvironment.APP_NAME);
    }

    /**
     * Example: with no AUTHORIZATION_HTTP and SERVER_HTTP set to h, the result is
     * h/api/v1/users/authorize.
     */
    public String getAuthorizationServerHttp() {
        return (serverConfigs.containsKey(ServerEnvironment.AUTHORIZATION_HTTP)) ?
                (String) serverConfigs.get(ServerEnvironment.AUTHORIZATION_HTTP) : getBaseServerHttp() + "/api/v1/users/authorize";
    }

    public String getBaseServerHttp(){
        return (serverConfigs.containsKey(ServerEnvironment.SERVER_HTTP)) ?
                (String) serverConfigs.get(ServerEnvironment.SERVER_HTTP) : DEFAULT_SERVER_HTTP;
    }

    public String getBaseServerXmpp(){
        return (serverConfigs.containsKey(ServerEnvironment.SERVER_XMPP)) ?
                (String) serverConfigs.get(ServerEnvironment.SERVER_XMPP) : DEFAULT_SERVER_XMPP;
    }

    public XMPPConnection getConnection() {
        return connection;
    }

    public String getDomainName(){
        if (!serverConfigs.containsKey(ServerEnvironment.DOMAIN_NAME))
            throw new RuntimeException("Domain Name cannot be null!");
        return (String) serverConfigs.get(ServerEnvironment.DOMAIN_NAME);
    }

    public String getFirebaseApiKey() {
        if (!serverConfigs.containsKey(ServerEnvironment.FIREBASE_API_KEY))
            throw new RuntimeException("Api Key cannot be null!");
        return (String) serverConfigs.get(ServerEnvironment.FIREBASE_API_KEY);
    }

    public String getFirebaseApplicationId() {
        if (!serverConfigs.containsKey(ServerEnvironment.FIREBASE_APPLICATION_ID))
            throw new RuntimeException("Application Id cannot be null!");
        return (String) serverConfigs.get(ServerEnvironment.FIREBASE_APPLICATION_ID);
    }

    public String getFirebaseDatabaseUrl() {
        if (!serverConfigs.containsKey(ServerEnvironment.FIREBASE_DATABASE_URL))
            throw new RuntimeException("Database Url cannot be null!");
        return (String) serverConfigs.get(ServerEnvironment.FIREBASE_DATABASE_URL);
    }

    public String getFirebaseProjectId() {
        if (!serverConfigs.containsKey(ServerEnvironment.FIREBASE_PROJECT_ID))
            throw new RuntimeException("Project Id cannot be null!");
        return (String) serverConfigs.get(ServerEnvironment.FIREBASE_PROJECT_ID);
    }

    /**
     * Unlike the other Firebase getters this only logs when the key is missing, then returns null
     * from the map.
     */
    public String getFirebaseSenderId() {
        if (!serverConfigs.containsKey(ServerEnvironment.FIREBASE_SENDER_ID))
            EIMeLogger.e(TAG, "Sender Id cannot be null!");
        return (String) serverConfigs.get(ServerEnvironment.FIREBASE_SENDER_ID);
    }

    /**
     * Example: without GROUP_DOMAIN_NAME and with DOMAIN_NAME d, the result is muclight.d; a
     * missing DOMAIN_NAME throws through getDomainName.
     */
    public String getGroupDomainName(){
        String subdomain = (serverConfigs.containsKey(ServerEnvironment.GROUP_DOMAIN_NAME)) ?
                (String) serverConfigs.get(ServerEnvironment.GROUP_DOMAIN_NAME) : DEFAULT_GROUP_DOMAIN;
        return subdomain + "." + getDomainName();
    }

    /**
     * Wi-Fi always gets DEFAULT_PORT, ignoring PORT; any other type, null included, uses PORT when
     * present. With PORT 8443, Wi-Fi yields 80 and other networks 8443.
     */
    public int getPort(NetworkStatusNotifier.NetworkConnectionType networkConnectionType){
        if (networkConnectionType == NetworkStatusNotifier.NetworkConnectionType.TYPE_WIFI)
            return DEFAULT_PORT;
        else {
            return (serverConfigs.containsKey(ServerEnvironment.PORT)) ?
                    (int)serverConfigs.get(ServerEnvironment.PORT) : DEFAULT_PORT;
        }
    }

    public String getRegistrationServerHttp() {
        return (serverConfigs.containsKey(ServerEnvironment.REGISTRATION_HTTP)) ?
                (String) serverConfigs.get(ServerEnvironment.REGISTRATION_HTTP) : getBaseServerHttp() + "/api/v1/users";
    }

    public Map<String, Object> getServerConfigs() {
        return serverConfigs;
    }

    public String getServerEnv() {
        if (!serverConfigs.containsKey(ServerEnvironment.ENVIRONMENT))
            throw new RuntimeException("ENVIRONMENT cannot be null!");
        return (String) serverConfigs.get(ServerEnvironment.ENVIRONMENT);
    }
}
