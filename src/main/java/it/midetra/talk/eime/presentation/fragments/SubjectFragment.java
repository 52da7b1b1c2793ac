/*
 * Lets the user rename a group channel, whose address is passed as the "ADDRESS_KEY" argument.
 * onCreateView resolves that address to a GroupChannel and, if the lookup fails, finishes the host
 * activity without binding any views. Otherwise it pre-fills the current name and keeps a
 * remaining-characters counter in step with the field. Done calls changeSubject with the new name.
 * Success returns that name to the caller under "SUBJECT_KEY" with RESULT_OK and closes the
 * activity, while failure shows a toast and leaves the screen open.
 */
package it.midetra.talk.eime.presentation.fragments;

import android.app.Activity;
import android.content.Intent;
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

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.modules.generic.channels.groups.children.GroupChannel;
import it.midetra.talk.eime.core.modules.generic.filters.ChannelAddressFilter;
import it.midetra.talk.eime.core.modules.generic.search.ChildrenSearchPolicy;
import it.midetra.talk.eime.presentation.BaseFragment;
import it.midetra.talk.eime.presentation.activities.SubjectActivity;
import it.midetra.talk.eime.presentation.helpers.UtilsApp;

/**
 * This class contains the implementation of a fragment that change subject value.
 */
public class SubjectFragment extends BaseFragment implements View.OnClickListener, TextWatcher {

    /**
     * Constant used for LOG TAG.
     */
    public static final String TAG = SubjectFragment.class.getSimpleName();

    /**
     * Private variable that contain the reference to subject edit text.
     */
    private EditText mEditTextName;

    /**
     * Private variable that contain the reference to group channel.
     */
    private GroupChannel mGroupChannel;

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
        mTextViewCount = mView.findViewById(R.id.text_view_count);
        mEditTextName = mView.findViewById(R.id.edit_text_name);
        Button buttonCancel = mView.findViewById(R.id.button_cancel);
        Button buttonDone = mView.findViewById(R.id.button_done);

        /**
         * Set view listeners.
         */
        buttonCancel.setOnClickListener(this);
        buttonDone.setOnClickListener(this);
        // The watcher is added before the current name is set below, so the counter already
        // reflects the pre-filled name.
        mEditTextName.addTextChangedListener(this);

        // mGroupChannel is set in onCreateView just before this call, so it is not null here.
        String name = mGroupChannel.getChannelInfo().getName();

        if (name != null) {
            mEditTextName.setText(name);
            mEditTextName.selectAll();
        }
    }

    /**
     * Use factory method to create new instance of this fragment.
     *
     * @return A new instance of subject fragment.
     */
    public static SubjectFragment newInstance() {
        return new SubjectFragment();
    }

    /**
     * Update remain chars text size.
     */
    private void updateCount() {
        if (mTextViewCount != null && mEditTextName != null) {
            // The subject limit is 25 chars; for example "Team" leaves 25 - 4 = 21, and text
            // longer than 25 makes the count negative.
            int counter = 25 - mEditTextName.getText().length();
            mTextViewCount.setText(String.valueOf(counter));
        }
    }

    /**
     * Runs before the edit is applied, so it shows the old length until onTextChanged updates the
     * count.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        updateCount();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.button_cancel) {
            UtilsApp.hideKeyboard(mEditTextName);
            getActivity().onBackPressed();
        } else if (viewId == R.id.button_done) {
            final String name = mEditTextName.getText().toString();

            // An empty name only shows a toast; changeSubject is not called.
            if (name.isEmpty()) {
                UtilsApp.showToast(R.string.eime_msg_subject_empty);
            } else {
                showDialogLoading();
                UtilsApp.hideKeyboard(mEditTextName);
                // The loading dialog opened above is dismissed in both the success and the failure
                // callback.
                mGroupChannel.changeSubject(name, new Result() {
                    @Override
                    public void onSuccess(Object result) {
                        dismissDialogLoading();
                        Intent intent = new Intent();
                        // The caller reads the new subject from the result intent under
                        // "SUBJECT_KEY".
                        intent.putExtra("SUBJECT_KEY", name);
                        Activity activity = getActivity();
                        // The activity can be gone by the time the result arrives; in that case no
                        // result is set.
                        if (activity != null) {
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }
                    }

                    @Override
                    public void onFail(Object error) {
                        dismissDialogLoading();
                        UtilsApp.showToast(R.string.eime_error_name_update);
                    }
                });
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.eime_fragment_name, container, false);
        // The group address must be supplied under "ADDRESS_KEY"; newInstance sets no arguments,
        // so the caller has to call setArguments.
        String address = getArguments().getString("ADDRESS_KEY");

        Channel channel = AccessPoint.getUserInstance().getChannelsCenter().findFirst(
                new ChannelAddressFilter(address), new ChildrenSearchPolicy());

        // The address must name a group channel, because changeSubject exists only on
        // GroupChannel; any other result closes the whole host activity.
        if (channel == null || !(channel instanceof GroupChannel)) {
            getActivity().finish();
            return mView;
        }

        // The cast is safe after the instanceof check above.
        mGroupChannel = (GroupChannel) channel;
        initializeElements();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast assumes this fragment is hosted only by SubjectActivity.
        SubjectActivity subjectActivity = (SubjectActivity) getActivity();
        subjectActivity.getSupportActionBar().setTitle(getString(R.string.eime_title_set_subject));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens the keyboard on the name field each time the fragment starts.
        UtilsApp.showKeyboard(mEditTextName);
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
