package it.midetra.talk.eime.core.services.device.dao;

import it.midetra.talk.eime.core.domain.user.User;
import it.midetra.talk.eime.core.services.device.dao.exceptions.DaoException;

/**
 * What UserDAOImpl offers, as its callers see it.
 */
public interface UserDAO {
    Boolean destroy();
    Boolean isRegistered();
    User load();
    Boolean save(User user) throws DaoException;
    Boolean updateUser(User user);
}
