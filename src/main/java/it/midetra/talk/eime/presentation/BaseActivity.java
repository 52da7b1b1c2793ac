package it.midetra.talk.eime.presentation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.android.permissions.PermissionsActivity;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.presentation.helpers.UtilsApp;
import it.midetra.talk.eime.presentation.view.events.SearchEventsListener;

/**
 * Activity ancestor class. Implements dialog loading show/hide functions
 * with Bar loading and Loading with message.<br/>
 * Encapsulates permissions logic.
 */
public abstract class BaseActivity extends PermissionsActivity {

    public static final String TAG = "BaseActivity";

    /**
     * Only these two values make dialogAction do anything; any other value is ignored.
     */
    private static final int SHOW = 0;
    private static final int DISMISS = 1;
    /**
     * Read in onCreate before super.onCreate, so setAppTheme only takes effect if called before
     * onCreate.
     */
    private int appTheme = R.style.EIMeAppTheme;

    public Dialog dialogLoading;
    private SearchEventsListener searchEventsListener;
    private SearchView searchView;

    /**
     * Set activity reference to NULL if it's the same of Android.getCurrentActivity()
     */
    private void clearReferences() {
        // Clears the reference only when it still points to this activity, so destroying an old
        // activity does not erase the one that became current after it.
        Activity currentActivity = Android.getCurrentActivity();
        if (currentActivity != null && currentActivity.equals(this))
            Android.setCurrentActivity(null);
    }

    /**
     * Dismiss the current dialog, if any, before it is replaced by a new one
     */
    private void dismissPreviousDialog() {
        final Dialog previous = dialogLoading;
        if (previous != null)
            UtilsApp.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    previous.dismiss();
                }
            });
    }

    /**
     * @param showOrHide Choose if show or hide dialog
     */
    private void dialogAction(final int showOrHide) {
        // Show and dismiss are posted to the UI thread, so callers may use any thread.
        // dialogLoading is read when the runnable runs, so it acts on whichever dialog is current
        // at that moment.
        UtilsApp.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                switch (showOrHide) {
                    case SHOW:
                        dialogLoading.show();
                        break;
                    case DISMISS:
                        dialogLoading.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Clear query and focus of current search view
     */
    public void clearSearchView() {
        try {
            if (searchView != null) {
                searchView.setQuery("", false);
                searchView.clearFocus();
            }
        } catch (Exception e) {
            ErrorManager.exception(e);
        }
    }

    /**
     * Hide current dialog
     */
    public void dismissDialogLoading() {
        try {
            if (dialogLoading != null)
                dialogAction(DISMISS);
        } catch (Exception e) {
            ErrorManager.exception(e);
        }
    }

    /**
     * @return Return current search event listener
     */
    public SearchEventsListener getSearchEventsListener() {
        return searchEventsListener;
    }

    /**
     * @return Returns current search view
     */
    public SearchView getSearchView() {
        return searchView;
    }

    /**
     * Update static reference of Android.getCurrentActivity(). Override method.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Set before super so result handlers already see this activity as current; onPause may
        // have cleared the reference while another activity was in front.
        Android.setCurrentActivity(this);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onCreate(Bundle savedInstanceState) {
        // setTheme must come before super.onCreate for the theme to apply to the views created
        // afterwards.
        setTheme(appTheme);
        super.onCreate(savedInstanceState);
        Android.setCurrentActivity(this);
    }

    @Override
    public void onDestroy() {
        // Drop the static reference before the activity is torn down.
        clearReferences();
        if (dialogLoading != null && dialogLoading.isShowing())
            dialogLoading.dismiss();
        super.onDestroy();
    }

    /**
     * Update static reference of Android.getCurrentActivity(). Override method.
     *
     * @param intent
     */
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Android.setCurrentActivity(this);
    }

    @Override
    public void onPause() {
        // A paused activity is no longer reported as current; onResume registers it again.
        clearReferences();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Android.setCurrentActivity(this);
    }

    public void setAppTheme(int appTheme) {
        this.appTheme = appTheme;
    }

    /**
     * @param searchEventsListener Set a specific search event listener
     */
    public void setSearchEventsListener(SearchEventsListener searchEventsListener) {
        this.searchEventsListener = searchEventsListener;
    }

    /**
     * @param searchView Set a specific search view
     */
    public void setSearchView(SearchView searchView) {
        this.searchView = searchView;
    }

    /**
     * @param message Show a custom dialog message
     */
    public void showDialogLoading(int message) {
        try {
            // Each call dismisses and replaces the earlier dialog, so dismissDialogLoading acts on
            // the most recently created dialog.
            dismissPreviousDialog();
            dialogLoading = UtilsApp.getLoadingPopupMessage(getResources().getString(message), this);
            if (dialogLoading != null)
                dialogAction(SHOW);
        } catch (Exception e) {
            ErrorManager.exception(e);
        }
    }

    /**
     * @param message Show a custom dialog message
     */
    public void showDialogLoading(String message) {
        try {
            dismissPreviousDialog();
            dialogLoading = UtilsApp.getLoadingPopupMessage(message, this);
            if (dialogLoading != null)
                dialogAction(SHOW);
        } catch (Exception e) {
            ErrorManager.exception(e);
        }
    }

    /**
     * Show dialog with standard message.
     */
    public void showDialogLoading() {
        try {
            dismissPreviousDialog();
            dialogLoading = UtilsApp.getLoadingPopupMessage(getResources().getString(R.string.eime_msg_loading), this);
            if (dialogLoading != null)
                dialogAction(SHOW);
        } catch (Exception e) {
            EIMeLogger.e(TAG, e.getMessage());
        }
    }
}
