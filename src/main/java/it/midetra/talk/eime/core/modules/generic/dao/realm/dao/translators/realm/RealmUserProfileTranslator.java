/*
 * Converts user profile channels between the domain UserProfile and a Realm ChannelTable row.
 * Reading looks the profile up in DomainFactory under the (Channel class, address) key and
 * supplies an Instantiator that builds a UserProfile from the row's columns and ACL flags. It then
 * applies the avatar URLs and decodes the payload into AccountData using the translator registered
 * under ("REALM", AccountData.class). Writing rebuilds the AclTable from the channel properties,
 * encodes the AccountData with that same translator, and stores the row with no child channel
 * rows.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm;

import io.realm.RealmList;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.ChannelMembers;
import it.midetra.talk.eime.core.domain.channel.avatar.RemoteAvatar;
import it.midetra.talk.eime.core.domain.factory.DomainFactory;
import it.midetra.talk.eime.core.domain.user.AccountData;
import it.midetra.talk.eime.core.domain.user.UserProfile;
import it.midetra.talk.eime.core.foundations.caching.Instantiator;
import it.midetra.talk.eime.core.foundations.collections.hash.key.CompositeHashKey;
import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKeyHelper;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.AclTable;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.ChannelTable;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslator;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorAdapter;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorsBase;

public class RealmUserProfileTranslator extends ModelTranslatorAdapter<Channel, ChannelTable> {

    @Override
    public Channel doTranslate(final ChannelTable table) {

        if (!ErrorManager.check(table != null)) {
            return null;
        }
        UserProfile profile = null;
        try {
            // The result is cast to UserProfile, so another Channel type already held under the
            // same address key would cause a ClassCastException here.
            profile = (UserProfile) DomainFactory.obtain(CompositeHashKey.key(Channel.class, table.getAddress()), new Instantiator<Object>() {
                @Override
                public Object create() {
                    // The row must carry an AclTable, because each of the five ACL flags is read
                    // through getAcl().
                    return new UserProfile(table.getIdentifier(),
                            table.getAddress(),
                            table.getServerAddress(),
                            table.getName(),
                            table.getOtherName(),
                            table.getStatus(),
                            table.getAcl().isCanChat(),
                            table.getAcl().isArchived(),
                            table.getAcl().isDeletable(),
                            table.getAcl().isVirtual(),
                            table.getAcl().isPinned(),
                            table.isActive(),
                            table.getLastMessageDate(),
                            new ChannelMembers(null));
                }
            }
            );
        } catch (InstantiationException e) {
            // A failed instantiation is reported, and null is returned instead of a partly built
            // profile.
            ErrorManager.exception(e);
            return null;
        }

        // The avatar and account data are applied after obtain, so a profile the factory already
        // held is also refreshed from this row.
        RemoteAvatar avatar = (RemoteAvatar) profile.getChannelInfo().getAvatar();
        avatar.setUrl(table.getAvatar());
        avatar.setThumbUrl(table.getThumbAvatar());
        // The AccountData translator must be registered before any profile is read or written; if
        // the lookup finds none, a RuntimeException is thrown.
        ModelTranslator<AccountData, String> translator = ModelTranslatorsBase.getInstance().get(HashKeyHelper.key("REALM", AccountData.class));
        if (translator == null) {
            throw new RuntimeException();
        }

        AccountData accountData = translator.translate(table.getPayload());
        profile.setAccountData(accountData);
        return profile;
    }

    @Override
    public ChannelTable doTranslate(Channel userProfile) {

        if (!ErrorManager.check(userProfile != null)) {
            return null;
        }
        AclTable aclTable = null;
        if (userProfile.getChannelProperties() != null) {
            // The flags are passed in the order canChat, archived, deletable, virtual, pinned,
            // which is the order the read side pulls them back out of getAcl().
            aclTable = new AclTable(userProfile.getChannelProperties().canChat(),
                    userProfile.getChannelProperties().isArchived(),
                    userProfile.getChannelProperties().isDeletable(),
                    userProfile.getChannelProperties().isVirtual(),
                    userProfile.getChannelProperties().isPinned());
        }

        RemoteAvatar avatar = (RemoteAvatar) userProfile.getChannelInfo().getAvatar();
        ModelTranslator<AccountData, String> translator = ModelTranslatorsBase.getInstance().get(HashKeyHelper.key("REALM", AccountData.class));
        if (translator == null) {
            throw new RuntimeException();
        }
        // Only UserProfile instances can be written, because the cast throws for any other
        // Channel.
        String payload = translator.translate(((UserProfile)userProfile).getAccountData());
        // The last argument is an empty RealmList, so a stored profile row holds no child channel
        // rows.
        ChannelTable table = new ChannelTable(userProfile.getChannelInfo().getIdentifier(),
                userProfile.getChannelInfo().getAddress(),
                userProfile.getChannelInfo().getServerAddress(),
                userProfile.getChannelInfo().getName(),
                userProfile.getChannelInfo().getAlternateName(),
                avatar.getUrl(),
                avatar.getThumbUrl(),
                userProfile.getChannelInfo().getStatus(),
                userProfile.getType().getTypeName(),
                payload,
                aclTable,
                userProfile.getChannelProperties().isActive(),
                userProfile.getLastMessageDate(),
                new RealmList<ChannelTable>());
        return table;
    }

    @Override
    public void cleanup() {

    }
}
