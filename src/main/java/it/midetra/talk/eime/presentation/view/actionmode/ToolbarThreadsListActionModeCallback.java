/*
 * Drives the contextual toolbar while conversation threads are selected. It inflates the threads
 * menu, shows a delete item only when every selected channel is a standard or group channel, and
 * confirms delete and clear-history through a dialog. Pin and unpin set the flag on each selected
 * channel and save it through the channel DAO, then ask the fragment to end the mode and refresh
 * the list. The menu reference is captured in onCreateActionMode, and the add and remove helpers
 * do nothing until then. When the mode is destroyed, the adapter selection and the fragment's
 * action-mode reference are cleared.
 */
package it.midetra.talk.eime.presentation.view.actionmode;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.modules.generic.channels.groups.children.GroupChannel;
import it.midetra.talk.eime.core.modules.generic.channels.standard.children.StandardChannel;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.device.dao.exceptions.DaoException;
import it.midetra.talk.eime.presentation.fragments.BaseThreadsFragment;
import it.midetra.talk.eime.presentation.helpers.UtilsApp;
import it.midetra.talk.eime.presentation.view.adapters.BaseChannelListAdapter;
import it.midetra.talk.eime.presentation.view.dialog.TwoOptionsDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * This configuration ActionMode refers to when one or more threads in the BaseThreadsFragment
 * are selected
 */
public class ToolbarThreadsListActionModeCallback implements ActionMode.Callback {

  /**
   * Ids for items added at runtime; they sit beside the inflated ids and are compared with them in
   * onActionItemClicked.
   */
  private static final int ID_DELETE = 2;
  private static final int ID_PINNED = 0;
  private static final int ID_UNPINNED = 1;

  BaseThreadsFragment mBaseThreadsFragment;
  /**
   * Used only during teardown; the menu check and the pin actions read the selection through the
   * fragment's adapter instead.
   */
  private BaseChannelListAdapter mThreadsAdapter;
  private Menu mMenu;
  TwoOptionsDialog mTwoOptionsDialog;

  /**
   * @param baseThreadsFragment the fragment associate of the view we need to configure actionMode
   *     for
   * @param threadsAdapter the adapter associated with the view we need to configure actionMode for
   */
  public ToolbarThreadsListActionModeCallback(
      BaseThreadsFragment baseThreadsFragment, BaseChannelListAdapter threadsAdapter) {
    this.mBaseThreadsFragment = baseThreadsFragment;
    this.mThreadsAdapter = threadsAdapter;
  }

  private void addMenuItemDelete() {
    // The findItem checks stop repeated updates from adding duplicates, also beside the menu's
    // own delete item. The pin helpers below follow the same rule.
    if (mMenu != null && mMenu.findItem(ID_DELETE) == null
        && mMenu.findItem(R.id.action_delete) == null) {
      mMenu
          .add(Menu.NONE, ID_DELETE, Menu.NONE, R.string.eime_action_delete)
          .setIcon(R.drawable.eime_ic_delete);
    }
  }

  private void addMenuItemPinned() {
    // Only the runtime pin id is checked here, unlike the delete helper, which also checks the
    // inflated delete item.
    if (mMenu != null && mMenu.findItem(ID_PINNED) == null) {
      mMenu
          .add(Menu.NONE, ID_PINNED, Menu.NONE, R.string.eime_action_pin_channel)
          .setIcon(R.drawable.eime_ic_pin);
    }
  }

  private void addMenuItemUnpinned() {
    if (mMenu != null && mMenu.findItem(ID_UNPINNED) == null) {
      mMenu
          .add(Menu.NONE, ID_UNPINNED, Menu.NONE, R.string.eime_action_unpin_channel)
          .setIcon(R.drawable.eime_ic_unpin);
    }
  }

  private void removeMenuItemDelete() {
    if (mMenu != null) {
      // Both the runtime and the inflated delete items are removed, so the delete action is hidden
      // whichever one is present.
      mMenu.removeItem(ID_DELETE);
      mMenu.removeItem(R.id.action_delete);
    }
  }

  private void removeMenuItemPinned() {
    if (mMenu != null) {
      // Pin and unpin are removed together.
      mMenu.removeItem(ID_PINNED);
      mMenu.removeItem(ID_UNPINNED);
    }
  }

  /**
   * Check out all selected items and update Menu configuration
   */
  public void checkAndUpdateMenu() {
    HashMap<String, Boolean> itemsClicked =
        mBaseThreadsFragment.getBaseChannelListAdapter().getSelectedIds();
    int numberOfChannelRegistered = 0;
    int tot = itemsClicked.size();
    for (Map.Entry<String, Boolean> entry : itemsClicked.entrySet()) {
      Channel channel = mBaseThreadsFragment.getBaseChannelListAdapter().getChannel(entry.getKey());
      if (channel != null) {
        channel.getChannelProperties().isPinned();
        // A selected key with no channel is not counted but still adds to tot, so it hides delete.
        // For example, two selected with one standard channel gives 1 != 2, so delete is removed.
        if (channel instanceof StandardChannel || channel instanceof GroupChannel) {
          numberOfChannelRegistered++;
        }
      }
    }
    // An empty selection gives 0 == 0, which adds the delete item.
    if (numberOfChannelRegistered == tot) {
      addMenuItemDelete();
    } else if (numberOfChannelRegistered == 0) {
      removeMenuItemDelete();
    } else {
      removeMenuItemDelete();
    }
  }

