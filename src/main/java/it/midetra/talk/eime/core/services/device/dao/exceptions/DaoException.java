package it.midetra.talk.eime.core.services.device.dao.exceptions;

/**
 * Thrown by a DAO when a stored state forbids the request (for example a second user save).
 */
public class DaoException extends Exception {
    public DaoException(String message) {
        super(message);
    }
}
