/*
 * Static helpers shared across screens for display metrics, insets, the soft keyboard, loading
 * dialogs, main-thread posting and toasts. checkDisplaySize fills displaySize and
 * setStatusBarHeight stores statusBarHeight, and getViewInset reads both, so its full-height
 * checks depend on them being set first. Runnables posted by runOnUIThread all go through one
 * main-looper handler, which is also the one cancelRunOnUIThread removes them from. Short toasts
 * pass through a duplicate filter whose state, lastShowToastText and lastShowToastCal, is kept
 * between calls. Failures in the keyboard, display and inset helpers are logged or reported
 * instead of thrown.
 */
package it.midetra.talk.eime.presentation.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.android.Foreground;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;

import java.lang.reflect.Field;
import java.util.Calendar;

@SuppressWarnings("ALL")
public class UtilsApp {

    /**
     * Filled in place by checkDisplaySize; it stays 0 by 0 until that method runs.
     */
    public static Point displaySize = new Point();

    private static DisplayMetrics displayMetrics = new DisplayMetrics();

    /**
     * Built when the class is first loaded, so Android.getContext() is read at that moment; every
     * runOnUIThread post and cancelRunOnUIThread removal uses this one handler.
     */
    private static volatile Handler applicationHandler = new Handler(Android.getContext().getMainLooper());

    /**
     * Written by setStatusBarHeight or directly, since it is public; getViewInset subtracts it
     * from the display height.
     */
    public static int statusBarHeight = 0;

    /**
     * Reflection handles looked up on the first getViewInset call that gets past its early return,
     * then reused on later calls.
     */
    private static Field mAttachInfoField = null;
    private static Field mStableInsetsField = null;

    /**
     * Suppression windows for repeated toast text, counted in seconds because they are added to a
     * Calendar as Calendar.SECOND.
     */
    private static final int DELAY_SHOW_TOAST_SHORT = 2;
    private static final int DELAY_SHOW_TOAST_LONG = 10;

    /**
     * Expiry time and text of the last toast that passed the duplicate filter.
     */
    private static Calendar lastShowToastCal = null;
    private static String lastShowToastText = null;

    public static boolean canResolveIntent(Activity ctx, Intent i) {
        // Returns false for a null activity; the intent itself must be non-null.
        return ctx != null && i.resolveActivity(ctx.getPackageManager()) != null;
    }

    public static void cancelRunOnUIThread(Runnable runnable) {
        applicationHandler.removeCallbacks(runnable);
    }

    public static void checkDisplaySize() {
        try {
            WindowManager manager = (WindowManager) Android.getContext().getSystemService(Context.WINDOW_SERVICE);
            if (manager != null) {
                Display display = manager.getDefaultDisplay();
                if (display != null) {
                    display.getMetrics(displayMetrics);
                    display.getSize(displaySize);
                    EIMeLogger.e("checkDisplaySize", "display size = " + displaySize.x + " " + displaySize.y + " " + displayMetrics.xdpi + "x" + displayMetrics.ydpi);
                }
            }
        } catch (Exception e) {
            EIMeLogger.e("checkDisplaySize", e);
        }
    }

    public static int convertDpToPx(Context context, float dp) {
        // Scales by the context's display density and rounds to the nearest pixel, e.g. 10dp at
        // density 2.625 gives 26.25, returned as 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static Dialog getLoadingPopupMessage(String message, Activity activity) {
        // Returns null when ErrorManager.check returns false for message or activity being
        // non-null.
        if (ErrorManager.check(message != null) == false) {
            return null;
        }
        if (ErrorManager.check(activity != null) == false) {
            return null;
        }
        // The dialog fills the window, is transparent, undimmed and bottom-aligned; it is not
        // shown here, and because it cannot be cancelled by the user the caller must dismiss it.
        Dialog dialog = new Dialog(activity, R.style.EIMeDialogSlideAnim);
        dialog.setContentView(R.layout.eime_dialog_loading);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(false);

        TextView msg = dialog.findViewById(R.id.text_view_loading);
        msg.setText(message);

        return dialog;
    }

