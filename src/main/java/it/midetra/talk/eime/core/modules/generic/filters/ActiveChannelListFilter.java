package it.midetra.talk.eime.core.modules.generic.filters;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.foundations.callback.Filter;

/**
 * A channel passes only if it is not virtual and is active; a virtual channel is rejected even
 * when active.
 */
public class ActiveChannelListFilter implements Filter<Channel> {

    /**
     * <p>
     * Filtra tutti i canali che sono considerati come lista. Per poter essere considerati nella lista di un utente, basta
     * che il canale non sia virtuale e sia considerato attivo.
     * </p>
     */
    @Override
    public boolean accept(Channel _channel) {

        return !_channel.getChannelProperties().isVirtual() && _channel.getChannelProperties().isActive();
    }
}
