/*
 * Abstract binding base for a news detail screen. It exposes a button, an image view, a relative
 * layout and three text views, and holds the bound News item in mNews, which the subclass's
 * setNews writes and its bind pass reads. The constraint layout parent and the Lottie animation
 * view are constructor parameters only and are not kept as fields.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import it.midetra.module.pushcamp.domain.News;

public abstract class NewsDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView longDescriptionView;

  @NonNull
  public final TextView shortDescriptionView;

  @NonNull
  public final TextView titleView;

  @Bindable
  public News mNews;

  public NewsDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ConstraintLayout constraintLayoutParent, ImageView imageView,
      RelativeLayout relativeLayout, LottieAnimationView splashLottieAnimationView,
      TextView longDescriptionView, TextView shortDescriptionView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.longDescriptionView = longDescriptionView;
    this.shortDescriptionView = shortDescriptionView;
    this.titleView = titleView;
  }

  public abstract void setNews(@Nullable News news);
}
