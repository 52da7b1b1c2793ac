/*
 * Extends the local ViewPager2 with a self-repeating autoSlide runnable on a main-looper Handler.
 * scheduleAutoSlide removes any pending run and posts a new one only while the time is above zero
 * and the view is attached. It runs on attach, on each page selection, on each adapter or time
 * change and after each slide. The page callback registered in the constructor forwards every
 * selection to the indicator, and setAdapter sizes the indicator's dots. The scale, alpha and
 * shadow setters re-run the page transformer through requestTransform.
 */
package it.dalvara.dea.widget.cardslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import it.dalvara.dea.widget.cardslider.viewpager2.ViewPager2;

/**
 * Card carousel: pages next to the current one are drawn smaller, fainter and with less shadow
 * ({@link CardSliderTransformer}); an attached {@link CardSliderIndicator} follows the selected page,
 * and with an auto-slide time above zero the pager moves on by itself every that many seconds.
 */
public class CardSliderViewPager extends ViewPager2 {

    private float smallScaleFactor = 1f;
    private float smallAlphaFactor = 1f;
    private float baseShadow;
    private float minShadow;
    /**
     * -1 keeps auto-sliding off until a positive value is set.
     */
    private int autoSlideTime = -1;
    @Nullable
    private CardSliderIndicator indicator;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoSlide = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = getAdapter();
            if (adapter != null && adapter.getItemCount() > 0) {
                // Wraps round: with 4 pages and page 3 shown, (3 + 1) % 4 moves back to page 0.
                setCurrentItem((getCurrentItem() + 1) % adapter.getItemCount(), true);
            }
            // Rescheduled even without an adapter or pages, so sliding starts by itself once pages
            // exist.
            scheduleAutoSlide();
        }
    };

    public CardSliderViewPager(@NonNull Context context) {
        this(context, null);
    }

    public CardSliderViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        baseShadow = 2 * density;
        // Field initializers have already run, so smallScaleFactor is still 1 and minShadow starts
        // equal to baseShadow: 6px each at density 3.0.
        minShadow = baseShadow * smallScaleFactor;
        registerOnPageChangeCallback(new OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.setSelectedPosition(position);
                }
                // A page chosen by hand restarts the count-down.
                scheduleAutoSlide();
            }
        });
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        // The parent's setAdapter already reports page 0 as selected through the constructor's
        // callback, which marks dot 0 and restarts the timer. The dots are rebuilt right after and
        // keep that selection.
        super.setAdapter(adapter);
        // A new transformer is installed for each adapter and, through setPageTransformer, applied
        // once to the current page.
        setPageTransformer(new CardSliderTransformer(this));
        if (indicator != null && adapter != null) {
            indicator.setIndicatorsToShow(adapter.getItemCount());
        }
        scheduleAutoSlide();
    }

    public float getSmallScaleFactor() {
        return smallScaleFactor;
    }

    public void setSmallScaleFactor(float smallScaleFactor) {
        this.smallScaleFactor = smallScaleFactor;
        requestTransform();
    }

    public float getSmallAlphaFactor() {
        return smallAlphaFactor;
    }

    public void setSmallAlphaFactor(float smallAlphaFactor) {
        this.smallAlphaFactor = smallAlphaFactor;
        requestTransform();
    }

    public float getBaseShadow() {
        return baseShadow;
    }

    public void setBaseShadow(float baseShadow) {
        this.baseShadow = baseShadow;
        requestTransform();
    }

    public float getMinShadow() {
        return minShadow;
    }

    public void setMinShadow(float minShadow) {
        this.minShadow = minShadow;
        requestTransform();
    }

    public int getAutoSlideTime() {
        return autoSlideTime;
    }

    /** Seconds between automatic moves to the next page; zero or less turns it off. */
    public void setAutoSlideTime(int autoSlideTime) {
        this.autoSlideTime = autoSlideTime;
        scheduleAutoSlide();
    }

    @Nullable
    public CardSliderIndicator getIndicator() {
        return indicator;
    }

    public void setIndicator(@Nullable CardSliderIndicator indicator) {
        this.indicator = indicator;
        RecyclerView.Adapter adapter = getAdapter();
        if (indicator != null && adapter != null) {
            indicator.setIndicatorsToShow(adapter.getItemCount());
            indicator.setSelectedPosition(getCurrentItem());
        }
    }

    private void scheduleAutoSlide() {
        // Removing first keeps at most one run queued. While the view is detached nothing is
        // posted, and onAttachedToWindow posts it later.
        handler.removeCallbacks(autoSlide);
        if (autoSlideTime > 0 && isAttachedToWindow()) {
            handler.postDelayed(autoSlide, autoSlideTime * 1000L);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoSlide();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoSlide);
        super.onDetachedFromWindow();
    }
}
