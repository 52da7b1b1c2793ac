/*
 * Restricts a Realm proxy mediator to a chosen subset of its model classes. The constructor
 * computes the allowed set once from the delegate's classes, either keeping the listed ones or
 * dropping them. Schema and object methods first check the class against that set through
 * checkClassAllowed, which throws IllegalArgumentException, and then forward to the delegate.
 * getExpectedObjectSchemaInfoMap returns only entries for allowed classes, so the reported schema
 * matches getModelClasses.
 */
package app.realm.schema;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Util;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Exposes only a subset of the model classes known to another mediator.
 */
public class FilteredRealmProxyMediator extends RealmProxyMediator {

    public final RealmProxyMediator delegate;
    public final Set<Class<? extends RealmModel>> allowedClasses;

    /**
     * shouldExclude picks the mode. With delegate classes {A,B,C} and a collection of {B,D},
     * include mode gives {B}, since D is unknown to the delegate, and exclude mode gives {A,C}.
     */
    public FilteredRealmProxyMediator(RealmProxyMediator delegate, Collection<Class<? extends RealmModel>> allowedClasses, boolean shouldExclude) {
        this.delegate = delegate;

        HashSet<Class<? extends RealmModel>> filteredClasses = new HashSet<>();
        // With a null delegate the allowed set stays empty, so every class check fails.
        if (delegate != null) {
            Set<Class<? extends RealmModel>> delegateClasses = delegate.getModelClasses();
            if (!shouldExclude) {
                for (Class<? extends RealmModel> sourceClass : allowedClasses) {
                    if (delegateClasses.contains(sourceClass)) {
                        filteredClasses.add(sourceClass);
                    }
                }
            } else {
                for (Class<? extends RealmModel> delegateClass : delegateClasses) {
                    if (!allowedClasses.contains(delegateClass)) {
                        filteredClasses.add(delegateClass);
                    }
                }
            }
        }
        // Wrapped as unmodifiable so callers of getModelClasses cannot widen the filter after
        // construction.
        this.allowedClasses = Collections.unmodifiableSet(filteredClasses);
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return allowedClasses;
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The object may be a managed proxy subclass, so its original model class is resolved
        // before the set lookup, which holds only model classes.
        checkClassAllowed(Util.getOriginalModelClass(obj.getClass()));
        return delegate.copyOrUpdate(realm, obj, update, cache, flags);
    }

    @Override
    public <T extends RealmModel> Class<T> getClazzImpl(String className) {
        return delegate.getClazz(className);
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> className, OsSchemaInfo schema) {
        checkClassAllowed(className);
        return delegate.createColumnInfo(className, schema);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A fresh map is built on each call, keeping only delegate entries whose class is in the
        // allowed set.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> filteredValues = new HashMap<>();
        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> entry : delegate.getExpectedObjectSchemaInfoMap().entrySet()) {
            if (allowedClasses.contains(entry.getKey())) {
                filteredValues.put(entry.getKey(), entry.getValue());
            }
        }
        return filteredValues;
    }

    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> aClass) {
        return delegate.hasPrimaryKey(aClass);
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClassAllowed(clazz);
        return delegate.getSimpleClassName(clazz);
    }

    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // The class may be a proxy class, so it is mapped back to its model class before checking.
        checkClassAllowed(Util.getOriginalModelClass(clazz));
        return delegate.isEmbedded(clazz);
    }


    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo scheme, boolean acceptDefaultValue, List<String> excludeFields) {
        checkClassAllowed(clazz);
        return delegate.newInstance(clazz, baseRealm, row, scheme, acceptDefaultValue, excludeFields);
    }

    @Override
    public boolean transformerApplied() {
        // Returns true when there is no delegate; otherwise the delegate's answer is used.
        if (delegate == null) {
            return true;
        }
        return delegate.transformerApplied();
    }

    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The class is taken from the managed object and resolved to its model class for the
        // check.
        checkClassAllowed(Util.getOriginalModelClass(managedObject.getClass()));
        delegate.updateEmbeddedObject(realm, unmanagedObject, managedObject, cache, flags);
    }

    /**
     * Exact class membership is tested, so a proxy class passed here without first resolving its
     * original model class would be rejected.
     */
    public final void checkClassAllowed(Class<? extends RealmModel> originalClass) {
        if (!allowedClasses.contains(originalClass)) {
            throw new IllegalArgumentException(originalClass.getSimpleName() + " is not part of the schema for this Realm");
        }
    }

}
