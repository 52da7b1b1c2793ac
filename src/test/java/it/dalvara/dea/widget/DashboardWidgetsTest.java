/*
 * Robolectric tests for the dashboard widgets. The first two tests step a DonutView through
 * NewDonutAnimation frames and check the reported values and the arc angle. A third checks that a
 * NavigationButton keeps its text layout current after it has been laid out. The last test builds
 * a CardSliderViewPager and a CardSliderIndicator as siblings, gives the pager a three-card
 * adapter, and checks that the dots follow the selected page.
 */
package it.dalvara.dea.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import it.dalvara.dea.widget.cardslider.CardSliderIndicator;
import it.dalvara.dea.widget.cardslider.CardSliderViewPager;
import it.dalvara.dea.widget.cardslider.viewpager2.ViewPager2;
import it.ixretro.android.view.speedometer.DonutView;

/**
 * The dashboard's drawing pieces: the donut counter counts down from the total to what is left,
 * and the offers carousel keeps its dots on the selected card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DashboardWidgetsTest {

    @Test
    public void donutCountsDownToTheRemainingAmount() {
        // setup() takes the activity through create, start and resume, so the views get a live
        // themed context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DonutView donut = new DonutView(activity, null);
        // As DashboardPagerUtils.updateDonutValues: 10 GB total, alert at 20% + 1, 2.5 GB left.
        float total = 10_000_000_000f;
        donut.setMaxValue(total);
        // 20 * 1e10 / 100 gives 2e9. A float near 2e9 has a step of 128, so the +1 rounds away and
        // the alert stays at 2 GB.
        donut.setAlertValue(20f * total / 100 + 1);
        donut.setValue(2_500_000_000f);

        List<float[]> frames = new ArrayList<>();
        List<Boolean> finished = new ArrayList<>();
        List<Boolean> low = new ArrayList<>();
        // applyTransformation is called directly with fixed times, so each frame is deterministic
        // and no animation clock or looper is needed.
        NewDonutAnimation animation = new NewDonutAnimation(donut);
        animation.setDonutAnimationListener((start, now, isMultiplied, done) -> {
            frames.add(new float[] {start, now});
            finished.add(done);
            low.add(isMultiplied);
        });
        animation.applyTransformation(0f, new Transformation());
        animation.applyTransformation(0.5f, new Transformation());
        animation.applyTransformation(1f, new Transformation());

        assertEquals(total, frames.get(0)[1], 1000f);
        // Halfway from 10e9 down to 2.5e9 is 10e9 - 0.5 * 7.5e9 = 6.25e9. The 1000 tolerance
        // absorbs float rounding at this size.
        assertEquals(6_250_000_000f, frames.get(1)[1], 1000f);
        assertEquals(2_500_000_000f, frames.get(2)[1], 1000f);
        // Only the frame at interpolated time 1 reports done.
        assertEquals(List.of(false, false, true), finished);
        // 2.5 GB is above the 2 GB alert.
        assertFalse(low.get(2));
        // Three quarters used: three quarters of the 360 degree sweep.
        assertEquals(270f, donut.getArcAngle(), 0.01f);
    }

    @Test
    public void donutWithNothingUsedKeepsAHairlineArc() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DonutView donut = new DonutView(activity, null);
        donut.setMaxValue(100f);
        donut.setValue(100f);
        // The value equals the maximum, so nothing is used. The exact 0.01 angle, with zero
        // tolerance, shows the arc never drops to zero.
        new NewDonutAnimation(donut).applyTransformation(1f, new Transformation());
        assertEquals(0.01f, donut.getArcAngle(), 0f);
    }

    /** A details-menu button laid out with one label and then given another draws the new one. */
    @Test
    public void navigationButtonDrawsTextSetAfterLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationButton button = new NavigationButton(activity, null);
        button.setText("Credit");
        // Exact 400x200 specs, then layout, create a text Layout before the second setText. The
        // assertion then checks that this Layout was replaced and not left stale.
        button.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        button.layout(0, 0, 400, 200);
        button.setText("Traffic");
        assertEquals("Traffic", button.getLayout().getText().toString());
    }

    /**
     * Three blank views, each 100 px high, with nothing bound. Only the item count matters to the
     * indicator.
     */
    private static final class Cards extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = new View(parent.getContext());
            v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            // The empty anonymous body is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(v) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }

    /**
     * Reads the solid colour of the i-th dot. This assumes each dot's background is a
     * GradientDrawable; any other drawable makes the cast throw.
     */
    private static int dot(CardSliderIndicator indicator, int i) {
        return ((GradientDrawable) indicator.getChildAt(i).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void carouselIndicatorFollowsTheSelectedCard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        CardSliderViewPager pager = new CardSliderViewPager(activity);
        CardSliderIndicator indicator = new CardSliderIndicator(activity);
        root.addView(pager, new LinearLayout.LayoutParams(300, 200));
        root.addView(indicator);
        // The pager and the indicator must share a parent before attachment, because the indicator
        // finds its pager among its siblings.
        activity.setContentView(root, new FrameLayout.LayoutParams(300, 400));
        // The indicator found its pager among its siblings.
        assertSame(indicator, pager.getIndicator());

        List<Integer> selected = new ArrayList<>();
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });
        pager.setSmallScaleFactor(0.9f);
        pager.setSmallAlphaFactor(0.5f);
        pager.setAutoSlideTime(-1);
        pager.setAdapter(new Cards());
        // Runs the layout and adapter work posted to the main looper, so the indicator has built
        // its dots before the counts are read.
        ShadowLooper.idleMainLooper();

        assertEquals(3, indicator.getIndicatorsToShow());
        assertEquals(3, indicator.getChildCount());
        // false jumps straight to page 2 without a smooth scroll, so one looper idle settles it.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(selected.contains(2));
        // Only the selected card's dot differs from the others.
        assertTrue(dot(indicator, 0) != dot(indicator, 2));
        // Dots 0 and 1 are both unselected and must share the same colour.
        assertEquals(dot(indicator, 0), dot(indicator, 1));
        // Past the last card the pager stays on it.
        pager.setCurrentItem(7, false);
        assertEquals(2, pager.getCurrentItem());
    }
}
