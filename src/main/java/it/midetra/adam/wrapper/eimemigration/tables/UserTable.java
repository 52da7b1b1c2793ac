/*
 * Defines a Realm-persisted user row keyed by a unique identifier. It holds password and apiToken
 * strings, a creation date and a link to a ChannelTable row used as the profile. Every field is
 * set as given by the full constructor or the setters, with no checks or changes.
 */
package it.midetra.adam.wrapper.eimemigration.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.ChannelTable;

import java.util.Date;

public class UserTable extends RealmObject {

    @PrimaryKey
    private String identifier;
    private String password;
    private Date creationDate;
    /**
     * This is a link, not a copy: the profile row lives in the ChannelTable table. The same row
     * can also be referenced from the channel or sender fields of MessageTable, and it is not
     * removed when the user row is deleted.
     */
    private ChannelTable userProfile;
    private String apiToken;

    public UserTable() {
    }

    public UserTable(String identifier, String password, Date creationDate, ChannelTable userProfile, String apiToken) {
        this.identifier = identifier;
        this.password = password;
        this.creationDate = creationDate;
        this.userProfile = userProfile;
        this.apiToken = apiToken;
    }

    public String getApiToken() {
        return apiToken;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getPassword() {
        return password;
    }

    public ChannelTable getUserProfile() {
        return userProfile;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserProfile(ChannelTable userProfile) {
        this.userProfile = userProfile;
    }
}
