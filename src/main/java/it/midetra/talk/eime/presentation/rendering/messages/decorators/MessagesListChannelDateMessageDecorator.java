/*
 * Shows a channel message that holds a date, a time or a range of either as one line of text
 * inside a message list item. createViewHolder builds the item view and holder, setViewHolder
 * stores the holder in mHolder, and render reads mHolder, so setViewHolder must run before render.
 * render takes the model's raw value and date type, reformats the value into a short
 * Italian-locale form, sets the row orientation from the text length, and routes clicks and long
 * clicks on the text to the shared item listener with the item's position.
 */
package it.midetra.talk.eime.presentation.rendering.messages.decorators;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelDateMessage;
import it.midetra.talk.eime.presentation.view.CustomTextView;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MessagesListChannelDateMessageDecorator extends MessagesListChannelBaseMessageDecorator<MessagesListChannelDateMessageDecorator.MessagesListChannelDateMessageViewHolder, ChannelDateMessage> {
    public final static String TAG = MessagesListChannelDateMessageDecorator.class.getSimpleName();
    /**
     * Returned by getViewType; each decorator in this package returns its own value.
     */
    public final static Integer TYPE = 1619618869;

    private MessagesListChannelDateMessageViewHolder mHolder;

    @Override
    public int getViewType() {
        return TYPE;
    }

    @Override
    public void render() {
        super.render();
        String strValue = getModel().getValue();
        ChannelDateMessage.DateType type = getModel().getDateType();
        // Only the three range types set this; every other type is parsed as a single value.
        boolean isRange = false;
        switch (type) {
            case DATETIME_RANGE:
            case TIME_RANGE:
            case DATE_RANGE:
                isRange = true;
                break;
        }

        // These defaults cover DATE, DATE_RANGE and any type the next switch does not name, e.g.
        // "2021-03-09" becomes "09/03/21".
        String patternInput = "yyyy-MM-dd";
        String patternOutput = "dd/MM/yy";
        switch (type) {
            case DATETIME_RANGE:
            case DATETIME:
                // 'Z' is quoted, so it is matched as a literal, not read as an offset. The value is
                // parsed as UTC, as CalendarUtils writes it, and shown in the default time zone.
                patternInput = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
                patternOutput = "dd/MM/yy HH:mm";
                break;
            case TIME_RANGE:
            case TIME:
                patternInput = "HH:mm:ss";
                patternOutput = "HH:mm";
                break;
        }
        // Locale.ITALY keeps the output independent of the device locale; both formats stay
        // lenient, so out-of-range fields roll over instead of failing.
        SimpleDateFormat formatInput = new SimpleDateFormat(patternInput, Locale.ITALY);
        SimpleDateFormat formatOutput = new SimpleDateFormat(patternOutput, Locale.ITALY);
        // Only the DATETIME patterns end with the quoted Z; date-only and time-only values are
        // read and written in the default time zone, so they are not shifted.
        if (patternInput.endsWith("'Z'")) formatInput.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date tempDate = null;
            if (isRange) {
                // a range value holds two dates separated by '/'
                String[] parts = strValue.split("/");
                // E.g. "2021-03-09/2021-03-12" becomes "09/03/21 - 12/03/21"; any other number of
                // parts leaves strValue as the raw value.
                if (parts.length == 2) {
                    tempDate = formatInput.parse(parts[0]);
                    strValue = formatOutput.format(tempDate);
                    tempDate = formatInput.parse(parts[1]);
                    strValue += " - " + formatOutput.format(tempDate);
                } else {
                    EIMeLogger.e("MessagesListChannelDateMessageDecorator", "Split Range value Failed");
                }
            } else {
                tempDate = formatInput.parse(strValue);
                strValue = formatOutput.format(tempDate);
            }
        } catch (ParseException pe) {
            // Text that does not match the pattern falls back to the raw value, while any other
            // failure blanks the text.
            EIMeLogger.e(TAG, pe);
            strValue = getModel().getValue();
        } catch (Exception e) {
            EIMeLogger.e(TAG, e);
            strValue = "";
        }

        mHolder.mDateViewMessage.setText(strValue);
        // Longer texts stack the info row vertically: a datetime range such as "09/03/21 10:30 -
        // 12/03/21 18:00" has 31 characters and goes vertical, while a date range of 19 characters
        // stays horizontal.
        mHolder.mLinearLayoutInfoMessage.setOrientation(strValue.length() > 27 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);

        mHolder.mDateViewMessage.setTextColor(Color.BLACK);
        // The listeners are set again on each render, replacing any from an earlier bind of the
        // same holder, and the position is read when the event fires, not when render runs.
        mHolder.mDateViewMessage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(view, getPosition());
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });

        mHolder.mDateViewMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, getPosition());
                }
            }
        });

    }

    @Override
    public MessagesListChannelDateMessageViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false: the parent's layout params are used, but attaching the view is
        // left to the caller.
        View v = inflater.inflate(R.layout.eime_item_message_base, parent, false);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clicks on the whole item are consumed without action
            }
        });
        return new MessagesListChannelDateMessageViewHolder(v);
    }

    @Override
    public MessagesListChannelDateMessageViewHolder getViewHolder() {
        return mHolder;
    }

    @Override
    public void setViewHolder(MessagesListChannelDateMessageViewHolder holder) {
        // Null is rejected because render dereferences mHolder; the typed reference is stored
        // before the base class receives the holder.
        if (holder == null) throw new IllegalArgumentException();
        mHolder = holder;
        super.setViewHolder(holder);
    }

    @Override
    public void onClicked(View view) {
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    @Override
    public void setUnReadMessages(boolean unRead) {
        super.setUnReadMessages(unRead);
    }

    /**
     * As a non-static inner class, each holder keeps a reference to the decorator that created it.
     */
    public class MessagesListChannelDateMessageViewHolder extends ChannelBaseMessageViewHolder {
        public CustomTextView mDateViewMessage;

        public MessagesListChannelDateMessageViewHolder(View itemView)  {
            super(itemView);
            RelativeLayout relativeLayoutBubbleMessage = (RelativeLayout)itemView.findViewById(R.id.relative_layout_bubble_message);
            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            // Inflated without a root, so the layout's own root params are dropped and addView
            // applies default ones; the cast below requires the layout's root to be a
            // CustomTextView.
            View dateMessage = inflater.inflate(R.layout.eime_item_message_text, null);
            relativeLayoutBubbleMessage.addView(dateMessage);

            this.mDateViewMessage = (CustomTextView) dateMessage;
        }
    }
}
