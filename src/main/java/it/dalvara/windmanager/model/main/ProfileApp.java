/*
 * Gson model of the user's profile: customers, contracts with their lines, and flags.
 * findCustomerForLine chains two lookups, with findContract locating the contract that lists the
 * line and findCustomer picking the customer by that contract's customer id and the line's stack.
 * String fields start as empty strings, which Gson keeps when a key is absent because the class
 * has a no-arg constructor.
 */
package it.dalvara.windmanager.model.main;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.dalvara.windmanager.model.profile.Customer;
import it.dalvara.windmanager.model.profile.UserCredentials;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
public class ProfileApp {

    @Expose
    @SerializedName("dbId")
    private String dbId = "";

    @Expose
    @SerializedName("cfPiva")
    private String cfPiva = "";

    @Expose
    @SerializedName("user")
    private String user = "";

    @Expose
    @SerializedName("line")
    private String line  = "";

    @Expose
    @SerializedName("customers")
    private List<Customer> customers;

    @Setter
    @Getter
    @Expose
    @SerializedName("contracts")
    private List<Contract> contracts;

    @Expose
    @SerializedName("auth")
    private String auth = "";

    @Expose
    @SerializedName("version")
    private Integer version;

    @Expose
    @SerializedName("availableStacks")
    @Getter
    private String availableStacks = "";

    @Expose
    @SerializedName("credentials")
    private List<UserCredentials> credentials = null;

    @Setter
    @Expose
    @Getter
    @SerializedName("multiSim")
    private boolean multiSim;

    @Setter
    @Expose
    @Getter
    @SerializedName("fraud")
    private boolean fraud;

    @Expose
    @SerializedName("enablePITA")
    private boolean enablePITA;

    @Expose
    @SerializedName("enableOnboardingPermission")
    private boolean enableOnboardingPermission;

    @Expose
    @SerializedName("favoriteLine")
    @Getter
    private FavoriteLine favoriteLine;

    /**
     * Matches on both id and integration stack, and with no match falls back to the first
     * customer. Example: with customers A(id 1, stack X) and B(id 2, stack Y), findCustomer("2",
     * "X") returns A, not null.
     */
    public Customer findCustomer(@NonNull String customerId, @NonNull String stack) {
        if(TextUtils.isEmpty(customerId)) {
            return null;
        }
        Customer customer = null;
        List<Customer> customers = getCustomers();
        if (customers == null || customers.size() == 0) {
            return null;
        }
        for (Customer entity : customers) {
            if (customerId.equals(entity.getId()) && stack.equals(entity.getIntegrationStack())) {
                customer = entity;
                break;
            }
        }
        if(customer == null) customer = customers.get(0);
        return customer;
    }

    public Customer findCustomerForLine(@NonNull Line line) {
        if(line == null || TextUtils.isEmpty(line.getId()) || TextUtils.isEmpty(line.getStrIntegrationStack())) return null;
        Contract contract = findContract(line, line.getStrIntegrationStack());
        // With no contract the id is empty, so findCustomer returns null.
        String customerId = contract != null ? contract.getCustomerId() : "";
        return findCustomer(customerId, line.getStrIntegrationStack());
    }

    public Contract findContract(@NonNull Line line, @NonNull String stack) {
        if(line == null || TextUtils.isEmpty(line.getId())) {
            return null;
        }
        List<Contract> contracts = getContracts();
        if (contracts == null || contracts.size() == 0) {
            return null;
        }
        Contract contr = null;
        // The break leaves only the inner loop, so when several contracts hold a matching line the
        // last one is returned.
        for (Contract contract : contracts) {
            List<Line> lines = contract.getLines();
            if(lines != null) {
                for (Line ln : lines) {
                    // A match needs the same line id and stack, and the line's own contract and
                    // customer ids must equal this contract's.
                    if (line.getId().equals(ln.getId()) && stack.equals(ln.getStrIntegrationStack())
                            && (line.getContractId().equals(contract.getId())) && line.getCustomerId().equals(contract.getCustomerId())) {
                        contr = contract;
                        break;
                    }
                }
            }
        }
        return contr;
    }

    public boolean hasProfileData() {
        List<Customer> customers = getCustomers();
        // True with any customer or a non-empty stack list; null and empty both count as absent.
        return (customers != null && !customers.isEmpty()) || !TextUtils.isEmpty(getAvailableStacks());
    }
}
