package it.midetra.talk.eime.core.modules.generic.filters.sorting;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.searching.SortPolicy;

import java.util.Date;

public class LastMessageDateSortPolicy extends SortPolicy {

    public LastMessageDateSortPolicy(Ordering _ordering) {

        super(_ordering);
    }

    public LastMessageDateSortPolicy() { }

    /**
     * <p>
     * Se la coda dei messaggi è vuota allora considera la data di ultimo aggiornamento della chat, in modo da poter
     * comunque ordinare anche in quel caso.
     * </p>
     */
    @Override
    public int compare(Channel o1, Channel o2) {
        // Prima controllo se servono spostamenti in merito alla priorità
        boolean o1isPinned = o1.getChannelProperties().isPinned();
        boolean o2isPinned = o2.getChannelProperties().isPinned();

        // Pinned channels come first in both orderings; dates only decide between channels with
        // the same pinned state.
        if (o1isPinned != o2isPinned)
            return o1isPinned ? -1 : 1;

        // Chiedo al channel messaging qual è l'ultimo messaggio
        ChannelMessage channelMessage1 = o1.getChannelMessaging().getLastMessage();
        ChannelMessage channelMessage2 = o2.getChannelMessaging().getLastMessage();

        // The last message's send date is preferred; without a message the channel's own last
        // message date is used, so empty chats still sort.
        Date date1 = channelMessage1 != null ? channelMessage1.getSendDate() : o1.getLastMessageDate(),
             date2 = channelMessage2 != null ? channelMessage2.getSendDate() : o2.getLastMessageDate();

        // Utilizzo l'ordine richiesto per ordinare
        switch (this.getOrdering()) {
            // Ascending puts a null date before any dated channel; two nulls compare equal, as do
            // equal dates.
            case ASCENDING:
                return (date1 != null && date2 != null) ? date1.compareTo(date2) :
                        ((date1 == null && date2 == null) ? 0 : (date1 == null ? -1 : 1));
            case DESCENDING:
                // Descending puts newer dates first and null dates last.
                return (date1 != null && date2 != null) ? date2.compareTo(date1) :
                        ((date1 == null && date2 == null) ? 0 : (date1 == null ? 1 : -1));
            default:
                throw new RuntimeException();
        }
    }
}
