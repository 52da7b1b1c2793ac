/*
 * Static helpers that start activities from an Activity or Fragment, optionally with extras, a
 * result request code, a slide transition or flags that replace the task, plus one helper that
 * swaps a fragment into the container view. Most check their activity or fragment with
 * ErrorManager.check and return without navigating when it yields false. The goTo overloads that
 * add extras instead catch any exception from building or starting the Intent and pass it to
 * ErrorManager.exception. No state is kept between calls.
 */
package it.midetra.talk.eime.presentation.helpers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;

public class Navigator {

    public static <T> void goTo(final Activity activity, final Class<T> goTo) {
        if (!ErrorManager.check(activity != null)) {
            return;
        }

        final Intent intent = new Intent(activity, goTo);
        activity.startActivity(intent);
    }

    /**
     * NEW_TASK together with CLEAR_TASK finishes every activity in the current task, so the target
     * becomes its root and Back cannot return here. NO_ANIMATION skips the transition.
     */
    public static <T> void goToFinish(final Activity activity, final Class<T> goTo) {
        if (!ErrorManager.check(activity != null)) {
            return;
        }

        final Intent intent = new Intent(activity, goTo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * The result comes back to this activity's onActivityResult with the same requestCode.
     */
    public static <T> void goToForResult(final Activity activity, final Class<T> goTo, final int requestCode) {
        if (!ErrorManager.check(activity != null)) {
            return;
        }

        final Intent intent = new Intent(activity, goTo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starting from the fragment routes the result to the fragment's onActivityResult. The
     * transition is overridden on the host activity right after the start call, which is when
     * overridePendingTransition takes effect.
     */
    public static <T> void goToResultWithLeftAnimation(final Fragment fragment, final Class<T> goTo, final String key, final String value, final int requestCode) {
        if (!ErrorManager.check(fragment != null)) {
            return;
        }

        final Intent intent = new Intent(fragment.getActivity(), goTo);
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        intent.putExtras(bundle);

        fragment.startActivityForResult(intent, requestCode);
        fragment.getActivity().overridePendingTransition(R.anim.eime_slide_in_right, R.anim.eime_slide_out_left);
    }

    /**
     * Same as goTo, but with the two slide animations applied right after startActivity.
     */
    public static <T> void goToWithLeftAnimation(final Activity activity, final Class<T> goTo) {
        if (!ErrorManager.check(activity != null)) {
            return;
        }

        Intent intent = new Intent(activity, goTo);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.eime_slide_in_right, R.anim.eime_slide_out_left);
    }

    /**
     * Replaces whatever is in frame_layout_container with fragment, tagged with name. The four
     * null checks run before anything else; addToBackstack is a Boolean object, so its check also
     * keeps the unboxing below from failing. A finishing activity gets no transaction.
     */
    public static void showFragment(final AppCompatActivity activity, final Fragment fragment, final Boolean addToBackstack, final String name, boolean isAnimate) {
        if (!ErrorManager.check(activity != null)) {
            return;
        }
        if (!ErrorManager.check(fragment != null)) {
            return;
        }
        if (!ErrorManager.check(addToBackstack != null)) {
            return;
        }
        if (!ErrorManager.check(name != null)) {
            return;
        }
        if (activity != null && !activity.isFinishing()) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

            if (isAnimate) {
                // The order is enter, exit, pop enter, pop exit; the last two play when the back
                // stack entry is popped.
                transaction.setCustomAnimations(R.anim.eime_slide_right_in, R.anim.eime_slide_left_out, R.anim.eime_slide_left_in, R.anim.eime_slide_right_out);
            }

            transaction.replace(R.id.frame_layout_container, fragment, name);

            if (addToBackstack) {
                // Without this, Back does not undo the replacement.
                transaction.addToBackStack(null);
            }

            // Commits even after the activity has saved its state; in that case the change is
            // missing from the saved state and may be lost if the activity is recreated.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Unlike the guarded overloads there is no null check here; a null activity throws at the
     * latest when startActivity is called, and the catch passes that to ErrorManager.exception.
     */
    public static <T> void goTo(final Activity activity, final Class<T> goTo, final String key, final String[] values) {
        try {
            final Intent intent = new Intent(activity, goTo);
            Bundle bundle = new Bundle();
            bundle.putStringArray(key, values);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } catch (Exception e) {
            ErrorManager.exception(e);
        }
    }

    /**
     * Same as the activity variant, but the result is delivered to the fragment's
     * onActivityResult.
     */
    public static <T> void goToForResult(final Fragment fragment, final Class<T> goTo, final int requestCode) {
        if (!ErrorManager.check(fragment != null)) {
            return;
        }

        final Intent intent = new Intent(fragment.getActivity(), goTo);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static <T> void goToForResult(final Fragment fragment, final Class<T> goTo, final Bundle bundle, final int requestCode) {

        if (!ErrorManager.check(fragment != null)) {
            return;
        }

        final Intent intent = new Intent(fragment.getActivity(), goTo);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static <T> void goToWithLeftAnimation(final Activity activity, final Class<T> goTo, final String key, final String[] values) {
        if (!ErrorManager.check(activity != null)) {
            return;
        }

        Intent intent = new Intent(activity, goTo);
        Bundle bundle = new Bundle();
        bundle.putStringArray(key, values);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.eime_slide_in_right, R.anim.eime_slide_out_left);
    }

    /**
     * Adds the flags to the caller's own Intent, so the object passed in keeps them after the
     * call; the task is cleared as in the Class overload.
     */
    public static void goToFinish(final Activity activity, final Intent intent) {
        if (!ErrorManager.check(activity != null)) {
            return;
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static <T> void goTo(final Activity activity, final Class<T> goTo, final String key, final String value) {
        try {
            final Intent intent = new Intent(activity, goTo);
            Bundle bundle = new Bundle();
            bundle.putString(key, value);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } catch (Exception e) {
            ErrorManager.exception(e);
        }
    }

    public static <T> void goToForResult(final Activity activity, final Class<T> goTo, final Bundle bundle, final int requestCode) {
        if (!ErrorManager.check(activity != null)) {
            return;
        }

        final Intent intent = new Intent(activity, goTo);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static <T> void goToWithLeftAnimation(final Activity activity, final Class<T> goTo, final String key, final String value) {
        if (!ErrorManager.check(activity != null)) {
            return;
        }

        Intent intent = new Intent(activity, goTo);
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.eime_slide_in_right, R.anim.eime_slide_out_left);
    }

    /**
     * Copies the Bundle's entries into the Intent extras; failures go to ErrorManager.exception
     * like the other try/catch overloads.
     */
    public static <T> void goTo(final Activity activity, final Class<T> goTo, final Bundle bundle) {
        try {
            final Intent intent = new Intent(activity, goTo);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } catch (Exception e) {
            ErrorManager.exception(e);
        }
    }

    public static <T> void goToWithLeftAnimation(final Activity activity, final Class<T> goTo, final Bundle bundle) {
        if (!ErrorManager.check(activity != null)) {
            return;
        }

        Intent intent = new Intent(activity, goTo);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.eime_slide_in_right, R.anim.eime_slide_out_left);
    }

    /**
     * Puts a single int extra under key; the other overloads carry strings, string arrays or a
     * whole Bundle.
     */
    public static <T> void goToWithLeftAnimation(final Activity activity, final Class<T> goTo, String key, int value) {
        if (!ErrorManager.check(activity != null)) {
            return;
        }

        Intent intent = new Intent(activity, goTo);
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.eime_slide_in_right, R.anim.eime_slide_out_left);
    }
}
