/*
 * Renders a dynamic chat message into the bubble of a recycled message row: a vertical stack of
 * body sub-messages (image, text or HTML) followed by optional choices. In BUTTON mode each
 * choice's content becomes a tappable view that acts on its interaction type. In MULTIPLE mode
 * choices become toggle rows collected in selectedItems, and submit views are enabled only while
 * the selection count is within the choice's limits. Submitting marks the model's layout as
 * submitted and stores the message, and later renders read that flag to grey out or drop the
 * choices. The fields set in render() are shared with the click listeners it builds, so render()
 * must run after setViewHolder().
 */
package it.midetra.talk.eime.presentation.rendering.messages.decorators;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.events.GlobalEventsDispatcher;
import it.midetra.talk.eime.core.foundations.helpers.Utils;
import it.midetra.talk.eime.core.foundations.helpers.image.ImageLoader;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelDynamicMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelHtmlMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelImageMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelTextMessage;
import it.midetra.talk.eime.core.modules.generic.messages.DynamicChoice;
import it.midetra.talk.eime.core.modules.generic.messages.DynamicInteraction;
import it.midetra.talk.eime.core.modules.generic.messages.DynamicLayout;
import it.midetra.talk.eime.core.modules.generic.messages.DynamicListChoice;
import it.midetra.talk.eime.core.modules.generic.messages.InputData;
import it.midetra.talk.eime.core.modules.generic.messages.SelectionMode;
import it.midetra.talk.eime.core.modules.generic.messages.Type;
import it.midetra.talk.eime.core.modules.generic.messages.VisibilityAfterSubmit;
import it.midetra.sample.adam.eime.domain.DynamicSelection;
import it.midetra.adam.module.im.helper.URLImageParser;
import it.midetra.talk.eime.presentation.helpers.html.UlTagHandler;
import it.midetra.talk.eime.presentation.view.dialog.TwoOptionsDialog;

import java.util.ArrayList;
import java.util.List;

public class MessageListChannelDynamicMessageDecorator extends MessagesListChannelBaseMessageDecorator<MessageListChannelDynamicMessageDecorator.DynamicViewHolder, ChannelMessage> {


    /**
     * Class hashCode is identity-based, so this view type id is fixed only for the running process
     * and is not something to persist.
     */
    public final static Integer TYPE = ChannelDynamicMessage.class.hashCode();
    public static final String DYNAMIC_ACTION_INPUT_DATE = "DYNAMIC_ACTION_INPUT_DATE";
    /**
     * Event name fired on the global dispatcher with a DynamicSelection, both by single-choice
     * taps and by the multiple-choice submit views.
     */
    public static final String DYNAMIC_ACTION_ON_SELECTION = "DYNAMIC_ACTION_ON_SELECTION";
    /**
     * Layout of the current model, reassigned on each render; supplies the selection mode and the
     * submitted flag that later taps and renders read.
     */
    DynamicLayout mDynamicLayout;
    /**
     * Kept so an open phone-call dialog is dismissed before a new one replaces it, and so its own
     * buttons can close it.
     */
    TwoOptionsDialog mTwoOptionsDialog;
    /**
     * Null until the first row toggle in MULTIPLE mode and reset to null on every render; the
     * submit views do nothing while it is null.
     */
    List<DynamicListChoice> selectedItems;
    private DynamicViewHolder mHolder;
    private DynamicChoice mDynamicChoice;
    InputData mInputData;
    /**
     * Submit views whose enabled state is recomputed on every row toggle; filled by
     * manageSubmit().
     */
    List<View> mSubmitViews = new ArrayList<>();

    @Override
    public int getViewType() {
        return TYPE;
    }

