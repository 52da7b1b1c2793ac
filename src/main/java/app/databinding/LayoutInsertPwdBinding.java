/*
 * Concrete subclasses find these views in the inflated tree and pass them to the constructor,
 * which stores each one in a final field. They also implement setViewModel, which sets the
 * bindable mViewModel. Code holding the binding reads the views through these fields and sets the
 * model only through that method.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.login.LoginViewModel;

/**
 * Base for the layout_insert_pwd binding (the password rules list). It holds the three icons, the header layout, the texts and
 * the view model a subclass binds.
 */
public abstract class LayoutInsertPwdBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final AppCompatImageView thirdIcon;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView logoText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView footerText;
    @Bindable
    public LoginViewModel mViewModel;

    /**
     * _localFieldCount tells the superclass how many observed slots the subclass will register.
     * The views are stored exactly as passed, with no null check.
     */
    public LayoutInsertPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon, LinearLayout headerLayout, TextView logoText, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.headerLayout = headerLayout;
        this.logoText = logoText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(@Nullable LoginViewModel value);
}
