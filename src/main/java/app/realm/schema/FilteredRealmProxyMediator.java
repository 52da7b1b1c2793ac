package app.realm.schema;

import io.realm.a1_2;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;
import io.realm.o0_2;
import io.realm.w_2;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mediator.ColumnDetails;
import mediator.ModelProxy;
import mediator.ProxyMediator;
import mediator.TableRow;

/**
 * Exposes only a subset of the model classes known to another mediator.
 */
public class FilteredRealmProxyMediator extends ProxyMediator {

    public final ProxyMediator delegate;
    public final Set<Class<? extends a1_2>> allowedClasses;

    /**
     * If shouldExclude is false, this keeps listed classes the delegate knows. If true, it keeps
     * delegate classes that are not listed. Example: delegate {A,B,C} with list {B,D} gives {B},
     * or {A,C} when excluding.
     */
    public FilteredRealmProxyMediator(ProxyMediator delegate, Collection<Class<? extends a1_2>> allowedClasses, boolean shouldExclude) {
        this.delegate = delegate;

        HashSet<Class<? extends a1_2>> filteredClasses = new HashSet<>();
        // With no delegate the set stays empty, so every class check rejects.
        if (delegate != null) {
            Set<Class<? extends a1_2>> delegateClasses = delegate.getModelClasses();
            if (!shouldExclude) {
                for (Class<? extends a1_2> sourceClass : allowedClasses) {
                    if (delegateClasses.contains(sourceClass)) {
                        filteredClasses.add(sourceClass);
                    }
                }
            } else {
                for (Class<? extends a1_2> delegateClass : delegateClasses) {
                    if (!allowedClasses.contains(delegateClass)) {
                        filteredClasses.add(delegateClass);
                    }
                }
            }
        }
        // Read-only, so getModelClasses callers cannot widen the subset.
        this.allowedClasses = Collections.unmodifiableSet(filteredClasses);
    }

    @Override
    public Set<Class<? extends a1_2>> getModelClasses() {
        return allowedClasses;
    }

    @Override
    public <E extends a1_2> E copyOrUpdate(o0_2 realm, E obj, boolean update, Map<a1_2, ModelProxy> cache, Set<w_2> flags) {
        // The object's class is mapped back to its model class before checking, because the set
        // holds model classes.
        checkClassAllowed(Util.getOriginalModelClass(obj.getClass()));
        return delegate.copyOrUpdate(realm, obj, update, cache, flags);
    }

    @Override
    public <T extends a1_2> Class<T> getClazzImpl(String className) {
        // Passes through unchecked, so it also answers for classes outside the subset.
        return delegate.getClazz(className);
    }

    @Override
    public ColumnDetails createColumnDetails(Class<? extends a1_2> className, OsSchemaInfo schema) {
        checkClassAllowed(className);
        return delegate.createColumnDetails(className, schema);
    }

    @Override
    public Map<Class<? extends a1_2>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Builds a new map. Delegate entries outside the subset are dropped.
        Map<Class<? extends a1_2>, OsObjectSchemaInfo> filteredValues = new HashMap<>();
        for (Map.Entry<Class<? extends a1_2>, OsObjectSchemaInfo> entry : delegate.getExpectedObjectSchemaInfoMap().entrySet()) {
            if (allowedClasses.contains(entry.getKey())) {
                filteredValues.put(entry.getKey(), entry.getValue());
            }
        }
        return filteredValues;
    }

    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends a1_2> aClass) {
        return delegate.hasPrimaryKey(aClass);
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends a1_2> clazz) {
        checkClassAllowed(clazz);
        return delegate.getSimpleClassName(clazz);
    }

    @Override
    public <E extends a1_2> boolean isEmbedded(Class<E> clazz) {
        checkClassAllowed(Util.getOriginalModelClass(clazz));
        return delegate.isEmbedded(clazz);
    }


    @Override
    public <E extends a1_2> E newInstance(Class<E> clazz, Object baseRealm, TableRow row, ColumnDetails scheme, boolean acceptDefaultValue, List<String> excludeFields) {
        checkClassAllowed(clazz);
        return delegate.newInstance(clazz, baseRealm, row, scheme, acceptDefaultValue, excludeFields);
    }

    @Override
    public boolean transformerApplied() {
        // With no delegate this reports true instead of failing.
        if (delegate == null) {
            return true;
        }
        return delegate.transformerApplied();
    }

    @Override
    public <E extends a1_2> void updateEmbeddedObject(o0_2 realm, E unmanagedObject, E managedObject, Map<a1_2, ModelProxy> cache, Set<w_2> flags) {
        checkClassAllowed(Util.getOriginalModelClass(managedObject.getClass()));
        delegate.updateEmbeddedObject(realm, unmanagedObject, managedObject, cache, flags);
    }

    /**
     * Throws IllegalArgumentException naming the class when it is outside the subset.
     */
    public final void checkClassAllowed(Class<? extends a1_2> originalClass) {
        if (!allowedClasses.contains(originalClass)) {
            throw new IllegalArgumentException(originalClass.getSimpleName() + " is not part of the schema for this Realm");
        }
    }

}
