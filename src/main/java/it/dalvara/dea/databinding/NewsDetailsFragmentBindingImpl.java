/*
 * Fills the news detail views from a News object. setNews stores the item and raises a flag.
 * executeBindings then reads the title, both descriptions and the call-to-action label and writes
 * them to the title view, the two description views and the button. Title and button text use the
 * standard TextView adapter, while the descriptions go through BindingAdapters methods. Nothing is
 * observed, so only setNews or invalidateAll trigger a rebind.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NewsDetailsFragmentBindingImpl extends NewsDetailsFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These id-only views take slots 5 to 8. Slots 1 to 4 hold the title, short description,
        // long description and button, as the constructor casts show.
        sViewsWithIds.put(it.very.mobile.R.id.constraint_layout_parent, 5);
        sViewsWithIds.put(it.very.mobile.R.id.progress_bar, 6);
        sViewsWithIds.put(it.very.mobile.R.id.splash_lottie_animation_view, 7);
        sViewsWithIds.put(it.very.mobile.R.id.image_view_news, 8);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public NewsDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public NewsDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because News is read once per pass rather than observed. Changes
        // inside the same News object do not refresh the views until setNews or invalidateAll runs
        // again.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared on the views that carry expressions, since the fields now reference
        // them directly.
        this.button.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.longDescriptionView.setTag(null);
        this.shortDescriptionView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 22 is routed to setNews; any other id returns false.
        if (22 == variableId) {
            setNews((it.midetra.module.pushcamp.domain.News) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable it.midetra.module.pushcamp.domain.News News) {
        this.mNews = News;
        synchronized(this) {
            // 0x1 marks news as changed. notifyPropertyChanged(22) then informs property
            // listeners, and requestRebind schedules the pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
            // The flags are read and cleared together under the lock, so a concurrent setNews sets
            // new flags rather than having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsLongDescription = null;
        java.lang.String newsShortDescription = null;
        java.lang.String newsTitle = null;
        java.lang.String newsCtaManualLabel = null;
        it.midetra.module.pushcamp.domain.News news = mNews;

        // The mask 0x3 is news (0x1) or invalidateAll (0x2), and either one refreshes all four
        // views. With a null news every local stays null, so each adapter receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (news != null) {
                    // read news.longDescription
                    newsLongDescription = news.getLongDescription();
                    // read news.shortDescription
                    newsShortDescription = news.getShortDescription();
                    // read news.title
                    newsTitle = news.getTitle();
                    // read news.ctaManualLabel
                    newsCtaManualLabel = news.getCtaManualLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, newsCtaManualLabel);
            app.binding.BindingAdapters.setLongDescription(this.longDescriptionView, newsLongDescription);
            app.binding.BindingAdapters.setShortDescription(this.shortDescriptionView, newsShortDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, newsTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
