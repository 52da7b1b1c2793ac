/*
 * Reads a public field of a class by name, inherited ones included, and casts the value to the
 * caller's type.
 */
package it.midetra.talk.eime.core.foundations.reflection;

import java.lang.reflect.Field;

public class Reflection {

    public static<T> T getFieldValue(Class clazz, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        Field field = clazz.getField(fieldName);
        return (T) field.get(field);
    }
}
