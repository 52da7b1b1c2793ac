/*
 * Describes one SIM card, read from JSON through Gson and stored by Room in sim_card, keyed by
 * line id. The id and simFormat fields have no @ColumnInfo, so Room names their columns after the
 * fields. Only expiration date, id, PUK and format have getters.
 */
package app.customer;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "sim_card")
public class SimCard implements Serializable {


    /**
     * Primary key, so one row per line id; the JSON id field is a separate value.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "line_id")
    @Expose
    @SerializedName("lineId")
    private String lineId;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("simFormat")
    private String simFormat;

    @Expose
    @SerializedName("simType")
    @ColumnInfo(name = "sim_type")
    private String simType;

    @Expose
    @SerializedName("expirationDate")
    @ColumnInfo(name = "expiration_date")
    private String expirationDate;

    @Expose
    @SerializedName("lastRechargeDate")
    @ColumnInfo(name = "last_recharge_date")
    private String lastRechargeDate;

    @Expose
    @SerializedName("puk")
    @ColumnInfo(name = "puk")
    private String puk;

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getId() {
        return id;
    }

    public String getPuk() {
        return puk;
    }

    public String getSimFormat() {
        return simFormat;
    }
}
