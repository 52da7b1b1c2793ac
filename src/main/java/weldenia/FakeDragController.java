package weldenia;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import it.dalvara.dea.widget.cardslider.viewpager2.ScrollEventAdapter;
import it.dalvara.dea.widget.cardslider.viewpager2.ViewPager2;

/**
 * Fakes a drag on a {@link ViewPager2} by scrolling its {@link RecyclerView} and feeding synthetic
 * motion events to a {@link VelocityTracker}, so that ending the drag can fling.
 */
public final class FakeDragController {
    public final ScrollEventAdapter scrollEventAdapter;
    public final RecyclerView recyclerView;
    public final ViewPager2 viewPager;

    public VelocityTracker velocityTracker;

    public int maximumFlingVelocity;
    public float totalOffset;
    public int totalPixels;
    public long downTime;

    public FakeDragController(ViewPager2 viewPager, ScrollEventAdapter scrollEventAdapter, RecyclerView recyclerView) {
        this.viewPager = viewPager;
        this.scrollEventAdapter = scrollEventAdapter;
        this.recyclerView = recyclerView;
    }

    /**
     * Every synthetic event shares the gesture's downTime. beginFakeDrag must have run first so
     * that the tracker exists.
     */
    public final void addMovementEvent(long eventTime, int action, float x, float y) {
        MotionEvent ev = MotionEvent.obtain(downTime, eventTime, action, x, y, 0);
        //noinspection ConstantConditions, velocityTracker is initialized in ensureVelocityTracker
        velocityTracker.addMovement(ev);
        ev.recycle();
    }

    @UiThread
    public boolean beginFakeDrag() {
        // A real drag in progress takes precedence, so the fake drag is refused.
        if (scrollEventAdapter.isDragging()) {
            return false;
        }
        // A new drag starts from zero offset and zero scrolled pixels.
        totalOffset = totalPixels = 0;

        // Down time of the synthetic gesture, shared by all its motion events.
        downTime = SystemClock.uptimeMillis();
        ensureVelocityTracker();

        scrollEventAdapter.notifyBeginFakeDrag();
        // Stop a scroll that is still in progress.
        if (!scrollEventAdapter.isIdle()) {
            recyclerView.stopScroll();
        }
        // This down event at (0, 0) anchors the velocity history that endFakeDrag reads.
        addMovementEvent(downTime, MotionEvent.ACTION_DOWN, 0, 0);
        return true;
    }

    /**
     * The tracker and the maximum fling velocity are set up only once. Later drags just clear the
     * old movements.
     */
    public final void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
            maximumFlingVelocity =
                    ViewConfiguration.get(viewPager.getContext()).getScaledMaximumFlingVelocity();
        } else {
            velocityTracker.clear();
        }
    }

    @UiThread
    public boolean endFakeDrag() {
        // Returns false, and neither flings nor snaps, unless a fake drag is active.
        if (!scrollEventAdapter.isFakeDragging()) {
            return false;
        }
        scrollEventAdapter.notifyEndFakeDrag();

        VelocityTracker velocityTracker = this.velocityTracker;
        // Velocity is in pixels per second (1000 ms units) and capped at the scaled maximum fling
        // velocity.
        velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
        int xVelocity = (int) velocityTracker.getXVelocity();
        int yVelocity = (int) velocityTracker.getYVelocity();
        // When the fling is not performed, the pager snaps to a page so it does not stay between
        // pages.
        if (!recyclerView.fling(xVelocity, yVelocity)) {
            viewPager.snapToPage();
        }
        return true;
    }

    @UiThread
    public boolean fakeDragBy(float offsetPxFloat) {
        // Returns false and scrolls nothing unless a fake drag is active.
        if (!scrollEventAdapter.isFakeDragging()) {
            return false;
        }
        // Accumulate the drag offset and scroll by the rounded difference to what was already
        // scrolled, so rounding errors do not add up.
        totalOffset -= offsetPxFloat;
        // Example with three calls of 0.4: totalOffset goes to -0.4, -0.8, -1.2, and the scrolls
        // are 0, -1, 0 pixels, so the scrolled total stays within half a pixel.
        int offsetPx = Math.round(totalOffset - totalPixels);
        totalPixels += offsetPx;

        long offsetTime = SystemClock.uptimeMillis();
        // Orientation 0 is horizontal.
        boolean isHorizontal = viewPager.getOrientation() == 0;
        int offsetX = isHorizontal ? offsetPx : 0;
        int offsetY = isHorizontal ? 0 : offsetPx;
        // The event position uses the unrounded accumulated offset, so the tracker also sees
        // sub-pixel movement.
        float x = isHorizontal ? totalOffset : 0f;
        float y = isHorizontal ? 0f : totalOffset;

        recyclerView.scrollBy(offsetX, offsetY);
        addMovementEvent(offsetTime, MotionEvent.ACTION_MOVE, x, y);
        return true;
    }

    public boolean isFakeDragging() {
        return scrollEventAdapter.isFakeDragging();
    }
}
