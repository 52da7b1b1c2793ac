/*
 * Plain holder of the user's stored fields. The account manager and channels center are built
 * lazily under the instance lock, so concurrent callers share one of each. clearMemory disposes
 * the center, and the next getChannelsCenter builds a fresh one.
 */
package it.midetra.talk.eime.core.domain.user;

import it.midetra.talk.eime.core.domain.AccountManager;
import it.midetra.talk.eime.core.domain.center.ChannelsCenter;
import it.midetra.talk.eime.core.domain.center.ChannelsCenterImpl;

import java.util.Date;

/**
 * The user of this device: credentials, profile, account manager and channels center (made on
 * first use, dropped by clearMemory).
 */
public class UserImpl implements User {
    /**
     * Holds the login password, or the server token after authorization or a password refresh.
     */
    private String password;
    /**
     * After authorization this is the API token and refresh token joined by "|". After a plain
     * login it is null.
     */
    private String apiToken;
    private Date creationDate;
    private UserProfile userProfile;
    private AccountManager accountManager;
    private ChannelsCenterImpl channelsCenter;

    /**
     * Shares the lock with getChannelsCenter, so no caller gets a center while it is being
     * disposed.
     */
    @Override
    public synchronized void clearMemory() {
        if (channelsCenter != null) {
            channelsCenter.dispose();
        }
        channelsCenter = null;
    }

    /**
     * clearMemory leaves this one in place.
     */
    @Override
    public synchronized AccountManager getAccountManager() {
        if (accountManager == null) {
            accountManager = new AccountManagerImpl();
        }
        return accountManager;
    }

    @Override
    public String getApiToken() {
        return apiToken;
    }

    @Override
    public synchronized ChannelsCenter getChannelsCenter() {
        if (channelsCenter == null) {
            channelsCenter = new ChannelsCenterImpl();
        }
        return channelsCenter;
    }

    @Override
    public Date getCreationDate() {
        return creationDate;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public UserProfile getUserProfile() {
        return userProfile;
    }

    @Override
    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    @Override
    public void setCreationDate(Date date) {
        this.creationDate = date;
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }
}
