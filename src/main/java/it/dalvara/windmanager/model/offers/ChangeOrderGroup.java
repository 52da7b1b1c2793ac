/*
 * Lists nine offer groups, and the inline numbers match each constant's ordinal position.
 */
package it.dalvara.windmanager.model.offers;

public enum ChangeOrderGroup {
    /*0*/DATA,
    /*1*/MESSAGES,
    /*2*/VOICE,
    /*3*/INTERNATIONAL,
    /*4*/ROAMING,
    /*5*/CHANGE_OFFER,
    /*6*/TARIFF_PLANS,
    /*7*/INTERNET_MOBILE,
    /*8*/ABROAD_OFFER
}