    // Reads the bottom stable inset from the view's hidden attach info via reflection
    public static int getViewInset(View view) {
        // Returns 0 without reflection when the view is null, the API is below Lollipop, or the
        // view is exactly as tall as the display or the display minus the status bar, e.g. 1920 or
        // 1848 with a 72 pixel status bar.
        if (view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || view.getHeight() == displaySize.y || view.getHeight() == displaySize.y - statusBarHeight) {
            return 0;
        }
        try {
            if (mAttachInfoField == null) {
                mAttachInfoField = View.class.getDeclaredField("mAttachInfo");
                mAttachInfoField.setAccessible(true);
            }
            Object attachInfo = mAttachInfoField.get(view);
            if (attachInfo != null) {
                if (mStableInsetsField == null) {
                    mStableInsetsField = attachInfo.getClass().getDeclaredField("mStableInsets");
                    mStableInsetsField.setAccessible(true);
                }
                // A null insets rect throws inside the try, so the method falls through to return
                // 0.
                Rect insets = (Rect) mStableInsetsField.get(attachInfo);
                return insets.bottom;
            }
        } catch (Exception e) {
            EIMeLogger.e("getViewinset", e);
        }
        return 0;
    }

    public static void hideKeyboard(View curView) {
        if (curView == null) {
            return;
        }
        try {
            InputMethodManager imm = (InputMethodManager) curView.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Nothing is done when the input method manager is not active.
            if(!imm.isActive()){
                return ;
            }
            imm.hideSoftInputFromWindow(curView.getWindowToken(), 0);
        } catch (Exception e) {
            ErrorManager.error("hideKeyboard");
        }
    }

    public static boolean isKeyboardShowed(View view) {
        if(view == null) {
            return false;
        }

        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Answers whether the view is the input method's current target, as
            // InputMethodManager.isActive(View) defines it.
            return imm.isActive(view);
        } catch (final Exception e) {
            ErrorManager.error("isKeyboardShowed");
        }

        return false;
    }

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    public static void setStatusBarHeight(int height) {
        statusBarHeight = height;
    }

    public static void showKeyboard(View targetField) {
        if (targetField == null) {
            return;
        }

        try {
            InputMethodManager imm = (InputMethodManager) targetField.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Focus is requested first, then the keyboard is shown for the focused view with
            // SHOW_FORCED.
            targetField.requestFocus();
            imm.showSoftInput(targetField, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            ErrorManager.error("showKeyboard");
        }
    }

    public static void showToast(@StringRes int messageRes) {
        showToast(Android.getContext().getResources().getString(messageRes));
    }

    public static void showToastLong(final String text) {
        // Unlike showToast, this posts a long toast with no background check and no duplicate
        // filter.
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            public void run() {
                Toast toast = Toast.makeText(Android.getContext(), text, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    /**
     * Stores the expiry as now plus time seconds, e.g. time 2 at 10:00:00 blocks the same text
     * until 10:00:02.
     */
    private static void updateLastShowToast(String text, int time) {
        lastShowToastCal = Calendar.getInstance();
        lastShowToastCal.add(Calendar.SECOND, time);
        lastShowToastText = text;
    }

    public static void runOnUIThread(Runnable runnable, long delay) {
        // Delay is in milliseconds; zero posts to the end of the main queue without a delay.
        if (delay == 0) {
            applicationHandler.post(runnable);
        } else {
            applicationHandler.postDelayed(runnable, delay);
        }
    }

    public static void showToast(final String text) {
        showToast(text, DELAY_SHOW_TOAST_SHORT);
    }

    public static void showToast(String text, boolean longTime) {
        // false passes 0, which skips the duplicate filter entirely; true widens the window to 10
        // seconds.
        showToast(text, longTime ? DELAY_SHOW_TOAST_LONG : 0);
    }

    public static void showToast(String text, int time) {
        // Nothing is shown while the app is in the background, and the filter state is left
        // unchanged.
        if (Foreground.get(Android.getContext()).isBackground()) {
            return;
        }
        // Only a positive time takes part in filtering: the same text is dropped while the last
        // expiry is still in the future, otherwise the expiry and text are reset.
        if (time > 0) {
            if (lastShowToastText != null && lastShowToastText.equals(text)) {
                if (lastShowToastCal != null && lastShowToastCal.after(Calendar.getInstance())) {
                    return;
                }
            }
            updateLastShowToast(text, time);
        }

        new Handler(Looper.getMainLooper()).post(new Runnable() {

            public void run() {
                // Toast length is always short here; time only controls suppression.
                Toast toast = Toast.makeText(Android.getContext(), text, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

}
