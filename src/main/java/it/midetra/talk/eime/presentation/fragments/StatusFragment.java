/*
 * Lets the user replace their own profile status text, either by typing it or by picking one of a
 * fixed list of suggestions. onCreate builds the suggestion adapter, and onCreateView then binds
 * the views, pre-fills the current status and keeps a remaining-characters counter in step with
 * the field. Tapping a suggestion goes through StatusItemClickListener, which copies that entry
 * into the same field. Done writes the text into the shared user profile, registers a one-shot
 * listener and asks the profile to update. The loading dialog stays up until that listener reports
 * success, which leaves the screen, or an error, which shows a toast and keeps the screen open.
 */
package it.midetra.talk.eime.presentation.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.user.UserProfile;
import it.midetra.talk.eime.core.domain.user.UserProfileListener;
import it.midetra.talk.eime.presentation.BaseActivity;
import it.midetra.talk.eime.presentation.BaseFragment;
import it.midetra.talk.eime.presentation.helpers.UtilsApp;
import it.midetra.talk.eime.presentation.view.adapters.StatusAdapter;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

import java.util.Arrays;
import java.util.List;

/**
 * This class contains the implementation of a fragment that change self status.
 */
public class StatusFragment extends BaseFragment implements View.OnClickListener, TextWatcher {

    /**
     * Constant used for LOG TAG.
     */
    public static final String TAG = StatusFragment.class.getSimpleName();

    /**
     * Variable that contains the reference to status edit text.
     */
    EditText mEditTextStatus;

    /**
     * Variable that contains the reference to default status list adapter.
     */
    StatusAdapter mStatusAdapter;

    /**
     * Variable that contains the reference to item click listener.
     */
    public OnItemClickListener onItemClickListener = new StatusItemClickListener(this);


    /**
     * Private variable that contain the reference to text view count chars.
     */
    private TextView mTextViewCount;

    /**
     * Private variable that contains the reference to root view.
     */
    private View mView;

    /**
     * Initialize all view elements.
     */
    private void initializeElements() {
        // The ids are looked up in mView, so onCreateView must inflate the layout before this
        // runs.
        mTextViewCount = mView.findViewById(R.id.text_view_count);
        mEditTextStatus = mView.findViewById(R.id.edit_text_status);
        Button buttonCancel = mView.findViewById(R.id.button_cancel);
        Button buttonDone = mView.findViewById(R.id.button_done);
        RecyclerView recyclerViewStatus = mView.findViewById(R.id.recycler_view_default_status);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        /**
         * Set view layout.
         */
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewStatus.setHasFixedSize(true);
        recyclerViewStatus.setLayoutManager(linearLayoutManager);
        // mStatusAdapter was built in onCreate, which runs before onCreateView, so it is never
        // null here.
        recyclerViewStatus.setAdapter(mStatusAdapter);

        /**
         * Set view listeners.
         */
        buttonCancel.setOnClickListener(this);
        buttonDone.setOnClickListener(this);
        // The watcher is added before the current status is filled in below, so that setText
        // already updates the counter for the pre-filled text.
        mEditTextStatus.addTextChangedListener(this);

        /**
         * Set data elements.
         */
        String status = AccessPoint.getUserInstance().getUserProfile().getChannelInfo().getStatus();

        // With no status yet, the field stays empty and the counter is not set until the first
        // edit.
        if (status != null) {
            mEditTextStatus.setText(status);
            mEditTextStatus.selectAll();
        }
    }

    /**
     * Use factory method to create new instance of this fragment.
     *
     * @return A new instance of status fragment.
     */
    public static StatusFragment newInstance() {
        return new StatusFragment();
    }

    /**
     * Update remain chars text size.
     */
    private void updateCount() {
        // Guards against a watcher callback arriving before both views are bound.
        if (mTextViewCount != null && mEditTextStatus != null) {
            // The limit of 140 is counted in chars of the current text; for example "At lunch"
            // gives 140 - 8 = 132, and the value goes negative once the text is longer than 140.
            int counter = 140 - mEditTextStatus.getText().length();
            mTextViewCount.setText(String.valueOf(counter));
        }
    }

    /**
     * Called before the change is applied, so the count it shows is for the old text;
     * onTextChanged then corrects it.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        updateCount();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.button_cancel) {
            UtilsApp.hideKeyboard(mEditTextStatus);
            getActivity().onBackPressed();
        } else if (viewId == R.id.button_done) {
            final String status = mEditTextStatus.getText().toString();

            // An empty status is rejected with a toast and nothing is sent; whitespace-only text
            // is not empty and passes.
            if (status.isEmpty()) {
                UtilsApp.showToast(R.string.eime_msg_status_empty);
            } else {
                showDialogLoading();
                UtilsApp.hideKeyboard(mEditTextStatus);
                final UserProfile userProfile = AccessPoint.getUserInstance().getUserProfile();
                // The new status and the flag that leaves the avatar unchanged are both set on the
                // shared profile before update() sends it.
                userProfile.getChannelInfo().setStatus(status);
                userProfile.setUpdateAvatarAction(UserProfile.UpdateChannelAvatarAction.NO_AVATAR_CHANGES);
                // A new anonymous listener is added on every Done tap; each one removes itself in
                // whichever callback fires.
                userProfile.getUserProfileObserver().add(new UserProfileListener() {
                    @Override
                    public void onProfileInitializationCompleted() {
                        // NOP
                    }

                    @Override
                    public void onProfileChanged() {
                        // The anonymous listener has to be captured here, because inside the
                        // Runnable "this" refers to the Runnable.
                        final UserProfileListener listener = this;
                        UtilsApp.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                // Removing the listener on the UI thread makes it one-shot, so a
                                // later profile change cannot close this screen again.
                                userProfile.getUserProfileObserver().remove(listener);
                                dismissDialogLoading();
                                // The fragment may already be detached or its activity closing by
                                // the time the update finishes, so going back is skipped in that
                                // case.
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    getActivity().onBackPressed();
                                }
                            }
                        });
                    }

                    // On failure the user stays on this screen with the typed text still in place
                    // and can press Done again.
                    @Override
                    public void onProfileUpdateError() {
                        final UserProfileListener listener = this;
                        UtilsApp.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                userProfile.getUserProfileObserver().remove(listener);
                                dismissDialogLoading();
                                UtilsApp.showToast(R.string.eime_error_status_update);
                            }
                        });
                    }
                });
                // Called only after the listener is registered, so a result reported during the
                // update is not missed.
                userProfile.update();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The suggestions come from a string-array resource, which requires the fragment to be
        // attached in onCreate.
        List<String> statuses = Arrays.asList(getResources().getStringArray(R.array.eime_list_default_status));
        mStatusAdapter = new StatusAdapter(statuses, onItemClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.eime_fragment_status, container, false);
        initializeElements();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast assumes the host activity is a BaseActivity with a support action bar.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.getSupportActionBar().setTitle(getString(R.string.eime_title_set_status));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The keyboard opens on every start, including when the user returns to this screen.
        UtilsApp.showKeyboard(mEditTextStatus);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        updateCount();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // NOP
    }
}
