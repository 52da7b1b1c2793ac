/*
 * Edits the user's alternate name, with a counter of characters left out of 25, and saves it to
 * the shared user profile. Cancel hides the keyboard and goes back. Done rejects an empty name;
 * otherwise it shows a loading dialog, writes the name into the profile with the avatar action set
 * to no changes, listens for the outcome and calls update. The listener posts its result to the UI
 * thread, where mAwaitingUpdate lets only the first outcome per tap close the loading dialog and
 * then either go back or show an error toast. onDestroy clears that flag and unregisters the
 * listener.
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

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.user.UserProfile;
import it.midetra.talk.eime.core.domain.user.UserProfileListener;
import it.midetra.talk.eime.presentation.BaseActivity;
import it.midetra.talk.eime.presentation.BaseFragment;
import it.midetra.talk.eime.presentation.helpers.UtilsApp;

public class NameFragment extends BaseFragment implements View.OnClickListener, TextWatcher
{
    public static final String TAG = NameFragment.class.getSimpleName ();

    private View        mView;
    private EditText    mEditTextName;
    private TextView    mTextViewCount;

    /**
     * Created and registered on the first Done tap, then reused for later taps and removed in
     * onDestroy.
     */
    private UserProfileListener mProfileListener;
    /**
     * True from a Done tap until the first profile callback handles it or the fragment is
     * destroyed; callbacks that arrive later see false and return early.
     */
    private boolean             mAwaitingUpdate;

    /* (non-Javadoc)
     * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
     */
    @Override
    public void afterTextChanged ( Editable editable ) {}

    /* (non-Javadoc)
     * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
     */
    @Override
    public void beforeTextChanged ( CharSequence charSequence, int i, int i1, int i2 )
    {
        // Runs before the edit is applied, so it reads the old length; onTextChanged then shows
        // the new one.
        updateCount ();
    }

    /**
     * This method will be invoked when a view is clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick ( View v )
    {
        final int id = v.getId ();

        if ( id == R.id.button_cancel )
        {
            UtilsApp.hideKeyboard ( mEditTextName );
            getActivity ().onBackPressed ();
        }
        else if ( id == R.id.button_done )
        {
            final String name = mEditTextName.getText ().toString ();

            // Only a zero-length name is rejected; a name made only of spaces passes this check.
            if ( name.isEmpty () )
            {
                UtilsApp.showToast ( R.string.eime_msg_nickname_empty );
                return;
            }

            showDialogLoading               (  );
            UtilsApp.hideKeyboard           ( mEditTextName );

            final UserProfile userProfile   = AccessPoint.getUserInstance ().getUserProfile ();
            userProfile.getChannelInfo       ().setAlternateName(name);
            userProfile.setUpdateAvatarAction ( UserProfile.UpdateChannelAvatarAction.NO_AVATAR_CHANGES );
            // The listener is registered before update() is called so a fast completion is not
            // missed. The listener is added once, on the first Done tap.
            mAwaitingUpdate = true;
            if ( mProfileListener == null )
            userProfile.getUserProfileObserver ().add ( mProfileListener = new UserProfileListener()
            {
                @Override
                public void onProfileInitializationCompleted ()
                {

                }

                @Override
                public void onProfileChanged()
                {
                    UtilsApp.runOnUIThread ( new Runnable()
                    {
                        @Override
                        public void run ()
                        {
                            // Any profile change reported while a save is pending counts as
                            // success; the flag is cleared first, so a second notification does
                            // nothing.
                            if ( !mAwaitingUpdate )
                                return;
                            mAwaitingUpdate = false;
                            dismissDialogLoading ();

                            // The activity may be gone or closing by the time this runs, and going
                            // back is then skipped.
                            if ( getActivity () != null && !getActivity ().isFinishing () )
                                getActivity ().onBackPressed ();
                        }
                    });
                }

                @Override
                public void onProfileUpdateError ()
                {
                    UtilsApp.runOnUIThread ( new Runnable()
                    {
                        @Override
                        public void run ()
                        {
                            if ( !mAwaitingUpdate )
                                return;
                            mAwaitingUpdate = false;
                            dismissDialogLoading        (  );
                            // On error the screen stays open with the typed name, so Done can be
                            // tapped again and re-arms the flag.
                            UtilsApp.showToast          ( R.string.eime_error_name_update );
                        }
                    });
                }
            } );
            userProfile.update ();
        }
    }

    @Override
    public void onCreate ( @Nullable Bundle savedInstanceState )
    {
        super.onCreate ( savedInstanceState );
    }

    @Override
    public void onDestroy ()
    {
        // Clearing the flag first makes any callback already posted to the UI thread return
        // without touching the destroyed fragment.
        mAwaitingUpdate = false;
        // Removal goes through the global AccessPoint, so a missing user instance skips it;
        // without a listener nothing was ever registered.
        if ( mProfileListener != null && AccessPoint.getUserInstance () != null )
            AccessPoint.getUserInstance ().getUserProfile ().getUserProfileObserver ().remove ( mProfileListener );
        super.onDestroy ();
    }

    @Override
    public View onCreateView ( LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle )
    {
        mView = layoutInflater.inflate ( R.layout.eime_fragment_name, viewGroup, false );

        initializeElements ();

        return mView;
    }

    @Override
    public void onResume ()
    {
        // The action bar title is set again on every resume, and the cast assumes a BaseActivity
        // host.
        super.onResume ();

        ((BaseActivity) getActivity ()).getSupportActionBar ().setTitle ( getString ( R.string.eime_title_set_name ) );
    }

    @Override
    public void onStart ()
    {
        super.onStart ();

        // The keyboard is requested on every start, so the name field is ready for typing when the
        // screen returns.
        UtilsApp.showKeyboard ( mEditTextName );
    }

    /* (non-Javadoc)
     * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int, int)
     */
    @Override
    public void onTextChanged ( CharSequence charSequence, int i, int i1, int i2 )
    {
        updateCount ();
    }

    /**
     *
     * Creates a new instance of NameFragment
     *
     */
    public static NameFragment newInstance (  )
    {
        return new NameFragment ();
    }

    /**
     *
     * Initialize fragment elements
     *
     */
    private void initializeElements (  )
    {
        mTextViewCount      = ( TextView ) mView.findViewById ( R.id.text_view_count );
        mEditTextName       = ( EditText ) mView.findViewById ( R.id.edit_text_name );
        final Button button = ( Button ) mView.findViewById ( R.id.button_cancel );
        final Button put    = ( Button ) mView.findViewById ( R.id.button_done );

        button.setOnClickListener   ( this );
        put.setOnClickListener      ( this );

        // The watcher is attached before setText below, so the prefilled name already updates the
        // counter.
        mEditTextName.addTextChangedListener ( this );

        final String name = AccessPoint.getUserInstance ().getUserProfile ().getChannelInfo ().getAlternateName ();

        if ( name != null )
        {
            mEditTextName.setText   ( name );
            // Selecting the whole prefilled name means the first keystroke replaces it.
            mEditTextName.selectAll (  );
        }
    }

    /**
     *
     *  Update chars count
     *
     */
    private void updateCount (  )
    {
        if ( mTextViewCount != null && mEditTextName != null )
        {
            // The result is not clamped: a 5-character name shows 20, and 27 characters would show
            // -2.
            final int count = 25 - mEditTextName.getText ().length ();

            mTextViewCount.setText ( String.valueOf ( count ) );
        }
    }
}
