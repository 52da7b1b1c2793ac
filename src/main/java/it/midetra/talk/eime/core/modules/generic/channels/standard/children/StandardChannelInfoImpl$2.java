package it.midetra.talk.eime.core.modules.generic.channels.standard.children;

import android.content.res.Resources;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.callback.Result;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Turns a last-seen delay into display text for the wrapped result. On failure the wrapped result
 * is never called.
 */
class StandardChannelInfoImpl$2 extends Result<Long, Object> {
   public final 

   StandardChannelInfoImpl impl;
   public final Result result;

   public StandardChannelInfoImpl$2( StandardChannelInfoImpl impl,  Result result) {
      this.impl = impl;
      this.result = result;
   }

   @Override
   public void onFail(Object error) {
   }

   // The value is the number of seconds since the last access; 0 means the user is online.
   public void onSuccess(Long secondsAgo) {
      Resources resources = Android.getContext().getResources();
      String text = resources.getString(R.string.eime_msg_online);
      // secondsAgo is unboxed here, so a null value throws NullPointerException.
      if (secondsAgo != 0) {
         SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");
         Calendar lastAccess = Calendar.getInstance();
         // Example: secondsAgo 5400 at 12:00 gives 10:30, shown as the time part.
         lastAccess.setTimeInMillis(lastAccess.getTimeInMillis() - secondsAgo * 1000);
         String date = dateFormat.format(lastAccess.getTime());
         String time = new SimpleDateFormat("HH:mm").format(lastAccess.getTime());
         // Dates compare as dd/MM/yy strings, so any time on the same calendar day matches. The
         // default time zone applies.
         String today = dateFormat.format(Calendar.getInstance().getTime());
         Calendar yesterdayCalendar = Calendar.getInstance();
         yesterdayCalendar.set(5, Calendar.getInstance().get(5) - 1);
         String yesterday = dateFormat.format(yesterdayCalendar.getTime());
         if (today.equals(date)) {
            text = resources.getString(R.string.eime_msg_today);
         } else {
            text = date;
            if (yesterday.equals(date)) {
               text = resources.getString(R.string.eime_msg_yesterday);
            }
         }

         // The format takes the day label first (today, yesterday or the date) and the HH:mm time
         // second.
         text = String.format(Android.getContext().getResources().getString(R.string.eime_msg_last_access), text, time);
      }

      if (this.result != null) {
         this.result.success(text);
      }

   }
}
