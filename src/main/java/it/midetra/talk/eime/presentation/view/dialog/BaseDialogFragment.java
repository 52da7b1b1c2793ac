package it.midetra.talk.eime.presentation.view.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;

public class BaseDialogFragment extends DialogFragment {

	public boolean showing = false;

	public boolean isShowing (){
		return this.showing;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		this.showing = false;
		super.onDismiss(dialog);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {

		super.onResume();
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		this.showing = true;
		super.show(manager, tag);
	}

	/**
	 * If a fragment already uses this tag, it is removed in the same transaction that adds this
	 * dialog, so this dialog takes its place. A null manager is reported and ignored, and any
	 * exception goes to ErrorManager.
	 */
	public void showOnlyOnce(FragmentManager fragmentManager, String tag) {
		// Prevent the same dialog to be displayed twice or more
		if (!ErrorManager.check(fragmentManager != null)) {
			return;
		}

		try {
			Fragment fragment = fragmentManager.findFragmentByTag(tag);
			FragmentTransaction ft = fragmentManager.beginTransaction();

			if (fragment != null) {
				// Removed by the same commit as the add below, which runs it first
				ft.remove(fragment);
			}

			// Set before the commit, since the add runs later and isShowing must already
			// report it.
			this.showing = true;
			ft.add(this, tag);
			ft.commitAllowingStateLoss();
		} catch (Exception e) {
			ErrorManager.exception(e);

		}
	}
}
