package it.midetra.talk.eime.core.services.device.dao;


/**
 * What OperationDAOImpl offers, as its callers see it.
 */
public interface OperationDAO {
    Boolean remove(String identifier);
}
