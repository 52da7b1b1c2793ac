/*
 * Loads the device address book as the channel user list for standard channels. On Android 6.0 and
 * later, where contacts access is a runtime permission, the request fails at once unless
 * READ_CONTACTS is granted. Otherwise the contacts are read on a new thread and the result is
 * delivered on that thread.
 */
package it.midetra.talk.eime.core.modules.generic.channels.standard;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.android.DeviceContacts;
import it.midetra.talk.eime.core.foundations.android.models.ChannelUser;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;

import java.util.Map;

public class AddressBookStandardChannels extends StandardChannelsList {

    @Override
    public boolean useChannelUserListForSearchUsers() {
        // Search therefore never relies on the loaded contact map.
        return false;
    }

    @Override
    public void getChannelUserList(final Result<Map<String, ChannelUser>, Object> result) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Android.getContext().checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                EIMeLogger.e("AddressBookStandardChannels", "getChannelUserList: checkPermission failed");
                result.failure(null);
                return;
            }
        }

        new Thread(new Runnable() {
            @Override
            public void run() {

                Map<String, ChannelUser> channelUserList = DeviceContacts.loadsAddressBookContacts();
                // Drops the entry keyed by the user instance's own channel address, so the user is
                // not listed as their own contact.
                channelUserList.remove(AccessPoint.getUserInstance().getUserProfile().getChannelInfo().getAddress());

                // The success callback runs on the background thread, so any UI work must be moved
                // to the main thread by the caller.
                if (result != null) {
                    result.success(channelUserList);
                }
            }
        }).start();

    }
}
