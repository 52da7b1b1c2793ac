package it.midetra.talk.eime.presentation.view.adapters;

import android.content.res.Resources;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.customerspecific.config.LibraryConfiguration;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.Utils;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.presentation.fragments.BaseChatFragment;
import it.midetra.talk.eime.presentation.helpers.UtilsApp;
import it.midetra.talk.eime.presentation.rendering.messages.ChannelMessageRenderer;
import it.midetra.talk.eime.presentation.rendering.messages.NullChannelMessageRenderer;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages are drawn by per-partition renderers. Sticky headers group them by send day.
 */
public class ChatAdapter
        extends BaseAdapter implements StickyRecyclerHeadersAdapter {
    public String partition;
    public OnItemClickListener onItemClickListener;
    public BaseChatFragment mBaseChatFragment;
    public List<ChannelMessage> mChannelMessages;
    LinearLayoutManager mLayoutManager;
    private Map<String, Boolean> labelUnReadMap = new HashMap<>();
    private MessageListRefreshEvent messageListRefreshEvent;
    private HashMap<String, Boolean> mSelectedItemsIds;

    public ChatAdapter(BaseChatFragment baseChatFragment, ArrayList<ChannelMessage> channelMessages,
                       LinearLayoutManager linearLayoutManager, String partition, OnItemClickListener onItemClickListener) {
        mBaseChatFragment = baseChatFragment;
        mChannelMessages = channelMessages;
        mLayoutManager = linearLayoutManager;
        this.partition = partition;
        this.onItemClickListener = onItemClickListener;
        mSelectedItemsIds = new HashMap<>();
    }

    /**
     * Walks backwards from the message before msgPosition and returns the nearest INCOMING one, or
     * null if none. Example: directions [IN, OUT, OUT] and msgPosition 3 return index 0.
     */
    private ChannelMessage loadBeforeMessage(int msgPosition) {
        int beforePosition = 1;
        while ((msgPosition - beforePosition) >= 0) {
            ChannelMessage msg = mChannelMessages.get(msgPosition - beforePosition);
            MessageProperties.Direction direction = msg.getProperties().getDirection();
            if (direction == MessageProperties.Direction.INCOMING) {
                return msg;
            }
            beforePosition++;
        }
        return null;
    }

    private void selectView(String uid, boolean check) {
        if (check) {
            mSelectedItemsIds.put(uid, true);
        } else {
            mSelectedItemsIds.remove(uid);
        }

        notifyData();
    }

    /**
     * Only one message gets the unread label. While the map is empty, a NOT_READ message qualifies
     * if the earlier incoming message is READ or missing. Once recorded, only that identifier
     * returns true until setChannelMessageList clears the map.
     */
    final boolean showLabelUnReadMessages(ChannelMessage message, int position) {
        if (labelUnReadMap.isEmpty()) {

            ChannelMessage msgBefore = loadBeforeMessage(position);
            if (message != null && message.getProperties().getReadStatus() == MessageProperties.ReadStatus.NOT_READ) {
                if (msgBefore == null || msgBefore.getProperties().getReadStatus() == MessageProperties.ReadStatus.READ) {
                    labelUnReadMap.put(message.getIdentifier(), true);
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }

        } else {
            if (labelUnReadMap.containsKey(message.getIdentifier())) {
                return true;
            }
        }
        return false;


    }

    /**
     * Messages without a renderer, shown by NullChannelMessageRenderer, are dropped. After a UI
     * notify the list scrolls to the new last item.
     */
    public void addChannelMessage(ChannelMessage newMessage) {
        ChannelMessageRenderer messageRenderer = LibraryConfiguration.getUILayerConfiguration().getMessageRender(partition, newMessage);
        //message type not managed
        if (messageRenderer instanceof NullChannelMessageRenderer) {
            return;
        }
        mChannelMessages.add(newMessage);
        notifyData(new Result() {
            @Override
            public void onSuccess(Object var) {
                mLayoutManager.scrollToPosition(mChannelMessages.size() - 1);
            }

            @Override
            public void onFail(Object var) {

            }
        });
    }

    /**
     * Matches by server id. An existing message gets the new properties in place; otherwise the
     * message is appended through addChannelMessage.
     */
    public void addOrUpdateStatusMessage(ChannelMessage newMessage) {
        if (!ErrorManager.check(newMessage != null)) {
            return;
        }
        if (!ErrorManager.check(newMessage.getServerId() != null)) {
            return;
        }

        try {
            boolean messageFound = false;
            for (ChannelMessage message : mChannelMessages) {
                if (message.getServerId().equals(newMessage.getServerId())) {
                    message.setProperties(newMessage.getProperties());
                    notifyData();
                    messageFound = true;
                    break;
                }
            }

            EIMeLogger.i("ChatAdapter", "message found->" + messageFound + "***MAIN***" + Utils.isMainThread());

            if (!messageFound) {
                addChannelMessage(newMessage);
            }
        } catch (Exception e) {
            // Any exception from the update is reported to ErrorManager instead of propagating.
            ErrorManager.exception(e);
        }
    }

    public ChannelMessage getChannelMessage(String channelMessageId) {
        for (ChannelMessage channelMessage : mChannelMessages) {
            if (channelMessage.getIdentifier().equals(channelMessageId)) {
                return channelMessage;
            }
        }
        return null;
    }

    public List<ChannelMessage> getChannelMessages() {
        return mChannelMessages;
    }

    /**
     * The header id is a day-of-year value. A message keeps its own day only when it falls later
     * in the same year than the previous message; otherwise it takes the previous message's day.
     * Example: previous day 40, current day 41 gives 41; both on day 40 give 40.
     */
    @Override
    public long getHeaderId(int position) {
        long date;
        Date nowDate = mChannelMessages.get(position).getSendDate();
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(nowDate);
        // The first message always uses its own day.
        if (position == 0) {
            date = nowCalendar.get(Calendar.DAY_OF_YEAR);
        } else {
            Date previusDate = mChannelMessages.get(position - 1).getSendDate();
            Calendar previusCalendar = Calendar.getInstance();
            previusCalendar.setTime(previusDate);

            boolean diff = nowCalendar.get(Calendar.YEAR) == previusCalendar.get(Calendar.YEAR) && nowCalendar.get(Calendar.DAY_OF_YEAR) > previusCalendar.get(Calendar.DAY_OF_YEAR);


            date = ((diff) ? nowCalendar.get(Calendar.DAY_OF_YEAR) : previusCalendar.get(Calendar.DAY_OF_YEAR));
        }
        return date;
    }

    @Override
    public int getItemCount() {
        return mChannelMessages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return LibraryConfiguration.getUILayerConfiguration().getMessageRender(partition, mChannelMessages.get(position)).getViewType();
    }

    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    public HashMap<String, Boolean> getSelectedIds() {
        return mSelectedItemsIds;
    }

    public void notifyData() {
        notifyData(null);

    }

    /**
     * The label is the upper-cased "today" or "yesterday" string, or "dd MMMM yyyy" with the month
     * upper-cased.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolderDate) {
            ViewHolderDate holderDate = (ViewHolderDate) viewHolder;

            Date nowDate = mChannelMessages.get(position).getSendDate();
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(nowDate);
            Calendar todayCalendar = Calendar.getInstance();
            Resources resources = Android.getContext().getResources();

            boolean today = nowCalendar.get(Calendar.DAY_OF_YEAR) == todayCalendar.get(Calendar.DAY_OF_YEAR) && nowCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR);

            boolean yesterday = nowCalendar.get(Calendar.DAY_OF_YEAR) == (todayCalendar.get(Calendar.DAY_OF_YEAR) - 1) && nowCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR);


            String dateString;
            if (today) {
                dateString = resources.getString(R.string.eime_msg_today).toUpperCase();
            } else if (yesterday) {
                dateString = resources.getString(R.string.eime_msg_yesterday).toUpperCase();
            } else {
                String day = (String) DateFormat.format("dd", nowDate);
                String monthString = (String) DateFormat.format("MMMM", nowDate);
                String year = (String) DateFormat.format("yyyy", nowDate);

                dateString = day + " " + monthString.toUpperCase() + " " + year;
            }

            holderDate.getTextViewDate().setText(dateString);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        ChannelMessage channelMessage = mChannelMessages.get(i);
        ChannelMessageRenderer messageRenderer = LibraryConfiguration.getUILayerConfiguration().getMessageRender(partition, channelMessage);
        messageRenderer.setPartition(partition);
        messageRenderer.setModel(channelMessage, i);
        messageRenderer.setViewHolder(viewHolder);
        messageRenderer.setUnReadMessages(showLabelUnReadMessages(channelMessage, i));
        messageRenderer.setSelected(getSelectedIds().containsKey(channelMessage.getIdentifier()));
        messageRenderer.setOnItemClickListener(onItemClickListener);
        // Gives the renderer the previous message, or null for the first row.
        messageRenderer.setPenultimateChannelMessages((mChannelMessages.size() > 0 && i > 0) ? mChannelMessages.get(i - 1) : null);
        messageRenderer.render();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(LibraryConfiguration.getUILayerConfiguration().getChatHeaderLayout(), parent, false);
        return new ViewHolderDate(v) {
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return LibraryConfiguration.getUILayerConfiguration().getViewHolderFactory(viewType).createViewHolder(parent);
    }

    public void removeSelection() {
        // Replaces the map rather than clearing it. A map obtained earlier from getSelectedIds
        // keeps its old entries.
        mSelectedItemsIds = new HashMap<>();
        notifyData();
    }

    /**
     * The refresh listener fires before the list is swapped. The unread-label state is reset so it
     * is recomputed for the new list.
     */
    public void setChannelMessageList(List<ChannelMessage> channelMessages, final Result result) {
        if (messageListRefreshEvent != null) {
            messageListRefreshEvent.onRefreshed();
        }
        mChannelMessages = channelMessages;
        labelUnReadMap.clear();
        notifyData(new Result() {
            @Override
            public void onSuccess(Object var) {
                if (result != null) {
                    result.success(null);
                }
                // Scrolls to the end only when the fragment does not stack from end.
                if (mBaseChatFragment != null && !mBaseChatFragment.isStackFromEnd()) {
                    mLayoutManager.scrollToPosition(mChannelMessages.size() - 1);

                }

                // Runs after the scroll to the end, so the first unread-label position wins when
                // one exists.
                for (int i = 0; i < mChannelMessages.size(); i++) {
                    if (showLabelUnReadMessages(mChannelMessages.get(i), i)) {
                        mLayoutManager.scrollToPosition(i);
                        break;
                    }
                }
            }

            @Override
            public void onFail(Object o) {

            }
        });

    }

    public void setMessageListRefreshed(MessageListRefreshEvent messageListRefreshEvent) {
        this.messageListRefreshEvent = messageListRefreshEvent;
    }

    public void toggleSelection(String identifier) {
        selectView(identifier, !mSelectedItemsIds.containsKey(identifier));
    }

    /**
     * Notification and the success callback both run on the UI thread, with the callback always
     * after notifyDataSetChanged.
     */
    private void notifyData(final Result result) {
        UtilsApp.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
                if (result != null) {
                    result.success(null);
                }
            }
        });
    }


    public interface MessageListRefreshEvent {
        void onRefreshed();
    }

    public class ViewHolderDate extends RecyclerView.ViewHolder {
        public TextView mTextViewDate;

        public ViewHolderDate(View view) {
            super(view);

            mTextViewDate = (TextView) view.findViewById(R.id.text_view_date);
        }

        public TextView getTextViewDate() {
            return mTextViewDate;
        }
    }

}
