/*
 * Fills the News details screen from a News. setNews stores the News and sets a dirty bit.
 * executeBindings then reads its title, descriptions and call-to-action label and writes them to
 * the button and three text views. Bit 0x1 marks a new News and 0x2 a full invalidation; either
 * one triggers the same refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.BindingAdapters;
import it.very.mobile.R;

public class NewsDetailsFragmentBindingImpl extends NewsDetailsFragmentBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 8 are found by id. Slot 0 is the root ScrollView, and slots 1 to 4, the three
        // texts and the button, are found without ids, giving nine slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout_parent, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.splash_lottie_animation_view, 7);
        sViewsWithIds.put(R.id.image_view_news, 8);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final ScrollView mboundView0;
    public NewsDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public NewsDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so changes inside a News object are not picked up until
        // setNews or invalidateAll runs again.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.primaryButton.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.summaryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial -1 already has every bit set. This resets the flags to the
                // invalidation bit alone, which the 0x3 mask in executeBindings still catches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the id of the news variable, the same id that setNews notifies.
        if (33 == variableId) {
            setNews((it.midetra.module.pushcamp.domain.News) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable it.midetra.module.pushcamp.domain.News News) {
        // The field is written first so that the rebind requested below reads the new News. Bit
        // 0x1 then forces all four texts to be recomputed.
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset together under the lock, so a setNews that arrives
            // during binding schedules a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsCtaManualLabel = null;
        java.lang.String newsShortDescription = null;
        java.lang.String newsTitle = null;
        java.lang.String newsLongDescription = null;
        it.midetra.module.pushcamp.domain.News news = this.mNews;

        if ((dirtyFlags & 0x3L) != 0) {
                    // A null News leaves all four strings null, and the views are still written,
                    // with null text.
                    if (news != null) {
                        // read news.getLongDescription()
                        newsLongDescription = news.getLongDescription();
                        // read news.getTitle()
                        newsTitle = news.getTitle();
                        // read news.getCtaManualLabel()
                        newsCtaManualLabel = news.getCtaManualLabel();
                        // read news.getShortDescription()
                        newsShortDescription = news.getShortDescription();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // As coded, the button gets the CTA label, titleView the long description, dateView
            // the short description and summaryView the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, newsCtaManualLabel);
            BindingAdapters.setLongDescription(this.titleView, newsLongDescription);
            BindingAdapters.setShortDescription(this.dateView, newsShortDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, newsTitle);
        }
    }
}
