package it.midetra.talk.eime.core.modules.generic.filters;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.foundations.callback.Filter;

public class ChannelAddressFilter implements Filter<Channel> {

    private String address = null;

    /**
     * <p>
     * Il costruttore imposta un indirizzo.
     * </p>
     *
     * @param _address
     */
    public ChannelAddressFilter(String _address) {

        // A null address is rejected here, so accept always compares against a non-null value.
        if (_address == null)
            throw new IllegalArgumentException();

        this.address = _address;
    }

    /**
     * <p>
     * Filtra i canali che hanno l'indirizzo uguale a quello passato nel costruttore.
     * </p>
     */
    @Override
    public boolean accept(Channel _channel) {

        // Channels without an address never match; checking for null first keeps equals from being
        // called on null.
        String address = _channel.getChannelInfo().getAddress();
        return address != null && address.equals(this.address);
    }
}
