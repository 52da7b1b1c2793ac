/*
 * Reads the device address book through the contacts provider and turns each usable phone number
 * into a ChannelUser. One query returns both email and phone data rows. Email rows are skipped,
 * and phone numbers are normalized with PhoneUtils and kept only if they pass its check. The
 * resulting map is keyed by each user's address.
 */
package it.midetra.talk.eime.core.foundations.android;

import android.database.Cursor;
import android.provider.ContactsContract;

import it.midetra.talk.eime.core.foundations.android.models.ChannelUser;
import it.midetra.talk.eime.core.foundations.helpers.PhoneUtils;

import java.util.HashMap;
import java.util.Map;

public class DeviceContacts {
    private static final String TAG = DeviceContacts.class.getSimpleName();

    /**
     * Runs the query on the calling thread, and the READ_CONTACTS permission must already be
     * granted.
     */
    public static Map<String, ChannelUser> loadsAddressBookContacts() {
        Map<String, ChannelUser> addressBookContacts = new HashMap<>();
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.MIMETYPE,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.RawContacts.Entity.DATA1,
                ContactsContract.RawContacts.Entity.DATA2
        };

        // The two placeholders are bound in order to the email and phone content types below.
        String selection = ContactsContract.CommonDataKinds.Phone.MIMETYPE
                + " in (?, ?)";
        String[] selectionArgs = new String[]{
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
        };
        String sortOrder = ContactsContract.Contacts.SORT_KEY_ALTERNATIVE;

        Cursor c = Android.getContext().getContentResolver()
                .query(ContactsContract.Data.CONTENT_URI, projection, selection, selectionArgs, sortOrder);

        // A null cursor raises an exception instead of yielding an empty map.
        if (c == null)
            throw (new RuntimeException("Cursor cannot be null"));

        int keyColumn = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.MIMETYPE);
        int displayNameColumn = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        int datakindPhoneColumn = c.getColumnIndex(ContactsContract.RawContacts.Entity.DATA1);
        while (c.moveToNext()) {
            if (!c.getString(keyColumn).equals(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)) {
                String phoneNumber = c.getString(datakindPhoneColumn);
                phoneNumber = PhoneUtils.normalizePhoneNumber(phoneNumber);
                if (phoneNumber != null && PhoneUtils.isAPhoneNumber(phoneNumber)) {
                    String displayName = c.getString(displayNameColumn);
                    ChannelUser channelUser = new ChannelUser(displayName, phoneNumber, false);
                    // A later row with the same address replaces the earlier one, so two contacts
                    // sharing one number leave a single entry with the later display name.
                    addressBookContacts.put(channelUser.getAddress(), channelUser);
                }
            }
        }
        c.close();
        return addressBookContacts;
    }
}
