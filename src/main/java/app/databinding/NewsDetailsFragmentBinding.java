/*
 * Abstract base for a News details screen. It exposes eight views as final fields and keeps the
 * shown News in mNews, whose setter a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import it.midetra.module.pushcamp.domain.News;

/**
 * Layout of one News entry's details screen. The constructor only stores the views passed in, so each
 * argument must be the matching view from the inflated root.
 */
public abstract class NewsDetailsFragmentBinding extends ViewDataBinding {

    @NonNull public final Button primaryButton;
    @NonNull public final ConstraintLayout container;
    @NonNull public final AppCompatImageView imageView;
    @NonNull public final RelativeLayout bodyLayout;
    @NonNull public final LottieAnimationView lottieView;
    @NonNull public final TextView titleView;
    @NonNull public final TextView dateView;
    @NonNull public final TextView summaryView;

    @Bindable public News mNews;

    /**
     * Parameter order is button, container, image, body layout and animation, then the title, date
     * and summary texts. Swapping two of the TextViews still compiles but binds the wrong views.
     */
    public NewsDetailsFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            Button primaryButton, ConstraintLayout container, AppCompatImageView imageView, RelativeLayout bodyLayout, LottieAnimationView lottieView, TextView titleView,
            TextView dateView, TextView summaryView) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.container = container;
        this.imageView = imageView;
        this.bodyLayout = bodyLayout;
        this.lottieView = lottieView;
        this.titleView = titleView;
        this.dateView = dateView;
        this.summaryView = summaryView;
    }

  public abstract void setNews(@Nullable News news);
}
