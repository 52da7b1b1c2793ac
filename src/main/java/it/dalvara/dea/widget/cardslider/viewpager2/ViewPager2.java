/*
 * A ViewGroup that hosts one RecyclerView, attached in the constructor, with a horizontal
 * LinearLayoutManager and a PagerSnapHelper that settles scrolls on whole pages. While the list
 * scrolls, the scroll listener turns the first visible page and its offset into onPageScrolled
 * calls for the registered callbacks and the page transformer. When scrolling stops, the snapped
 * page becomes currentItem and is announced if it changed. setAdapter and setCurrentItem update
 * currentItem and announce it themselves, so the later idle check finds no change. Padding set on
 * the pager goes to the list instead.
 */
package it.dalvara.dea.widget.cardslider.viewpager2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The card slider's own pager: a RecyclerView of full-size pages that snaps to one page at a time.
 * Page changes go to the registered {@link OnPageChangeCallback}s through a
 * {@link CompositePageChangeCallback}; a {@link PageTransformer} is applied by a
 * {@link PageTransformerCallback} while scrolling.
 */
public class ViewPager2 extends ViewGroup {
    /**
     * Equal to RecyclerView's values, so they pass straight to LinearLayoutManager.setOrientation.
     */
    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = RecyclerView.VERTICAL;

    /**
     * The same numbers as RecyclerView's scroll states, which dispatchScrollState forwards
     * unchanged.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    /**
     * The only value below 1 that setOffscreenPageLimit accepts.
     */
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

    /** Callbacks for page scrolling and selection. */
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    /** Transforms the attached pages while they scroll; position 0 is the current page. */
    public interface PageTransformer {
        void transformPage(@NonNull View page, float position);
    }

    final RecyclerView recyclerView;
    final LinearLayoutManager layoutManager;
    final CompositePageChangeCallback externalCallbacks = new CompositePageChangeCallback(3);
    final PageTransformerCallback pageTransformerCallback;
    /**
     * Written by setAdapter, setCurrentItem and the idle snap check. It is read to decide whether
     * a selection is new, and by requestTransform.
     */
    private int currentItem;
    private int offscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;

    public ViewPager2(@NonNull Context context) {
        this(context, null);
    }

