/*
 * Hands out one Realm-backed DAO per data kind through the DAOFactory interface. The seven DAOs
 * are static final fields built once when the class is initialized. Every factory instance and
 * every getter call therefore returns the same objects.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao;

import it.midetra.talk.eime.core.services.device.dao.ChannelDAO;
import it.midetra.talk.eime.core.services.device.dao.DAOFactory;
import it.midetra.talk.eime.core.services.device.dao.MessageDAO;
import it.midetra.talk.eime.core.services.device.dao.OperationCacheDAO;
import it.midetra.talk.eime.core.services.device.dao.OperationDAO;
import it.midetra.talk.eime.core.services.device.dao.SettingsDAO;
import it.midetra.talk.eime.core.services.device.dao.StickerDAO;
import it.midetra.talk.eime.core.services.device.dao.UserDAO;

public class RealmDAOFactory implements DAOFactory {
    /**
     * Built in declaration order during class initialization. A constructor that throws here fails
     * initialization, and the factory class cannot be used afterwards.
     */
    private static final UserDAO userDAO = new UserDAOImpl();
    private static final ChannelDAO channelDAO = new ChannelDAOImpl();
    private static final MessageDAO messageDAO = new MessageDAOImpl();
    private static final SettingsDAO settingsDAO = new SettingsDAOImpl();
    private static final StickerDAO stickerDAO = new StickerDAOImpl();
    private static final OperationDAO operationDAO = new OperationDAOImpl();
    private static final OperationCacheDAO operationCacheDAO = new OperationCacheDAOImpl();

    public ChannelDAO getChannelDAO() {
        return channelDAO;
    }

    public MessageDAO getMessageDAO() {
        return messageDAO;
    }

    public OperationCacheDAO getOperationCacheDAO() {
        return operationCacheDAO;
    }

    public OperationDAO getOperationDAO() {
        return operationDAO;
    }

    public SettingsDAO getSettingsDAO() {
        return settingsDAO;
    }

    public StickerDAO getStickerDAO() {
        return stickerDAO;
    }

    public UserDAO getUserDAO() {
        return userDAO;
    }
}
