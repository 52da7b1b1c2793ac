package it.midetra.talk.eime.core.modules.generic.channels.instantiators;

import it.midetra.talk.eime.core.domain.channel.Channel;

/**
 * Abstract class declaring the methods for the implementation of a ChannelInstantiator.
 * Is responsible of the instantiation of the channels.
 */
public abstract class ChannelInstantiator<T extends Channel> {

    /**
     * channel class.
     */
    private Class<T> cls;

    /**
     * Constructor of the class.
     * @param cls: channel class.
     */
    public ChannelInstantiator(Class<T> cls) {
        // Rejects a null class up front, so getCls() never returns null and subclasses can call
        // newInstance() or read static fields on it without a check.
        if(cls == null)
            throw new IllegalArgumentException();
        this.cls = cls;
    }

    /**
     * Getter of the channel class.
     * @return the class of the channel.
     */
    public Class<T> getCls() {
        // Returns the class given to the constructor; subclasses use it both to build instances
        // and to read static fields.
        return cls;
    }

    /**
     * Abstract method to return the instance of a channel.
     * @return the instance of a channel.
     * @throws IllegalAccessException: Exception raised if access is never allowed to the class.
     * @throws InstantiationException: Exception raised if instantiation fails.
     */
    public abstract T getInstance() throws IllegalAccessException, InstantiationException;
}
