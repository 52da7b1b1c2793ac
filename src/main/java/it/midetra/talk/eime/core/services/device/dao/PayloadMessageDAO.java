package it.midetra.talk.eime.core.services.device.dao;

import it.midetra.talk.eime.core.modules.generic.protocols.push.models.PayloadMessage;
import java.util.List;

/**
 * What PayloadMessageDAOImpl offers, as its callers see it.
 */
public interface PayloadMessageDAO {
    List<PayloadMessage> load();
    Boolean remove(String identifier);
    Boolean save(PayloadMessage payloadMessage);
}
