/*
 * Base translator whose four doTranslate directions all throw UnsupportedOperationException.
 * Subclasses override only the directions they support, and they must still supply cleanup.
 */
package it.midetra.talk.eime.core.services.common.modeltranslation;

import it.midetra.talk.eime.core.domain.DomainClass;

public abstract class ModelTranslatorAdapter<T extends DomainClass, S> extends ModelTranslator<T, S> {

    /**
     * When called through translate, an unsupported direction still runs cleanup before this
     * exception is thrown.
     */
    @Override
    public S doTranslate(T obj) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public T doTranslate(S obj) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public void doTranslate(T source, S dest) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public void doTranslate(S source, T dest) {
        throw new UnsupportedOperationException("Not implemented");
    }
}
