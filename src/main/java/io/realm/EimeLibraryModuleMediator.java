/*
 * Connects the eleven model classes listed in MODEL_CLASSES to their per-table helper classes and
 * answers the base mediator's per-class questions: which classes exist, their expected schema and
 * column info, their names, whether they have a primary key or are embedded, and how to build or
 * copy instances. Almost every method dispatches with an if-else chain on the class or name, in
 * the same table order, and calls the matching static helper on that table's RealmProxy class. A
 * class outside the eleven ends in an exception from the inherited getMissingProxyClassException,
 * except in hasPrimaryKeyImpl, which returns false. The only shared state is the static
 * MODEL_CLASSES set. newInstance additionally sets and clears the context object it gets from
 * BaseRealm.objectContext around each construction.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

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

/**
 * The module mediator overrides the abstract hooks of RealmProxyMediator and holds no instance
 * state, so one instance can serve every call.
 */
@RealmModule
class EimeLibraryModuleMediator extends RealmProxyMediator {

    /**
     * Holds exactly the eleven tables dispatched by every method below. A new table must be added
     * here, in getExpectedObjectSchemaInfoMap(), and in each if-else chain, or calls for it fall
     * through to a throwing branch.
     * The set is wrapped unmodifiable so callers of getModelClasses() cannot change it.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // An initial capacity of 11 makes a table of 16 buckets with a resize threshold of 12 at
        // the default load factor of 0.75, so all eleven adds fit without rehashing.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(11);
        // HashSet keeps no insertion order, so iterating the set need not follow this order of
        // adds; nothing here depends on that order.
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
        // The modifiable set is held only by this local variable and never escapes the static
        // block, so the wrapped view cannot change after class initialization.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Delegates to the matching table's static copyOrUpdate, passing that table's column info read
     * from the realm's schema, along with the same update flag, cache map and import flags, and
     * casts the result back to E.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy instance subclasses its model class, so resolve the model class itself
        @SuppressWarnings("unchecked") final Class<E> clazz = (Class<E>) ((realmObject instanceof RealmObjectProxy) ? realmObject.getClass().getSuperclass() : realmObject.getClass());

        // Matching is by exact class, unlike hasPrimaryKeyImpl(), which uses isAssignableFrom. A
        // non-proxy subclass of a table falls through to the final throw. A null realmObject fails at
        // getClass() above, before any branch is tried.
        if (clazz.equals(UserTable.class)) {
            // The column info from the schema is cast to the table-specific UserTableColumnInfo,
            // and the cast throws ClassCastException if the schema holds another ColumnInfo
            // subtype for UserTable. The same holds for each branch below.
            return clazz.cast(it_midetra_adam_wrapper_eimemigration_tables_UserTableRealmProxy.copyOrUpdate(realm, (it_midetra_adam_wrapper_eimemigration_tables_UserTableRealmProxy.UserTableColumnInfo) realm.getSchema().getColumnInfo(UserTable.class), (UserTable) realmObject, update, cache, flags));
        } else if (clazz.equals(StickerTable.class)) {
            return clazz.cast(it_midetra_adam_wrapper_eimemigration_tables_StickerTableRealmProxy.copyOrUpdate(realm, (it_midetra_adam_wrapper_eimemigration_tables_StickerTableRealmProxy.StickerTableColumnInfo) realm.getSchema().getColumnInfo(StickerTable.class), (StickerTable) realmObject, update, cache, flags));
        } else if (clazz.equals(StickerSetTable.class)) {
            return clazz.cast(it_midetra_adam_wrapper_eimemigration_tables_StickerSetTableRealmProxy.copyOrUpdate(realm, (it_midetra_adam_wrapper_eimemigration_tables_StickerSetTableRealmProxy.StickerSetTableColumnInfo) realm.getSchema().getColumnInfo(StickerSetTable.class), (StickerSetTable) realmObject, update, cache, flags));
        } else if (clazz.equals(SettingsTable.class)) {
            return clazz.cast(it_midetra_adam_wrapper_eimemigration_tables_SettingsTableRealmProxy.copyOrUpdate(realm, (it_midetra_adam_wrapper_eimemigration_tables_SettingsTableRealmProxy.SettingsTableColumnInfo) realm.getSchema().getColumnInfo(SettingsTable.class), (SettingsTable) realmObject, update, cache, flags));
        } else if (clazz.equals(PayloadMessageTable.class)) {
            return clazz.cast(it_midetra_adam_wrapper_eimemigration_tables_PayloadMessageTableRealmProxy.copyOrUpdate(realm, (it_midetra_adam_wrapper_eimemigration_tables_PayloadMessageTableRealmProxy.PayloadMessageTableColumnInfo) realm.getSchema().getColumnInfo(PayloadMessageTable.class), (PayloadMessageTable) realmObject, update, cache, flags));
        } else if (clazz.equals(OperationTable.class)) {
            return clazz.cast(it_midetra_adam_wrapper_eimemigration_tables_OperationTableRealmProxy.copyOrUpdate(realm, (it_midetra_adam_wrapper_eimemigration_tables_OperationTableRealmProxy.OperationTableColumnInfo) realm.getSchema().getColumnInfo(OperationTable.class), (OperationTable) realmObject, update, cache, flags));
        } else if (clazz.equals(OperationCacheTable.class)) {
            return clazz.cast(it_midetra_adam_wrapper_eimemigration_tables_OperationCacheTableRealmProxy.copyOrUpdate(realm, (it_midetra_adam_wrapper_eimemigration_tables_OperationCacheTableRealmProxy.OperationCacheTableColumnInfo) realm.getSchema().getColumnInfo(OperationCacheTable.class), (OperationCacheTable) realmObject, update, cache, flags));
        } else if (clazz.equals(NotificationSettingsTable.class)) {
            return clazz.cast(it_midetra_adam_wrapper_eimemigration_tables_NotificationSettingsTableRealmProxy.copyOrUpdate(realm, (it_midetra_adam_wrapper_eimemigration_tables_NotificationSettingsTableRealmProxy.NotificationSettingsTableColumnInfo) realm.getSchema().getColumnInfo(NotificationSettingsTable.class), (NotificationSettingsTable) realmObject, update, cache, flags));
        } else if (clazz.equals(MessageTable.class)) {
            return clazz.cast(it_midetra_adam_wrapper_eimemigration_tables_MessageTableRealmProxy.copyOrUpdate(realm, (it_midetra_adam_wrapper_eimemigration_tables_MessageTableRealmProxy.MessageTableColumnInfo) realm.getSchema().getColumnInfo(MessageTable.class), (MessageTable) realmObject, update, cache, flags));
        } else if (clazz.equals(ChannelTable.class)) {
            return clazz.cast(it_midetra_adam_wrapper_eimemigration_tables_ChannelTableRealmProxy.copyOrUpdate(realm, (it_midetra_adam_wrapper_eimemigration_tables_ChannelTableRealmProxy.ChannelTableColumnInfo) realm.getSchema().getColumnInfo(ChannelTable.class), (ChannelTable) realmObject, update, cache, flags));
        } else if (clazz.equals(AclTable.class)) {
            return clazz.cast(it_midetra_adam_wrapper_eimemigration_tables_AclTableRealmProxy.copyOrUpdate(realm, (it_midetra_adam_wrapper_eimemigration_tables_AclTableRealmProxy.AclTableColumnInfo) realm.getSchema().getColumnInfo(AclTable.class), (AclTable) realmObject, update, cache, flags));
        } else {
            // Reached for any class outside the eleven, for example a proxy whose superclass
            // belongs to another module. The base class builds the exception, and this method
            // throws it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the table-specific ColumnInfo from the given OsSchemaInfo. copyOrUpdate later casts
     * the schema's column info to the same subtype, so the helper chosen for a class here must be
     * the one copyOrUpdate casts to.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The inherited check runs before any branch. A class that passes it but matches no branch
        // still reaches the final throw.
        checkClass(clazz);

        // Each table is paired with the same helper class here as in copyOrUpdate(), getExpectedObjectSchemaInfoMap() and
        // newInstance(), for example UserTable with it_midetra_adam_wrapper_eimemigration_tables_UserTableRealmProxy. Keep those pairings identical across all methods.
        if (clazz.equals(UserTable.class)) {
            return it_midetra_adam_wrapper_eimemigration_tables_UserTableRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StickerTable.class)) {
            return it_midetra_adam_wrapper_eimemigration_tables_StickerTableRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StickerSetTable.class)) {
            return it_midetra_adam_wrapper_eimemigration_tables_StickerSetTableRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SettingsTable.class)) {
            return it_midetra_adam_wrapper_eimemigration_tables_SettingsTableRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PayloadMessageTable.class)) {
            return it_midetra_adam_wrapper_eimemigration_tables_PayloadMessageTableRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OperationTable.class)) {
            return it_midetra_adam_wrapper_eimemigration_tables_OperationTableRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OperationCacheTable.class)) {
            return it_midetra_adam_wrapper_eimemigration_tables_OperationCacheTableRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotificationSettingsTable.class)) {
            return it_midetra_adam_wrapper_eimemigration_tables_NotificationSettingsTableRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MessageTable.class)) {
            return it_midetra_adam_wrapper_eimemigration_tables_MessageTableRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ChannelTable.class)) {
            return it_midetra_adam_wrapper_eimemigration_tables_ChannelTableRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AclTable.class)) {
            return it_midetra_adam_wrapper_eimemigration_tables_AclTableRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reverse of getSimpleClassNameImpl. It maps a bare simple name to the model class.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The inherited name check runs before any comparison is made.
        checkClassName(className);

        // These names must match the strings returned by getSimpleClassNameImpl(), so that it followed by getClazzImpl() maps
        // each table back to itself. Matching is case-sensitive, and a null className that gets
        // past the call above throws NullPointerException at the first equals.
        if (className.equals("UserTable")) {
            // Example: "MessageTable" returns MessageTable.class, while "messageTable" or a fully
            // qualified name matches no branch and falls through to the throw below.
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
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Builds a new HashMap on every call, so each caller gets a fresh mutable map.
     * getModelClasses, by contrast, returns one shared unmodifiable set.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Capacity 11 gives 16 buckets with a threshold of 12, enough for the eleven entries
        // without a resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(11);
        // Each value comes from the table proxy's static getExpectedObjectSchemaInfo. The keys
        // must be exactly the classes in MODEL_CLASSES, or a listed table has no expected schema
        // here.
        map.put(UserTable.class, it_midetra_adam_wrapper_eimemigration_tables_UserTableRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StickerTable.class, it_midetra_adam_wrapper_eimemigration_tables_StickerTableRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StickerSetTable.class, it_midetra_adam_wrapper_eimemigration_tables_StickerSetTableRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SettingsTable.class, it_midetra_adam_wrapper_eimemigration_tables_SettingsTableRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PayloadMessageTable.class, it_midetra_adam_wrapper_eimemigration_tables_PayloadMessageTableRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OperationTable.class, it_midetra_adam_wrapper_eimemigration_tables_OperationTableRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OperationCacheTable.class, it_midetra_adam_wrapper_eimemigration_tables_OperationCacheTableRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NotificationSettingsTable.class, it_midetra_adam_wrapper_eimemigration_tables_NotificationSettingsTableRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MessageTable.class, it_midetra_adam_wrapper_eimemigration_tables_MessageTableRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ChannelTable.class, it_midetra_adam_wrapper_eimemigration_tables_ChannelTableRealmProxy.getExpectedObjectSchemaInfo());
        // AclTable gets a schema entry like the others, even though hasPrimaryKeyImpl reports no
        // primary key for it. Whether a table has a schema entry here does not depend on its
        // primary key.
        map.put(AclTable.class, it_midetra_adam_wrapper_eimemigration_tables_AclTableRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    /**
     * Returns the same unmodifiable set on every call. Nothing is copied, and an attempt to modify
     * it throws UnsupportedOperationException.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    // Simple class name of each table
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The inherited class check runs before matching, as it does in createColumnInfo.
        checkClass(clazz);

        // The returned strings are the simple class names. getClazzImpl() relies on the same
        // spelling for the reverse lookup.
        if (clazz.equals(UserTable.class)) {
            // Example: UserTable.class yields "UserTable", and passing that string to getClazzImpl
            // yields UserTable.class again.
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
            throw getMissingProxyClassException(clazz);
        }
    }

    // True for every table of this module except AclTable
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom also accepts subclasses, so a proxy class that extends one of these
        // tables counts too. An unknown class is not rejected here; it just returns false after
        // all ten tests fail. Example: AclTable.class fails all ten tests and returns false. A
        // null clazz makes the first isAssignableFrom throw NullPointerException.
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
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Unlike createColumnInfo(), getSimpleClassNameImpl() and newInstance(), no checkClass call comes before matching here. A null clazz
        // throws NullPointerException at the first equals.
        if (clazz.equals(UserTable.class)) {
            // Every branch returns the same false. The chain serves only to let unknown classes
            // reach the throw instead of quietly answering false.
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
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an empty proxy for the requested table after placing the realm, row, column info,
     * default-value flag and excluded-field list into the shared context object.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The call on objectContext comes before the instance is built, and the finally block
        // calls clear() on every exit. That includes the throw for an unknown class, so clear() always
        // follows set().
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. A value of another type
            // throws ClassCastException inside the try block, and clear() still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check comes after set(), so a rejected class still passes through set()
            // and then clear() in the finally block.
            checkClass(clazz);

            if (clazz.equals(UserTable.class)) {
                // The proxy is a UserTable, as the cast with clazz.cast shows, so the cast to E
                // succeeds whenever clazz is UserTable.class. The same holds for each branch
                // below.
                return clazz.cast(new it_midetra_adam_wrapper_eimemigration_tables_UserTableRealmProxy());
            } else if (clazz.equals(StickerTable.class)) {
                return clazz.cast(new it_midetra_adam_wrapper_eimemigration_tables_StickerTableRealmProxy());
            } else if (clazz.equals(StickerSetTable.class)) {
                return clazz.cast(new it_midetra_adam_wrapper_eimemigration_tables_StickerSetTableRealmProxy());
            } else if (clazz.equals(SettingsTable.class)) {
                return clazz.cast(new it_midetra_adam_wrapper_eimemigration_tables_SettingsTableRealmProxy());
            } else if (clazz.equals(PayloadMessageTable.class)) {
                return clazz.cast(new it_midetra_adam_wrapper_eimemigration_tables_PayloadMessageTableRealmProxy());
            } else if (clazz.equals(OperationTable.class)) {
                return clazz.cast(new it_midetra_adam_wrapper_eimemigration_tables_OperationTableRealmProxy());
            } else if (clazz.equals(OperationCacheTable.class)) {
                return clazz.cast(new it_midetra_adam_wrapper_eimemigration_tables_OperationCacheTableRealmProxy());
            } else if (clazz.equals(NotificationSettingsTable.class)) {
                return clazz.cast(new it_midetra_adam_wrapper_eimemigration_tables_NotificationSettingsTableRealmProxy());
            } else if (clazz.equals(MessageTable.class)) {
                return clazz.cast(new it_midetra_adam_wrapper_eimemigration_tables_MessageTableRealmProxy());
            } else if (clazz.equals(ChannelTable.class)) {
                return clazz.cast(new it_midetra_adam_wrapper_eimemigration_tables_ChannelTableRealmProxy());
            } else if (clazz.equals(AclTable.class)) {
                return clazz.cast(new it_midetra_adam_wrapper_eimemigration_tables_AclTableRealmProxy());
            } else {
                // Matches the other methods' fallback. The finally block below still clears the
                // context before the exception leaves.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on return and on throw alike, so the context is cleared before the caller sees
            // the result.
            objectContext.clear();
        }
    }

    // Always throws: known tables are reported by their full class name
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E realmObject, E newValue, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // getSuperclass() is taken without the proxy check used in copyOrUpdate(), so newValue matches a
        // branch only if its parent class is one of the tables. A plain table instance resolves to
        // its own parent and reaches the last branch unless that parent is also a table. A null
        // newValue throws NullPointerException here.
        Class<?> clazz = newValue.getClass().getSuperclass();
        // Example: for a newValue whose class extends MessageTable, clazz is MessageTable and the
        // branch throws with the fully qualified name
        // "it.midetra.adam.wrapper.eimemigration.tables.MessageTable" instead of a simple name.
        if (clazz.equals(UserTable.class)) {
            // The message uses the fully qualified name, unlike the simple names that
            // getSimpleClassNameImpl returns.
            throw getNotEmbeddedClassException("it.midetra.adam.wrapper.eimemigration.tables.UserTable");
        } else if (clazz.equals(StickerTable.class)) {
            throw getNotEmbeddedClassException("it.midetra.adam.wrapper.eimemigration.tables.StickerTable");
        } else if (clazz.equals(StickerSetTable.class)) {
            throw getNotEmbeddedClassException("it.midetra.adam.wrapper.eimemigration.tables.StickerSetTable");
        } else if (clazz.equals(SettingsTable.class)) {
            throw getNotEmbeddedClassException("it.midetra.adam.wrapper.eimemigration.tables.SettingsTable");
        } else if (clazz.equals(PayloadMessageTable.class)) {
            throw getNotEmbeddedClassException("it.midetra.adam.wrapper.eimemigration.tables.PayloadMessageTable");
        } else if (clazz.equals(OperationTable.class)) {
            throw getNotEmbeddedClassException("it.midetra.adam.wrapper.eimemigration.tables.OperationTable");
        } else if (clazz.equals(OperationCacheTable.class)) {
            throw getNotEmbeddedClassException("it.midetra.adam.wrapper.eimemigration.tables.OperationCacheTable");
        } else if (clazz.equals(NotificationSettingsTable.class)) {
            throw getNotEmbeddedClassException("it.midetra.adam.wrapper.eimemigration.tables.NotificationSettingsTable");
        } else if (clazz.equals(MessageTable.class)) {
            throw getNotEmbeddedClassException("it.midetra.adam.wrapper.eimemigration.tables.MessageTable");
        } else if (clazz.equals(ChannelTable.class)) {
            throw getNotEmbeddedClassException("it.midetra.adam.wrapper.eimemigration.tables.ChannelTable");
        } else if (clazz.equals(AclTable.class)) {
            throw getNotEmbeddedClassException("it.midetra.adam.wrapper.eimemigration.tables.AclTable");
        } else {
            // Reached when the parent class is none of the tables, for example a plain table
            // instance whose parent is not itself a table.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * No-argument constructor with an empty body. No fields are set, and all data lives in the
     * static set and the helper classes.
     */
    public EimeLibraryModuleMediator() {}

    /**
     * Returns a fixed true on every call. Nothing in this class changes the answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
