package it.dalvara.dea.view.support.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.dea.DeaAuthManager;
import app.databinding.AbstractJalsaLiaBinding;
import app.databinding.OfferChangeBinding;
import it.dalvara.dea.AppDriver;
import it.midetra.adam.module.im.databinding.ItemIncomingImageMessageBinding;
import it.midetra.adam.module.im.databinding.ItemOutcomingImageMessageBinding;
import it.midetra.adam.module.im.databinding.ItemOutcomingTextMessageBinding;
import it.midetra.adam.module.im.ui.activity.FullscreenActivity;
import it.midetra.adam.module.im.ui.components.utils.BottomSheetAttachment;
import it.midetra.adam.module.im.domain.MessageStatus;
import it.midetra.adam.wrapper.eimemigration.tables.MessageTable;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.ChannelTable;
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

    /**
     * Logs in, opens the SIM page from the line details and taps its chat button: the chat with its
     * input, once the line's chat session is authorized (its messages shown, starting with the
     * support's welcome).
     */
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
        View root = chat.get().getWindow().getDecorView();
        assertTrue(texts(root, new ArrayList<>()).toString(),
                AppDriver.waitFor(() -> texts(root, new ArrayList<>()).contains("Welcome dea")));
        return chat.get();
    }

    /**
     * The chat opens for the line's conversation with the IM module's screen and its input
     * (SHOW_INPUT_CHAT); a text sent there shows in the list as delivered, with the support's answer.
     */
    @Test public void chatOpensFromTheSimPageAndSendsAText() throws Exception {
        ChatActivity chat = openChat();
        assertTrue(chat.getSupportFragmentManager().findFragmentById(R.id.frame_layout_container) instanceof app.chat.ChatFragment);
        View root = chat.getWindow().getDecorView();
        AppDriver.visible(chat, R.id.input);
        View input = chat.findViewById(R.id.input);
        ((EditText) input.findViewById(R.id.edit_text_input)).setText("Ciao, ho un problema");
        input.findViewById(R.id.text_view_input_right_option).performClick();
        assertTrue(texts(root, new ArrayList<>()).toString(), AppDriver.waitFor(() -> texts(root, new ArrayList<>())
                .contains("Ricevuto \"Ciao, ho un problema\" (1 messaggio)")));
        ItemOutcomingTextMessageBinding sent = AppDriver.find(chat.findViewById(R.id.messages_list), ItemOutcomingTextMessageBinding.class);
        assertEquals("Ciao, ho un problema", sent.messageText.getText().toString());
        assertTrue(AppDriver.waitFor(() -> sent.getMessage().getStatus() == MessageStatus.DELIVERED
                || sent.getMessage().getStatus() == MessageStatus.READ));
    }

    /** Once the chat is authorized and has the line's hash, it stops watching the session's hash. */
    @Test public void chatLetsGoOfTheLinesHashOnceItHasIt() throws Exception {
        openChat();
        assertTrue(AppDriver.waitFor(() -> !DeaAuthManager.getInstance().windManager.fetchText().hasObservers()));
    }

    /**
     * A choice message that the old chat stored (its list's choice with no bounds, interaction or
     * command) is carried into the chat when it first opens, with its text and choice.
     */
    @Test public void choiceMessageOfTheOldChatIsCarriedOver() throws Exception {
        io.realm.Realm.init(ApplicationProvider.getApplicationContext());
        io.realm.Realm realm = io.realm.Realm.getInstance(new io.realm.RealmConfiguration.Builder().name("eime.realm.enc").build());
        ChannelTable channel = new ChannelTable();
        channel.setIdentifier(DeaAuthManager.getInstance().hashMsisdn("3401234567"));
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(new MessageTable("old-1", null, null, channel, channel, new Date(), new Date(), "IN", "RECEIVED",
                null, "READ", "chat_dynamic", null, null, "{\"content\":[{\"type\":\"chat_text\",\"text\":\"Quale offerta?\"}],"
                + "\"inputData\":{\"choice\":{\"list\":[{\"content\":[{\"type\":\"chat_text\",\"text\":\"Giga 50\"}]}]}}}", false));
        realm.commitTransaction();
        realm.close();
        View root = openChat().getWindow().getDecorView();
        assertTrue(texts(root, new ArrayList<>()).toString(), AppDriver.waitFor(() ->
                texts(root, new ArrayList<>()).containsAll(java.util.Arrays.asList("Quale offerta?", "Giga 50"))));
    }

    /**
     * A date question that the old chat stored keeps its bounds when carried over: those given in
     * their pattern, the one not given absent.
     */
    @Test public void dateBoundsOfTheOldChatAreCarriedOver() throws Exception {
        io.realm.Realm.init(ApplicationProvider.getApplicationContext());
        io.realm.Realm realm = io.realm.Realm.getInstance(new io.realm.RealmConfiguration.Builder().name("eime.realm.enc").build());
        ChannelTable channel = new ChannelTable();
        channel.setIdentifier(DeaAuthManager.getInstance().hashMsisdn("3401234567"));
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(new MessageTable("old-2", null, null, channel, channel, new Date(), new Date(), "IN", "RECEIVED",
                null, "READ", "chat_dynamic", null, null, "{\"content\":[{\"type\":\"chat_text\",\"text\":\"Quando passi?\"}],"
                + "\"inputData\":{\"interaction\":{\"type\":\"input_date\",\"action\":\"visita\",\"options\":{\"dateType\":\"datetime\","
                + "\"minStartDate\":\"2024-03-01\",\"minStartTime\":\"09:30:00\"}}}}", false));
        realm.commitTransaction();
        realm.close();
        View list = openChat().findViewById(R.id.messages_list);
        it.midetra.adam.module.im.databinding.ItemIncomingDynamicMessageBinding[] got = new it.midetra.adam.module.im.databinding.ItemIncomingDynamicMessageBinding[1];
        assertTrue(AppDriver.waitFor(() -> (got[0] = AppDriver.find(list, it.midetra.adam.module.im.databinding.ItemIncomingDynamicMessageBinding.class)) != null));
        it.midetra.adam.module.im.domain.dynamicmessage.DMOptions options = got[0].getPayload().getInputData().getInteraction().getOptions();
        assertEquals("2024-03-01", options.getMinStartDate());
        assertEquals("09:30:00", options.getMinStartTime());
        assertEquals(null, options.getMaxStartDate());
    }

    /** The user writes the text and the contact centre answers it: the conversation's id. */
    private static String conversation(ChatActivity chat, String text) throws Exception {
        View root = chat.getWindow().getDecorView();
        AppDriver.visible(chat, R.id.input);
        View input = chat.findViewById(R.id.input);
        ((EditText) input.findViewById(R.id.edit_text_input)).setText(text);
        input.findViewById(R.id.text_view_input_right_option).performClick();
        assertTrue(AppDriver.waitFor(() -> texts(root, new ArrayList<>()).contains("Ricevuto \"" + text + "\" (1 messaggio)")));
        return AppDriver.find(chat.findViewById(R.id.messages_list), ItemOutcomingTextMessageBinding.class)
                .getMessage().getConversationId();
    }

    /**
     * A picture the contact centre sends on the conversation arrives as the module's received
     * message: shown with its caption, its file downloaded from the server (the message then points
     * at it).
     */
    @Test public void imageFromTheContactCentreIsDownloaded() throws Exception {
        ChatActivity chat = openChat();
        View root = chat.getWindow().getDecorView();
        String thread = conversation(chat, "Mi mandate la mappa?");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        app.server.chat.agentSendsImage(app.server.baseUrl(), thread, "mappa.png", "image/png", png.toByteArray());
        ItemIncomingImageMessageBinding[] got = new ItemIncomingImageMessageBinding[1];
        assertTrue(texts(root, new ArrayList<>()).toString(), AppDriver.waitFor(() -> {
            got[0] = AppDriver.find(chat.findViewById(R.id.messages_list), ItemIncomingImageMessageBinding.class);
            return got[0] != null && got[0].getPayload().getPath() != null && got[0].messageCaption.isShown();
        }));
        assertEquals("mappa.png", got[0].messageCaption.getText().toString());
        assertArrayEquals(png.toByteArray(), Files.readAllBytes(new File(got[0].getPayload().getPath()).toPath()));
    }

    /**
     * A document the contact centre sends on the conversation shows as a file row with its name;
     * its file is downloaded (the message then points at it), and a tap on the row asks the
     * device's viewer for it through the module's file provider.
     */
    @Test public void documentFromTheContactCentreIsDownloadedAndOpens() throws Exception {
        ChatActivity chat = openChat();
        View root = chat.getWindow().getDecorView();
        String thread = conversation(chat, "Mi mandate la fattura?");
        android.content.IntentFilter pdfs = new android.content.IntentFilter();
        pdfs.addDataType("application/pdf");
        AppDriver.installViewer(chat, pdfs);
        byte[] pdf = "%PDF-1.4\n%%EOF\n".getBytes();
        app.server.chat.agentSendsFile(app.server.baseUrl(), thread, "fattura.pdf", "application/pdf", pdf);
        app.databinding.DeaItemIncomingFileMessageBinding[] got = new app.databinding.DeaItemIncomingFileMessageBinding[1];
        assertTrue(texts(root, new ArrayList<>()).toString(), AppDriver.waitFor(() -> {
            got[0] = AppDriver.find(chat.findViewById(R.id.messages_list), app.databinding.DeaItemIncomingFileMessageBinding.class);
            return got[0] != null && new File(got[0].getPayload().getPath()).isFile();
        }));
        assertTrue(texts(root, new ArrayList<>()).containsAll(java.util.Arrays.asList("fattura", "pdf")));
        File file = new File(got[0].getPayload().getPath());
        assertArrayEquals(pdf, Files.readAllBytes(file.toPath()));
        got[0].bubbleLayout.performClick();
        Intent view = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(androidx.core.content.FileProvider.getUriForFile(chat, chat.getPackageName() + ".adam.provider", file), view.getData());
        assertEquals("application/pdf", view.getType());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags());
    }

    /**
     * The input's attachment button offers the sheet; its gallery item asks the device for an
     * image, which is uploaded and sent: it shows in the list, the support answers with its url,
     * and a tap on it opens it full screen.
     */
    @Test public void imageFromTheAttachmentSheetIsSentAndOpensFullScreen() throws Exception {
        ChatActivity chat = openChat();
        View root = chat.getWindow().getDecorView();
        ShadowActivity.IntentForResult pick = attach(chat, R.id.attachment_parent_image);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File image = new File(chat.getCacheDir(), "foto.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(texts(root, new ArrayList<>()).toString(), AppDriver.waitFor(() -> texts(root, new ArrayList<>()).stream()
                .anyMatch(t -> t.startsWith("Ricevuto image " + app.server.baseUrl() + "files/"))));
        ItemOutcomingImageMessageBinding sent = AppDriver.find(chat.findViewById(R.id.messages_list), ItemOutcomingImageMessageBinding.class);
        sent.bubble.performClick();
        Intent full = shadowOf(chat).getNextStartedActivity();
        assertEquals(FullscreenActivity.class.getName(), full.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<FullscreenActivity> shown = Robolectric.buildActivity(FullscreenActivity.class, full).setup();
        assertTrue(shown.get().findViewById(it.midetra.adam.very.R.id.full_screen_image).isShown());
        shown.pause().stop().destroy();
    }

    /**
     * The sheet's document item opens the device's file chooser (the storage permission held): a
     * type the chat does not take is refused with its notice; a PDF is uploaded and sent, and
     * shows in the list with the support's answer.
     */
    @Test public void documentFromTheAttachmentSheetIsCheckedThenSent() throws Exception {
        ChatActivity chat = openChat();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        View root = chat.getWindow().getDecorView();
        ShadowActivity.IntentForResult choose = attach(chat, R.id.attachment_parent_file);
        assertEquals(Intent.ACTION_CHOOSER, choose.intent.getAction());
        File note = new File(chat.getCacheDir(), "nota.txt");
        Files.write(note.toPath(), "appunti".getBytes());
        shadowOf(chat).receiveResult(choose.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(note)));
        assertEquals(chat.getString(R.string.error_attachment_file_not_supported), ShadowToast.getTextOfLatestToast());
        choose = attach(chat, R.id.attachment_parent_file);
        File bill = new File(chat.getCacheDir(), "bolletta.pdf");
        Files.write(bill.toPath(), "%PDF-1.4".getBytes());
        shadowOf(chat).receiveResult(choose.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(bill)));
        assertTrue(texts(root, new ArrayList<>()).toString(), AppDriver.waitFor(() -> texts(root, new ArrayList<>()).stream()
                .anyMatch(t -> t.startsWith("Ricevuto file " + app.server.baseUrl() + "files/") && t.contains("/bolletta.pdf"))));
        assertTrue(texts(root, new ArrayList<>()).containsAll(java.util.Arrays.asList("bolletta", "pdf", "8 B")));
    }

    /** Taps the input's attachment button and the sheet's item: what the item asks the device for. */
    private static ShadowActivity.IntentForResult attach(ChatActivity chat, int item) throws Exception {
        AppDriver.visible(chat, R.id.input);
        ViewGroup input = chat.findViewById(R.id.input);
        for (int i = 0; i < input.getChildCount(); i++) {
            if (input.getChildAt(i) instanceof ImageButton && input.getChildAt(i).isShown()) input.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetAttachment sheet = (BottomSheetAttachment) chat.getSupportFragmentManager()
                .findFragmentByTag(BottomSheetAttachment.Companion.getBOTTOM_SHEET_TAG());
        AppDriver.touch(sheet.requireView().findViewById(item));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(chat).getNextStartedActivityForResult();
    }

    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }
}
