/*
 * Shows a one-button message dialog whose title and text are chosen by DIALOG_TYPE, with the OK
 * button wired to a listener the caller supplies. The parameterized constructors store the flags,
 * listener and type. onCreateDialog builds a themed Dialog and fills it through buildDialog, or
 * dismisses at once when no type was given.
 */
package it.midetra.talk.eime.presentation.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;

public class InfoDialog extends BaseDialogFragment {

    public static final String TAG = InfoDialog.class.getSimpleName();

    public enum DIALOG_TYPE {
        NO_CONNECTION,
        PAYMENT
    }

    private boolean canceledOnTouchOutside;
    private boolean cancellable;
    private String info;
    private View.OnClickListener okListener;

    /**
     * Selects the title and description string pair in buildDialog's switch.
     */
    private DIALOG_TYPE dialogType;

    public InfoDialog() {}

    private void buildDialog(Dialog dialog) {

        if (!ErrorManager.check(dialog != null)) {
            return;
        }

        Button buttonOk = (Button) dialog.findViewById(R.id.button_ok);
        TextView textViewTitle = (TextView) dialog.findViewById(R.id.text_view_title);
        TextView textViewDescription = (TextView) dialog.findViewById(R.id.text_view_description);

        switch (dialogType) {
            case NO_CONNECTION:
                textViewTitle.setText(getString(R.string.eime_title_error));
                textViewDescription.setText(getString(R.string.eime_msg_no_connection));
                break;
            case PAYMENT:
                textViewTitle.setText(getString(R.string.eime_title_payment));
                textViewDescription.setText(getString(R.string.eime_msg_payment));
                break;
        }

        // Without a listener, no click handler is set on the OK button here.
        if (okListener != null) {
            buttonOk.setOnClickListener(okListener);
        }

        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setCancelable(cancellable);
        setCancelable(cancellable);
    }

    /**
     * The Bundle is empty and dialogType stays null, so an instance created here dismisses itself
     * in onCreateDialog.
     */
    public static InfoDialog newInstance() {

        InfoDialog frag = new InfoDialog();
        Bundle args = new Bundle();

        frag.setArguments(args);

        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.EIMeDialogTheme);
        dialog.setContentView(R.layout.eime_dialog_info);

        // The switch in buildDialog would throw a NullPointerException on a null type, so a
        // missing type triggers a dismiss instead. The unfilled dialog is still returned.
        if (dialogType == null) {
            dismiss();
        } else {
            buildDialog(dialog);
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        getDialog().setCancelable(cancellable);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The two constructors differ only in the info string. Neither sets arguments, so none of
     * these values survive recreation through the empty constructor.
     */
    @SuppressLint("ValidFragment")
    public InfoDialog(boolean canceledOnTouchOutside, boolean cancellable, String info, View.OnClickListener okListener, DIALOG_TYPE dialogType) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.cancellable = cancellable;
        this.info = info;
        this.okListener = okListener;
        this.dialogType = dialogType;
    }

    @SuppressLint("ValidFragment")
    public InfoDialog(boolean canceledOnTouchOutside, boolean cancellable, View.OnClickListener okListener, DIALOG_TYPE dialogType) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.cancellable = cancellable;
        this.okListener = okListener;
        this.dialogType = dialogType;
    }
}
