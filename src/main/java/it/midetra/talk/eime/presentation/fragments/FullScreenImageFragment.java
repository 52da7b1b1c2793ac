/*
 * Shows one image file full screen with pinch zoom and, when editing is allowed, lets the user
 * pick a replacement image and hands its path back to the hosting activity. newInstance stores the
 * path and the edit flag as arguments, onCreate reads them back, and onCreateView builds the photo
 * view, loads the file and wires a tap that slides the activity's toolbar in and out. The edit
 * menu item, or an empty path with editing on, goes through a storage permission check to a
 * chooser dialog. A chosen image arrives in onMediaChosen and is sent to CropViewActivity. A
 * successful result from that screen finishes the activity with the chosen path as its result.
 */
package it.midetra.talk.eime.presentation.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.foundations.android.permissions.OnPermissionCallback;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.BitmapHelper;
import it.midetra.talk.eime.core.foundations.helpers.image.ImageLoader;
import it.midetra.talk.eime.presentation.BaseActivity;
import it.midetra.talk.eime.presentation.BaseFragment;
import it.midetra.talk.eime.presentation.activities.CropViewActivity;
import it.midetra.talk.eime.presentation.activities.FullScreenImageActivity;
import it.midetra.talk.eime.presentation.helpers.UtilsApp;
import it.midetra.talk.eime.presentation.view.dialog.HookedListChoiceDialog;
import it.midetra.talk.eime.presentation.view.events.MediaListener;

