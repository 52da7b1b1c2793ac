/*
 * Turns ViewPager2 scroll progress into a per-page offset and passes it to an optional
 * PageTransformer. For each child currently attached to the layout manager, it computes the page's
 * distance from the scroll position in page units and calls transformPage with it. Selection and
 * scroll-state events are ignored.
 */
package it.dalvara.dea.widget.cardslider.viewpager2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Locale;

public final class PageTransformerCallback extends ViewPager2.OnPageChangeCallback {
    public final LinearLayoutManager layoutManager;

    /**
     * Transformer applied to the attached pages while scrolling; null disables transforming.
     */
    @Nullable public ViewPager2.PageTransformer pageTransformer;

    public PageTransformerCallback(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // If we don't have a PageTransformer set, nothing needs to be done
        if (pageTransformer == null) {
            return;
        }

        // The offset is negated because a growing positionOffset moves every page toward negative
        // offsets.
        float transformOffset = -positionOffset;

        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View view = layoutManager.getChildAt(i);
            // A null child means the child count and the indices disagree; the loop fails loudly
            // rather than skipping that child.
            if (view == null) {
                throw new IllegalStateException(String.format(Locale.US,
                        "LayoutManager returned a null child at pos %d/%d while transforming pages",
                        i, layoutManager.getChildCount()));
            }

            int currPos = layoutManager.getPosition(view);
            // Example: at position 2 with offset 0.25, page 2 gets -0.25, page 3 gets 0.75 and
            // page 1 gets -1.25. A value of 0 means the page is centred.
            float viewOffset = transformOffset + (currPos - position);
            pageTransformer.transformPage(view, viewOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Do nothing
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Do nothing
    }

    public ViewPager2.PageTransformer getPageTransformer() {
        return pageTransformer;
    }

    public void setPageTransformer(@Nullable ViewPager2.PageTransformer transformer) {
        this.pageTransformer = transformer;
    }
}
