/*
 * Room row for the current session in table wind_session, holding the active token, line,
 * customer, stack and related ids. isComplete reports whether the three values a session needs are
 * present. The attached ProfileApp is @Ignore, so it is never stored and must be set again after a
 * load.
 */
package it.dalvara.windmanager.model.main;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@Entity(tableName = "wind_session")
public class Session {

    @androidx.annotation.Nullable
    @ColumnInfo(name = "xStack")
    public String xStack;
    @androidx.annotation.Nullable
    @ColumnInfo(name = "current_token")
    private String currentToken;
    @androidx.annotation.Nullable
    @ColumnInfo(name = "current_line_id")
    private String currentLineId;
    @androidx.annotation.Nullable
    @ColumnInfo(name = "customer_id")
    private String customerId;
    /**
     * With autoGenerate on a long key, Room treats 0 as unset and assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @androidx.annotation.NonNull
    private long id;
    @Ignore
    private ProfileApp profileApp;
    @Ignore
    public Session(@androidx.annotation.Nullable String customerId) {
        this.customerId = customerId;
    }

    @androidx.annotation.Nullable
    public String getJsessionId() {
        return jsessionId;
    }

    public void setJsessionId(@androidx.annotation.Nullable String jsessionId) {
        this.jsessionId = jsessionId;
    }

    @ColumnInfo(name = "jsession_id")
    @Nullable
    private String jsessionId;
    @ColumnInfo(name="favorite_line_id")
    @Nullable
    private String favoriteLineId;
    @ColumnInfo(name="isDigital")
    @Nullable
    private boolean isDigital ;
    @Nullable
    @ColumnInfo(name = "pubsub_token")
    public String pubsubToken;

    @Nullable
    public boolean isDigital() {
        return isDigital;
    }

    public void setDigital(@Nullable boolean digital) {
        isDigital = digital;
    }

    public boolean isComplete() {
        // TextUtils.isEmpty treats null as empty, so a token and customer id paired with a null
        // line id give false.
        return !TextUtils.isEmpty(getCurrentToken()) && !TextUtils.isEmpty(getCustomerId()) && !TextUtils.isEmpty(getCurrentLineId());
    }

}
