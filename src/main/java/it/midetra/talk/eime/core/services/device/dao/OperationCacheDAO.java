package it.midetra.talk.eime.core.services.device.dao;

import it.midetra.talk.eime.core.foundations.queue.eventDriven.cache.persisted.OperationCache;

/**
 * What OperationCacheDAOImpl offers, as its callers see it.
 */
public interface OperationCacheDAO {
    long count();
    OperationCache loadFirst();
    Boolean remove(String identifier);
    Boolean removeAll();
    Boolean save(OperationCache operationCache);
}
