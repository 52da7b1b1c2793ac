/*
 * Holds references to a screen with three frame layouts, a horizontal tab scroller, a spinner, a
 * title and a note view, plus a bindable VeryProtettiViewModel. The constructor only stores the
 * views. Assigning the view model is left to a concrete subclass through the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.veryprotetti.VeryProtettiViewModel;

public abstract class ProtettiBinding extends ViewDataBinding {

    @NonNull public final FrameLayout firstFrame;
    @NonNull public final FrameLayout secondFrame;
    @NonNull public final FrameLayout thirdFrame;
    @NonNull public final HorizontalScrollView tabScroll;
    @NonNull public final AppCompatSpinner spinner;
    @NonNull public final TextView titleView;
    @NonNull public final TextView noteView;

    /**
     * This field starts null; layout expressions read it once a subclass's setViewModel assigns
     * it.
     */
    @Bindable public VeryProtettiViewModel mViewModel;

    public ProtettiBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout firstFrame, FrameLayout secondFrame, FrameLayout thirdFrame, HorizontalScrollView tabScroll, AppCompatSpinner spinner, TextView titleView,
            TextView noteView) {
        super(bindingComponent, root, localFieldCount);
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.tabScroll = tabScroll;
        this.spinner = spinner;
        this.titleView = titleView;
        this.noteView = noteView;
    }

  /**
   * Implemented by a concrete subclass; the annotation allows a null view model.
   */
  public abstract void setViewModel(@Nullable VeryProtettiViewModel viewModel);
}
