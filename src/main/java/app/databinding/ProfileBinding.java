/*
 * Declares the views of a form with a toolbar, two buttons, a checkbox, three guidelines, a
 * content container and a subscription text, plus a bindable StatementViewModel that a generated
 * subclass applies through setState.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.statement.StatementViewModel;

public abstract class ProfileBinding extends ViewDataBinding {

    @Bindable
    public StatementViewModel state;
    @NonNull
    public final AppCompatButton buttonNo;
    @NonNull
    public final AppCompatButton buttonOk;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final EditFormBinding toolbar;
    @NonNull
    public final Guideline barrier;
    @NonNull
    public final Guideline bottom;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final TextView subscription;

    /**
     * Parameters arrive in a different order from the fields: the first button becomes buttonNo
     * and the second buttonOk, the three guidelines go in order to barrier, bottom and guideline3,
     * the LinearLayout goes to content and the TextView to subscription.
     */
    public ProfileBinding(Object obj, View view, int i,
            EditFormBinding editFormBinding, AppCompatButton appCompatButton,
            AppCompatButton appCompatButton2, CheckBox checkBox, Guideline guideline, Guideline guideline2,
            Guideline guideline3, LinearLayout linearLayout,
            TextView textView) {
        super(obj, view, i);
        this.toolbar = editFormBinding;
        this.buttonNo = appCompatButton;
        this.buttonOk = appCompatButton2;
        this.checkBox = checkBox;
        this.barrier = guideline;
        this.bottom = guideline2;
        this.guideline3 = guideline3;
        this.content = linearLayout;
        this.subscription = textView;
    }

    /**
     * Abstract, so each concrete binding decides how a new state is stored and applied to these
     * views.
     */
    public abstract void setState(@Nullable StatementViewModel statementViewModel);
}
