/*
 * Binds a dashboard screen to a DashboardViewModel by observing three LiveData values:
 * subscription status, credit and line. From them it sets the visibility of the buttons, icon and
 * labels, a residual-credit label text and the credit colours. Setters and LiveData callbacks only
 * set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and refreshes only the views whose inputs changed. Bits 1, 2 and 4 belong to the
 * LiveData at local ids 0, 1 and 2, bit 16 to the view model and bit 32 to a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdapters;
import app.customer.Line;
import app.dashboard2.DashboardOffer;
import app.offer.Option;
import app.subscription.SubscriptionChecker;
import it.very.mobile.R;
import it.dalvara.dea.view.dashboard.DashboardViewModel;

public class DashboardBindingImpl2 extends DashboardBinding9 {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    /**
     * Maps status_container, the one view with no binding expression, to slot 6 of the binding
     * array; it becomes the LinearLayout argument of the superclass.
     */
    @Nullable
    public static final SparseIntArray sparseIntArray;
    /**
     * Starts at -1, but the constructor's invalidateAll call replaces it with 32; every later read
     * and write happens inside synchronized(this).
     */
    public long dirtyFlags = -1;

    static {
        includedLayouts = null;
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.status_container, 6);
    }

    public DashboardBindingImpl2(@Nullable DataBindingComponent dataBindingComponent,
            @NonNull View view) {
        // mapBindings collects 7 views, slot 6 through sparseIntArray and the others through their
        // layout tags, then hands the array to the other constructor.
        this(dataBindingComponent, view,
                mapBindings(dataBindingComponent, view, 7, includedLayouts, sparseIntArray));
    }

    public DashboardBindingImpl2(DataBindingComponent dataBindingComponent, View view,
            Object[] objArr) {
        // The 3 is the number of LiveData slots this binding observes (ids 0 to 2 in
        // onFieldChange). Each objArr index decides which superclass field a view fills, so these
        // casts must follow the layout's numbering.
        super(dataBindingComponent, view, 3,
                (ConstraintLayout) objArr[0],
                (AppCompatImageView) objArr[2],
                (AppCompatButton) objArr[5],
                (AppCompatButton) objArr[4],
                (TextView) objArr[1],
                (AppCompatTextView) objArr[3],
                (LinearLayout) objArr[6]);
        // Clears the layout tags on the bound views once mapBindings has found them.
        super.rootLayout.setTag(null);
        super.iconImage.setTag(null);
        super.primaryButton.setTag(null);
        super.secondaryButton.setTag(null);
        super.label.setTag(null);
        super.subtitleText.setTag(null);
        setRootTag(view);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Bit 16 falls inside every mask in executeBindings (55, 49, 54, 52), so a new view model
     * re-registers all three LiveData sources and recomputes every view; property id 49 is the one
     * setVariable routes here.
     */
    @Override
    public void setDashboardViewModel(@Nullable DashboardViewModel dashboardViewModel) {
        this.dashboardViewModel = dashboardViewModel;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Reached through onFieldChange for local id 0, the subscription status; only a whole-value
     * change (field id 0) sets bit 1 and returns true, other field ids are ignored.
     */
    public final boolean onBalanceChanged(MutableLiveData<SubscriptionChecker.SubscriptionStatus> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Local id 2, the line: bit 4 drives the icon visibility, the label text and the credit
     * colours.
     */
    public final boolean onStatusChanged(MutableLiveData<Line> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Local id 1, the credit: bit 2 lies only inside mask 54, so a credit change refreshes the
     * credit colours but not the label text or any visibility.
     */
    public final boolean onCreditChanged(MutableLiveData<Double> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        int i;
        int i2;
        int i3;
        int i4;
        boolean z;
        Double d;
        String str;
        double d2;
        double d3 = 0.0d;
        String str2 = null;
        // Reads and clears the bits in one locked step, so changes that arrive while the views
        // update are kept for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DashboardViewModel dashboardViewModel = this.dashboardViewModel;
        // 55 covers every input bit (1, 2, 4, 16, 32); if none is set, nothing is recomputed.
        if ((55 & j) != 0) {
            // 49 means status LiveData, view model or full refresh.
            if ((49 & j) != 0) {
                MutableLiveData<SubscriptionChecker.SubscriptionStatus> mutableLiveData;
                if (dashboardViewModel != null) {
                    mutableLiveData = dashboardViewModel.getSubscriptionStatus();
                } else {
                    mutableLiveData = null;
                }
                // Pointing slot 0 at the current LiveData, or at null, moves the observer onto the
                // live object after a view model swap.
                updateLiveDataRegistration(0, mutableLiveData);
                SubscriptionChecker subscriptionChecker = SubscriptionChecker.INSTANCE;
                boolean canUseService = subscriptionChecker.canUseService(mutableLiveData);
                boolean isRestricted = subscriptionChecker.isRestricted(mutableLiveData);
                boolean isNotSuspended = subscriptionChecker.isNotSuspended(mutableLiveData);
                boolean safeUnbox = ViewDataBinding.safeUnbox(Boolean.valueOf(canUseService));
                boolean safeUnbox2 = ViewDataBinding.safeUnbox(Boolean.valueOf(isRestricted));
                boolean safeUnbox3 = ViewDataBinding.safeUnbox(Boolean.valueOf(isNotSuspended));
                if ((j & 49) != 0) {
                    j |= safeUnbox ? 512 : 256;
                }
                if ((j & 49) != 0) {
                    j |= safeUnbox2 ? 32768 : 16384;
                }
                if ((j & 49) != 0) {
                    j |= safeUnbox3 ? 8192 : 4096;
                }
                // 0 and 8 are View.VISIBLE and View.GONE. canUseService drives the label and
                // subtitle, isRestricted the primary button and isNotSuspended the secondary
                // button; a null LiveData is passed to SubscriptionChecker as is.
                i = safeUnbox ? 0 : 8;
                i3 = safeUnbox2 ? 0 : 8;
                i2 = safeUnbox3 ? 0 : 8;
            } else {
                i = 0;
                i2 = 0;
                i3 = 0;
            }
            // 54 means credit, line, view model or full refresh; the colour adapters need the
            // credit, the residual credit and the option code together, so any one of them
            // recomputes the whole group.
            if ((54 & j) != 0) {
                LiveData<Double> liveData;
                LiveData<Line> liveData2;
                DashboardOffer dashboardOffer;
                if (dashboardViewModel != null) {
                    liveData = dashboardViewModel.getCredit();
                    liveData2 = dashboardViewModel.getLine();
                    dashboardOffer = dashboardViewModel.getDashboardOffer();
                } else {
                    dashboardOffer = null;
                    liveData2 = null;
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                updateLiveDataRegistration(2, liveData2);
                Double credit = liveData != null ? liveData.getValue() : null;
                Line line = liveData2 != null ? liveData2.getValue() : null;
                DashboardOffer.PlanOffer planOffer = dashboardOffer != null ? dashboardOffer.getPlanOffer() : null;
                // safeUnbox turns a null credit or residual credit into 0.0, so the colour
                // adapters always get numbers.
                d2 = ViewDataBinding.safeUnbox(credit);
                d = line != null ? line.getResidualCredit() : null;
                Option option = planOffer != null ? planOffer.getOption() : null;
                d3 = ViewDataBinding.safeUnbox(d);
                str = option != null ? option.getCode() : null;
                // 52 excludes the credit bit, because the label text and icon depend only on the
                // line. z records whether the line has a residual credit, and the bit 128 set here
                // is what enables the formatting below.
                if ((j & 52) != 0) {
                    z = d != null;
                    j |= z ? 128 : 64;
                } else {
                    z = false;
                }
                if ((j & 52) != 0) {
                    // A missing line counts as amount 0.0, which hides the icon (8); for example,
                    // an amount of 12.5 gives 0, so the icon is visible.
                    boolean hasAmount = (line != null ? line.getAmount() : 0.0d) > 0.0d;
                    j |= hasAmount ? 2048 : 1024;
                    i4 = hasAmount ? 0 : 8;
                } else {
                    i4 = 0;
                }
            } else {
                d2 = 0.0d;
                str = null;
                d = null;
                i4 = 0;
                z = false;
            }
        } else {
            d2 = 0.0d;
            str = null;
            d = null;
            i = 0;
            i2 = 0;
            i3 = 0;
            i4 = 0;
            z = false;
        }
        String str3;
        // Runs only when a residual credit exists: the resource pattern is formatted with the
        // Double, then every dot in the result becomes a comma, including any dot in the pattern
        // text itself.
        if ((j & 128) != 0) {
            str3 = String.format(super.label.getResources().getString(R.string.residual_credit), new Object[]{d});
            if (str3 != null) {
                str3 = str3.replace('.', ',');
            }
        } else {
            str3 = null;
        }
        // Without a residual credit, the label shows the blank string resource rather than null
        // text.
        if ((j & 52) != 0) {
            if (z) {
                str2 = str3;
            } else {
                str2 = super.label.getResources().getString(R.string.blank);
            }
        }
        // Views are written only under the mask that computed their values, so the local defaults
        // above never reach a view.
        if ((j & 52) != 0) {
            super.iconImage.setVisibility(i4);
            TextViewBindingAdapter.setText(super.label, str2);
        }
        // label and subtitleText share the canUseService visibility.
        if ((j & 49) != 0) {
            super.primaryButton.setVisibility(i3);
            super.secondaryButton.setVisibility(i2);
            super.label.setVisibility(i);
            super.subtitleText.setVisibility(i);
        }
        // d3 is the residual credit, str the option code and d2 the credit; with no view model
        // they are 0.0, null and 0.0.
        if ((j & 54) != 0) {
            BindingAdapters.setCreditColor(super.label, d3, str, d2);
            BindingAdapters.setCreditColorLabel(super.subtitleText, d3, str, d2);
        }
    }

    /**
     * True while any bit, including the initial full-refresh bit 32, is still unprocessed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces the bits instead of ORing them, since 32 alone already satisfies every mask.
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        super.requestRebind();
    }

    /**
     * Routes LiveData changes by local id: 0 status, 1 credit, 2 line; any other id reports no
     * change.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onBalanceChanged((MutableLiveData) obj, i2);
        }
        if (i == 1) {
            return onCreditChanged((MutableLiveData) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onStatusChanged((MutableLiveData) obj, i2);
    }

    /**
     * Accepts property id 12 (residual credit string) and 49 (view model); a non-null object of
     * the wrong type makes the cast throw.
     */
    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (12 == i) {
            setResidualCredit((String) obj);
        } else if (49 != i) {
            return false;
        } else {
            setDashboardViewModel((DashboardViewModel) obj);
        }
        return true;
    }

    /**
     * Only stores the value; it sets no dirty bit and requests no rebind.
     */
    public void setResidualCredit(@Nullable String residualCredit) {
        this.residualCredit = residualCredit;
    }
}