import java.io.File;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class FullScreenImageFragment extends BaseFragment
{
    public static final String TAG          = FullScreenImageFragment.class.getSimpleName();
    /**
     * Request code for the crop screen; onActivityResult only returns a path for results tagged
     * with it.
     */
    public static final int PREVIEW_CODE    = 3;
    public static final String PATH_PARAM       = "PATH_PARAM";
    public static final String CAN_EDIT_PARAM   = "CAN_EDIT_PARAM";
    /**
     * Extra key under which the chosen image path is returned to the activity's caller.
     */
    public static final String PATH_KEY   = "PATH_KEY";


    private View                        mView;
    private String                      path;
    private boolean                     canEdit;
    /**
     * Path picked in onMediaChosen and kept across the crop round trip; a non-OK result clears it.
     */
    private String                      mImagePath;
    /**
     * Kept so a new chooser can dismiss a still-showing one, and so the click callback can close
     * it.
     */
    HookedListChoiceDialog              mHookedListChoiceDialog;

    /* (non-Javadoc)
     * @see it.midetra.talk.eime.presentation.BaseFragment#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    public void onActivityResult ( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult ( requestCode, resultCode, data );

        // Any cancelled or failed result drops the pending path, whatever the request code, so the
        // next OK result fails the null check until a new image is chosen.
        if ( resultCode != Activity.RESULT_OK )
        {
            mImagePath = null;
        }
        else if ( requestCode == PREVIEW_CODE && data != null && mImagePath != null)
        {
            // The returned path is the one saved before cropping, not read from data; data only
            // has to be non-null.
            final Intent intent = new Intent();

            intent.putExtra ( PATH_KEY, mImagePath );
            getActivity ().setResult ( resultCode, intent );
            getActivity ().finish ();
        }
    }

    /* (non-Javadoc)
     * @see it.midetra.talk.eime.presentation.BaseFragment#onAttach(android.content.Context)
     */
    @Override
    public void onAttach ( Context context )
    {
        super.onAttach ( context );
        // Registers this fragment in the inherited mediaListener field; onDetach clears it again.
        mediaListener = this;
    }

    /* (non-Javadoc)
     * @see it.midetra.talk.eime.presentation.BaseFragment#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate ( @Nullable Bundle savedInstanceState )
    {
        super.onCreate ( savedInstanceState );

        // Missing arguments leave path null and canEdit false; getBoolean also yields false when
        // only the path was stored.
        if ( getArguments () != null )
        {
            path        = getArguments ().getString     ( PATH_PARAM );
            canEdit     = getArguments ().getBoolean    ( CAN_EDIT_PARAM );
        }
    }

    /* (non-Javadoc)
     * @see it.midetra.talk.eime.presentation.BaseFragment#onCreateOptionsMenu(android.view.Menu, android.view.MenuInflater)
     */
    @Override
    public void onCreateOptionsMenu ( Menu menu, MenuInflater menuInflater )
    {
        // The edit entry appears only for editable images; setHasOptionsMenu in onCreateView is
        // what makes this callback run.
        if ( canEdit )
            menuInflater.inflate ( it.midetra.talk.eime.R.menu.eime_menu_edit, menu );

        super.onCreateOptionsMenu ( menu, menuInflater );
    }

    @Override
    public View onCreateView ( LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle )
    {
        mView = layoutInflater.inflate ( it.midetra.talk.eime.R.layout.eime_fragment_full_screen_image, viewGroup, false );

        setHasOptionsMenu               ( true );
        initializeElements              (  );

        return mView;
    }

    /* (non-Javadoc)
     * @see it.midetra.talk.eime.presentation.BaseFragment#onDetach()
     */
    @Override
    public void onDetach ()
    {
        super.onDetach ();

        if ( mediaListener != null )
        {
            mediaListener = null;
        }
    }

    /* (non-Javadoc)
     * @see it.midetra.talk.eime.presentation.BaseFragment#onError(java.lang.String)
     */
    @Override
    public void onError ( String msg )
    {
        // A null message is logged as an empty string at warning level before the user sees a
        // generic error toast.
        ErrorManager.error ( msg != null ? msg : "", ErrorManager.Severity.WARNING );
        UtilsApp.showToast  ( R.string.eime_error_init_profile );
    }

    /* (non-Javadoc)
     * @see it.midetra.talk.eime.presentation.view.events.MediaListener#onMediaChosen(it.midetra.talk.eime.presentation.view.events.MediaListener.MEDIA, java.lang.String, java.lang.String, long)
     */
    @Override
    public void onMediaChosen ( MediaListener.MEDIA mediaType, String s, String s1, long l )
    {

    }

    /* (non-Javadoc)
     * @see it.midetra.talk.eime.presentation.view.events.MediaListener#onMediaChosen(it.midetra.talk.eime.presentation.view.events.MediaListener.MEDIA, java.lang.String)
     */
    @Override
    public void onMediaChosen ( MediaListener.MEDIA type, String imagePath )
    {
        // A null path is reported through ErrorManager.check and ignored, leaving any earlier
        // mImagePath in place.
        if ( !ErrorManager.check ( imagePath != null ) )
            return;

        mImagePath = imagePath;

        BitmapHelper.getCompressed ( imagePath );

        final Intent        intent  = new Intent ( getActivity (), CropViewActivity.class);
        final Bundle        mBundle = new Bundle ();
        mBundle.putString   ( "IMAGE_PATH_PARAM", mImagePath );
        intent.putExtras    ( mBundle );

        // The crop result comes back to onActivityResult under PREVIEW_CODE, where the stored
        // mImagePath is returned.
        startActivityForResult ( intent, PREVIEW_CODE );
    }

    /* (non-Javadoc)
     * @see it.midetra.talk.eime.presentation.BaseFragment#onOptionsItemSelected(android.view.MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected ( MenuItem item )
    {
        final int itemId = item.getItemId ();

        // Up navigation closes the whole activity without setting a result here.
        if ( itemId == android.R.id.home )
        {
            getActivity ().finish               (  );

            return true;
        }

        if ( itemId == it.midetra.talk.eime.R.id.menu_edit )
        {
            // Editing from the menu offers the remove option; the value returned is whether
            // permissions were still being asked for.
            return selectMediaWithPermission ( true );
        }

        return super.onOptionsItemSelected ( item );
    }

    /**
     *
     * Creates a new instance of FullScreenImageFragment
     *
     */
    public static FullScreenImageFragment newInstance ( String path, boolean canEdit )
    {
        // Both values travel in the arguments bundle, so they are restored with the fragment and
        // read back in onCreate.
        final FullScreenImageFragment       fragment    = new FullScreenImageFragment    (  );
        final Bundle                        args        = new Bundle                     (  );

        args.putString  ( PATH_PARAM,       path );
        args.putBoolean ( CAN_EDIT_PARAM,   canEdit );

        fragment.setArguments ( args );

        return fragment;
    }

    /**
     *
     * Initialize fragment elements
     *
     */
    private void initializeElements (  )
    {
        final PhotoView photoView   = (PhotoView) mView.findViewById ( it.midetra.talk.eime.R.id.image_view_profile );

        // With a path, the file is loaded into the PhotoView through ImageLoader; without one the
        // view is left as inflated.
        if ( path != null )
        {
            ImageLoader.loadImage
            (
                photoView,
                new File ( path ), ImageLoader.ImageLoaderType.FILE,
                it.midetra.talk.eime.R.drawable.eime_ic_contact,
                false,
                false,
                null
            );
        }

        photoView.setOnPhotoTapListener ( new PhotoViewAttacher.OnPhotoTapListener()
        {
            public void onPhotoTap ( View view, float v, float v2 )
            {
                // The casts assume the host is FullScreenImageActivity, which owns both the
                // toolbar and its visibility flag.
                final ViewGroup toolbar = ((FullScreenImageActivity) getActivity ()).getToolbar ();

                if ( ( (FullScreenImageActivity) getActivity () ).ismToolbarIsVisible () )
                {
                    ( (FullScreenImageActivity) getActivity () ).setmToolbarIsVisible ( false );
                    // Moving up by the toolbar's bottom edge puts it fully above the top of the
                    // screen; with its bottom at 168 px the shift is -168. It accelerates out and
                    // decelerates back in, and the flag is flipped before each animation starts.
                    toolbar.animate ().translationY ( -toolbar.getBottom () ).setInterpolator ( new AccelerateInterpolator () ).start ();
                }
                else
                {
                    ( (FullScreenImageActivity) getActivity () ).setmToolbarIsVisible ( true );
                    toolbar.animate ().translationY ( 0 ).setInterpolator ( new DecelerateInterpolator () ).start ();
                }
            }

            public void onOutsidePhotoTap () {}
        });

        // An editable screen opened without an image goes straight to the chooser, with
        // removeAvailable false.
        if ( path == null && canEdit )
            selectMediaWithPermission ( false );
    }

    /**
     *
     * Present the chooseImage dialog
     * @param removeAvailable
     */
    final void selectMedia ( boolean removeAvailable )
    {
        // Skips the dialog when the fragment is detached or the activity is closing, as can be the
        // case when this is reached from a delayed permission callback.
        if ( !isAdded () || getActivity () == null || getActivity ().isFinishing () )
            return;

        // Only one chooser is kept: a still-showing one is dismissed before the field is replaced.
        if ( mHookedListChoiceDialog != null && mHookedListChoiceDialog.isShowing () )
            mHookedListChoiceDialog.dismiss ();

        mHookedListChoiceDialog = new HookedListChoiceDialog ( true, true, getActivity (),
        new HookedListChoiceDialog.ListDialogOperationsCallback ()
        {
            @Override
            public void onOperationClicked ( HookedListChoiceDialog.DIALOG_OPERATIONS item )
            {
                switch ( item )
                {
                    case TAKE_PICTURE:
                    {
                        // If the camera check cannot complete at once, this returns early and
                        // leaves the dialog open; takePicture then runs from the callback only on
                        // success, and a denial does nothing.
                        if ( !((BaseActivity) getActivity ()).checkPermission (
                        new String[]
                        {
                                Manifest.permission.CAMERA
                        }, new OnPermissionCallback()
                        {
                            @Override
                            public void onResult(boolean success)
                            {
                                if (success)
                                    takePicture();
                            }
                        } ) )
                            return;

                        takePicture ();
                        break;
                    }

                    case CHOOSE_GALLERY:
                    {
                        chooseImage ();
                        break;
                    }
                }

                // Reached after a gallery choice or an immediately granted camera choice; any
                // other operation, REMOVE included, only closes the dialog.
                mHookedListChoiceDialog.dismiss ();
            }

            @Override
            public void dismissDialog() {}
        }, HookedListChoiceDialog.DIALOG_OPERATIONS.CHOOSE_GALLERY, HookedListChoiceDialog.DIALOG_OPERATIONS.TAKE_PICTURE, removeAvailable ? HookedListChoiceDialog.DIALOG_OPERATIONS.REMOVE : null );
        mHookedListChoiceDialog.showOnlyOnce(getActivity().getSupportFragmentManager(), HookedListChoiceDialog.TAG);
    }

    /**
     *
     * Check external storage permissions
     * @param removeAvailable
     * @return true when the permissions are still being requested
     */
    private boolean selectMediaWithPermission ( final boolean removeAvailable )
    {
        final String[] permissions;

        // On API 29, for example, the array is {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
        // before Jelly Bean it holds only the write permission.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN )
        {
            permissions     = new String[2];
            permissions[1]  = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        else
        {
            permissions     = new String[1];
        }

        // the write permission slot stays unset from Android 11 on
        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.R )
            permissions[0]  = Manifest.permission.WRITE_EXTERNAL_STORAGE;

        // When the check cannot complete at once, the chooser opens from the callback on success
        // and true is returned; otherwise it opens now and false is returned.
        if ( !((BaseActivity) getActivity () ).checkPermission ( permissions, new OnPermissionCallback()
        {
            @Override
            public void onResult(boolean success)
            {
                if (success)
                    selectMedia( removeAvailable );
            }
        } ) )
            return true;

        selectMedia ( removeAvailable );

        return false;
    }
}