    public ViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, ORIENTATION_HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Pages may draw into the list's padding, which is how neighbouring pages show at the
        // sides.
        recyclerView.setClipToPadding(false);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // The adapter's own item size is overridden. The list measures MATCH_PARENT
                // children inside its padding, so a 1080px list with 40px padding on each side
                // gives 1000px pages.
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Every page fills the pager.
                lp.width = LayoutParams.MATCH_PARENT;
                lp.height = LayoutParams.MATCH_PARENT;
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        pageTransformerCallback = new PageTransformerCallback(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Forwarded before any selection, so callbacks see IDLE before onPageSelected for
                // the same stop.
                dispatchScrollState(newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = snappedPosition();
                    // A move started by setCurrentItem has already set currentItem, so it is not
                    // announced twice.
                    if (position != RecyclerView.NO_POSITION && position != currentItem) {
                        currentItem = position;
                        dispatchSelected(position);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                int first = layoutManager.findFirstVisibleItemPosition();
                if (first == RecyclerView.NO_POSITION) {
                    return;
                }
                View page = layoutManager.findViewByPosition(first);
                if (page == null) {
                    return;
                }
                boolean horizontal = getOrientation() == ORIENTATION_HORIZONTAL;
                int size = horizontal ? page.getWidth() : page.getHeight();
                // Offset of the page's leading edge from the padded start. With 1000px pages, 40px
                // padding and the page's left at -210, start is -250, so offsetPx is 250 and
                // offset is 0.25: a quarter of the way from page first to the next.
                int start = horizontal ? page.getLeft() - rv.getPaddingLeft() : page.getTop() - rv.getPaddingTop();
                int offsetPx = -start;
                // A page not yet laid out has size 0 and gives offset 0 rather than a division by
                // zero.
                float offset = size == 0 ? 0f : offsetPx / (float) size;
                externalCallbacks.onPageScrolled(first, offset, offsetPx);
                pageTransformerCallback.onPageScrolled(first, offset, offsetPx);
            }
        });
        attachViewToParent(recyclerView, 0, recyclerView.getLayoutParams());
    }

    private int snappedPosition() {
        // With neighbours peeking into the padding they are only partly visible, so the first
        // completely visible page is the centred one. If no page fits entirely, the first visible
        // one is used.
        int first = layoutManager.findFirstCompletelyVisibleItemPosition();
        return first != RecyclerView.NO_POSITION ? first : layoutManager.findFirstVisibleItemPosition();
    }

    private void dispatchScrollState(int state) {
        externalCallbacks.onPageScrollStateChanged(state);
    }

    private void dispatchSelected(int position) {
        externalCallbacks.onPageSelected(position);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // The padding shows neighbouring pages: it goes to the list, not around it. The view's own
        // constructor may set padding before the list exists.
        if (recyclerView == null) {
            super.setPadding(left, top, right, bottom);
            return;
        }
        // The pager's own padding is left as it is.
        recyclerView.setPadding(left, top, right, bottom);
    }

    @Override
    public int getPaddingLeft() {
        // These getters report the list's padding once the list exists, matching where setPadding
        // put it.
        return recyclerView == null ? super.getPaddingLeft() : recyclerView.getPaddingLeft();
    }

    @Override
    public int getPaddingRight() {
        return recyclerView == null ? super.getPaddingRight() : recyclerView.getPaddingRight();
    }

    @Override
    public int getPaddingStart() {
        return recyclerView == null ? super.getPaddingStart() : recyclerView.getPaddingStart();
    }

    @Override
    public int getPaddingEnd() {
        return recyclerView == null ? super.getPaddingEnd() : recyclerView.getPaddingEnd();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The pager takes the list's measured size, raised to the suggested minimum and then
        // fitted to the specs by resolveSize.
        measureChild(recyclerView, widthMeasureSpec, heightMeasureSpec);
        int width = Math.max(recyclerView.getMeasuredWidth(), getSuggestedMinimumWidth());
        int height = Math.max(recyclerView.getMeasuredHeight(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The list covers the whole pager from its top-left corner; the padding that matters lives
        // on the list.
        recyclerView.layout(0, 0, r - l, b - t);
    }

    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        // Resets to page 0 without scrolling; a null or empty adapter gets no onPageSelected call.
        currentItem = 0;
        if (adapter != null && adapter.getItemCount() > 0) {
            dispatchSelected(0);
        }
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        // Clamped into range: with 5 pages, 9 becomes 4 and -2 becomes 0.
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (smoothScroll) {
            recyclerView.smoothScrollToPosition(item);
        } else {
            recyclerView.scrollToPosition(item);
        }
        // Announced at once, before a smooth scroll ends. A clamped item equal to the current one
        // still scrolls but is not announced.
        if (item != currentItem) {
            currentItem = item;
            dispatchSelected(item);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOrientation(int orientation) {
        layoutManager.setOrientation(orientation);
    }

    public int getOrientation() {
        return layoutManager.getOrientation();
    }

    public void setOffscreenPageLimit(int limit) {
        // 0 or any negative value other than -1 throws.
        if (limit < 1 && limit != OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
        }
        offscreenPageLimit = limit;
        // The item view cache holds at least 2 views: -1 gives 2 and 3 gives 3.
        recyclerView.setItemViewCacheSize(Math.max(limit, 2));
        recyclerView.requestLayout();
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    public void registerOnPageChangeCallback(@NonNull OnPageChangeCallback callback) {
        externalCallbacks.addCallback(callback);
    }

    public void unregisterOnPageChangeCallback(@NonNull OnPageChangeCallback callback) {
        externalCallbacks.removeCallback(callback);
    }

    public void setPageTransformer(@Nullable PageTransformer transformer) {
        // The callback holds the transformer it uses; requestTransform then applies it once to the
        // pages at rest.
        pageTransformerCallback.pageTransformer = transformer;
        requestTransform();
    }

    /** Applies the transformer to the pages as they stand. */
    public void requestTransform() {
        if (pageTransformerCallback.pageTransformer == null) {
            return;
        }
        // Posted to the view's queue, so it runs after the current call returns. It reports the
        // current page at rest, with offset 0.
        post(() -> pageTransformerCallback.onPageScrolled(currentItem, 0f, 0));
    }

    @NonNull
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
