package it.midetra.talk.eime.core.foundations.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * The chat SDK's link to the device: the activity on screen (set by the SDK's activities), the
 * application context taken from it, and the address book and dialer.
 */
public final class Android {
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private static Context context;

    private Android() {
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        if (activity != null) context = activity.getApplicationContext();
    }

    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public static Context getContext() {
        return context;
    }

    /** The phone number of a chat address ("number@domain" or a plain number). */
    private static String phoneOf(String address) {
        if (address == null) return null;
        int at = address.indexOf('@');
        return at >= 0 ? address.substring(0, at) : address;
    }

    /** Throws NumberParseException when the address's number cannot be read as a phone number. */
    public static String getPhoneFormatted(String address) throws NumberParseException {
        String phone = phoneOf(address);
        if (phone == null) return null;
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        return util.format(util.parse(phone, Locale.getDefault().getCountry()), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
    }

    /**
     * The name the address book gives the address's number; otherwise the alternate name, or the
     * formatted number when there is none.
     */
    public static String loadFormattedAddress(String address, String alternateName) {
        String phone = phoneOf(address);
        if (phone != null && context != null) {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
            } catch (RuntimeException e) {
                // no contacts permission or provider: fall through
            }
        }
        if (alternateName != null && !alternateName.isEmpty()) return alternateName;
        try {
            return getPhoneFormatted(address);
        } catch (NumberParseException e) {
            return phoneOf(address);
        }
    }

    public static void callContact(Activity activity, String address) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneOf(address))));
    }

    /** Opens the address book's insert screen filled with the name, phone and e-mail. */
    public static void addContactToAddressBook(String name, String phone, String email) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
        Activity activity = getCurrentActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else if (context != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
