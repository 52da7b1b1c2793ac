/*
 * Drives the contextual toolbar while chat messages are selected: it inflates the messages menu,
 * adds a copy item only when every selected message is text, and routes copy, forward and delete
 * to the chat fragment. Delete first shows a confirmation dialog whose confirm button asks the
 * fragment to remove the selected messages. The menu is captured in onCreateActionMode, so
 * checkAndUpdateMenu has no effect before then. When the mode is destroyed, the adapter selection
 * is cleared and the fragment's action-mode reference is reset.
 */
package it.midetra.talk.eime.presentation.view.actionmode;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelTextMessage;
import it.midetra.talk.eime.presentation.fragments.BaseChatFragment;
import it.midetra.talk.eime.presentation.view.adapters.ChatAdapter;
import it.midetra.talk.eime.presentation.view.dialog.TwoOptionsDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * This configuration ActionMode refers to when one or more messages in the BaseChatFragment are
 * selected
 */
public class ToolbarMessagesListActionModeCallback implements ActionMode.Callback {

  /**
   * Id for the copy item, which is added at runtime rather than inflated; onActionItemClicked
   * compares against it alongside the inflated ids.
   */
  private static final int ID_COPY = 0;

  BaseChatFragment mBaseChatFragment;
  private ChatAdapter mChatAdapter;
  /**
   * Null until onCreateActionMode runs, so the add and remove helpers do nothing before that
   * point.
   */
  private Menu mMenu;
  TwoOptionsDialog mTwoOptionsDialog;

  /**
   * @param baseChatFragment the fragment associate of the view we need to configure actionMode for
   * @param chatAdapter the adapter holding the selected messages
   */
  public ToolbarMessagesListActionModeCallback(
      BaseChatFragment baseChatFragment, ChatAdapter chatAdapter) {
    this.mBaseChatFragment = baseChatFragment;
    this.mChatAdapter = chatAdapter;
  }

  private void addMenuItemCopy() {
    // The findItem check stops repeated updates from adding a second copy entry.
    if (mMenu != null && mMenu.findItem(ID_COPY) == null) {
      mMenu
          .add(Menu.NONE, ID_COPY, Menu.NONE, R.string.eime_action_copy)
          .setIcon(R.drawable.eime_ic_copy);
    }
  }

  private void removeMenuItemCopy() {
    if (mMenu != null) {
      mMenu.removeItem(ID_COPY);
    }
  }

  /** Shows the copy item only when every selected message is a text message. */
  public void checkAndUpdateMenu() {
    // Reads the selection through the fragment's adapter rather than the mChatAdapter field.
    HashMap<String, Boolean> itemsClicked = mBaseChatFragment.getChatAdapter().getSelectedIds();
    int numberOfTextToCopy = 0;
    int tot = itemsClicked.size();
    for (Map.Entry<String, Boolean> entry : itemsClicked.entrySet()) {
      ChannelMessage channelMessage =
          mBaseChatFragment.getChatAdapter().getChannelMessage(entry.getKey());
      if (channelMessage != null && channelMessage instanceof ChannelTextMessage) {
        numberOfTextToCopy++;
      }
    }
    // With three selected and three text, the item is added; with three selected and two text, it
    // is removed. An empty selection gives 0 == 0, so the copy item is added.
    if (numberOfTextToCopy == tot) {
      addMenuItemCopy();
    } else if (numberOfTextToCopy == 0) {
      removeMenuItemCopy();
    } else {
      removeMenuItemCopy();
    }
  }

  @Override
  public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == ID_COPY) {
      mBaseChatFragment.copyText();
    } else if (itemId == R.id.action_forward) {
      // Forward: launch Forward Activity
      mBaseChatFragment.launchForwardActivity();
    } else if (itemId == R.id.action_delete) {
      // Delete message
      if (mBaseChatFragment.getActivity() == null
          || mBaseChatFragment.getActivity().isFinishing()) {
        return false;
      }
      // Any previous dialog is dismissed before the field is replaced, so only the newest one is
      // left showing.
      if (mTwoOptionsDialog != null && mTwoOptionsDialog.isShowing()) {
        mTwoOptionsDialog.dismiss();
      }

      // The selection count is passed as text; for example, three selected messages give "3".
      mTwoOptionsDialog =
          new TwoOptionsDialog(
              true,
              true,
              "" + mChatAdapter.getSelectedIds().size(),
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Messages are removed before the dialog is dismissed.
                  mBaseChatFragment.removeMessages();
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
              TwoOptionsDialog.DIALOG_TYPE.REMOVE_MESSAGES);
      mTwoOptionsDialog.showOnlyOnce(
          mBaseChatFragment.getActivity().getSupportFragmentManager(), TwoOptionsDialog.TAG);
    }
    // Returns false in every branch, and the mode is not finished here; the fragment's own calls
    // decide what happens next.
    return false;
  }

  @Override
  public boolean onCreateActionMode(ActionMode mode, Menu menu) {
    mode.getMenuInflater().inflate(R.menu.eime_menu_action_messages, menu);
    // The menu is kept so checkAndUpdateMenu can add or remove the copy item later.
    this.mMenu = menu;
    return true;
  }

  @Override
  public void onDestroyActionMode(ActionMode mode) {
    // If adapter is null means that something went wrong or fragment was
    // destroyed while in action mode
    if (mChatAdapter != null && mBaseChatFragment != null) {
      mChatAdapter.removeSelection();
      mBaseChatFragment.setNullToActionMode();
    }
  }

  @Override
  public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
    // Returning false reports no menu change on prepare; menu updates go through
    // checkAndUpdateMenu instead.
    return false;
  }
}
