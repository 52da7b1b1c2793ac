/*
 * Callback receiving a chosen country's name, codes and flag drawable resource.
 */
package it.midetra.talk.eime.presentation.helpers.countrypicker;

public interface CountryPickerListener {

    void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);
}
