/*
 * Six service feature constants, from MOBILE to INTERNET.
 */
package it.dalvara.windmanager.model.main;

public enum FeatureType {
    MOBILE,
    LANDLINE,
    ADSL,
    VOIP,
    IPTV,
    INTERNET
}
