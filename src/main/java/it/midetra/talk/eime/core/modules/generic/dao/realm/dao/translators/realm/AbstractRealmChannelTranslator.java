/*
 * Converts between stored Realm channel rows and domain channels, in both directions. Loading
 * translates each member row first, through DomainFactory under a key of Channel.class and the
 * member's address, using the translator registered for "REALM" and the row's type. It then
 * obtains the parent under its own address, with createChannel building it from the row and the
 * finished member set. Saving builds an AclTable from the channel properties and translates each
 * member with the translator registered for its runtime class. It then hands both to
 * createChannelTable, so subclasses supply only the two factory methods.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm;

import io.realm.RealmList;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.factory.DomainFactory;
import it.midetra.talk.eime.core.foundations.caching.Instantiator;
import it.midetra.talk.eime.core.foundations.collections.hash.key.CompositeHashKey;
import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKeyHelper;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.Consumer;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.AclTable;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.ChannelTable;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslator;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorAdapter;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorsBase;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractRealmChannelTranslator<T extends Channel>
        extends ModelTranslatorAdapter<T, ChannelTable> {

    @Override
    public T doTranslate(final ChannelTable c) {

        // A null row produces null rather than a channel.
        if (!ErrorManager.check(c != null)) {
            return null;
        }

        // Members are gathered before the parent is obtained, so createChannel always receives the
        // complete set; as a HashSet, equal members collapse to one entry.
        final Set<Channel> set = new HashSet<>();

        if (c.getMembers() != null) {
            for (final ChannelTable channelType : c.getMembers()) {
                Channel channel;
                try {
                    // Member lookups use the same composite key shape as the parent, so a member
                    // and the parent with the same address resolve to the same key.
                    channel = (Channel) DomainFactory.obtain(
                            CompositeHashKey.key(Channel.class, channelType.getAddress()),
                            new Instantiator<Object>() {
                                @Override
                                public Object create() {
                                    // retrieve the correct translator for the concrete type of channel
                                    final ModelTranslator translator
                                            = ModelTranslatorsBase.getInstance().get(
                                            HashKeyHelper.key("REALM", channelType.getType()));

                                    // A member type with no registered translator throws an
                                    // unchecked exception, which is not caught by the
                                    // InstantiationException handler below and so leaves
                                    // doTranslate.
                                    if (translator == null) {
                                        throw new RuntimeException();
                                    }

                                    return translator.translate(channelType);
                                }
                            });
                } catch (InstantiationException e) {
                    // A single failing member makes the whole load return null instead of a
                    // channel with some members.
                    ErrorManager.exception(e);
                    return null;
                }

                set.add(channel);
            }
        }

        try {
            // The cast to T is unchecked, so an object of another Channel subclass stored under
            // this address fails only where the caller uses the result.
            return (T) DomainFactory.obtain(
                    CompositeHashKey.key(Channel.class, c.getAddress()),
                    new Instantiator<Object>() {
                        @Override
                        public Object create() {
                            // Reflection failures in the subclass are reported and the
                            // instantiator yields null.
                            try {
                                return createChannel(c, set);
                            } catch (IllegalAccessException e) {
                                ErrorManager.exception(e);
                            } catch (InstantiationException e) {
                                ErrorManager.exception(e);
                            }

                            return null;
                        }
                    });
        } catch (InstantiationException e) {
            ErrorManager.exception(e);
        }

        // Reached only when obtain threw InstantiationException.
        return null;
    }

    @Override
    public ChannelTable doTranslate(final T channel) {

        // A null channel produces a null row.
        if (!ErrorManager.check(channel != null)) {
            return null;
        }

        AclTable aclTable = null;

        // Without channel properties aclTable stays null and is passed to createChannelTable as
        // null.
        if (channel.getChannelProperties() != null) {

            aclTable = new AclTable(
                    channel.getChannelProperties().canChat(),
                    channel.getChannelProperties().isArchived(),
                    channel.getChannelProperties().isDeletable(),
                    channel.getChannelProperties().isVirtual(),
                    channel.getChannelProperties().isPinned()
            );
        }

        final RealmList<ChannelTable> list = new RealmList<>();
        // Each member is translated by the translator registered for its runtime class, so every
        // channel subclass is written by its own translator; list order follows the members'
        // iteration order.
        channel.getMembers().forEach(new Consumer<Channel>() {
            @Override
            public void accept(Channel channel) {
                ModelTranslator translator
                        = ModelTranslatorsBase.getInstance().get(
                        HashKeyHelper.key("REALM", channel.getClass()));

                if (translator == null) {
                    // A member with no registered translator throws out of doTranslate uncaught.
                    throw new RuntimeException();
                }

                list.add((ChannelTable) translator.translate(channel));
            }
        });

        ChannelTable result = null;
        try {
            // Any exception from the subclass is reported and the method returns null.
            result = createChannelTable(channel, aclTable, list);
        } catch(Exception e) {
            ErrorManager.exception(e);
        }

        return result;
    }

    /**
     * Receives the row and the member channels already resolved by doTranslate.
     */
    public abstract T createChannel(ChannelTable channelTable, Set<Channel> members) throws IllegalAccessException, InstantiationException;

    /**
     * Receives the ACL built from channel properties (possibly null) and the already translated
     * member rows.
     */
    public abstract ChannelTable createChannelTable(T channel, AclTable aclTable, RealmList<ChannelTable> list);
}
