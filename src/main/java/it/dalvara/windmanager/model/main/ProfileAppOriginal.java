/*
 * Room-annotated Gson model for table wind_profile_app, holding one customer under the key
 * customer, unlike ProfileApp's customers list, plus contracts, two flags and the favorite line.
 */
package it.dalvara.windmanager.model.main;

import androidx.room.Entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.dalvara.windmanager.model.profile.Customer;

import java.util.List;

@Entity(tableName = "wind_profile_app")
public class ProfileAppOriginal {

    @Expose
    @SerializedName("customer")
    private Customer customer;

    @Expose
    @SerializedName("contracts")
    private List<Contract> contracts;

    @Expose
    @SerializedName("enablePITA")
    private boolean enablePITA;

    @Expose
    @SerializedName("enableOnboardingPermission")
    private boolean enableOnboardingPermission;

    @Expose
    @SerializedName("favoriteLine")
    private FavoriteLine favoriteLine;
}
