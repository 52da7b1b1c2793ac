/*
 * Declares an abstract binding holding one button and a bindable FaqListViewModel. A subclass
 * assigns the model through setFaqListViewModel, and getFaqListViewModel returns it, or null until
 * it is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.support.faqlist.FaqListViewModel;

public abstract class FaqListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;
    @Bindable
    public FaqListViewModel mFaqListViewModel;

    @Nullable
    public FaqListViewModel getFaqListViewModel() {
        return mFaqListViewModel;
    }

    public FaqListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
                                            , AppCompatButton actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    /**
     * The implementing subclass decides whether assigning the model also schedules a rebind.
     */
    public abstract void setFaqListViewModel(@Nullable FaqListViewModel faqListViewModel);

}