    @Override
    public void render() {
        // The base render runs first; the bubble is then emptied so a recycled holder does not
        // keep the previous message's views.
        super.render();
        ChannelDynamicMessage<?> model = (ChannelDynamicMessage<?>) getModel();
        getViewHolder().mRelativeLayoutBubbleMessage.removeAllViews();
        // Drops any selection left from a previous model bound to this decorator.
        selectedItems = null;

        mDynamicLayout = model.getLayout();
        // Input data is assumed non-null here; only the choice inside it is null-checked below.
        mDynamicChoice = model.getInputData().getChoice();
        mInputData = model.getInputData();

        LinearLayout container = new LinearLayout(mActivity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(params);
        container.setOrientation(LinearLayout.VERTICAL);


        // Body messages that are not image, text or html have no view and are skipped.
        for (ChannelMessage message : model.getContent()) {
            // Body views are built with visibility NONE, so they are never disabled or greyed,
            // whatever the submitted flag.
            View viewChannel = getViewByChannelMessage(VisibilityAfterSubmit.NONE, mDynamicLayout != null && mDynamicLayout.getSubmitted(), message, (ContextCompat.getColor(mActivity, R.color.eime_black)), Gravity.START, false, container);
            if (viewChannel != null) {
                container.addView(viewChannel);
            }
        }

        // All three must be present before any choice or submit view is built; otherwise only the
        // body is shown.
        if (mDynamicLayout != null && mDynamicLayout.getSelectionMode() != null && mDynamicChoice != null) {
            // Choices are dropped once submitted when the message asks to hide them
            boolean hide = mDynamicLayout.getSubmitted() && mDynamicChoice.getVisibilityAfterSubmit() != null && mDynamicChoice.getVisibilityAfterSubmit() == VisibilityAfterSubmit.HIDE;
            SelectionMode selectionMode = mDynamicLayout.getSelectionMode();
            if (!hide) {
                if (selectionMode == SelectionMode.BUTTON) {
                    generateActionButton(mDynamicChoice, container);
                } else if (selectionMode == SelectionMode.MULTIPLE) {
                    generateActionMultiple(mDynamicChoice, container);
                }
                // Called after the choices so the submit views sit below the rows; it only adds
                // views in MULTIPLE mode.
                manageSubmit(selectionMode, container);
            }
        }

        // The container is attached only once fully built.
        getViewHolder().mRelativeLayoutBubbleMessage.addView(container);
    }

    /**
     * Each content message of each choice becomes its own tappable view, so a choice with two text
     * messages yields two buttons that share one interaction.
     */
    private void generateActionButton(DynamicChoice dynamicChoice, LinearLayout container) {
        for (final DynamicListChoice listChoice : dynamicChoice.getList()) {

            List<ChannelMessage> messages = listChoice.getContent();

            if (messages != null) {
                for (ChannelMessage message : messages) {
                    View viewChannel = getViewByChannelMessage(dynamicChoice.getVisibilityAfterSubmit(), mDynamicLayout.getSubmitted(), message, ContextCompat.getColor(mActivity, R.color.eime_color_primary_dark), Gravity.CENTER_HORIZONTAL, true, container);
                    if (viewChannel == null) {
                        return;
                    }
                    viewChannel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Choices without an interaction render but ignore taps.
                            DynamicInteraction actionInteraction = listChoice.getInteraction();
                            if (actionInteraction != null) {
                                // A missing type counts as SEND_MESSAGE.
                                if  (actionInteraction.getType() == null || actionInteraction.getType() == Type.SEND_MESSAGE) {
                                    List<ChannelMessage> contents = new ArrayList<>();

                                    // The interaction's own content wins; the choice-wide submit
                                    // messages are the fallback. Example: command "a", no
                                    // interaction content, submit [m1] gives
                                    // DynamicSelection(action, ["a"], [m1]).
                                    if (actionInteraction.getContent() != null) {
                                        contents.addAll(actionInteraction.getContent());
                                    } else {
                                        if (dynamicChoice.getSubmit() != null) {
                                            contents.addAll(dynamicChoice.getSubmit());
                                        }
                                    }

                                    List<String> commands = new ArrayList<>();
                                    commands.add(listChoice.getCommand());

                                    // The raw List cast skips the generic type check on the
                                    // message list.
                                    DynamicSelection dynamicSelection = new DynamicSelection(actionInteraction.getAction(), commands, (List) contents);
                                    // The model is marked submitted before the event fires, so
                                    // anything the event triggers already sees the stored flag.
                                    setSubmitted();
                                    GlobalEventsDispatcher.getInstance().fireEvent(DYNAMIC_ACTION_ON_SELECTION, dynamicSelection);
                                } else if  (actionInteraction.getType() == Type.INPUT_DATE) {
                                    setSubmitted();
                                } else if  (actionInteraction.getType() == Type.INSERT_TEXT) {
                                    setSubmitted();
                                } else if  (actionInteraction.getType() == Type.OPEN_URL) {
                                    setSubmitted();
                                } else if  (actionInteraction.getType() == Type.START_CALL) {
                                    // The number is the text of the first interaction content
                                    // message, and only when that message is a text message;
                                    // otherwise it stays null.
                                    String phoneNumber = null;
                                    try {
                                        ChannelMessage channelMessage = null;
                                        if( actionInteraction.getContent() != null && !actionInteraction.getContent().isEmpty()) {
                                            channelMessage = actionInteraction.getContent().get(0);
                                        }
                                        if(channelMessage instanceof  ChannelTextMessage) {
                                            phoneNumber = ((ChannelTextMessage) channelMessage).getText();
                                        }
                                    } catch (Exception ex) {
                                        // A failure while reading the content is logged and leaves
                                        // the number null, so the dialog still opens.
                                        ErrorManager.exception(ex);
                                    }

                                    if(mTwoOptionsDialog != null && mTwoOptionsDialog.isShowing()) {
                                        mTwoOptionsDialog.dismiss();
                                    }

                                    final String finalPhoneNumber = phoneNumber;
                                    mTwoOptionsDialog = new TwoOptionsDialog(true, true, phoneNumber, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The positive button dials and marks the message
                                            // submitted only when a number was found; with none it
                                            // just closes.
                                            if(mTwoOptionsDialog != null) mTwoOptionsDialog.dismiss();
                                            if(finalPhoneNumber != null) {
                                                Intent intent;
                                                // ACTION_DIAL opens the dialer with the number
                                                // filled in and needs the user to place the call.
                                                intent = new Intent(Intent.ACTION_DIAL);
                                                intent.setData(Uri.parse("tel:" + finalPhoneNumber));
                                                mActivity.startActivity(intent);
                                                setSubmitted();
                                            }
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Cancelling only closes the dialog, so the message
                                            // stays unsubmitted and the choice can be tapped
                                            // again.
                                            if(mTwoOptionsDialog != null) mTwoOptionsDialog.dismiss();
                                        }
                                    }, TwoOptionsDialog.DIALOG_TYPE.PHONE_CALL);
                                    mTwoOptionsDialog.showOnlyOnce(mActivity.getSupportFragmentManager(), TwoOptionsDialog.TAG);
                                } else if  (actionInteraction.getType() == Type.START_CHAT) {
                                    setSubmitted();
                                } else if  (actionInteraction.getType() == Type.TAKE_IMAGE) {
                                    setSubmitted();
                                }
                            }
                        }
                    });
                    container.addView(viewChannel);
                }
            }
        }
    }

    /**
     * Sets the layout's submitted flag on the model and saves the message through domain storage;
     * with no model or layout it does nothing. The view is not rebuilt here; the flag takes effect
     * on the next render, greying BLOCK choices or dropping HIDE ones.
     */
    final void setSubmitted() {
        ChannelDynamicMessage model = (ChannelDynamicMessage) getModel();

        if(model == null || model.getLayout() == null) return;
        model.getLayout().setSubmitted(true);
        AccessPoint.getDomainStorage().saveMessage(model);
    }

    /**
     * Each choice becomes one vertical row holding all its content views; choices with no content
     * are skipped, unlike an unsupported message type, which ends the method.
     */
    private void generateActionMultiple(DynamicChoice dynamicChoice, LinearLayout container) {

        for (final DynamicListChoice listChoice : dynamicChoice.getList()) {

            List<ChannelMessage> messages = listChoice.getContent();
            if (messages == null) {
                continue;
            }
            final LinearLayout row = new LinearLayout(mActivity);
            row.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            row.setGravity(Gravity.NO_GRAVITY);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setClickable(true);
            row.setFocusable(true);

            // Padding values are raw pixels, not density-scaled.
            row.setPadding(7, 7, 7, 7);

            for (ChannelMessage message : messages) {

                View viewChannel = getViewByChannelMessage(dynamicChoice.getVisibilityAfterSubmit(), mDynamicLayout.getSubmitted(), message, ContextCompat.getColor(mActivity, R.color.eime_color_primary_dark), Gravity.CENTER_HORIZONTAL, true, row);
                if (viewChannel == null) {
                    return;
                }
                // Child views are made non-clickable so taps fall through to the row's listener.
                viewChannel.setClickable(false);
                viewChannel.setFocusable(false);
                row.addView(viewChannel);
            }
            // The choice is stored on the row so the listener reads it back from the tapped view.
            row.setTag(listChoice);
            // A one-element array gives the anonymous listener a mutable flag, since captured
            // locals must be effectively final.
            final boolean[] clicked = {false};
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The background is chosen from the flag before it flips: an unselected row
                    // gets the stroke, a selected row loses it.
                    row.setBackground(
                            (!clicked[0]) ?
                                    mActivity.getResources().getDrawable(R.drawable.eime_background_stroke) :
                                    null
                    );
                    clicked[0] = !clicked[0];
                    if (selectedItems == null) {
                        selectedItems = new ArrayList<>();
                    }
                    if (clicked[0]) {
                        selectedItems.add((DynamicListChoice) view.getTag());
                    } else {
                        // Removal uses equals and drops only the first matching entry.
                        selectedItems.remove(view.getTag());
                    }

                    if (mSubmitViews != null) {

                        int selectableCount = selectedItems.size();
                        // Limits for enabling submit: a max of 0 means up to every choice, a min
                        // of 0 means at least one, and BUTTON mode forces exactly one. Example: 4
                        // choices, max 0, min 2 gives range 2..4, so one selected row disables
                        // submit and two to four enable it.
                        int maxSelectableCount = mInputData.getChoice().getMaxSelectable();
                        if (mDynamicLayout.getSelectionMode() == SelectionMode.BUTTON) {
                            maxSelectableCount = 1;
                        } else if (mInputData.getChoice().getMaxSelectable() == 0) {
                            maxSelectableCount = mInputData.getChoice().getList().size();
                        }
                        int minSelectableCount = mInputData.getChoice().getMinSelectable();
                        if (mDynamicLayout.getSelectionMode() == SelectionMode.BUTTON || mInputData.getChoice().getMinSelectable() == 0) {
                            minSelectableCount = 1;
                        }

                        boolean enable = false;
                        // The count must also be above zero, which matters when the configured
                        // minimum is negative.
                        if ((selectableCount > 0 && selectableCount >= minSelectableCount && selectableCount <= maxSelectableCount)) {
                            enable = true;
                        }

                        // Every submit view shares the same enabled state.
                        for (View mSubmitView : mSubmitViews) {
                            mSubmitView.setEnabled(enable);
                        }
                    }
                }
            });

            container.addView(row);
        }
    }

    /**
     * Builds one view per message type, either image, text or html. Any other type returns null,
     * on which the choice builders stop and the body skips the message.
     */
    private View getViewByChannelMessage(VisibilityAfterSubmit visibilityAfterSubmit, Boolean isSubmitted, ChannelMessage channelMessage, int color, int gravity, boolean isAllCaps, ViewGroup view) {
        String type = channelMessage.getType().getTypeName();

        View viewChannel = null;

        switch (type) {
            case "chat_image":
                viewChannel = LayoutInflater.from(mActivity).inflate(R.layout.eime_item_message_image, view, false);
                TextView textViewCaption = viewChannel.findViewById(R.id.text_view_caption);
                ImageView imageViewImage = viewChannel.findViewById(R.id.image_view_image);
                String caption = ((ChannelImageMessage) channelMessage).getCaption();
                textViewCaption.setText(caption != null ? caption : "");
                // An empty or missing caption is hidden rather than left as a blank line.
                textViewCaption.setVisibility(caption == null || caption.isEmpty() ? View.GONE : View.VISIBLE);
                String thumbUrl = ((ChannelImageMessage) channelMessage).getThumbUrl();
                String imagePath = ((ChannelImageMessage) channelMessage).getUrl();
                // The thumbnail is preferred over the full image URL, with the contact drawable as
                // the placeholder.
                ImageLoader.loadImage(imageViewImage, thumbUrl != null ? thumbUrl : imagePath, ImageLoader.ImageLoaderType.URL, R.drawable.eime_ic_contact, false, null);
                break;
            case "chat_text":
                viewChannel = LayoutInflater.from(mActivity).inflate(R.layout.eime_item_message_text, view, false);
                TextView textViewText = (TextView) viewChannel;
                textViewText.setGravity(gravity);
                textViewText.setTextColor(color);
                textViewText.setAllCaps(isAllCaps);
                textViewText.setPadding(5, 15, 5, 15);
                textViewText.setEnabled(!(visibilityAfterSubmit == VisibilityAfterSubmit.BLOCK && isSubmitted));
                textViewText.setTextColor(ContextCompat.getColor(mActivity, (visibilityAfterSubmit == VisibilityAfterSubmit.BLOCK && isSubmitted) ? R.color.eime_grey4 : R.color.eime_color_primary));
                String text = ((ChannelTextMessage) channelMessage).getText();
                if (text != null) {
                    textViewText.setText(text);
                }
                break;
            case "chat_html":
                viewChannel = LayoutInflater.from(mActivity).inflate(R.layout.eime_item_message_html, view, false);
                TextView textViewHtml = (TextView) viewChannel;
                textViewHtml.setGravity(gravity);
                textViewHtml.setTextColor(color);
                textViewHtml.setAllCaps(isAllCaps);
                textViewHtml.setPadding(5, 15, 5, 15);
                textViewHtml.setEnabled(!(visibilityAfterSubmit == VisibilityAfterSubmit.BLOCK && isSubmitted));
                textViewHtml.setTextColor(ContextCompat.getColor(mActivity, (visibilityAfterSubmit == VisibilityAfterSubmit.BLOCK && isSubmitted) ? R.color.eime_grey4 : R.color.eime_color_primary));
                ChannelMessage textMessage = channelMessage;
                Spanned spanned;
                // From API N the compact mode is used with no tag handler; older versions pass
                // UlTagHandler. In both cases URLImageParser supplies images for img tags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    spanned = Html.fromHtml(((ChannelHtmlMessage) textMessage).getHtml(), Html.FROM_HTML_MODE_COMPACT, new URLImageParser(textViewHtml, textViewHtml.getContext()), null);
                } else {
                    spanned = Html.fromHtml(((ChannelHtmlMessage) textMessage).getHtml(), new URLImageParser(textViewHtml, textViewHtml.getContext()), new UlTagHandler());
                }

                if (spanned != null) {
                    // Trailing whitespace is trimmed from the parsed HTML, such as the newlines
                    // fromHtml adds after block tags.
                    textViewHtml.setText(Utils.trimTrailingWhitespace(spanned));
                }
                break;
        }

        return viewChannel;
    }

    /**
     * Builds the submit views for MULTIPLE mode only. Images are shown as image items and text or
     * HTML become custom buttons; any other message type adds nothing.
     */
    private void manageSubmit(SelectionMode selectionMode, LinearLayout container) {
        if (selectionMode == SelectionMode.MULTIPLE) {
            List<ChannelMessage> submitMessages = mDynamicChoice.getSubmit();
            if (submitMessages != null) {
                for (ChannelMessage message : submitMessages) {
                    View viewChild = null;
                    switch (message.getType().getTypeName()) {
                        case "chat_image":
                            viewChild = LayoutInflater.from(mActivity).inflate(R.layout.eime_item_message_image, container, false);
                            TextView textViewCaption = viewChild.findViewById(R.id.text_view_caption);
                            ImageView imageViewImage = viewChild.findViewById(R.id.image_view_image);
                            String caption = ((ChannelImageMessage) message).getCaption();
                            textViewCaption.setText(caption != null ? caption : "");
                            textViewCaption.setVisibility(caption == null || caption.isEmpty() ? View.GONE : View.VISIBLE);
                            ImageLoader.loadImage(imageViewImage, ((ChannelImageMessage) message).getThumbUrl() != null ? ((ChannelImageMessage) message).getThumbUrl() : ((ChannelImageMessage) message).getUrl(), ImageLoader.ImageLoaderType.URL, R.drawable.eime_ic_contact, false, null);
                            break;
                        case "chat_text":
                            viewChild = LayoutInflater.from(mActivity).inflate(R.layout.eime_action_custom_button, container, false);
                            ((Button) viewChild).setText(((ChannelTextMessage) message).getText());
                            break;
                        case "chat_html":
                            viewChild = LayoutInflater.from(mActivity).inflate(R.layout.eime_action_custom_button, container, false);
                            Spanned spanned;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                spanned = Html.fromHtml(((ChannelHtmlMessage) message).getHtml(), Html.FROM_HTML_MODE_COMPACT, new URLImageParser(viewChild, viewChild.getContext()), null);
                            } else {
                                spanned = Html.fromHtml(((ChannelHtmlMessage) message).getHtml(), new URLImageParser(viewChild, viewChild.getContext()), new UlTagHandler());
                            }
                            if (spanned != null) {
                                ((Button) viewChild).setText(Utils.trimTrailingWhitespace(spanned));
                            }
                            break;
                    }

                    if (viewChild != null) {
                        viewChild.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A tap does nothing until a row has been toggled at least once.
                                if (selectedItems != null) {
                                    List<ChannelMessage> messagesSelected = new ArrayList<>();
                                    String action = null;

                                    // Each selected choice adds its interaction content, or else
                                    // the whole submit list; the action is the last non-null one
                                    // in selection order. Example: A (content [a1], action "x")
                                    // then B (no content or action) with submit [s1] gives action
                                    // "x" and messages [a1, s1].
                                    for (DynamicListChoice dynamicListChoice : selectedItems) {
                                        DynamicInteraction interaction = dynamicListChoice.getInteraction();
                                        if (interaction != null) {
                                            if (interaction.getContent() != null) {
                                                messagesSelected.addAll(interaction.getContent());
                                            } else {
                                                messagesSelected.addAll(submitMessages);
                                            }
                                            if (interaction.getAction() != null) {
                                                action = interaction.getAction();
                                            }
                                        }
                                    }

                                    // Commands follow selection order and include choices with no
                                    // interaction, which add no content.
                                    List<String> commands = new ArrayList<>();

                                    for (DynamicListChoice dynamicListChoice : selectedItems) {
                                        commands.add(dynamicListChoice.getCommand());
                                    }

                                    DynamicSelection dynamicSelection = new DynamicSelection(action, commands, (List) messagesSelected);
                                    setSubmitted();
                                    GlobalEventsDispatcher.getInstance().fireEvent(DYNAMIC_ACTION_ON_SELECTION, dynamicSelection);
                                }
                            }
                        });
                        container.addView(viewChild);
                        // Registered so row toggles can enable or disable this view.
                        mSubmitViews.add(viewChild);
                    }
                }
            }
        }
    }

    @Override
    public void onClicked(View view) {

    }


    @Override
    public DynamicViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eime_item_message_base, parent, false);

        // Setting a listener also makes the root view clickable; the listener itself does nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        return new DynamicViewHolder(view);
    }

    @Override
    public DynamicViewHolder getViewHolder() {
        return mHolder;
    }

    @Override
    public void setViewHolder(DynamicViewHolder viewHolder) {
        // A null holder is rejected; the typed reference is stored before the base class receives
        // it, and getViewHolder() returns that typed reference.
        if (viewHolder == null) {
            throw new IllegalArgumentException();
        }
        mHolder = viewHolder;
        super.setViewHolder(viewHolder);
    }

    /**
     * Inner class, so each holder keeps a reference to its decorator instance.
     */
    public class DynamicViewHolder extends ChannelBaseMessageViewHolder {

        public RelativeLayout mRelativeLayoutBubbleMessage;

        public DynamicViewHolder(View view) {
            super(view);
            mView = view;
            // The bubble layout that render() clears and fills on each bind.
            mRelativeLayoutBubbleMessage = view.findViewById(R.id.relative_layout_bubble_message);
        }
    }
}
