/*
 * Tracks the soft keyboard's state in one flag and tells the listeners only when the flag changes.
 * The show and hide calls and the back key all go through setSoftKeyboardVisible, so listeners
 * hear about each change once, whichever way it happened.
 */
package it.midetra.talk.eime.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's message field: an emoji field that knows whether the soft keyboard is up and tells
 * its listeners when that changes (the back key closes the keyboard too).
 */
public class CustomEditText extends EmojiEditText {

    /**
     * Told when the soft keyboard of this field comes up or goes away.
     */
    public interface OnSoftKeyboardListener {
        void onSoftKeyboardShow();

        void onSoftKeyboardHide();
    }

    /**
     * Listeners are only ever added; adding one twice means it is called twice.
     */
    private final List<OnSoftKeyboardListener> softKeyboardListeners = new ArrayList<>();
    private boolean softKeyboardVisible;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addOnSoftKeyboardListener(OnSoftKeyboardListener listener) {
        softKeyboardListeners.add(listener);
    }

    public boolean isSoftKeyboardVisible() {
        return softKeyboardVisible;
    }

    public void setSoftKeyboardVisible(boolean visible) {
        // Repeated calls with the same state notify no one.
        if (softKeyboardVisible == visible) {
            return;
        }
        softKeyboardVisible = visible;
        // Iterates a copy, so a listener may add listeners while being notified without a
        // ConcurrentModificationException.
        for (OnSoftKeyboardListener listener : new ArrayList<>(softKeyboardListeners)) {
            if (visible) {
                listener.onSoftKeyboardShow();
            } else {
                listener.onSoftKeyboardHide();
            }
        }
    }

    public void showSoftKeyboard() {
        // showSoftInput acts only on the focused view, so focus comes first.
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
        // The flag turns true even when the system declines to show the keyboard or the service is
        // null.
        setSoftKeyboardVisible(true);
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        setSoftKeyboardVisible(false);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back is seen on key up before the keyboard handles it; super still runs, so the keyboard
        // closes as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            setSoftKeyboardVisible(false);
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
