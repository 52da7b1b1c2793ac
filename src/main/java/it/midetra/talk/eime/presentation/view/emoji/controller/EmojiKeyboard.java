/*
 * Implements an emoji picker for one EmojiEditText: a ViewPager of emoji categories with icon tabs
 * and a backspace button. The constructor finds the keyboard views inside the given view, then
 * sets up the pager and tabs and the backspace handler. A tab provider fills the six category
 * icons, and a page listener re-colours them as the pager scrolls. Clicks on emojis in the pages
 * come back to onEmojiClicked, which writes the emoji into the input at the cursor or over the
 * selection.
 */
package it.midetra.talk.eime.presentation.view.emoji.controller;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.presentation.BaseFragment;
import it.midetra.talk.eime.presentation.view.EmojiEditText;
import it.midetra.talk.eime.presentation.view.adapters.emoji.EmojiTabAdapter;
import it.midetra.talk.eime.presentation.view.emoji.model.Emoji;
import it.midetra.talk.eime.presentation.view.events.OnEmojiClickListener;

public class EmojiKeyboard implements OnEmojiClickListener {

    /**
     * Holds the six category icons for tab positions 0 to 5; the delete tab at position 6 is not
     * kept here. A slot stays null until its tab view has been created.
     */
    ImageView[] mTabIcons = new ImageView[6];

    /**
     * Target of both emoji insertion and the backspace key events.
     */
    EmojiEditText mInput;

    private BaseFragment mFragment;
    private View mView;
    private RelativeLayout mEmojiKeyboardLayout;


    /**
     * The view must contain the emoji_keyboard, emoji_viewpager, emoji_tabs and backspace ids, and
     * the fragment must already be attached to an activity for the pager setup.
     */
    public EmojiKeyboard(BaseFragment fragment, View view, EmojiEditText input) {
        this.mInput = input;
        this.mFragment = fragment;
        this.mView = view;
        mEmojiKeyboardLayout = view.findViewById(R.id.emoji_keyboard);
        initEmojiKeyboardViewPager();
        setBackspaceBehaviour();
    }


