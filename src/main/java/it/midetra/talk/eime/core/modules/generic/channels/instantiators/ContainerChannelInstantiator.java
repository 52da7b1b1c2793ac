package it.midetra.talk.eime.core.modules.generic.channels.instantiators;

import it.midetra.talk.eime.core.domain.channel.Channel;

/**
 * Class extending ChannelInstantiator.
 * Is responsible of the instantiation of container channels.
 */
public class ContainerChannelInstantiator<T extends Channel> extends ChannelInstantiator<T> {

    /**
     * Constructor of the class.
     * @param cls: channel class.
     */
    public ContainerChannelInstantiator(Class<T> cls) {
        super(cls);
    }

    /**
     * Method responsible of the creation of the instance of the channel.
     * @return the instance of a channel.
     * @throws IllegalAccessException: Exception raised if access is never allowed to the class.
     * @throws InstantiationException: Exception raised if instantiation fails.
     */
    @Override
    public T getInstance() throws IllegalAccessException, InstantiationException {
        // Class.newInstance() needs an accessible no-argument constructor. Any exception that
        // constructor throws propagates as is, not wrapped. Nothing is stored, so every call
        // returns a new channel.
        return getCls().newInstance();
    }
}
