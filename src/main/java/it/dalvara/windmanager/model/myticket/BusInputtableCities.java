/*
 * Holds a single constant, NAPOLI, which keeps its city name string in mCity.
 */
package it.dalvara.windmanager.model.myticket;

public enum BusInputtableCities {

    NAPOLI("Napoli");
    private String mCity;


    BusInputtableCities(String city) {
        this.mCity = city;
    }
}
