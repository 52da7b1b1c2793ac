/*
 * Shows a two-button confirmation or input dialog whose title, text and button actions depend on a
 * DIALOG_TYPE chosen at construction. One of three constructors stores the flags, texts and
 * listeners in fields. When the fragment's dialog is created, onCreateDialog inflates the shared
 * two-option layout and hands it to buildDialog, which fills it for that type. The fields are not
 * written to the arguments Bundle, so an instance made by the no-argument constructor or
 * newInstance has no type and dismisses itself.
 */
package it.midetra.talk.eime.presentation.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;

public class TwoOptionsDialog extends BaseDialogFragment {
    public static final String TAG = TwoOptionsDialog.class.getSimpleName();
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;
    private boolean canceledOnTouchOutside;
    private boolean cancellable;
    /**
     * Picks the branch in buildDialog; when null, onCreateDialog dismisses the dialog instead of
     * building it.
     */
    private DIALOG_TYPE dialogType;
    /**
     * Input text for two types: REMOVE_MESSAGES parses it as a count, and PHONE_CALL formats it
     * into its message.
     */
    private String value;
    private String title;
    private String description;

    /**
     * Used for GET_VALUE: the given title and description replace the layout's defaults, and the
     * callback receives the typed text or the cancel.
     */
    @SuppressLint("ValidFragment")
    public TwoOptionsDialog(boolean canceledOnTouchOutside, boolean cancellable, String title, String description, DialogCallbackListener dialogCallbackListener, DIALOG_TYPE dialogType) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.cancellable = cancellable;
        this.title = title;
        this.description = description;
        this.dialogCallbackListener = dialogCallbackListener;
        this.dialogType = dialogType;
    }

    /**
     * Carries value for the REMOVE_MESSAGES count or the PHONE_CALL text, plus plain click
     * listeners for the two buttons.
     */
    @SuppressLint("ValidFragment")
    public TwoOptionsDialog(boolean canceledOnTouchOutside, boolean cancellable, String value, View.OnClickListener okListener, View.OnClickListener cancelListener, DIALOG_TYPE dialogType) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.cancellable = cancellable;
        this.okListener = okListener;
        this.value = value;
        this.cancelListener = cancelListener;
        this.dialogType = dialogType;
    }

    /**
     * Used for fixed-text types, which take their title and message from string resources alone.
     */
    @SuppressLint("ValidFragment")
    public TwoOptionsDialog(boolean canceledOnTouchOutside, boolean cancellable, View.OnClickListener okListener, View.OnClickListener cancelListener, DIALOG_TYPE dialogType) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.cancellable = cancellable;
        this.okListener = okListener;
        this.cancelListener = cancelListener;
        this.dialogType = dialogType;
    }

    private void buildDialog(final Dialog dialog) {
        // Leaves the layout unfilled and the flags unapplied when the check fails.
        if (!ErrorManager.check(dialog != null))
            return;

        final EditText text = ((EditText) dialog.findViewById(R.id.edit_text_value));
        Button okButton = (Button) dialog.findViewById(R.id.button_ok);
        Button cancelButton = (Button) dialog.findViewById(R.id.button_cancel);
        TextView textViewTitle = (TextView) dialog.findViewById(R.id.text_view_title);
        TextView textViewDescription = (TextView) dialog.findViewById(R.id.text_view_description);

        // Each case sets the title and either a message or a hidden description; the button
        // handlers are attached after the switch.
        switch (dialogType) {
            case RETRY_SMS:
                textViewTitle.setText(getString(R.string.eime_title_error));
                textViewDescription.setText(getString(R.string.eime_msg_retry_sms));
                break;
            case CLEAR_HISTORY:
                textViewTitle.setText(getString(R.string.eime_title_clear_messages));
                textViewDescription.setText(getString(R.string.eime_msg_clear_messages));
                break;
            case REMOVE_CHANNEL:
                textViewTitle.setText(getString(R.string.eime_title_remove_channel));
                textViewDescription.setText(getString(R.string.eime_msg_remove_channel));
                break;
            case ADD_PARTICIPANT:
                textViewTitle.setText(getString(R.string.eime_title_add_participant));
                // The layout has no message for these three types, so the empty description view
                // is hidden rather than left as blank space.
                textViewDescription.setVisibility(View.GONE);
                break;
            case REMOVE_PARTICIPANT:
                textViewTitle.setText(getString(R.string.eime_title_remove_participant));
                textViewDescription.setVisibility(View.GONE);
                break;
            case LEAVE_GROUP:
                textViewTitle.setText(getString(R.string.eime_title_leave_group));
                textViewDescription.setVisibility(View.GONE);
                break;
            case NO_GPS:
                textViewTitle.setText(getString(R.string.eime_title_no_gps));
                textViewDescription.setText(getString(R.string.eime_msg_no_gps));
                break;
            case REMOVE_MESSAGES:
                // value must hold a decimal integer here; Integer.valueOf throws
                // NumberFormatException for null or non-numeric text.
                int size = Integer.valueOf(value);
                textViewTitle.setText(getString(R.string.eime_title_remove_message));
                // The count picks the noun: value "3" formats with the plural string, while "1"
                // (or 0) uses the singular one.
                textViewDescription.setText(size > 1 ? getString(R.string.eime_msg_remove_message, "" + size, getString(R.string.eime_msg_messages)) : getString(R.string.eime_msg_remove_message, "" + size, getString(R.string.eime_msg_message)));
                break;
            case GET_VALUE:
                // Only this type shows the text field; the others leave it as the layout defines
                // it.
                text.setVisibility(View.VISIBLE);

                if (title != null)
                    textViewTitle.setText(title);

                if (description != null)
                    textViewDescription.setText(description);

                // OK passes the field's current text to onSuccess, and Cancel calls onCancel.
                if (dialogCallbackListener != null) {
                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogCallbackListener.onSuccess(text.getText().toString());
                        }
                    });
                }
                if (dialogCallbackListener != null) {
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogCallbackListener.onCancel();
                        }
                    });
                }
                break;
            case PHONE_CALL:
                textViewTitle.setText(getString(R.string.eime_title_phone_call));

                // Stores "" back into the field, so the format call never receives null.
                value = value != null ? value : "";

                textViewDescription.setText(String.format(getString(R.string.eime_msg_phone_call), value));

                break;
            default:
                break;
        }

        // Runs after the switch, so a non-null okListener or cancelListener replaces a handler set
        // for GET_VALUE.
        if (okListener != null)
            okButton.setOnClickListener(okListener);

        if (cancelListener != null)
            cancelButton.setOnClickListener(cancelListener);

        // The flags go both to the Dialog and, through setCancelable, to the DialogFragment, which
        // applies its own cancelable setting to its dialog.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setCancelable(cancellable);
        this.setCancelable(cancellable);
    }

    /**
     * Leaves dialogType null, so an instance made this way dismisses at creation.
     */
    public TwoOptionsDialog() {
    }

    /**
     * The Bundle is empty and no field is set, so the result dismisses itself as soon as its
     * dialog is created.
     */
    public static TwoOptionsDialog newInstance() {
        TwoOptionsDialog twoOptionsDialog = new TwoOptionsDialog();
        Bundle args = new Bundle();
        twoOptionsDialog.setArguments(args);
        return twoOptionsDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a plain Dialog without a title bar and with a transparent window background, so
        // only the custom layout is drawn.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.eime_dialog_two_options);
        if (dialogType == null)
            this.dismiss();
        else
            buildDialog(dialog);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Applies the touch-outside and cancel flags again when the fragment's view is created.
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        getDialog().setCancelable(cancellable);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Receives the outcome of a GET_VALUE dialog: the entered text on OK, or a cancel.
     */
    public interface DialogCallbackListener {
        void onCancel();

        void onSuccess(String value);
    }

    /**
     * Set only by the first constructor; it is used only in the GET_VALUE branch.
     */
    DialogCallbackListener dialogCallbackListener;


    public enum DIALOG_TYPE {
        RETRY_SMS,
        CLEAR_HISTORY,
        REMOVE_CHANNEL,
        ADD_PARTICIPANT,
        REMOVE_PARTICIPANT,
        NO_GPS,
        LEAVE_GROUP,
        REMOVE_MESSAGES,
        GET_VALUE,
        PHONE_CALL
    }

}
