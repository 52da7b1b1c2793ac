/*
 * Room row and Gson model for a SIM, stored in table sim_card with one row per line id, which is
 * the primary key. Read access is given only to the id, PUK, expiration date and format.
 */
package it.dalvara.windmanager.model.main;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "sim_card")
public class SimCard implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("puk")
    @ColumnInfo(name = "puk")
    private String puk;

    @Expose
    @SerializedName("expirationDate")
    @ColumnInfo(name = "expiration_date")
    private String expirationDate;

    @Expose
    @SerializedName("lastRechargeDate")
    @ColumnInfo(name = "last_recharge_date")
    private String lastRechargeDate;

    @Expose
    @SerializedName("simType")
    @ColumnInfo(name = "sim_type")
    private String simType;

    @Expose
    @SerializedName("lineId")
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "line_id")
    private String lineId;

    @Expose
    @SerializedName("simFormat")
    private String simFormat;

    public String getId() {
        return id;
    }

    public String getPuk() {
        return puk;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getSimFormat() {
        return simFormat;
    }

}
