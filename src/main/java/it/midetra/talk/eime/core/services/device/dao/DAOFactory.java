package it.midetra.talk.eime.core.services.device.dao;

/**
 * Hands out the DAO of each kind of stored data.
 */
public interface DAOFactory {
    ChannelDAO getChannelDAO();
    MessageDAO getMessageDAO();
    OperationCacheDAO getOperationCacheDAO();
    OperationDAO getOperationDAO();
    SettingsDAO getSettingsDAO();
    StickerDAO getStickerDAO();
    UserDAO getUserDAO();
}
