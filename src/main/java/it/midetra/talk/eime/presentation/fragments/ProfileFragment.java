/*
 * Shows the signed-in user's name, status, formatted phone number and avatar, and lets the user
 * edit each of them. The name and status rows open their own fragments, a tap on the avatar opens
 * it full screen, and the edit icon starts the avatar flow. That flow runs in order: a permission
 * check, then a choice dialog, then the picked image. The picked image's path is held in
 * mImagePath while the crop screen runs, and a successful crop result pushes it to the user
 * profile. A one-shot profile listener redraws the screen, or shows an error, and then clears that
 * path.
 */
package it.midetra.talk.eime.presentation.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.i18n.phonenumbers.NumberParseException;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.avatar.ChannelAvatar;
import it.midetra.talk.eime.core.domain.channel.avatar.RemoteAvatar;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfo;
import it.midetra.talk.eime.core.domain.user.UserProfile;
import it.midetra.talk.eime.core.domain.user.UserProfileListener;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.android.permissions.OnPermissionCallback;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.BitmapHelper;
import it.midetra.talk.eime.core.foundations.helpers.image.ImageLoader;
import it.midetra.talk.eime.presentation.BaseActivity;
import it.midetra.talk.eime.presentation.BaseFragment;
import it.midetra.talk.eime.presentation.activities.CropViewActivity;
import it.midetra.talk.eime.presentation.activities.FullScreenImageActivity;
import it.midetra.talk.eime.presentation.activities.ProfileActivity;
import it.midetra.talk.eime.presentation.helpers.Navigator;
import it.midetra.talk.eime.presentation.helpers.UtilsApp;
import it.midetra.talk.eime.presentation.view.dialog.HookedListChoiceDialog;
import it.midetra.talk.eime.presentation.view.events.MediaListener;

import java.io.File;

