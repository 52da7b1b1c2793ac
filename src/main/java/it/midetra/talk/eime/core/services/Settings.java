/*
 * Settings store that reads any value back by key as Object and writes values through typed
 * overloads for boolean, String, int, short, long and Date.
 */
package it.midetra.talk.eime.core.services;

import it.midetra.talk.eime.core.domain.DomainClass;

import java.util.Date;

public interface Settings extends DomainClass {
    Object get(String key);

    void set(String key, boolean value);
    void set(String key, String value);
    void set(String key, int value);
    void set(String key, short value);
    void set(String key, long value);
    void set(String key, Date value);

}
