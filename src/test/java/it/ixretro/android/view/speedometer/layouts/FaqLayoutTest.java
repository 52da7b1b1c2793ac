package it.ixretro.android.view.speedometer.layouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.dea.faq.model.Faq;
import it.very.mobile.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** FaqLayout: the bundled faq.json parsed and shown, walking the tree, search, and the empty-category error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaqLayoutTest {
    private FaqLayout layout;
    private RecyclerView list;
    private final List<String> events = new ArrayList<>();
    private List<Faq> lastResult;
    private Faq reloadAsked;
    private String json;

    @Before public void setUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new FaqLayout(activity);
        activity.setContentView(layout);
        list = layout.findViewById(R.id.recycler_view);
        layout.setFaqLayoutListener(new FaqLayout.FaqLayoutListener() {
            @Override public void onClickFaq(Faq faq, boolean isLast) { events.add("click " + faq.getTitle() + " " + isLast); }
            @Override public void onBackFaq(Faq faq) { events.add("back " + (faq == null ? null : faq.getTitle())); }
            @Override public void onClickReloadFaq(Faq faq) { reloadAsked = faq; }
            @Override public void onSearchResult(List<Faq> faqs) { lastResult = faqs; }
            @Override public void onSearchFaqs(String query) { events.add("title " + query); }
            @Override public void onSuccessLoadingFaq() { }
            @Override public void onErrorLoadingFaq() { events.add("error"); }
        });
        try (InputStream in = activity.getAssets().open("faq.json")) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private List<Faq> shown() {
        return ((ListFaqsRecyclerAdapter) list.getAdapter()).getItems();
    }

    private void tap(int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test public void bundledFaqsAreParsedAndWalked() {
        assertTrue(layout.setDataFromDevice(1, json));
        assertEquals(2, shown().size());
        assertEquals("Configurazioni", shown().get(0).getTitle());

        tap(0);
        assertEquals("Configurare internet", shown().get(0).getTitle());
        tap(0);
        assertEquals("faq-page", shown().get(0).getType());
        assertTrue(events.contains("click Configurare internet true"));

        // A page row opens in place: its answer shows.
        tap(0);
        TextView answer = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_faq_desc);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertTrue(answer.getText().toString().contains("internet.example"));

        assertTrue(layout.onBackPressed());
        assertEquals("Configurare internet", shown().get(0).getTitle());
    }

    @Test public void savedFaqsWinOverTheBundledOnes() {
        Faq page = new Faq();
        page.setType("faq-page");
        page.setLink("//example/saved");
        page.setQuestion("Saved question?");
        page.setAnswer("Saved answer.");
        Faq root = new Faq();
        root.setType("faq-category");
        root.setTitle("Saved");
        root.setLink("//example");
        List<Faq> children = new ArrayList<>();
        children.add(page);
        root.setChildren(children);
        List<Faq> saved = new ArrayList<>();
        saved.add(root);
        layout.saveData(1234L, saved);

        assertEquals(Long.valueOf(1234L), layout.getData().getTimestamp());
        layout.setDataFromDevice(1, json);
        assertEquals(1, shown().size());
        assertEquals("Saved", shown().get(0).getTitle());
    }

    @Test public void searchFindsQuestionsAndAnswers() {
        layout.setDataFromDevice(1, json);
        assertTrue(layout.onSearch("apn", 1));
        assertEquals(1, lastResult.size());
        assertEquals("How do I set up internet?", shown().get(0).getQuestion());
        assertTrue(events.contains("title Tutti i risultati per \"apn\""));

        assertTrue(layout.onSearch("reach SUPPORT", 1));
        assertEquals(1, lastResult.size());

        assertTrue(layout.onSearch("nothing like this", 1));
        assertEquals(0, lastResult.size());

        // Leaving the search brings back the list shown before it.
        assertTrue(layout.onBackPressed());
        assertEquals(2, shown().size());

        assertFalse(layout.onSearch("", 1));
        assertEquals(2, shown().size());
    }

    @Test public void internetSettingsShowTheirCategory() {
        layout.setDataFromDevice("Configurare internet", json);
        assertEquals(1, shown().size());
        assertEquals("How do I set up internet?", shown().get(0).getQuestion());
    }

    @Test public void categoryWithoutAnswersShowsTheErrorAndOffersReload() {
        String emptyCategory = "[{\"title\":\"Empty\",\"type\":\"faq-category\",\"link\":\"//example/empty\",\"children\":null}]";
        layout.setDataFromDevice(1, emptyCategory);
        tap(0);
        assertTrue(events.contains("error"));
        assertEquals(View.VISIBLE, layout.findViewById(R.id.layout_error).getVisibility());

        layout.findViewById(R.id.btnReloading).performClick();
        assertSame(shown().get(0), reloadAsked);
    }
}
