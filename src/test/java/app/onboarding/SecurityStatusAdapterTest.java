/*
 * A real Activity is built under Robolectric so the adapter can inflate rows into a FrameLayout
 * parent. Two items are submitted, one Active and one with a null status. Each row is created and
 * bound through onCreateViewHolder and onBindViewHolder, the way a RecyclerView would. The
 * assertions read the holder's views.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.GregorianCalendar;

import summary.SummaryStatus;
import summary.SummaryItem;

/** The security add-on's event list: the row's status picks its icon, an unknown status shows none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecurityStatusAdapterTest {

    @Test
    public void activeEventShowsItsIconAndAnUnknownStatusNone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SecurityStatusAdapter adapter = new SecurityStatusAdapter();
        // GregorianCalendar counts months from zero, so month index 2 is the third month; that is
        // why the expected date text has 03 as its middle field.
        adapter.submitItems(Arrays.asList(
                new SummaryItem(new GregorianCalendar(2026, 2, 5).getTime(), "Attivazione", SummaryStatus.Active),
                new SummaryItem(new GregorianCalendar(2026, 2, 6).getTime(), "Altro", null)));
        FrameLayout parent = new FrameLayout(activity);

        // The view type is asked for each position before its holder is created, the same order
        // RecyclerView follows.
        SecurityStatusAdapter.ViewHolder active = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(active, 0);
        SecurityStatusAdapter.ViewHolder other = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(other, 1);

        assertEquals(2, adapter.getItemCount());
        assertEquals("05/03/2026", active.getDateView().getText().toString());
        assertEquals("Attivazione", active.getEventView().getText().toString());
        assertEquals(View.VISIBLE, active.getStatusIcon().getVisibility());
        // GONE rather than INVISIBLE means the row reserves no space for the missing icon.
        assertEquals(View.GONE, other.getStatusIcon().getVisibility());
    }
}
