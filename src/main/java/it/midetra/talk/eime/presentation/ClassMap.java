/*
 * Maps each class of one family to a class of another, and creates an instance of the mapped class
 * on request through its no-argument constructor. Lookups use exact Class keys, so a subclass does
 * not find its parent's entry.
 */
package it.midetra.talk.eime.presentation;

import it.midetra.talk.eime.core.domain.DomainClass;

import java.util.HashMap;
import java.util.Map;

public class ClassMap<T, S> {

    private Map<Class<? extends T>, Class<? extends S>> renderers = new HashMap<>();

    public void add(Class<? extends T> domainObject, Class<? extends S> renderer) {
        if (domainObject == null) throw new IllegalArgumentException();
        if (renderer == null) throw new IllegalArgumentException();
        // Registering a key twice throws. Remove the old entry first to replace it.
        if (renderers.containsKey(domainObject)) throw new RuntimeException();

        renderers.put(domainObject, renderer);
    }

    public S get(Class<? extends T> domainClass) {
        if (domainClass == null) throw new IllegalArgumentException();
        Class<? extends S> clazz = renderers.get(domainClass);
        if (clazz == null)
            return null;
        try {
            // Creates a new instance on every call. Classes without an accessible no-argument
            // constructor fail with a bare RuntimeException.
            return clazz.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException();
        } catch (IllegalAccessException e) {
            throw new RuntimeException();
        }
    }

    public Class<? extends S> getClass(Class<? extends T> domainClass) {
        if (domainClass == null) throw new IllegalArgumentException();
        return renderers.get(domainClass);
    }

    public void remove(Class<? extends DomainClass> domainClass) {
        if (domainClass == null) throw new IllegalArgumentException();
        // Removing a key that is not present throws rather than being ignored.
        if (!renderers.containsKey(domainClass)) throw new RuntimeException();
        renderers.remove(domainClass);
    }

}
