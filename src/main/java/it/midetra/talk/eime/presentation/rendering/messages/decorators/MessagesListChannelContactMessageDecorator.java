/*
 * Renders a shared-contact message. On top of the base row, it fills the bubble with a contact
 * card showing an icon, a name and a phone number, and a tap on the bubble of a received contact
 * hands it to the address book helper. The view holder inflates the base message layout, then
 * inflates the contact layout into the bubble container. setViewHolder stores the holder before
 * calling the base version, which reads it back through getViewHolder, and routes bubble clicks
 * into the base onClick, which may call onClicked.
 */
package it.midetra.talk.eime.presentation.rendering.messages.decorators;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.helpers.image.ImageLoader;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelContactMessage;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

public class MessagesListChannelContactMessageDecorator extends MessagesListChannelBaseMessageDecorator<MessagesListChannelContactMessageDecorator.MessagesListChannelContactMessageViewHolder, ChannelContactMessage> {
    private MessagesListChannelContactMessageViewHolder mHolder;
    /**
     * Fixed view type that tells contact rows apart from other message rows in the adapter.
     */
    public static final Integer TYPE = -88570311;

    @Override
    public int getViewType() {
        return TYPE;
    }

    @Override
    public void onClicked(View view) {
        // Only bubble clicks count, and contacts the user shared themselves are ignored.
        if (view.getId() == R.id.relative_layout_bubble_message) {
            String sender = getModel().getSender().getChannelInfo().getAddress();
            String me = AccessPoint.getUserInstance().getUserProfile().getChannelInfo().getAddress();
            if (sender.equals(me)) return;
            // Passes the contact's name, phone and email to Android.addContactToAddressBook.
            Android.addContactToAddressBook(getModel().getName(), getModel().getPhone(), getModel().getEmail());
        }
    }

     public void render() {
        // The base render runs first. If it returns early because the addresses could not be
        // resolved, the contact body below is still filled.
        super.render();

        ChannelContactMessage message = getModel();
         /** Manage the message body **/
         {
             // Disable link detection in text view
             mHolder.mTextViewPhone.setAutoLinkMask(0);
             ImageView iconView = mHolder.mImageViewContact;
             final int localImage = R.drawable.eime_ic_contact;
             // The icon is always the fixed contact drawable, which is also passed as the fallback
             // image.
             ImageLoader.loadImage(iconView, localImage, ImageLoader.ImageLoaderType.RESOURCE, localImage, null);
         }

         String name = message.getName();
         String number = message.getPhone();

         // A null name or phone clears the view's text.
         if(name != null)
             mHolder.mTextViewName.setText(name);
         else
             mHolder.mTextViewName.setText("");

         if(number != null)
             mHolder.mTextViewPhone.setText(number);
         else
             mHolder.mTextViewPhone.setText("");
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void setSelected(boolean isSelected) {
        super.setSelected(isSelected);
    }

    @Override
    public void setUnReadMessages(boolean enabled) {
        super.setUnReadMessages(enabled);
    }

    @Override
    public MessagesListChannelContactMessageViewHolder createViewHolder(ViewGroup parent) {
        // The empty listener is set on the same view that becomes itemView. It is replaced when
        // the base setViewHolder registers this decorator on itemView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eime_item_message_base, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consumes clicks on the item root
            }
        });
        return new MessagesListChannelContactMessageViewHolder(view);
    }

    @Override
    public MessagesListChannelContactMessageViewHolder getViewHolder() {
        return mHolder;
    }

    @Override
    public void setViewHolder(MessagesListChannelContactMessageViewHolder t) {
        // A null holder is rejected before it is stored, because the base setViewHolder reads it
        // back through getViewHolder.
        if (t == null) throw new IllegalArgumentException();

        this.mHolder = t;
        super.setViewHolder(t);
        // The bubble gets its own listeners so that a tap on the card reaches onClick with the
        // bubble view, whose id onClicked checks.
        mHolder.mViewBubble.setOnClickListener(this);
        mHolder.mViewBubble.setOnLongClickListener(this);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to the decorator that created
     * it.
     */
    public class MessagesListChannelContactMessageViewHolder extends ChannelBaseMessageViewHolder {
        // Class attributes
        public View mViewBubble;
        public ImageView mImageViewContact;
        public TextView mTextViewName;
        public TextView mTextViewPhone;

        // Class constructors
        public MessagesListChannelContactMessageViewHolder(View view) {
            super(view);

            // find and set containers
            RelativeLayout rlBubble = view.findViewById(R.id.relative_layout_bubble_message);
            LayoutInflater layoutInflater = LayoutInflater.from(view.getContext());
            // Inflated with no parent and then added to the bubble container, so the contact
            // layout's root gets default layout params from addView.
            View v = layoutInflater.inflate(R.layout.eime_item_message_contact, null);
            rlBubble.addView(v);

            mViewBubble = rlBubble;

            // These lookups search the inflated contact layout, not the base row.
            mImageViewContact = v.findViewById(R.id.image_view_contact);
            mTextViewName = v.findViewById(R.id.text_view_name);
            mTextViewPhone = v.findViewById(R.id.text_view_phone);
        }
    }
}
