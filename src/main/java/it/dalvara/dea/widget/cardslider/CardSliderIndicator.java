/*
 * A horizontal LinearLayout whose children are plain dot Views, each painted through its
 * background. setIndicatorsToShow rebuilds the children and refreshDots repaints them from
 * selectedPosition, so the count and the selection can arrive in either order. The link to the
 * pager runs both ways: setViewPager hands this indicator to the pager, whose setIndicator pushes
 * the page count and current page back. The pager's page callback then calls setSelectedPosition
 * on each change.
 */
package it.dalvara.dea.widget.cardslider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A row of dots, one a page of a {@link CardSliderViewPager}; the dot of the selected page shows
 * {@link #getSelectedIndicator()}, the others {@link #getDefaultIndicator()}. With no pager set it
 * attaches to the first CardSliderViewPager among its siblings.
 */
public class CardSliderIndicator extends LinearLayout {

    private Drawable defaultIndicator;
    private Drawable selectedIndicator;
    private int indicatorsToShow;
    private int selectedPosition;
    private final int dotSize;
    private final int dotMargin;
    @Nullable
    private CardSliderViewPager viewPager;

    public CardSliderIndicator(@NonNull Context context) {
        this(context, null);
    }

    public CardSliderIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp turned into pixels: at density 2.0 a dot is 16px with 8px on each side,
        // so dots sit 32px apart.
        dotSize = Math.round(8 * density);
        dotMargin = Math.round(4 * density);
        defaultIndicator = dot(Color.LTGRAY);
        selectedIndicator = dot(Color.DKGRAY);
    }

    private static Drawable dot(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        return d;
    }

    public Drawable getDefaultIndicator() {
        return defaultIndicator;
    }

    public void setDefaultIndicator(Drawable defaultIndicator) {
        this.defaultIndicator = defaultIndicator;
        refreshDots();
    }

    public Drawable getSelectedIndicator() {
        return selectedIndicator;
    }

    public void setSelectedIndicator(Drawable selectedIndicator) {
        this.selectedIndicator = selectedIndicator;
        refreshDots();
    }

    /** Marks the dot of the given page as selected. */
    public void setSelectedPosition(int position) {
        // A position matching no child, such as -1 or the page count, leaves every dot in the
        // default look.
        selectedPosition = position;
        refreshDots();
    }

    public int getIndicatorsToShow() {
        return indicatorsToShow;
    }

    /** Shows one dot a page; a single page (or none) shows no dots. */
    public void setIndicatorsToShow(int indicatorsToShow) {
        this.indicatorsToShow = indicatorsToShow;
        // Old dots are dropped on every call; with a count of 0 or 1 the row stays empty and
        // refreshDots has nothing to paint.
        removeAllViews();
        if (indicatorsToShow > 1) {
            for (int i = 0; i < indicatorsToShow; i++) {
                View v = new View(getContext());
                LayoutParams lp = new LayoutParams(dotSize, dotSize);
                lp.setMargins(dotMargin, 0, dotMargin, 0);
                addView(v, lp);
            }
        }
        refreshDots();
    }

    @Nullable
    public CardSliderViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPager(@Nullable CardSliderViewPager viewPager) {
        this.viewPager = viewPager;
        if (viewPager != null) {
            // The pager's setIndicator sends back the page count and current page, so the dots
            // appear at once if the pager already has an adapter.
            viewPager.setIndicator(this);
        }
    }

    private void refreshDots() {
        for (int i = 0; i < getChildCount(); i++) {
            Drawable d = i == selectedPosition ? selectedIndicator : defaultIndicator;
            // Each dot gets its own mutated copy from the drawable's constant state, so state
            // changes on one dot do not reach the others. A drawable without constant state is set
            // on every dot as it is, and null clears the background.
            getChildAt(i).setBackground(d == null ? null : d.getConstantState() != null ? d.getConstantState().newDrawable().mutate() : d);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only when no pager was set. The first CardSliderViewPager in the parent's child order
        // wins, and with none the indicator stays unattached.
        if (viewPager == null) {
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i) instanceof CardSliderViewPager) {
                        setViewPager((CardSliderViewPager) group.getChildAt(i));
                        break;
                    }
                }
            }
        }
    }
}
