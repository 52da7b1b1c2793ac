package it.midetra.talk.eime.core.services.device.dao;

import it.midetra.talk.eime.core.domain.scheduler.Operation;

import java.util.List;

/**
 * What OperationDAOImpl offers, as its callers see it.
 */
public interface OperationDAO {
    List<Operation> load(Operation.OperationType type);
    Boolean save(Operation operation);
    Boolean remove(String identifier);
}
