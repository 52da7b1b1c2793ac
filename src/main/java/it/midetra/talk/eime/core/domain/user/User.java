/*
 * Contract for a user domain object exposing a password, API token, creation date, profile,
 * account manager and channels center, plus clearMemory; only token, date, password and profile
 * have setters.
 */
package it.midetra.talk.eime.core.domain.user;

import it.midetra.talk.eime.core.domain.AccountManager;
import it.midetra.talk.eime.core.domain.DomainClass;
import it.midetra.talk.eime.core.domain.center.ChannelsCenter;

import java.util.Date;

public interface User extends DomainClass {
    void clearMemory();

    AccountManager getAccountManager();

    String getApiToken();

    ChannelsCenter getChannelsCenter();

    Date getCreationDate();

    String getPassword();

    UserProfile getUserProfile();

    void setApiToken(String apiToken);

    void setCreationDate(Date date);

    void setPassword(String password);

    void setUserProfile(UserProfile userProfile);
}
