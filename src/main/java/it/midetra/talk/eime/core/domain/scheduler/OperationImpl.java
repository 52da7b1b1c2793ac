package it.midetra.talk.eime.core.domain.scheduler;

/**
 * Base of the queued operations: each is known by its identifier; the subclass tells its type and
 * carries its own arguments.
 */
public abstract class OperationImpl implements Operation {
    private final String identifier;

    public OperationImpl(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }
}
