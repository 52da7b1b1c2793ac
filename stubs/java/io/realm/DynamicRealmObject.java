// Stand-in for Realm Java's DynamicRealmObject (part of the in-memory Realm stand-in): a stored
// object read and written by field name.
package io.realm;

import java.lang.reflect.Field;

public class DynamicRealmObject {
    private final RealmObject row;

    DynamicRealmObject(RealmObject row) {
        this.row = row;
    }

    public String getString(String fieldName) {
        Field f = RealmStore.field(row.getClass(), fieldName);
        if (f.getType() != String.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a String.");
        }
        return (String) RealmStore.read(row, f);
    }

    /**
     * These setters write the field without checking for an open transaction; Realm throws
     * IllegalStateException when a managed object is changed outside a write transaction.
     */
    public void setString(String fieldName, String value) {
        Field f = RealmStore.field(row.getClass(), fieldName);
        if (f.getType() != String.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a String.");
        }
        RealmStore.write(row, f, value);
    }

    public void setInt(String fieldName, int value) {
        Field f = RealmStore.field(row.getClass(), fieldName);
        Class<?> type = f.getType();
        if (type == int.class || type == Integer.class) {
            RealmStore.write(row, f, value);
        } else if (type == long.class || type == Long.class) {
            RealmStore.write(row, f, (long) value);
        } else if (type == short.class || type == Short.class) {
            RealmStore.write(row, f, (short) value);
        } else if (type == byte.class || type == Byte.class) {
            RealmStore.write(row, f, (byte) value);
        } else {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not an integer.");
        }
    }
}
