/*
 * Builds a contract with one line whose tariff plan is "plan" and three options, plus a price list
 * for "plan" and "trip", then checks what createAddOns returns. Only "trip" becomes an add-on:
 * "plan" is the line's plan, and "unpriced" has no entry in the price list. Gson's lenient reading
 * accepts the unquoted names and single-quoted strings.
 */
package it.dalvara.dea.view.addon;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import it.dalvara.windmanager.model.dashboard.RestartableProduct;
import it.dalvara.windmanager.model.main.Contract;
import it.dalvara.windmanager.model.offers.AddOnType;
import it.dalvara.windmanager.model.offers.ChangeOrderOffer;

/** Version A's add-on list: the line's priced options other than its plan, each as an offer. */
public class AddOnFactoryTest {

  @Test
  public void pricedOptionsButThePlanBecomeAddOns() {
    Gson gson = new Gson();
    Contract contract = gson.fromJson("{lines:[{tariffPlan:{itemUUID:'plan'},options:["
        + "{itemUUID:'plan',code:'P'},"
        + "{itemUUID:'trip',code:'T',name:'Trip',renewalDate:'2025-03-01',deactivationDate:'2025-04-01',"
        + "commercialStatus:'ACTIVE',categoryIds:['ADDITIONAL_ONETIME','ADDITIONAL_TRAFFICBASED'],"
        + "insights:[{type:'DATA',unitOfMeasure:'GB',nominal:5,group:'G'}]},"
        + "{itemUUID:'unpriced',code:'U'}]}]}", Contract.class);
    // Price entries are matched by their id to the options' itemUUID; "trip" carries only a
    // one-shot price of 3.
    List<RestartableProduct> prices = Arrays.asList(gson.fromJson(
        "[{id:'plan',priceRecurring:9},{id:'trip',shortDescription:'Abroad',priceOneShot:3}]", RestartableProduct[].class));

    List<AddOn> addOns = AddOnFactory.INSTANCE.createAddOns(prices, contract);

    assertEquals(1, addOns.size());
    AddOn trip = addOns.get(0);
    // The option's renewalDate comes back as expiryAt, and its deactivationDate as
    // scadenzaRinnovoAt.
    assertEquals("2025-03-01", trip.expiryAt());
    assertEquals("2025-04-01", trip.scadenzaRinnovoAt());
    assertEquals("ACTIVE", trip.status());
    ChangeOrderOffer offer = trip.details();
    assertEquals("T", offer.getCode());
    assertEquals("Abroad", offer.getShortText());
    // With no priceRecurring for "trip", the amount is 0, and its priceOneShot of 3 becomes the
    // activation cost.
    assertEquals(0.0, offer.getAmount(), 0);
    assertEquals(3.0, offer.getActivationCost(), 0);
    // ROAMING is expected for this option, which has categories ADDITIONAL_ONETIME and
    // ADDITIONAL_TRAFFICBASED and the short text "Abroad".
    assertEquals(AddOnType.ROAMING, offer.getAddOnType());
    // The insight's nominal of 5 carries over to the offer unchanged.
    assertEquals(5.0, offer.getInsights().get(0).getNominal(), 0);
  }
}
