// Stand-in for Realm Java's RealmObjectSchema (part of the in-memory Realm stand-in). The columns of
// the in-memory store are the model class's own fields, so addField and addRealmListField only check
// that the class has a field of that name and kind; transform runs a function over every stored row.
package io.realm;

import java.lang.reflect.Field;
import java.util.List;

public class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmStore store;
    final Class<?> modelClass;

    RealmObjectSchema(RealmStore store, Class<?> modelClass) {
        this.store = store;
        this.modelClass = modelClass;
    }

    public String getClassName() {
        return modelClass.getSimpleName();
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        Field f = RealmStore.field(modelClass, fieldName);
        if (box(f.getType()) != box(fieldType)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' of " + getClassName() + " is a " + f.getType().getSimpleName()
                    + ", not a " + fieldType.getSimpleName());
        }
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        Field f = RealmStore.field(modelClass, fieldName);
        if (!List.class.isAssignableFrom(f.getType())) {
            throw new IllegalArgumentException("Field '" + fieldName + "' of " + getClassName() + " is not a list");
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (RealmObject row : store.rows(modelClass)) {
            function.apply(new DynamicRealmObject(row));
        }
        return this;
    }

    private static Class<?> box(Class<?> c) {
        if (c == boolean.class) return Boolean.class;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        if (c == float.class) return Float.class;
        if (c == double.class) return Double.class;
        return c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RealmObjectSchema && ((RealmObjectSchema) o).modelClass == modelClass;
    }

    @Override
    public int hashCode() {
        return modelClass.hashCode();
    }
}
