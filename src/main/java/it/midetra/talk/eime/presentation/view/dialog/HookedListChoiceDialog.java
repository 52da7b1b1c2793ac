/*
 * Shows a dialog of media actions (take or choose a picture or video, remove) laid out in one or
 * two rows, and reports taps and dismissal through ListDialogOperationsCallback. The parameterized
 * constructor stores the operations, cancel flags and callback in fields. onCreateDialog builds a
 * titleless, transparent dialog and calls buildDialog. buildDialog counts the non-null operations,
 * picks a row capacity, inflates one row view per operation and posts its insertion into the first
 * or second container. onDismiss notifies the callback before BaseDialogFragment clears its
 * showing flag.
 */
package it.midetra.talk.eime.presentation.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;

public class HookedListChoiceDialog extends BaseDialogFragment {

    public static final String TAG = HookedListChoiceDialog.class.getSimpleName();

    public enum DIALOG_OPERATIONS {
        TAKE_PICTURE,
        CHOOSE_GALLERY,
        TAKE_VIDEO,
        CHOOSE_VIDEO_GALLERY,
        REMOVE
    }


    /**
     * Set only by the parameterized constructor. An instance made with the empty constructor has
     * null here, so buildDialog stops at its check and no rows are added.
     */
    private DIALOG_OPERATIONS[] operations;
    public boolean canceledOnTouchOutside;
    public boolean cancellable;
    public Context context;


    /**
     * onOperationClicked fires on each tap of a row, and the row listener does not close the
     * dialog itself; dismissDialog fires from onDismiss.
     */
    public interface ListDialogOperationsCallback {
        void onOperationClicked(DIALOG_OPERATIONS operation);

        void dismissDialog();
    }

    ListDialogOperationsCallback operationCallback;

    LinearLayout mLinearLayoutOperationsContainer;
    LinearLayout mLinearLayoutOperationsContainer2;

    public HookedListChoiceDialog() {}

    private void buildDialog(Dialog dialog) {

        if (!ErrorManager.check(dialog != null)) {
            return;
        }

        if (!ErrorManager.check(operations != null)) {
            return;
        }

        mLinearLayoutOperationsContainer = (LinearLayout) dialog.findViewById(R.id.linear_layout_operations_container);
        mLinearLayoutOperationsContainer2 = (LinearLayout) dialog.findViewById(R.id.linear_layout_operations_container2);

        // Clears any children the layout already holds before the rows are added.
        mLinearLayoutOperationsContainer.removeAllViews();
        mLinearLayoutOperationsContainer2.removeAllViews();


        // Null entries in the varargs are skipped here and in the inflation loop, so they take no
        // slot and do not shift the row split.
        int nOperations = 0;

        for (DIALOG_OPERATIONS o : operations) {
            if (o != null)
                nOperations++;
        }

        // More than three operations turn on the second container; with three or fewer it keeps
        // its layout visibility.
        boolean twoLines = nOperations > 3;

        if (twoLines) {
            mLinearLayoutOperationsContainer2.setVisibility(View.VISIBLE);
        }

        // Even counts split two per row, odd counts put three in the first row: 4 operations give
        // capacity 2 (2 + 2), 5 give capacity 3 (3 + 2), and 3 give capacity 3 in a single row.
        int rowCapacity = (nOperations % 2 == 0) ? 2 : 3;


        int i = 0;
        for (final DIALOG_OPERATIONS operation : operations) {

            if (operation != null) {

                final View row = LayoutInflater.from(getActivity()).inflate(R.layout.eime_item_hooked_list_choice, null, false);

                ImageView imageViewIcon = (ImageView) row.findViewById(R.id.image_view_operation_icon);
                TextView textViewOperation = (TextView) row.findViewById(R.id.text_view_operation_label);

                switch (operation) {
                    case TAKE_PICTURE:
                        imageViewIcon.setImageResource(R.drawable.eime_ic_photo_take);
                        textViewOperation.setText(getString(R.string.eime_action_take_picture));
                        break;
                    case CHOOSE_GALLERY:
                        imageViewIcon.setImageResource(R.drawable.eime_ic_gallery);
                        textViewOperation.setText(getString(R.string.eime_action_choose_gallery_picture));
                        break;
                    case TAKE_VIDEO:
                        imageViewIcon.setImageResource(R.drawable.eime_ic_video_take);
                        textViewOperation.setText(getString(R.string.eime_action_take_video));
                        break;
                    case CHOOSE_VIDEO_GALLERY:
                        imageViewIcon.setImageResource(R.drawable.eime_ic_gallery);
                        textViewOperation.setText(getString(R.string.eime_action_choose_gallery_video));
                        break;
                    case REMOVE:
                        imageViewIcon.setImageResource(R.drawable.eime_ic_x);
                        textViewOperation.setText(getString(R.string.eime_action_delete));
                        break;
                }

                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (operationCallback != null) {
                            operationCallback.onOperationClicked(operation);
                        }
                    }
                });

                // Insertion is posted to a Handler on the current thread's looper, so rows are
                // added after buildDialog returns, in posting order. The visibility changes below
                // still take effect because they touch the row object before it is attached.
                Handler handler = new Handler();
                // i counts only the non-null operations placed so far; in two-row mode, once it
                // reaches rowCapacity the remaining rows go to the second container.
                if (twoLines && i >= rowCapacity) {

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mLinearLayoutOperationsContainer2.addView(row);
                        }
                    });

                } else {
                    // In two-row mode each first-row item shows its view_line2, while second-row
                    // items keep the layout's setting.
                    if (twoLines) {
                        row.findViewById(R.id.view_line2).setVisibility(View.VISIBLE);
                    }

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mLinearLayoutOperationsContainer.addView(row);
                        }
                    });
                }

                i++;

                // Hides view_line1 on every rowCapacity-th placed row, for example rows 2 and 4
                // when the capacity is 2, or row 3 when it is 3.
                if (i % rowCapacity == 0) {
                    row.findViewById(R.id.view_line1).setVisibility(View.INVISIBLE);
                }
            }
        }

        // Calling the fragment's own setCancelable as well keeps DialogFragment's cancelable flag
        // in line with the dialog's.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setCancelable(cancellable);
        setCancelable(cancellable);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.eime_dialog_hooked_list_choice);

        buildDialog(dialog);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reapplies the same two flags on the dialog that onCreateDialog built.
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        getDialog().setCancelable(cancellable);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The callback runs before super.onDismiss clears BaseDialogFragment's showing flag, so
        // isShowing() still returns true inside dismissDialog.
        if (operationCallback != null) {
            operationCallback.dismissDialog();
        }
        super.onDismiss(dialog);
    }

    /**
     * These values live only in fields and are not put in arguments, so a fragment recreated
     * through the empty constructor gets none of them.
     */
    @SuppressLint("ValidFragment")
    public HookedListChoiceDialog(boolean canceledOnTouchOutside, boolean cancellable, Context context, ListDialogOperationsCallback operationsCallback, DIALOG_OPERATIONS... operations) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.cancellable = cancellable;
        this.context = context;
        this.operations = operations;
        this.operationCallback = operationsCallback;
    }
}
