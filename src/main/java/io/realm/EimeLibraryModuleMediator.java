package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import it.midetra.adam.wrapper.eimemigration.tables.AclTable;
import it.midetra.adam.wrapper.eimemigration.tables.ChannelTable;
import it.midetra.adam.wrapper.eimemigration.tables.MessageTable;
import it.midetra.adam.wrapper.eimemigration.tables.NotificationSettingsTable;
import it.midetra.adam.wrapper.eimemigration.tables.OperationCacheTable;
import it.midetra.adam.wrapper.eimemigration.tables.OperationTable;
import it.midetra.adam.wrapper.eimemigration.tables.PayloadMessageTable;
import it.midetra.adam.wrapper.eimemigration.tables.SettingsTable;
import it.midetra.adam.wrapper.eimemigration.tables.StickerSetTable;
import it.midetra.adam.wrapper.eimemigration.tables.StickerTable;
import it.midetra.adam.wrapper.eimemigration.tables.UserTable;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RealmModule
class EimeLibraryModuleMediator extends u3.l_2 {

    /**
     * Holds exactly the eleven tables dispatched by every method below. A new table must be added
     * here, in g(), and in each if-else chain, or calls for it fall through to a throwing branch.
     * The set is wrapped unmodifiable so callers of j() cannot change it.
     */
    public static final Set<Class<? extends a1_2>> MODEL_CLASSES;
    static {
        // Capacity 11 rounds up to 16 buckets, and with the default 0.75 load factor the resize
        // threshold is 12. The eleven adds therefore never rehash.
        Set<Class<? extends a1_2>> modelClasses = new HashSet<Class<? extends a1_2>>(11);
        modelClasses.add(UserTable.class);
        modelClasses.add(StickerTable.class);
        modelClasses.add(StickerSetTable.class);
        modelClasses.add(SettingsTable.class);
        modelClasses.add(PayloadMessageTable.class);
        modelClasses.add(OperationTable.class);
        modelClasses.add(OperationCacheTable.class);
        modelClasses.add(NotificationSettingsTable.class);
        modelClasses.add(MessageTable.class);
        modelClasses.add(ChannelTable.class);
        modelClasses.add(AclTable.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public <E extends a1_2> E c(o0_2 realm, E realmObject, boolean update, Map<a1_2, u3.k_2> cache, Set<w_2> flags) {
        // A proxy instance subclasses its model class, so resolve the model class itself
        @SuppressWarnings("unchecked") final Class<E> clazz = (Class<E>) ((realmObject instanceof u3.k_2) ? realmObject.getClass().getSuperclass() : realmObject.getClass());

        // Matching is by exact class, unlike o(), which uses isAssignableFrom. A non-proxy
        // subclass of a table falls through to the final throw. A null realmObject fails at
        // getClass() above, before any branch is tried.
        if (clazz.equals(UserTable.class)) {
            return clazz.cast(i2_2.d(realm, (i2_2.a) realm.m0().f(UserTable.class), (UserTable) realmObject, update, cache, flags));
        } else if (clazz.equals(StickerTable.class)) {
            return clazz.cast(g2_2.d(realm, (g2_2.a) realm.m0().f(StickerTable.class), (StickerTable) realmObject, update, cache, flags));
        } else if (clazz.equals(StickerSetTable.class)) {
            return clazz.cast(e2_2.d(realm, (e2_2.a) realm.m0().f(StickerSetTable.class), (StickerSetTable) realmObject, update, cache, flags));
        } else if (clazz.equals(SettingsTable.class)) {
            return clazz.cast(c2_2.d(realm, (c2_2.a) realm.m0().f(SettingsTable.class), (SettingsTable) realmObject, update, cache, flags));
        } else if (clazz.equals(PayloadMessageTable.class)) {
            return clazz.cast(a2_2.d(realm, (a2_2.a) realm.m0().f(PayloadMessageTable.class), (PayloadMessageTable) realmObject, update, cache, flags));
        } else if (clazz.equals(OperationTable.class)) {
            return clazz.cast(y1_2.d(realm, (y1_2.a) realm.m0().f(OperationTable.class), (OperationTable) realmObject, update, cache, flags));
        } else if (clazz.equals(OperationCacheTable.class)) {
            return clazz.cast(w1_2.d(realm, (w1_2.a) realm.m0().f(OperationCacheTable.class), (OperationCacheTable) realmObject, update, cache, flags));
        } else if (clazz.equals(NotificationSettingsTable.class)) {
            return clazz.cast(u1_2.d(realm, (u1_2.a) realm.m0().f(NotificationSettingsTable.class), (NotificationSettingsTable) realmObject, update, cache, flags));
        } else if (clazz.equals(MessageTable.class)) {
            return clazz.cast(s1_2.d(realm, (s1_2.a) realm.m0().f(MessageTable.class), (MessageTable) realmObject, update, cache, flags));
        } else if (clazz.equals(ChannelTable.class)) {
            return clazz.cast(q1_2.d(realm, (q1_2.a) realm.m0().f(ChannelTable.class), (ChannelTable) realmObject, update, cache, flags));
        } else if (clazz.equals(AclTable.class)) {
            return clazz.cast(o1_2.d(realm, (o1_2.a) realm.m0().f(AclTable.class), (AclTable) realmObject, update, cache, flags));
        } else {
            throw u3.l_2.h(clazz);
        }
    }

    @Override
    public u3.c d(Class<? extends a1_2> clazz, OsSchemaInfo schemaInfo) {
        u3.l_2.a(clazz);

        // Each table is paired with the same helper class here as in c(), g() and q(), for example
        // UserTable with i2_2. Keep those pairings identical across all methods.
        if (clazz.equals(UserTable.class)) {
            return i2_2.e(schemaInfo);
        } else if (clazz.equals(StickerTable.class)) {
            return g2_2.e(schemaInfo);
        } else if (clazz.equals(StickerSetTable.class)) {
            return e2_2.e(schemaInfo);
        } else if (clazz.equals(SettingsTable.class)) {
            return c2_2.e(schemaInfo);
        } else if (clazz.equals(PayloadMessageTable.class)) {
            return a2_2.e(schemaInfo);
        } else if (clazz.equals(OperationTable.class)) {
            return y1_2.e(schemaInfo);
        } else if (clazz.equals(OperationCacheTable.class)) {
            return w1_2.e(schemaInfo);
        } else if (clazz.equals(NotificationSettingsTable.class)) {
            return u1_2.e(schemaInfo);
        } else if (clazz.equals(MessageTable.class)) {
            return s1_2.e(schemaInfo);
        } else if (clazz.equals(ChannelTable.class)) {
            return q1_2.e(schemaInfo);
        } else if (clazz.equals(AclTable.class)) {
            return o1_2.e(schemaInfo);
        } else {
            throw u3.l_2.h(clazz);
        }
    }

    @Override
    public Class<? extends a1_2> f(String className) {
        u3.l_2.b(className);

        // These names must match the strings returned by m(), so that m() followed by f() maps
        // each table back to itself. Matching is case-sensitive, and a null className that gets
        // past the call above throws NullPointerException at the first equals.
        if (className.equals("UserTable")) {
            return UserTable.class;
        } else if (className.equals("StickerTable")) {
            return StickerTable.class;
        } else if (className.equals("StickerSetTable")) {
            return StickerSetTable.class;
        } else if (className.equals("SettingsTable")) {
            return SettingsTable.class;
        } else if (className.equals("PayloadMessageTable")) {
            return PayloadMessageTable.class;
        } else if (className.equals("OperationTable")) {
            return OperationTable.class;
        } else if (className.equals("OperationCacheTable")) {
            return OperationCacheTable.class;
        } else if (className.equals("NotificationSettingsTable")) {
            return NotificationSettingsTable.class;
        } else if (className.equals("MessageTable")) {
            return MessageTable.class;
        } else if (className.equals("ChannelTable")) {
            return ChannelTable.class;
        } else if (className.equals("AclTable")) {
            return AclTable.class;
        } else {
            throw u3.l_2.i(className);
        }
    }

    @Override
    public Map<Class<? extends a1_2>, OsObjectSchemaInfo> g() {
        // A new mutable map is built on each call, so changes made by a caller do not reach
        // MODEL_CLASSES or later calls. It is sized like the set above, so eleven entries stay
        // under the threshold of 12.
        Map<Class<? extends a1_2>, OsObjectSchemaInfo> map = new HashMap<Class<? extends a1_2>, OsObjectSchemaInfo>(11);
        map.put(UserTable.class, i2_2.g());
        map.put(StickerTable.class, g2_2.g());
        map.put(StickerSetTable.class, e2_2.g());
        map.put(SettingsTable.class, c2_2.g());
        map.put(PayloadMessageTable.class, a2_2.g());
        map.put(OperationTable.class, y1_2.g());
        map.put(OperationCacheTable.class, w1_2.g());
        map.put(NotificationSettingsTable.class, u1_2.g());
        map.put(MessageTable.class, s1_2.g());
        map.put(ChannelTable.class, q1_2.g());
        map.put(AclTable.class, o1_2.g());
        return map;
    }

    @Override
    public Set<Class<? extends a1_2>> j() {
        return MODEL_CLASSES;
    }

    // Simple class name of each table
    @Override
    public String m(Class<? extends a1_2> clazz) {
        u3.l_2.a(clazz);

        // The returned strings are the simple class names. f() relies on the same spelling for the
        // reverse lookup.
        if (clazz.equals(UserTable.class)) {
            return "UserTable";
        } else if (clazz.equals(StickerTable.class)) {
            return "StickerTable";
        } else if (clazz.equals(StickerSetTable.class)) {
            return "StickerSetTable";
        } else if (clazz.equals(SettingsTable.class)) {
            return "SettingsTable";
        } else if (clazz.equals(PayloadMessageTable.class)) {
            return "PayloadMessageTable";
        } else if (clazz.equals(OperationTable.class)) {
            return "OperationTable";
        } else if (clazz.equals(OperationCacheTable.class)) {
            return "OperationCacheTable";
        } else if (clazz.equals(NotificationSettingsTable.class)) {
            return "NotificationSettingsTable";
        } else if (clazz.equals(MessageTable.class)) {
            return "MessageTable";
        } else if (clazz.equals(ChannelTable.class)) {
            return "ChannelTable";
        } else if (clazz.equals(AclTable.class)) {
            return "AclTable";
        } else {
            throw u3.l_2.h(clazz);
        }
    }

    // True for every table of this module except AclTable
    @Override
    public boolean o(Class<? extends a1_2> clazz) {
        // isAssignableFrom also accepts subclasses of these tables, such as proxy classes, while
        // the other methods need an exact match. A null clazz throws NullPointerException.
        return UserTable.class.isAssignableFrom(clazz)
                || StickerTable.class.isAssignableFrom(clazz)
                || StickerSetTable.class.isAssignableFrom(clazz)
                || SettingsTable.class.isAssignableFrom(clazz)
                || PayloadMessageTable.class.isAssignableFrom(clazz)
                || OperationTable.class.isAssignableFrom(clazz)
                || OperationCacheTable.class.isAssignableFrom(clazz)
                || NotificationSettingsTable.class.isAssignableFrom(clazz)
                || MessageTable.class.isAssignableFrom(clazz)
                || ChannelTable.class.isAssignableFrom(clazz);
    }

    // False for every known table; unknown classes are rejected
    @Override
    public <E extends a1_2> boolean p(Class<E> clazz) {
        // Unlike d(), m() and q(), no u3.l_2.a call comes before matching here. A null clazz
        // throws NullPointerException at the first equals.
        if (clazz.equals(UserTable.class)) {
            return false;
        } else if (clazz.equals(StickerTable.class)) {
            return false;
        } else if (clazz.equals(StickerSetTable.class)) {
            return false;
        } else if (clazz.equals(SettingsTable.class)) {
            return false;
        } else if (clazz.equals(PayloadMessageTable.class)) {
            return false;
        } else if (clazz.equals(OperationTable.class)) {
            return false;
        } else if (clazz.equals(OperationCacheTable.class)) {
            return false;
        } else if (clazz.equals(NotificationSettingsTable.class)) {
            return false;
        } else if (clazz.equals(MessageTable.class)) {
            return false;
        } else if (clazz.equals(ChannelTable.class)) {
            return false;
        } else if (clazz.equals(AclTable.class)) {
            return false;
        } else {
            throw u3.l_2.h(clazz);
        }
    }

    @Override
    public <E extends a1_2> E q(Class<E> clazz, Object baseRealm, u3.m_2 row, u3.c columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The call on objectContext comes before the instance is built, and the finally block
        // calls a() on every exit. That includes the throw for an unknown class, so a() always
        // follows g().
        final a.e_2 objectContext = a.k.get();
        try {
            objectContext.g((a) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            u3.l_2.a(clazz);

            // Only the no-argument constructor is used, so whatever the instance needs must
            // already be set on objectContext above.
            if (clazz.equals(UserTable.class)) {
                return clazz.cast(new i2_2());
            } else if (clazz.equals(StickerTable.class)) {
                return clazz.cast(new g2_2());
            } else if (clazz.equals(StickerSetTable.class)) {
                return clazz.cast(new e2_2());
            } else if (clazz.equals(SettingsTable.class)) {
                return clazz.cast(new c2_2());
            } else if (clazz.equals(PayloadMessageTable.class)) {
                return clazz.cast(new a2_2());
            } else if (clazz.equals(OperationTable.class)) {
                return clazz.cast(new y1_2());
            } else if (clazz.equals(OperationCacheTable.class)) {
                return clazz.cast(new w1_2());
            } else if (clazz.equals(NotificationSettingsTable.class)) {
                return clazz.cast(new u1_2());
            } else if (clazz.equals(MessageTable.class)) {
                return clazz.cast(new s1_2());
            } else if (clazz.equals(ChannelTable.class)) {
                return clazz.cast(new q1_2());
            } else if (clazz.equals(AclTable.class)) {
                return clazz.cast(new o1_2());
            } else {
                throw u3.l_2.h(clazz);
            }
        } finally {
            objectContext.a();
        }
    }

    // Always throws: known tables are reported by their full class name
    @Override
    public <E extends a1_2> void s(o0_2 realm, E realmObject, E newValue, Map<a1_2, u3.k_2> cache, Set<w_2> flags) {
        // getSuperclass() is taken without the proxy check used in c(), so newValue matches a
        // branch only if its parent class is one of the tables. A plain table instance resolves to
        // its own parent and reaches the last branch unless that parent is also a table. A null
        // newValue throws NullPointerException here.
        Class<?> clazz = newValue.getClass().getSuperclass();
        if (clazz.equals(UserTable.class)) {
            // Each literal is a plain string, so moving or renaming a table does not update it.
            // Keep it in step with the table's package and name.
            throw u3.l_2.k("it.midetra.adam.wrapper.eimemigration.tables.UserTable");
        } else if (clazz.equals(StickerTable.class)) {
            throw u3.l_2.k("it.midetra.adam.wrapper.eimemigration.tables.StickerTable");
        } else if (clazz.equals(StickerSetTable.class)) {
            throw u3.l_2.k("it.midetra.adam.wrapper.eimemigration.tables.StickerSetTable");
        } else if (clazz.equals(SettingsTable.class)) {
            throw u3.l_2.k("it.midetra.adam.wrapper.eimemigration.tables.SettingsTable");
        } else if (clazz.equals(PayloadMessageTable.class)) {
            throw u3.l_2.k("it.midetra.adam.wrapper.eimemigration.tables.PayloadMessageTable");
        } else if (clazz.equals(OperationTable.class)) {
            throw u3.l_2.k("it.midetra.adam.wrapper.eimemigration.tables.OperationTable");
        } else if (clazz.equals(OperationCacheTable.class)) {
            throw u3.l_2.k("it.midetra.adam.wrapper.eimemigration.tables.OperationCacheTable");
        } else if (clazz.equals(NotificationSettingsTable.class)) {
            throw u3.l_2.k("it.midetra.adam.wrapper.eimemigration.tables.NotificationSettingsTable");
        } else if (clazz.equals(MessageTable.class)) {
            throw u3.l_2.k("it.midetra.adam.wrapper.eimemigration.tables.MessageTable");
        } else if (clazz.equals(ChannelTable.class)) {
            throw u3.l_2.k("it.midetra.adam.wrapper.eimemigration.tables.ChannelTable");
        } else if (clazz.equals(AclTable.class)) {
            throw u3.l_2.k("it.midetra.adam.wrapper.eimemigration.tables.AclTable");
        } else {
            throw u3.l_2.h(clazz);
        }
    }

    public EimeLibraryModuleMediator() {}

    @Override
    public boolean r() {
        return true;
    }
}
