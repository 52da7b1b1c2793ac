/*
 * Handles the contextual toolbar shown while channels are selected for forwarding. When the
 * forward action is tapped, it collects the address of every selected channel, hands the list back
 * to the hosting activity as an OK result, and finishes that activity. When the mode ends, it
 * clears the adapter's selection and tells the fragment to drop its action-mode reference.
 */
package it.midetra.talk.eime.presentation.view.actionmode;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.presentation.fragments.ForwardFragment;
import it.midetra.talk.eime.presentation.view.adapters.BaseChannelListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ToolbarForwardActionModeCallback implements ActionMode.Callback {

  private BaseChannelListAdapter mForwardAdapter;

  private ForwardFragment mForwardFragment;

  public ToolbarForwardActionModeCallback(
      ForwardFragment forwardFragment, BaseChannelListAdapter mForwardAdapter) {
    this.mForwardFragment = forwardFragment;
    this.mForwardAdapter = mForwardAdapter;
  }

  @Override
  public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
    // Any other item falls through to the shared false return without doing anything.
    if (item.getItemId() == R.id.action_forward) {
      // Avoid crash if the user exit the application
      if (mForwardFragment.getActivity() == null || mForwardFragment.getActivity().isFinishing()) {
        return false;
      }

      // Only the keys are used, so an entry is forwarded even if its Boolean value is false. For
      // example, selection {a, b} yields two addresses in HashMap iteration order, which is
      // unspecified.
      HashMap<String, Boolean> itemsClicked = mForwardAdapter.getSelectedIds();
      ArrayList<String> intentList = new ArrayList<String>();
      String key;
      for (Map.Entry<String, Boolean> entry : itemsClicked.entrySet()) {
        key = entry.getKey();
        // There is no null check here, so every selected key must still resolve to a channel in
        // the adapter.
        intentList.add(mForwardAdapter.getChannel(key).getChannelInfo().getAddress());
      }
      Intent returnIntent = new Intent();
      // The caller must read the list back under this same extra key.
      returnIntent.putStringArrayListExtra("ADDRESSES_KEY", intentList);
      // The result is set before finish() so it is delivered along with the activity's closing.
      mForwardFragment.getActivity().setResult(Activity.RESULT_OK, returnIntent);
      mForwardFragment.getActivity().finish();
    }
    return false;
  }

  @Override
  public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
    actionMode.getMenuInflater().inflate(R.menu.eime_menu_action_forward, menu);
    // Returning true lets the action mode be created with the inflated forward menu.
    return true;
  }

  @Override
  public void onDestroyActionMode(ActionMode actionMode) {
    // Both references must be present; otherwise teardown is skipped and the selection stays in
    // the adapter.
    if (mForwardAdapter != null && mForwardFragment != null) {
      mForwardAdapter.removeSelection();
      mForwardFragment.setNullToActionMode();
    }
  }

  @Override
  public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
    // Returning false tells the framework the menu was not changed on prepare.
    return false;
  }
}
