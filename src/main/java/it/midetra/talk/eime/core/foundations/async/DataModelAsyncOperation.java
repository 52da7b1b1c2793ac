/*
 * Async operation base that carries a model object, an optional identifier and a retry flag for
 * its subclasses and callers.
 */
package it.midetra.talk.eime.core.foundations.async;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;

public abstract class DataModelAsyncOperation<T> extends AsyncOperation {
    private T model;
    private boolean canRetry = true;
    private String identifier;

    public DataModelAsyncOperation() {}

    public boolean canRetry() {
        return canRetry;
    }

    public String getIdentifier() {
        return identifier;
    }

    public T getModel() {
        return model;
    }

    public void setCanRetry(boolean canRetry) {
        this.canRetry = canRetry;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setModel(T model) {
        this.model = model;
    }

    /**
     * If ErrorManager.check rejects a null model, the constructor returns early and the model
     * stays null.
     */
    public DataModelAsyncOperation(T model) {
        if (!ErrorManager.check(model != null)) {
            return;
        }
        this.model = model;
    }

    public DataModelAsyncOperation(String identifier, T model) {
        // When the model is rejected, the identifier is left unset too, even if one was passed.
        if (!ErrorManager.check(model != null)) {
            return;
        }
        this.model = model;
        this.identifier = identifier;
    }
}
