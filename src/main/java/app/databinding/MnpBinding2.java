/*
 * Holds thirteen views of one layout, among them three cards and two buttons, together with a
 * bindable MnpViewModel. The constructor only assigns the views passed in, in parameter order.
 * setViewModel is abstract, so a subclass decides how the model reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.mnp.MnpViewModel;

public abstract class MnpBinding2 extends ViewDataBinding {

    @Bindable
    public MnpViewModel mViewModel;

    @NonNull
    public final AppCompatImageView mainImage;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final CardView firstCard;
    @NonNull
    public final CardView secondCard;
    @NonNull
    public final CardView thirdCard;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final AppCompatTextView infoText;
    @NonNull
    public final AppCompatTextView actionText;

    public MnpBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView mainImage
        , LinearLayout summaryLayout
        , CardView firstCard
        , CardView secondCard
        , CardView thirdCard
        , LinearLayout footerLayout
        , AppCompatTextView titleText
        , AppCompatButton primaryButton
        , AppCompatButton secondaryButton
        , AppCompatTextView subtitleText
        , AppCompatTextView detailText
        , AppCompatTextView infoText
        , AppCompatTextView actionText
        ) {
        // Each final field is set once here from the matching parameter, and the @NonNull
        // annotations ask callers for non-null views.
        super(_bindingComponent, _root, _localFieldCount);
        this.mainImage = mainImage;
        this.summaryLayout = summaryLayout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.infoText = infoText;
        this.actionText = actionText;
    }

    /**
     * Takes a nullable model; the subclass decides which of the views above it drives.
     */
    public abstract void setViewModel(@Nullable MnpViewModel viewModel);

}
