package it.midetra.talk.eime.presentation.fragments;

import android.view.View;

import it.midetra.talk.eime.presentation.helpers.UtilsApp;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

/**
 * This class contains a simple implementation of call on item click for status fragment.
 */
class StatusItemClickListener implements OnItemClickListener {

    /**
     * Reference to status fragment.
     */
    public final StatusFragment fragment;

    /**
     * Public constructor that keeps a strong reference to status fragment.
     *
     * @param fragment fragment.
     */
    public StatusItemClickListener(StatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position indexes the same adapter's status list. This relies on mStatusAdapter and
        // mEditTextStatus already being set in the fragment.
        String status = fragment.mStatusAdapter.getStatus().get(position);
        // Setting the text fires the fragment's text watcher, which refreshes the
        // remaining-character count.
        fragment.mEditTextStatus.setText(status);
        UtilsApp.hideKeyboard(fragment.mEditTextStatus);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // NOP
    }
}
