/*
 * Fans each page-change event out to a list of callbacks, in the order they were added. Every
 * dispatch iterates the list directly. If a callback adds or removes a callback during dispatch
 * and the iterator throws ConcurrentModificationException, that exception is rethrown as an
 * IllegalStateException with an explanatory message. Registration changes must therefore be made
 * outside dispatch.
 */
package it.dalvara.dea.widget.cardslider.viewpager2;

import androidx.annotation.NonNull;
import androidx.annotation.Px;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

/**
 * Dispatches {@link ViewPager2.OnPageChangeCallback}'s callbacks to all registered {@link
 * ViewPager2.OnPageChangeCallback}s
 */
public final class CompositePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    /** List of registered callbacks */
    @NonNull public final List<ViewPager2.OnPageChangeCallback> callbacks;

    public CompositePageChangeCallback(int initialCapacity) {
        // initialCapacity only sizes the backing ArrayList; the list can still grow beyond it.
        callbacks = new ArrayList<>(initialCapacity);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        try {
            for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                callback.onPageScrollStateChanged(state);
            }
        } catch (ConcurrentModificationException e) {
            handleCallbackConcurrentModification(e);
        }
    }

    @Override
    public void onPageScrolled(
            int position, float positionOffset, @Px int positionOffsetPixels) {
        try {
            for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        } catch (ConcurrentModificationException e) {
            handleCallbackConcurrentModification(e);
        }
    }

    @Override
    public void onPageSelected(int position) {
        try {
            for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                callback.onPageSelected(position);
            }
        } catch (ConcurrentModificationException e) {
            handleCallbackConcurrentModification(e);
        }
    }

    public void addCallback(ViewPager2.OnPageChangeCallback callback) {
        // Duplicates are not checked, so a callback added twice receives each event twice.
        callbacks.add(callback);
    }

    public void removeCallback(ViewPager2.OnPageChangeCallback callback) {
        // Removes only the first matching entry; removing a callback that was never added does
        // nothing.
        callbacks.remove(callback);
    }

    // Reports a change of the callback list during dispatch as an IllegalStateException.
    public final void handleCallbackConcurrentModification(ConcurrentModificationException
                                                              exception) {
        // The original exception is kept as the cause, so the stack trace still shows which
        // callback changed the list.
        throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks "
                + "is not supported", exception);
    }
}