    /**
     * Initalize the views and adapters of the emojibar as well as the listeners.
     */
    private void initEmojiKeyboardViewPager() {
        // The adapter builds its pages with the activity's fragment manager and sends emoji clicks
        // back to this object.
        EmojiTabAdapter adapter = new EmojiTabAdapter(mFragment.getActivity().getSupportFragmentManager());
        adapter.setOnEmojiClickListener(this);
        final ViewPager viewPager = mView.findViewById(R.id.emoji_viewpager);
        viewPager.setAdapter(adapter);
        final SmartTabLayout viewPagerTab = mView.findViewById(R.id.emoji_tabs);
        final LayoutInflater inflater = LayoutInflater.from(mFragment.getActivity());

        //Set custom icons for switching between emoji tabs (and for deleting characters)
        viewPagerTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // Each tab gets a new icon view; positions 0 to 5 get a category image and are
                // stored for the highlight logic.
                ImageView icon = (ImageView) inflater.inflate(R.layout.eime_rsc_emoji_tab_icon_view, container, false);
                switch (position) {
                    case 0:
                        mTabIcons[0] = icon;
                        icon.setImageResource(R.mipmap.eime_ic_emoji_recent_light_normal);
                        break;
                    case 1:
                        mTabIcons[1] = icon;
                        icon.setImageResource(R.mipmap.eime_ic_emoji_people_light_normal);
                        break;
                    case 2:
                        mTabIcons[2] = icon;
                        icon.setImageResource(R.mipmap.eime_ic_emoji_nature_light_normal);
                        break;
                    case 3:
                        mTabIcons[3] = icon;
                        icon.setImageResource(R.mipmap.eime_ic_emoji_objects_light_normal);
                        break;
                    case 4:
                        mTabIcons[4] = icon;
                        icon.setImageResource(R.mipmap.eime_ic_emoji_places_light_normal);
                        break;
                    case 5:
                        mTabIcons[5] = icon;
                        icon.setImageResource(R.mipmap.eime_ic_emoji_symbols_light_normal);
                        break;
                    // Shows the delete symbol, but the icon is not stored, so the scroll listener
                    // never changes it.
                    case 6:
                        icon.setImageResource(R.mipmap.eime_sym_keyboard_delete_holo_dark);
                }

                return icon;
            }
        });

        //Sets custom icons in their representing selected/unselected state
        viewPagerTab.setOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Marks the tab for the page at the current scroll position as activated
                        // and resets the other five to normal. Example: scrolling from page 2 to 3
                        // reports position 2 until the pager settles on 3. Position 6 matches no
                        // case, so the icons keep their last state.
                        switch (position) {
                            case 0:
                                mTabIcons[0].setImageResource(R.mipmap.eime_ic_emoji_recent_light_activated);
                                mTabIcons[1].setImageResource(R.mipmap.eime_ic_emoji_people_light_normal);
                                mTabIcons[2].setImageResource(R.mipmap.eime_ic_emoji_nature_light_normal);
                                mTabIcons[3].setImageResource(R.mipmap.eime_ic_emoji_objects_light_normal);
                                mTabIcons[4].setImageResource(R.mipmap.eime_ic_emoji_places_light_normal);
                                mTabIcons[5].setImageResource(R.mipmap.eime_ic_emoji_symbols_light_normal);
                                break;
                            case 1:
                                mTabIcons[0].setImageResource(R.mipmap.eime_ic_emoji_recent_light_normal);
                                mTabIcons[1].setImageResource(R.mipmap.eime_ic_emoji_people_light_activated);
                                mTabIcons[2].setImageResource(R.mipmap.eime_ic_emoji_nature_light_normal);
                                mTabIcons[3].setImageResource(R.mipmap.eime_ic_emoji_objects_light_normal);
                                mTabIcons[4].setImageResource(R.mipmap.eime_ic_emoji_places_light_normal);
                                mTabIcons[5].setImageResource(R.mipmap.eime_ic_emoji_symbols_light_normal);
                                break;
                            case 2:
                                mTabIcons[0].setImageResource(R.mipmap.eime_ic_emoji_recent_light_normal);
                                mTabIcons[1].setImageResource(R.mipmap.eime_ic_emoji_people_light_normal);
                                mTabIcons[2].setImageResource(R.mipmap.eime_ic_emoji_nature_light_activated);
                                mTabIcons[3].setImageResource(R.mipmap.eime_ic_emoji_objects_light_normal);
                                mTabIcons[4].setImageResource(R.mipmap.eime_ic_emoji_places_light_normal);
                                mTabIcons[5].setImageResource(R.mipmap.eime_ic_emoji_symbols_light_normal);
                                break;
                            case 3:
                                mTabIcons[0].setImageResource(R.mipmap.eime_ic_emoji_recent_light_normal);
                                mTabIcons[1].setImageResource(R.mipmap.eime_ic_emoji_people_light_normal);
                                mTabIcons[2].setImageResource(R.mipmap.eime_ic_emoji_nature_light_normal);
                                mTabIcons[3].setImageResource(R.mipmap.eime_ic_emoji_objects_light_activated);
                                mTabIcons[4].setImageResource(R.mipmap.eime_ic_emoji_places_light_normal);
                                mTabIcons[5].setImageResource(R.mipmap.eime_ic_emoji_symbols_light_normal);
                                break;
                            case 4:
                                mTabIcons[0].setImageResource(R.mipmap.eime_ic_emoji_recent_light_normal);
                                mTabIcons[1].setImageResource(R.mipmap.eime_ic_emoji_people_light_normal);
                                mTabIcons[2].setImageResource(R.mipmap.eime_ic_emoji_nature_light_normal);
                                mTabIcons[3].setImageResource(R.mipmap.eime_ic_emoji_objects_light_normal);
                                mTabIcons[4].setImageResource(R.mipmap.eime_ic_emoji_places_light_activated);
                                mTabIcons[5].setImageResource(R.mipmap.eime_ic_emoji_symbols_light_normal);
                                break;
                            case 5:
                                mTabIcons[0].setImageResource(R.mipmap.eime_ic_emoji_recent_light_normal);
                                mTabIcons[1].setImageResource(R.mipmap.eime_ic_emoji_people_light_normal);
                                mTabIcons[2].setImageResource(R.mipmap.eime_ic_emoji_nature_light_normal);
                                mTabIcons[3].setImageResource(R.mipmap.eime_ic_emoji_objects_light_normal);
                                mTabIcons[4].setImageResource(R.mipmap.eime_ic_emoji_places_light_normal);
                                mTabIcons[5].setImageResource(R.mipmap.eime_ic_emoji_symbols_light_activated);
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }
        );

        // Attaches the pager only after the tab provider and scroll listener are set, so the tab
        // strip is built with them. This also has to happen before the current item is changed
        // below.
        viewPagerTab.setViewPager(viewPager);

        //Set the system into non-recent-tab if no recent emojis exist yet.
        if (RecentEmojisManager.getInstance().getRecentEmojis().size() <= 0)
            viewPager.setCurrentItem(1);
    }

    /**
     * Set the backspace behaviour.
     */
    private void setBackspaceBehaviour() {
        ImageView backspace = mView.findViewById(R.id.backspace);
        backspace.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends a DEL key-down event to the input, so removal follows the text
                        // field's own key handling, one character before the cursor or the
                        // selected text.
                        mInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    }
                }
        );

    }

    /**
     * Gives callers the keyboard's root layout, found once in the constructor, for example to show
     * or hide it.
     */
    public RelativeLayout getEmojiKeyboardLayout() {
        return mEmojiKeyboardLayout;
    }

    @Override
    public void onEmojiClicked(Emoji emoji) {
        // Start and end can come in either order when a selection was made backwards, so the
        // replace call below orders them with min and max.
        int start = mInput.getSelectionStart();
        int end = mInput.getSelectionEnd();

        // A negative start means the input has no cursor position, so the emoji is added at the
        // end of the text.
        if (start < 0) {
            mInput.append(emoji.getEmoji());
        } else {
            // Replaces the selected range with the whole emoji string, all its chars included.
            // Example: text "abc" with start 3 and end 1 replaces "bc", leaving "a" plus the
            // emoji; with both at 1 the range is empty and the emoji is inserted between "a" and
            // "bc".
            mInput.getText().replace(Math.min(start, end),
                    Math.max(start, end),
                    emoji.getEmoji(), 0,
                    emoji.getEmoji().length());
        }
    }
}
