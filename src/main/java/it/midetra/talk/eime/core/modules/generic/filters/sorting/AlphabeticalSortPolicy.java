package it.midetra.talk.eime.core.modules.generic.filters.sorting;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.searching.SortPolicy;

public class AlphabeticalSortPolicy extends SortPolicy {

    /**
     * The ordering is whatever the no-argument SortPolicy constructor sets.
     */
    public AlphabeticalSortPolicy() { }
    public AlphabeticalSortPolicy(Ordering _ordering) {

        super(_ordering);
    }

    /**
     * <p>
     * Ordina i canali per nome; se il nome manca usa il nome alternativo, altrimenti una stringa vuota.
     * </p>
     */
    @Override
    public int compare(Channel o1, Channel o2) {
        // Controllo che i channel passati non siano null
        if (o1 == null)
            throw new IllegalArgumentException();
        if (o2 == null)
            throw new IllegalArgumentException();
        // A missing channel or channel info throws instead of being sorted to one end.
        if (o1.getChannelInfo() == null)
            throw new IllegalArgumentException();
        if (o2.getChannelInfo() == null)
            throw new IllegalArgumentException();

        // Rilevo il nome del canale o il nome alternativo
        String o1ChannelName = o1.getChannelInfo().getName() == null ?
                (o1.getChannelInfo().getAlternateName() == null ? "" : o1.getChannelInfo().getAlternateName()) :
                o1.getChannelInfo().getName();
        String o2ChannelName = o2.getChannelInfo().getName() == null ?
                (o2.getChannelInfo().getAlternateName() == null ? "" : o2.getChannelInfo().getAlternateName()) :
                o2.getChannelInfo().getName();

        // Ottengo il verso
        int delta = o1ChannelName.compareTo(o2ChannelName);
        // Ritorno il risultato secondo la policy di ordinamento
        switch (this.getOrdering()) {
            // String.compareTo orders by UTF-16 code unit, so case matters: "Zeta" sorts before
            // "alpha".
            case ASCENDING:
                return delta;
            case DESCENDING:
                // Every delta becomes -1, 0 or 1; equal names give 0.
                return delta > 0 ? -1 : (delta < 0 ? 1 : 0);
            default:
                // Any other ordering fails with an unchecked exception.
                throw new RuntimeException();
        }
    }
}
