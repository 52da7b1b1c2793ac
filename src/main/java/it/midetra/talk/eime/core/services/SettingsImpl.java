/*
 * Stores settings through the settings DAO as text tagged with one of the six TYPE codes, and
 * reads them back as Boolean, Integer, Short, Long, Date or String according to the stored code.
 * Each set overload picks the code that matches its parameter type, and get switches on that code.
 * Making an instance registers a SettingsGlobalListener with the server, so construction is not
 * free of side effects.
 */
package it.midetra.talk.eime.core.services;

import it.midetra.talk.eime.core.modules.generic.dao.realm.dao.models.SettingsModel;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.device.dao.SettingsDAO;
import it.midetra.talk.eime.core.services.server.Server;

import java.util.Date;

/**
 * Settings kept in the device storage: each value is stored as text with a code of its type and
 * read back as that type. It listens to the server to keep the last message date.
 */
public class SettingsImpl implements Settings {
    /**
     * These codes are stored beside each value, so renumbering one would make values already
     * stored read back as the wrong type.
     */
    static final int TYPE_BOOLEAN = 0;
    static final int TYPE_STRING = 1;
    static final int TYPE_INT = 2;
    static final int TYPE_SHORT = 3;
    static final int TYPE_LONG = 4;
    static final int TYPE_DATE = 5;

    private final SettingsGlobalListener listener;

    public SettingsImpl() {
        this.listener = new SettingsGlobalListener(this);
        Server.getInstance().registerEventsListener(listener);
    }

    /**
     * The DAO is looked up on every call rather than cached, so each call uses whatever settings
     * DAO the factory currently returns.
     */
    private static SettingsDAO dao() {
        return DAO.getInstance().getSettingsDAO();
    }

    @Override
    public Object get(String key) {
        SettingsModel model = dao().load(key);
        // A missing key and a stored null value both read as null, so callers cannot tell the two
        // apart.
        if (model == null || model.getValue() == null) {
            return null;
        }
        String value = model.getValue();
        // TYPE_STRING and any unknown code fall to the default branch and return the raw text;
        // text that does not parse, such as "abc" stored under TYPE_INT, throws
        // NumberFormatException.
        switch (model.getType()) {
            case TYPE_BOOLEAN:
                // Boolean.valueOf never throws: any text other than "true", ignoring case, reads
                // as false.
                return Boolean.valueOf(value);
            case TYPE_INT:
                return Integer.valueOf(value);
            case TYPE_SHORT:
                return Short.valueOf(value);
            case TYPE_LONG:
                return Long.valueOf(value);
            case TYPE_DATE:
                // Dates are stored as epoch milliseconds, so a stored "1000" reads back as one
                // second past the epoch.
                return new Date(Long.parseLong(value));
            default:
                return value;
        }
    }

    @Override
    public void set(String key, boolean value) {
        // The primitive overloads cannot remove a key; only the String and Date overloads accept
        // null.
        dao().save(key, String.valueOf(value), TYPE_BOOLEAN);
    }

    /** A null value removes the key. */
    @Override
    public void set(String key, String value) {
        if (value == null) {
            dao().remove(key);
        } else {
            dao().save(key, value, TYPE_STRING);
        }
    }

    @Override
    public void set(String key, int value) {
        dao().save(key, String.valueOf(value), TYPE_INT);
    }

    @Override
    public void set(String key, short value) {
        dao().save(key, String.valueOf(value), TYPE_SHORT);
    }

    @Override
    public void set(String key, long value) {
        dao().save(key, String.valueOf(value), TYPE_LONG);
    }

    /** A null date removes the key. */
    @Override
    public void set(String key, Date value) {
        if (value == null) {
            dao().remove(key);
        } else {
            dao().save(key, String.valueOf(value.getTime()), TYPE_DATE);
        }
    }
}
