/*
 * Channels-center initializer that builds channel objects for the module configurations. configure
 * walks the module configurations from access$000, and instantiate creates one channel for each
 * listed class through that class's getInstantiator method. Each new channel is then initialized
 * by its module and added to one combined list. Any failure on the way is reported to the stored
 * Result and to ErrorManager, and null is returned instead of a partial list.
 */
package it.midetra.talk.eime.core.customerspecific.config;

import it.midetra.talk.eime.core.customerspecific.config.modules.ModuleConfiguration;
import it.midetra.talk.eime.core.domain.center.ChannelsCenter;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.modules.generic.channels.instantiators.ChannelInstantiator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class LibraryConfiguration$5 implements ChannelsCenter.ChannelsCenterInitializer {
    /**
     * Receives failure on any instantiation error. It may be null, and then only ErrorManager
     * records the error.
     */
    public final Result result;

    public LibraryConfiguration$5(Result result) {
        this.result = result;
    }

    /**
     * Returns one channel per class, in input order, or null at the first class that cannot be
     * built; channels built for earlier classes in the same call are dropped.
     */
    private List<Channel> instantiate(List<Class<? extends Channel>> channels) {
        List<Channel> tempChannels = new ArrayList();
        Iterator<Class<? extends Channel>> iterator = channels.listIterator();
        while (iterator.hasNext()) {
            Channel newInstance;
            Method method = null;
            ChannelInstantiator channelInstantiator = null;
            Class<? extends Channel> next = (Class) iterator.next();
            try {
                // getMethod finds only public methods, so each channel class needs a public
                // no-argument getInstantiator.
                method = next.getMethod("getInstantiator");
            } catch (NoSuchMethodException e) {
                if (this.result != null) {
                    this.result.failure(e);
                }
                ErrorManager.error(e.getMessage());
                return null;
            }
            try {
                // Invoked with no receiver, so getInstantiator must be static.
                channelInstantiator = (ChannelInstantiator) method.invoke(null);
            } catch (IllegalAccessException e2) {
                if (this.result != null) {
                    this.result.failure(e2);
                }
                ErrorManager.error(e2.getMessage());
                return null;
            } catch (InvocationTargetException e3) {
                if (this.result != null) {
                    this.result.failure(e3);
                }
                ErrorManager.error(e3.getMessage());
                return null;
            }
            // A null instantiator is reported with a null cause and an empty error message.
            if (channelInstantiator == null) {
                if (this.result != null) {
                    this.result.failure(null);
                }
                ErrorManager.error("");
                return null;
            }
            try {
                newInstance = channelInstantiator.getInstance();
            } catch (IllegalAccessException e4) {
                // Unlike the reflection failures above, these two pass a null cause to failure and
                // give the exception's message only to ErrorManager.
                if (this.result != null) {
                    this.result.failure(null);
                }
                ErrorManager.error(e4.getMessage());
                return null;
            } catch (InstantiationException e5) {
                if (this.result != null) {
                    this.result.failure(null);
                }
                ErrorManager.error(e5.getMessage());
                return null;
            }
            if (newInstance == null) {
                if (this.result != null) {
                    this.result.failure(null);
                }
                ErrorManager.error("");
                return null;
            }
            tempChannels.add(newInstance);
        }
        return tempChannels;
    }

    /**
     * Returns null at the first module whose channels cannot be built, so callers never get
     * channels from only some modules. Example: if module A lists two classes and module B lists
     * one, and all succeed, the list holds A's two channels and then B's one.
     */
    public List<Channel> configure() {
        List<Channel> channels = new ArrayList();
        for (ModuleConfiguration config : LibraryConfiguration.access$000()) {
            List<Channel> builtChannels = instantiate(new ArrayList(config.getChannelClasses()));
            if (builtChannels == null) {
                return null;
            }
            for (Channel channel : builtChannels) {
                // Each channel is initialized by the module that listed its class before it joins
                // the shared list.
                config.initialize(channel);
            }
            channels.addAll(builtChannels);
        }
        return channels;
    }

}
