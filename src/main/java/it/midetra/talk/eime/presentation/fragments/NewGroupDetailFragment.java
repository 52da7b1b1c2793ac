/*
 * Collects a subject and an optional picture for a new group whose members arrive as identifiers
 * under CHANNEL_IDS, then asks the groups channel to create it. On start the members are listed
 * through refreshBaseChannelList with a MembersChannelsFilter. The picture goes edit icon, then
 * permission check, then selectMedia's dialog, then onMediaChosen (which launches cropping), then
 * onActivityResult, which shows or clears it. The done menu item runs createGroup on a worker
 * thread; failure shows a toast, while success is seen through channelUpdateListener, which is
 * added in initializeElements and removed in onDestroyView and opens the new chat.
 */
package it.midetra.talk.eime.presentation.fragments;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.ChannelUpdateListener;
import it.midetra.talk.eime.core.foundations.android.permissions.OnPermissionCallback;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.BitmapHelper;
import it.midetra.talk.eime.core.foundations.helpers.image.ImageLoader;
import it.midetra.talk.eime.core.modules.generic.filters.GroupChannelsFilter;
import it.midetra.talk.eime.core.modules.generic.filters.MembersChannelsFilter;
import it.midetra.talk.eime.core.modules.generic.filters.sorting.AlphabeticalSortPolicy;
import it.midetra.talk.eime.core.modules.generic.search.ChildrenSearchPolicy;
import it.midetra.talk.eime.presentation.BaseActivity;
import it.midetra.talk.eime.presentation.activities.ChatActivity;
import it.midetra.talk.eime.presentation.activities.CropViewActivity;
import it.midetra.talk.eime.presentation.helpers.Navigator;
import it.midetra.talk.eime.presentation.helpers.UtilsApp;
import it.midetra.talk.eime.presentation.view.dialog.HookedListChoiceDialog;
import it.midetra.talk.eime.presentation.view.events.MediaListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewGroupDetailFragment extends BaseChannelListFragment implements View.OnClickListener {

    public static final String TAG = NewGroupDetailFragment.class.getSimpleName();

    /**
     * Request code for the crop activity started in onMediaChosen; onActivityResult matches on it.
     */
    public static final int PREVIEW_CODE = 3;
    private TextView mEditTextSubject;
    private ImageView mImageViewGroup;
    /**
     * Path of the chosen picture, or null when there is none. It is cleared by REMOVE and by a
     * non-OK crop result.
     */
    String mImagePath;
    /**
     * Argument key for the member identifiers; NewGroupListContactsFragment writes its list under
     * the same literal.
     */
    public static final String CHANNEL_IDS = "CHANNEL_IDS";

    /**
     * Kept so selectMedia can dismiss a dialog that is still showing before building a new one,
     * and so the callback can dismiss it after an operation.
     */
    HookedListChoiceDialog mHookedListChoiceDialog;

    private void initializeElements() {
        // mView is already inflated by onCreateView, so the base setup and the lookups below all
        // work on the same view.
        initializeBaseElements();

        mEditTextSubject = (TextView) mView.findViewById(R.id.edit_text_subject);
        mImageViewGroup = (ImageView) mView.findViewById(R.id.image_view_group);
        ImageView imageViewEdit = (ImageView) mView.findViewById(R.id.image_view_edit);

        // Returning true for KEYCODE_BACK consumes that key while the subject field has focus;
        // every other key returns false and is handled normally.
        mEditTextSubject.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }

                return false;
            }
        });

        mImageViewGroup.setOnClickListener(this);
        imageViewEdit.setOnClickListener(this);

        // Listens on the groups channel so the new group is noticed when it is added;
        // onDestroyView removes this same instance, so the two calls must stay paired.
        Channel groupsChannel = AccessPoint.getUserInstance().getChannelsCenter().findFirst(new GroupChannelsFilter());
        groupsChannel.getUpdateObservable().add(channelUpdateListener);


    }

    /**
     * Only onChildAdded acts, and it is how a successful createGroup is handled, since
     * createGroup's onSuccess is empty.
     */
    public ChannelUpdateListener channelUpdateListener = new ChannelUpdateListener() {
        @Override
        public void onUpdateStarted(Channel ownerChannel) {

        }


        @Override
        public void onUpdateDone(Channel ownerChannel) {

        }

        @Override
        public void onChildrenAdded() {

        }

        @Override
        public void onChildAdded(Channel ownerChannel, final Channel child) {

            // The callback can arrive once the fragment is detached or the activity is closing;
            // getActivity() is then null or finishing and there is nothing to navigate from.
            final Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            // Posted to the UI thread because it dismisses the loading dialog and starts an
            // activity.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialogLoading();

                    // A null child opens no chat, yet the activity is still finished below.
                    if(child!=null){
                        final String address = child.getChannelInfo().getAddress();
                        Navigator.goToWithLeftAnimation(activity, ChatActivity.class, "ADDRESS_PARAM", address);
                    }


                    activity.finish();


                }
            });
        }

        @Override
        public void onChildRemoved(Channel ownerChannel, Channel child) {

        }
    };

    public static Fragment newInstance() {
        return new NewGroupDetailFragment();
    }


    /**
     * With no path the default contact drawable is set directly; otherwise the file is loaded with
     * that same drawable as fallback.
     */
    final void presentView() {

        if (mImagePath == null) {
            // No image chosen: show the default contact picture
            mImageViewGroup.setImageResource(R.drawable.eime_ic_contact);
            return;
        }

        ImageLoader.loadImage(mImageViewGroup, new File(mImagePath), ImageLoader.ImageLoaderType.FILE, R.drawable.eime_ic_contact, false, null);

    }

    private void refreshChannelsList() {
        // Identifiers chosen on the previous screen; the members filter restricts the list to
        // them, and createGroup later reads the group's contacts back from this adapter.
        ArrayList<String> channelIds = getArguments().getStringArrayList(CHANNEL_IDS);

        refreshBaseChannelList(AccessPoint.getUserInstance().getChannelsCenter(),
                new MembersChannelsFilter(channelIds),
                new ChildrenSearchPolicy(),
                new AlphabeticalSortPolicy(), null);
    }

    final void selectMedia() {
        // Also reached from a permission callback, which may fire after the fragment has left its
        // activity.
        if(!isAdded()
                || getActivity() == null
                || getActivity().isFinishing()) {
            return;
        }

        if (mHookedListChoiceDialog != null && mHookedListChoiceDialog.isShowing()) {
            mHookedListChoiceDialog.dismiss();
        }

        this.mHookedListChoiceDialog = new HookedListChoiceDialog(true, true, getActivity(), new HookedListChoiceDialog.ListDialogOperationsCallback() {
            @Override
            public void onOperationClicked(HookedListChoiceDialog.DIALOG_OPERATIONS dialogOperation) {
                switch(dialogOperation) {
                    case CHOOSE_GALLERY:
                        chooseImage();
                        break;
                    case TAKE_PICTURE:
                        // When checkPermission returns false the case breaks and takePicture is
                        // left to the callback once access is allowed; when it returns true the
                        // picture is taken straight away, so each path calls takePicture at most
                        // once.
                        if (!((BaseActivity)getActivity()).checkPermission(new String[]{permission.CAMERA}, new OnPermissionCallback() {
                            @Override
                            public void onResult(boolean isAllowed) {
                                if(isAllowed){
                                    takePicture();
                                }
                            }
                        })) {
                            break;
                        }
                        takePicture();
                        break;
                    case REMOVE:
                        // Clearing the path makes presentView fall back to the default drawable.
                        mImagePath = null;
                        presentView();
                        break;
                }

                // Runs after every operation, including a camera request still waiting on
                // permission.
                mHookedListChoiceDialog.dismiss();
            }

            @Override
            public void dismissDialog() { }
        }, HookedListChoiceDialog.DIALOG_OPERATIONS.CHOOSE_GALLERY, HookedListChoiceDialog.DIALOG_OPERATIONS.TAKE_PICTURE, HookedListChoiceDialog.DIALOG_OPERATIONS.REMOVE);

        this.mHookedListChoiceDialog.showOnlyOnce(getActivity().getSupportFragmentManager(), HookedListChoiceDialog.TAG);
    }




    /**
     * Called on the worker thread started by onOptionsItemSelected. The HashSet drops duplicate
     * channels, and a null file means the group gets no picture.
     */
    public void createGroup(){
        List<Channel> channels = getBaseChannelListAdapter().getChannels();
        Set<Channel> contacts = new HashSet<Channel>(channels);

        String groupSubject = mEditTextSubject.getText().toString();
        File groupProfileFile = null;
        if (mImagePath != null){
            groupProfileFile = new File(mImagePath);
        }
        AccessPoint.getUserInstance().getChannelsCenter().findFirst(new GroupChannelsFilter()).createChannel(groupSubject, contacts, groupProfileFile, new Result() {
            @Override
            public void onSuccess(Object data) {}

            @Override
            public void onFail(Object data) {

                final Activity activity = getActivity();
                if (activity == null
                        || activity.isFinishing()) {
                    return;
                }

                // The dialog dismissal and toast are posted to the UI thread because this callback
                // may run off it.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialogLoading();

                        UtilsApp.showToast("Errore nella creazione del gruppo. Riprova!");
                    }
                });


            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result for the crop request clears the path that onMediaChosen stored, so a
        // cancelled crop reverts to the default picture: RESULT_CANCELED with PREVIEW_CODE sets
        // mImagePath to null and redraws.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == PREVIEW_CODE) {
                mImagePath = null;
                presentView();
            }
            return;
        }

        switch(requestCode) {
            case PREVIEW_CODE:
                // The image is not read from data; on OK the file at the path stored in
                // onMediaChosen is redrawn, and only when an intent came back.
                if (data != null
                        && mImagePath != null) {
                    presentView();
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Routes media-chosen callbacks to this fragment; onDetach clears the reference.
        mediaListener = this;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.image_view_edit:

                // Slot 1 holds the read permission on JELLY_BEAN or later and slot 0 the write
                // permission below R; on API 28, for example, the array is WRITE_EXTERNAL_STORAGE
                // then READ_EXTERNAL_STORAGE.
                String[] permissions = new String[1];

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    permissions = new String[2];
                    permissions[1] = permission.READ_EXTERNAL_STORAGE;
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    permissions[0] = permission.WRITE_EXTERNAL_STORAGE;
                }

                // Same pattern as the camera case: a false return waits for the callback, a true
                // one opens the dialog at once.
                if (!((BaseActivity)getActivity()).checkPermission(permissions, new OnPermissionCallback() {
                    @Override
                    public void onResult(boolean isAllowed) {
                        if(isAllowed){
                            selectMedia();
                        }
                    }
                })) {
                    return;
                }
                selectMedia();

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is already in place when the base class's creation runs.
        setPartition("CONTACTS_LIST");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the done item that onOptionsItemSelected turns into group creation.
        inflater.inflate(R.menu.eime_menu_done, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.eime_fragment_new_group_detail, container, false);
        initializeElements();


        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Without a user instance there is no channels center to look up, so removal is skipped.
        if (AccessPoint.getUserInstance() != null) {
            Channel groupsChannel = AccessPoint.getUserInstance().getChannelsCenter().findFirst(new GroupChannelsFilter());
            groupsChannel.getUpdateObservable().remove(channelUpdateListener);
        }

    }


    @Override
    public void onDetach() {
        super.onDetach();
        if (mediaListener != null) {
            mediaListener = null;
        }
    }

    @Override
    public void onError(String message) {
        // A null message is logged as an empty string at WARNING, and the user sees a generic
        // profile error.
        if (message == null) {
            message = "";
        }

        ErrorManager.error(message, ErrorManager.Severity.WARNING);
        UtilsApp.showToast(R.string.eime_error_init_profile);
    }

    @Override
    public void onMediaChosen(MediaListener.MEDIA media, String mediaPath) {
        if (!ErrorManager.check(mediaPath != null)) {
            return;
        }

        // Stored before cropping so a cancelled crop can clear it again in onActivityResult.
        this.mImagePath = mediaPath;

        BitmapHelper.getCompressed(mediaPath);
        Intent cropImageIntent = new Intent(getActivity(), CropViewActivity.class);
        Bundle cropImageBundle = new Bundle();
        cropImageBundle.putString("IMAGE_PATH_PARAM", mediaPath);
        cropImageIntent.putExtras(cropImageBundle);
        startActivityForResult(cropImageIntent, PREVIEW_CODE);
    }

    /**
     * The variant with thumbnail and duration has no effect here.
     */
    @Override
    public void onMediaChosen(MediaListener.MEDIA media, String mediaPath, String mediaThumbPath, long duration) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (!ErrorManager.check(item != null)) {
            return false;
        }

        switch(item.getItemId()) {
            case R.id.menu_done:

                // An empty subject only shows a toast; either way true is returned, so the item
                // counts as handled.
                if (!mEditTextSubject.getText().toString().isEmpty()) {

                    // The loading dialog stays until onFail or onChildAdded dismisses it.
                    showDialogLoading();

                    // Group creation runs off the UI thread, which is why its callbacks post back
                    // with runOnUiThread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            createGroup();
                        }
                    }).start();
                }
                else {
                    UtilsApp.showToast("Inserisci il nome del gruppo");
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onStart() {
        super.onStart();

        // Re-reads the member list on every start, not only the first.
        refreshChannelsList();
    }

}
