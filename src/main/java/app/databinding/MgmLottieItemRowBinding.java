/*
 * Binds a row whose only view is a Lottie animation, with a bindable BannerItem state that layout
 * expressions can read.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.banner.BannerItem;
import com.airbnb.lottie.LottieAnimationView;

public abstract class MgmLottieItemRowBinding extends ViewDataBinding {

    @NonNull public final LottieAnimationView animationView;

    /**
     * This field is public and starts null; no setter is declared here.
     */
    @Bindable public BannerItem mState;

    public MgmLottieItemRowBinding(Object bindingComponent, View root, int localFieldCount,
            LottieAnimationView animationView) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
    }
}
