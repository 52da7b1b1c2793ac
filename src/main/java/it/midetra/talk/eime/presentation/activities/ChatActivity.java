/*
 * The main chat screen built on BaseChatActivity. After the base class finds the channel, onCreate
 * reads the address and the optional partition again from the extras or saved state. It sets a
 * toolbar tap that opens the chat details, and shows a ChatFragment built from those two values.
 */
package it.midetra.talk.eime.presentation.activities;

import android.os.Bundle;
import android.view.View;

import it.midetra.talk.eime.presentation.fragments.BaseChatFragment;
import it.midetra.talk.eime.presentation.fragments.ChatFragment;
import it.midetra.talk.eime.presentation.helpers.Navigator;

public class ChatActivity extends BaseChatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These locals shadow the inherited address field; a missing extra leaves the value null,
        // and that null is passed to the fragment.
        String address = null;
        String partition = null;

        // We have to check if savedInstanceState is null = That means we're fine with
        // getIntent().getExtras(). Otherwise, it means we're coming here from a recreation,
        // so the data are availables in savedInstanceState.
        if (savedInstanceState == null) {
            Bundle extras = this.getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("ADDRESS_PARAM")) {
                    address = extras.getString("ADDRESS_PARAM");
                }
                if (extras.containsKey("PARTITION_PARAM")) {
                    partition = extras.getString("PARTITION_PARAM");
                }
            }
        } else {
            // The data is recovered from savedInstanceState
            address = savedInstanceState.getString("ADDRESS_PARAM");
            partition = savedInstanceState.getString("PARTITION_PARAM");
        }

        // Set in onCreate so that initToolbar attaches it when onResume runs.
        setToolbarClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The channel address is sent as a one-element array under "ADDRESS_PARAM".
                String[] params = new String[]{mChannel.getChannelInfo().getAddress()};
                // When the channel's properties do not allow chatting, the tap does nothing.
                if(mChannel.getChannelProperties().canChat()){
                    Navigator.goToWithLeftAnimation(ChatActivity.this, DetailChatActivity.class,
                            "ADDRESS_PARAM", params);
                }
            }});

        Navigator.showFragment(this, ChatFragment.newInstance(address, partition), false, BaseChatFragment.TAG, false);
    }
}