  @Override
  public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
    int itemId = item.getItemId();
    // The runtime and inflated delete items lead to the same confirmation.
    if (itemId == R.id.action_delete || itemId == ID_DELETE) {
      if (mBaseThreadsFragment.getActivity() == null
          || mBaseThreadsFragment.getActivity().isFinishing()) {
        return false;
      }
      // The previous dialog is dismissed before the field is replaced, so only one confirmation is
      // left showing.
      if (mTwoOptionsDialog != null && mTwoOptionsDialog.isShowing()) {
        mTwoOptionsDialog.dismiss();
      }

      mTwoOptionsDialog =
          new TwoOptionsDialog(
              true,
              true,
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // On confirm, the dialog is dismissed before the fragment removes the channels;
                  // the clear-history path below does these in the opposite order.
                  if (mTwoOptionsDialog != null) {
                    mTwoOptionsDialog.dismiss();
                  }
                  mBaseThreadsFragment.removeChannels();
                }
              },
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  if (mTwoOptionsDialog != null) {
                    mTwoOptionsDialog.dismiss();
                  }
                }
              },
              TwoOptionsDialog.DIALOG_TYPE.REMOVE_CHANNEL);
      mTwoOptionsDialog.showOnlyOnce(
          mBaseThreadsFragment.getActivity().getSupportFragmentManager(), TwoOptionsDialog.TAG);
    } else if (itemId == R.id.action_clear_messages) {
      if (mBaseThreadsFragment.getActivity() == null
          || mBaseThreadsFragment.getActivity().isFinishing()) {
        return false;
      }
      if (mTwoOptionsDialog != null && mTwoOptionsDialog.isShowing()) {
        mTwoOptionsDialog.dismiss();
      }

      mTwoOptionsDialog =
          new TwoOptionsDialog(
              true,
              true,
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Messages are cleared first, then the dialog is dismissed.
                  mBaseThreadsFragment.clearChannelsMessages();
                  if (mTwoOptionsDialog != null) {
                    mTwoOptionsDialog.dismiss();
                  }
                }
              },
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  if (mTwoOptionsDialog != null) {
                    mTwoOptionsDialog.dismiss();
                  }
                }
              },
              TwoOptionsDialog.DIALOG_TYPE.CLEAR_HISTORY);
      mTwoOptionsDialog.showOnlyOnce(
          mBaseThreadsFragment.getActivity().getSupportFragmentManager(), TwoOptionsDialog.TAG);
    } else if (itemId == ID_PINNED) {
      // Each selected channel is pinned and saved one at a time. A DaoException on one save is
      // passed to ErrorManager and the loop goes on with the rest.
      HashMap<String, Boolean> itemsClicked =
          mBaseThreadsFragment.getBaseChannelListAdapter().getSelectedIds();

      for (Map.Entry<String, Boolean> entry : itemsClicked.entrySet()) {
        Channel channel =
            mBaseThreadsFragment.getBaseChannelListAdapter().getChannel(entry.getKey());
        if (channel != null) {
          // The in-memory flag is set before saving, so it stays true even if the save fails.
          channel.getChannelProperties().setPinned(true);
          try {
            // Save channel state onto db
            DAO.getInstance().getChannelDAO().save(channel);
          } catch (DaoException e) {
            ErrorManager.exception(e);
          }
        }
      }
      // Runs only after every selected channel has been handled, so the refreshed list shows the
      // new pin states.
      mBaseThreadsFragment.finishActionModeAndRefreshThreadsList();
      // The count includes keys that had no channel. A count of 1 or 0 picks the singular text,
      // and 2 or more picks the plural.
      UtilsApp.showToast(itemsClicked.size() > 1 ? "Chat fissate" : "Chat fissata");
    } else if (itemId == ID_UNPINNED) {
      HashMap<String, Boolean> itemsClicked =
          mBaseThreadsFragment.getBaseChannelListAdapter().getSelectedIds();

      // Mirrors the pin loop with the flag set to false; a failed save is reported and skipped.
      for (Map.Entry<String, Boolean> entry : itemsClicked.entrySet()) {
        Channel channel =
            mBaseThreadsFragment.getBaseChannelListAdapter().getChannel(entry.getKey());
        if (channel != null) {
          channel.getChannelProperties().setPinned(false);
          try {
            // Save channel state onto db
            DAO.getInstance().getChannelDAO().save(channel);
          } catch (DaoException e) {
            ErrorManager.exception(e);
          }
        }
      }
      mBaseThreadsFragment.finishActionModeAndRefreshThreadsList();
      UtilsApp.showToast(itemsClicked.size() > 1 ? "Chat non fissate" : "Chat non fissata");
    }
    // Returns false from every branch, including those that finish the mode through the fragment.
    return false;
  }

  @Override
  public boolean onCreateActionMode(ActionMode mode, Menu menu) {
    mode.getMenuInflater().inflate(R.menu.eime_menu_action_threads, menu);
    // The menu is kept so checkAndUpdateMenu can add or remove the runtime items later.
    this.mMenu = menu;
    return true;
  }

  @Override
  public void onDestroyActionMode(ActionMode mode) {
    // If adapter is null means that something went wrong or fragment was
    // destroyed while in action mode
    if (mThreadsAdapter != null && mBaseThreadsFragment != null) {
      mThreadsAdapter.removeSelection();
      mBaseThreadsFragment.setNullToActionMode();
    }
  }

  @Override
  public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
    // Returning false reports no menu change on prepare; menu changes go through
    // checkAndUpdateMenu.
    return false;
  }
}