public class ProfileFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = ProfileFragment.class.getSimpleName();
    /**
     * Request code for the crop screen started in onMediaChosen; onActivityResult only acts on
     * results carrying this code.
     */
    public static final int PREVIEW_CODE = 3;

    /**
     * Kept so that a dialog still showing from an earlier tap is dismissed before a new one is
     * built in selectMedia.
     */
    HookedListChoiceDialog mHookedListChoiceDialog;
    /**
     * Path of the image picked for the avatar, set in onMediaChosen and read when the crop result
     * returns. It is reset to null after every update outcome and on any non-OK activity result.
     */
    String mImagePath;
    private View mView;
    private TextView mTextViewName;
    private TextView mTextViewPhone;
    private TextView mTextViewStatus;
    private ImageView mImageViewProfile;

    /**
     * Must run after mView is inflated in onCreateView, since every lookup goes through it; it
     * ends by filling the views once from the current profile.
     */
    private void initializeElements() {
        // Retrieve UI Elements
        mTextViewName = mView.findViewById(R.id.text_view_name);
        mTextViewStatus = mView.findViewById(R.id.text_view_status);
        mTextViewPhone = mView.findViewById(R.id.text_view_phone);
        mImageViewProfile = mView.findViewById(R.id.image_view_profile);
        ImageView mImageViewEdit = mView.findViewById(R.id.image_view_edit);

        // Set Listeners
        mTextViewName.setOnClickListener(this);
        mImageViewProfile.setOnClickListener(this);
        mImageViewEdit.setOnClickListener(this);
        mTextViewStatus.setOnClickListener(this);

        // Present View
        presentView();
    }

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    /**
     * Reads the profile afresh on each call, so it also serves to redraw the screen after an
     * avatar update. A null name, status or phone leaves whatever text the view already had.
     */
    final void presentView() {
        // Retrieve Profile Data
        ChannelInfo channelInfo = AccessPoint.getUserInstance().getUserProfile().getChannelInfo();
        String name = channelInfo.getAlternateName();
        String status = channelInfo.getStatus();
        String phone = null;

        // If the address can't be parsed, the error is logged and phone stays null, so the phone
        // view keeps its previous text.
        try {
            phone = Android.getPhoneFormatted(channelInfo.getAddress());
        } catch (NumberParseException e) {
            ErrorManager.exception(e);
        }

        ChannelAvatar channelAvatar = channelInfo.getAvatar();

        if (name != null) {
            mTextViewName.setText(name);
        }

        if (status != null) {
            mTextViewStatus.setText(status);
        }

        if (phone != null) {
            mTextViewPhone.setText(phone);
        }

        // The image is cleared before any load, so a profile whose avatar was removed shows an
        // empty view instead of the old picture.
        mImageViewProfile.setImageDrawable(null);
        if (channelAvatar.getAvatar() != null) {
            ImageLoader.loadImage(mImageViewProfile, channelAvatar.getAvatar(), channelAvatar.getAvatarType(), R.drawable.eime_ic_contact, false, null);
        }
    }




    /**
     * Does nothing when the fragment is detached or its activity is finishing, because the dialog
     * needs a live activity and its fragment manager.
     */
    final void selectMedia() {
        if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            if (mHookedListChoiceDialog != null && mHookedListChoiceDialog.isShowing()) {
                mHookedListChoiceDialog.dismiss();
            }
            // Yields 1 when the remote avatar has a file and 0 otherwise. With no avatar the
            // dialog receives CHOOSE_GALLERY, TAKE_PICTURE and null, so the remove choice is
            // offered only when there is something to remove.
            int currentAvatar = ((RemoteAvatar) AccessPoint.getUserInstance().getUserProfile().getChannelInfo().getAvatar()).getAvatar()!=null?1:0;
            mHookedListChoiceDialog = new HookedListChoiceDialog(true, true, getActivity(),
                    new HookedListChoiceDialog.ListDialogOperationsCallback() {
                        @Override
                        public void onOperationClicked(HookedListChoiceDialog.DIALOG_OPERATIONS operation) {
                            switch (operation) {
                                case TAKE_PICTURE:
                                    String[] permissions = {Manifest.permission.CAMERA};
                                    // A false return leaves the picture to the callback, which
                                    // takes it only if the camera is granted. A true return falls
                                    // through and takes the picture at once.
                                    if (!((BaseActivity) getActivity()).checkPermission(permissions, new OnPermissionCallback() {
                                        @Override
                                        public void onResult(boolean granted) {
                                            if (granted) {
                                                takePicture();
                                            }
                                        }
                                    }))
                                        break;
                                    takePicture();
                                    break;
                                case CHOOSE_GALLERY:
                                    chooseImage();
                                    break;
                                case REMOVE:
                                    updateProfileAvatar(UserProfile.UpdateChannelAvatarAction.REMOVE_AVATAR);
                                    break;
                                default:
                                    break;
                            }
                            // Runs after every choice, including one whose permission request is
                            // still pending, so the dialog never stays open behind the permission
                            // prompt.
                            mHookedListChoiceDialog.dismiss();
                        }

                        @Override
                        public void dismissDialog() {
                            // Do nothing
                        }
                    },
                    HookedListChoiceDialog.DIALOG_OPERATIONS.CHOOSE_GALLERY,
                    HookedListChoiceDialog.DIALOG_OPERATIONS.TAKE_PICTURE,
                    currentAvatar!=0 ? HookedListChoiceDialog.DIALOG_OPERATIONS.REMOVE : null
            );

            mHookedListChoiceDialog.showOnlyOnce(getActivity().getSupportFragmentManager(), HookedListChoiceDialog.TAG);
        }
    }

    /**
     * Shows the loading dialog first, and one of the listener's two outcomes later dismisses it.
     * The temp file is attached only when a path is pending, so a REMOVE call made with no pick
     * sends no file.
     */
    final void updateProfileAvatar(UserProfile.UpdateChannelAvatarAction updateChannelAvatarAction) {
        showDialogLoading();
        UserProfile userProfile = AccessPoint.getUserInstance().getUserProfile();
        if (mImagePath != null) {
            ((RemoteAvatar) userProfile.getChannelInfo().getAvatar()).setFileTemp(new File(mImagePath));
        }
        userProfile.setUpdateAvatarAction(updateChannelAvatarAction);
        // The listener is registered before update() is called, so an update that completes
        // quickly still reaches it.
        userProfile.getUserProfileObserver().add(new UserProfileListener() {
            @Override
            public void onProfileChanged() {
                // The listener is captured here so the Runnable can unregister it. Each listener
                // therefore handles a single change or error and cannot react to later profile
                // updates.
                final UserProfileListener listener = this;
                UtilsApp.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        userProfile.getUserProfileObserver().remove(listener);
                        presentView();
                        // Cleared after the update so a later REMOVE does not attach this stale
                        // file again.
                        mImagePath = null;
                        dismissDialogLoading();
                    }
                });
            }

            @Override
            public void onProfileInitializationCompleted() {

            }

            @Override
            public void onProfileUpdateError() {
                final UserProfileListener listener = this;
                UtilsApp.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        userProfile.getUserProfileObserver().remove(listener);
                        mImagePath = null;
                        dismissDialogLoading();
                        UtilsApp.showToast(R.string.eime_error_avatar_update);
                    }
                });
            }
        });
        userProfile.update();
    }

    @Override
    public void onMediaChosen(MediaListener.MEDIA media, String filePath, String mimeType, long messageId) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as a cancelled crop, drops the pending path so it can't
        // leak into a later update.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PREVIEW_CODE:
                    // Both the returned intent and a pending path are required; without a path
                    // there would be no new file to attach.
                    if (data != null && mImagePath != null) {
                        // Update Profile
                        updateProfileAvatar(UserProfile.UpdateChannelAvatarAction.CHANGE_AVATAR);
                    }
                    break;
                default:
                    break;
            }
        } else {
            mImagePath = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Exposes this fragment through the inherited mediaListener field for as long as it is
        // attached; onDetach clears the field again.
        mediaListener = this;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.image_view_profile) {
            // The avatar is cast to RemoteAvatar, and the full-screen view opens only when that
            // avatar has a file; its title and absolute path travel as a two-element array.
            RemoteAvatar channelAvatar = (RemoteAvatar) AccessPoint.getUserInstance().getUserProfile().getChannelInfo().getAvatar();
            if (channelAvatar.getAvatar()!=null) {
                String[] data = new String[2];
                data[0] = getResources().getString(R.string.eime_title_profile);
                data[1] = channelAvatar.getAvatar().getAbsolutePath();
                Navigator.goTo(getActivity(), FullScreenImageActivity.class, "FULL_SCREEN_IMAGE_KEY", data);
            }
        } else if (id == R.id.image_view_edit) {
            // The array is sized 2 from JELLY_BEAN on, with READ in slot 1, and WRITE goes in slot
            // 0 below R. On API 28, for example, the request is WRITE_EXTERNAL_STORAGE followed by
            // READ_EXTERNAL_STORAGE.
            String[] permissions = new String[1];
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                permissions = new String[2];
                permissions[1] = Manifest.permission.READ_EXTERNAL_STORAGE;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                permissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            }
            // The callback calls selectMedia only when every requested permission is granted; a
            // true result from checkPermission calls selectMedia directly.
            if (!((BaseActivity) getActivity()).checkPermission(permissions, new OnPermissionCallback() {
                @Override
                public void onResult(boolean areGranted) {
                    if (areGranted) {
                        selectMedia();
                    }
                }
            }))
                return;
            selectMedia();
        } else if (id == R.id.text_view_name) {
            Navigator.showFragment(
                    (AppCompatActivity) getActivity(),
                    NameFragment.newInstance(),
                    true,
                    NameFragment.TAG,
                    true
            );
        } else if (id == R.id.text_view_status) {
            Navigator.showFragment(
                    (AppCompatActivity) getActivity(),
                    StatusFragment.newInstance(),
                    true,
                    StatusFragment.TAG,
                    true
            );
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.eime_fragment_profile, container, false);
        // Initialize Elements
        initializeElements();
        return mView;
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
        // Log Error
        message = (message != null ? message : "");
        // A null message is logged as an empty string, and the user sees a fixed init-profile
        // toast whatever the message was.
        ErrorManager.error(message, ErrorManager.Severity.WARNING);
        // Show Error
        UtilsApp.showToast(R.string.eime_error_init_profile);
    }

    @Override
    public void onMediaChosen(MediaListener.MEDIA media, final String imagePath) {
        // A null path stops here before any state changes, so mImagePath is left untouched.
        if (!ErrorManager.check((imagePath != null))) {
            return;
        }
        // The path is stored before the crop screen starts, because onActivityResult needs it to
        // build the avatar update.
        mImagePath = imagePath;
        BitmapHelper.getCompressed(imagePath);
        Intent intent = new Intent(getActivity(), CropViewActivity.class);
        Bundle extras = new Bundle();
        extras.putString("IMAGE_PATH_PARAM", imagePath);
        intent.putExtras(extras);
        startActivityForResult(intent, PREVIEW_CODE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set Title
        ((ProfileActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.eime_title_profile));
    }
}
