/*
 * Holds a configuration read through Gson, where the @Expose fields carry their JSON names, and
 * looks up contracts and customers in it. findDefaultCustomer chains the other two lookups: it
 * finds the contract that owns a line, then the customer named by that contract within the line's
 * integration stack. The lookups read the lists through their getters and never change them. appId
 * has Room key and column annotations but no JSON mapping.
 */
package app.customer;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

import app.model3.ContactInfo;
import app.model3.Customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppConfig {


    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "app_id")
    public String appId = "";

    @Expose
    @SerializedName("contracts")
    private List<Contract> contracts;

    @Expose
    @SerializedName("version")
    private Integer version;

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
    @SerializedName("information")
    private String information = "";

    @Expose
    @SerializedName("line")
    private String line = "";

    @Expose
    @SerializedName("customers")
    private List<Customer> customers;

    @Expose
    @SerializedName("favoriteLine")
    private FavoriteLine favoriteLine;

    @Expose
    @SerializedName("multiSim")
    private boolean multiSim;

    @Expose
    @SerializedName("fraud")
    private boolean fraud;

    @Expose
    @SerializedName("auth")
    private String auth = "";

    @Expose
    @SerializedName("availableStacks")
    private String availableStacks = "";

    @Expose
    @SerializedName("enablePITA")
    private boolean enablePITA;

    @Expose
    @SerializedName("enableOnboardingPermission")
    private boolean enableOnboardingPermission;

    @Expose
    @SerializedName("credentials")
    private List<ContactInfo> credentials;

    /**
     * Returns a contract that has a line with the same id and stack, provided the given line's
     * contract and customer ids also equal that contract's. Null or empty inputs and an empty list
     * give null, and contracts without lines are skipped. The break leaves only the inner loop, so
     * the outer loop goes on, and with two matching contracts the later one in list order is
     * returned.
     */
    public Contract findContract(@NonNull Line rtmLine, @NonNull String stack) {
        if (rtmLine == null || TextUtils.isEmpty(rtmLine.getId())) {
            return null;
        }
        List<Contract> contracts = getContracts();
        if (contracts == null || contracts.size() == 0) {
            return null;
        }
        Contract result = null;
        for (Contract contract : contracts) {
            List<Line> lines = contract.getLines();
            if (lines == null) continue;
            for (Line rtmLine2 : lines) {
                if (!rtmLine.getId().equals(rtmLine2.getId())
                        || !stack.equals(rtmLine2.getIntegrationStackName())
                        || !rtmLine.getContractId().equals(contract.getId())
                        || !rtmLine.getCustomerId().equals(contract.getCustomerId())) continue;
                result = contract;
                break;
            }
        }
        return result;
    }

    /**
     * Looks for the customer with this id in this stack. An empty id gives null, but when nothing
     * matches, the first customer in the list is returned instead; e.g. customers [A in stack X, B
     * in stack Y] with id B and stack X gives A.
     */
    public Customer findCustomer(@NonNull String customerId, @NonNull String stack) {
        if (TextUtils.isEmpty(customerId)) {
            return null;
        }
        List<Customer> customers = getCustomers();
        if (customers == null || customers.size() == 0) {
            return null;
        }
        Customer result = null;
        for (Customer rtmCustomer : customers) {
            if (!customerId.equals(rtmCustomer.getId()) || !stack.equals(rtmCustomer.getIntegrationStack())) continue;
            result = rtmCustomer;
            break;
        }
        if (result == null) {
            result = customers.get(0);
        }
        return result;
    }

    /**
     * Needs a line with both an id and a stack name. When no contract matches, an empty customer
     * id is passed on, and findCustomer then returns null instead of its first-customer fallback.
     */
    public Customer findDefaultCustomer(@NonNull Line rtmLine) {
        if (rtmLine == null || TextUtils.isEmpty(rtmLine.getId()) || TextUtils.isEmpty(rtmLine.getIntegrationStackName())) {
            return null;
        }
        Contract rtmContract = findContract(rtmLine, rtmLine.getIntegrationStackName());
        return findCustomer(rtmContract != null ? rtmContract.getCustomerId() : "", rtmLine.getIntegrationStackName());
    }

    /**
     * True when the customer list has entries, or, failing that, when availableStacks is a
     * non-empty string even with no customers listed.
     */
    public boolean hasAnyCustomer() {
        List<Customer> customers = getCustomers();
        if (customers != null && !customers.isEmpty()) {
            return true;
        }

        if (!TextUtils.isEmpty(getAvailableStacks())) {
            return true;
        }

        return false;
    }

    public String getAvailableStacks() {
        return availableStacks;
    }

    public List<Contract> getContracts() {
        return contracts;
    }

    public List<Customer> getCustomers() {
        return customers;
    }

    public FavoriteLine getFavoriteLine() {
        return favoriteLine;
    }

    public boolean isFraud() {
        return fraud;
    }

    public boolean isMultiSim() {
        return multiSim;
    }
}
