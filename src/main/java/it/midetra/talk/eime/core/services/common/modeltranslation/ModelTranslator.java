/*
 * Template for two-way translation between a domain type T and another type S. Each direction
 * either creates a new object or fills an existing destination.
 */
package it.midetra.talk.eime.core.services.common.modeltranslation;

import it.midetra.talk.eime.core.domain.DomainClass;

public abstract class ModelTranslator<T extends DomainClass, S> {

    public abstract S doTranslate(T obj);
    public abstract T doTranslate(S obj);

    public abstract void doTranslate(T source, S dest);
    public abstract void doTranslate(S source, T dest);

    public abstract void cleanup();

    /**
     * Every public entry point is final and locks the instance. Each one runs cleanup before the
     * abstract step, so two translations never overlap on one translator and subclasses cannot
     * skip cleanup.
     */
    public final synchronized S translate(T obj){
        cleanup();
        return doTranslate(obj);
    }

    public final synchronized T translate(S obj){
        cleanup();
        return doTranslate(obj);
    }

    public final synchronized void translate(T source, S dest){
        cleanup();
        doTranslate(source, dest);
    }

    public final synchronized void translate(S source, T dest){
        cleanup();
        doTranslate(source, dest);
    }
}
