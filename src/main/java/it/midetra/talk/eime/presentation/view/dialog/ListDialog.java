/*
 * Shows a titleless dialog with a transparent background that holds a ListView of strings, each
 * row drawn with eime_simple_text_view, and sends taps to an OnItemClickListener the caller
 * supplies. The constructors store the strings, cancel flags and listener. onCreateDialog sets up
 * the window and layout, then buildDialog attaches an ArrayAdapter over mListArray and applies the
 * cancel flags.
 */
package it.midetra.talk.eime.presentation.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListDialog extends BaseDialogFragment {

    public static final String TAG = ListDialog.class.getSimpleName();

    private boolean canceledOnTouchOutside;
    private boolean cancellable;
    /**
     * Initialized here so the adapter is never given null on the empty-constructor path.
     */
    private List<String> mListArray = new ArrayList<>();
    private AdapterView.OnItemClickListener itemListener;

    public ListDialog() {}

    private void buildDialog(Dialog dialog) {
        if (!ErrorManager.check(dialog != null)) {
            return;
        }
        ListView listView = (ListView) dialog.findViewById(R.id.list_view_dialog_list);


        // mListArray is empty for instances from newInstance or the empty constructor.
        ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(dialog.getContext(), R.layout.eime_simple_text_view, R.id.text_view, mListArray);

        // The listener receives the row position, which indexes mListArray directly because the
        // adapter shows the list in order; for example, position 0 is the first string.
        listView.setOnItemClickListener(itemListener);
        listView.setAdapter(listAdapter);

        // Pressed or selected rows are highlighted with the eime_grey color resource instead of
        // the default selector.
        listView.setSelector(R.color.eime_grey);

        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setCancelable(cancellable);
        setCancelable(cancellable);
    }

    public static ListDialog newInstance() {

        ListDialog frag = new ListDialog();
        Bundle args = new Bundle();

        frag.setArguments(args);

        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // With no title and a transparent window background, only the eime_dialog_list layout is
        // visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.eime_dialog_list);

        buildDialog(dialog);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        getDialog().setCancelable(cancellable);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @SuppressLint("ValidFragment")
    public ListDialog(boolean canceledOnTouchOutside, boolean cancellable, List<String> arrayList, AdapterView.OnItemClickListener listener) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.cancellable = cancellable;
        // The caller's list is kept by reference, not copied, and the adapter is later built over
        // that same object.
        mListArray = arrayList;
        itemListener = listener;
    }

    @SuppressLint("ValidFragment")
    public ListDialog(boolean canceledOnTouchOutside, boolean cancellable, String[] arrayList, AdapterView.OnItemClickListener listener) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.cancellable = cancellable;
        // Arrays.asList returns a fixed-size view backed by the array; copying it into an
        // ArrayList gives a separate, resizable list.
        mListArray = new ArrayList<>(Arrays.asList(arrayList));
        itemListener = listener;
    }
}
