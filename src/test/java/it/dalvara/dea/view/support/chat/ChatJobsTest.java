package it.dalvara.dea.view.support.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.databinding.AbstractJalsaLiaBinding;
import app.databinding.OfferChangeBinding;
import it.dalvara.dea.AppDriver;
import it.very.mobile.R;

/** The support chat as the user reaches it after log-in: support tab, the FAQ's chat button, the chat. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class ChatJobsTest {
    private AppDriver app;
    private org.robolectric.android.controller.ActivityController<ChatActivity> chat;

    @Before public void setUp() throws Exception {
        app = AppDriver.start();
        ApplicationProvider.getApplicationContext().getSharedPreferences("it.dalvara.dea.view.MainActivity", 0)
                .edit().putBoolean("NEWS_DIALOG_ENABLED", false).commit();
    }

    @After public void tearDown() {
        if (chat != null) chat.pause().stop().destroy();
        app.stop();
    }

    /** Logs in, opens the SIM page from the line details and taps its chat button: the chat with its input. */
    private ChatActivity openChat() throws Exception {
        FragmentActivity main = app.logIn();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.details_fragment);
        AppDriver.binding(main, R.id.details_fragment, OfferChangeBinding.class).actions.jalsaLiaButton.performClick();
        AppDriver.binding(main, R.id.jalsaLiaFragment, AbstractJalsaLiaBinding.class).chatButton.performClick();
        Intent[] opened = new Intent[1];
        assertTrue("chat opened", AppDriver.waitFor(() ->
                (opened[0] = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()) != null));
        assertEquals(ChatActivity.class.getName(), opened[0].getComponent().getClassName());
        chat = Robolectric.buildActivity(ChatActivity.class, opened[0]).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return chat.get();
    }

    /**
     * The chat opens for the line's conversation with the IM module's screen and its input
     * (SHOW_INPUT_CHAT); once the line's chat session is authorized its messages show, starting
     * with the support's welcome.
     */
    @Test public void chatOpensFromTheSimPageWithTheSession() throws Exception {
        ChatActivity chat = openChat();
        assertTrue(chat.getSupportFragmentManager().findFragmentById(R.id.frame_layout_container) instanceof app.chat.ChatFragment);
        View root = chat.getWindow().getDecorView();
        assertTrue(texts(root, new ArrayList<>()).toString(),
                AppDriver.waitFor(() -> texts(root, new ArrayList<>()).contains("Welcome dea")));
        AppDriver.visible(chat, R.id.input);
        assertTrue(chat.findViewById(R.id.input).findViewById(R.id.edit_text_input).isShown());
    }

    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }
}
