/*
 * Shows a channel message whose body is HTML by loading the model's markup into a WebView placed
 * in a message list item. createViewHolder inflates the shared base item, and the holder inflates
 * the WebView into the bubble; setViewHolder keeps the holder in mHolder for render. Each render
 * turns off caching and clears the WebView's history and cache before loading, so a reused holder
 * starts from a blank state. Unlike the text decorators, render registers no click or long-click
 * listeners on the content.
 */
package it.midetra.talk.eime.presentation.rendering.messages.decorators;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelHtmlMessage;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

public class MessagesListChannelHtmlMessageDecorator extends MessagesListChannelBaseMessageDecorator<MessagesListChannelHtmlMessageDecorator.MessagesListChannelHtmlMessageViewHolder, ChannelHtmlMessage> {

    /**
     * Returned by getViewType; it differs from the values of the date and file decorators.
     */
    public final static Integer TYPE = 1619756082;

    private MessagesListChannelHtmlMessageViewHolder mHolder;

    @Override
    public int getViewType() {
        return TYPE;
    }

    @Override
    public MessagesListChannelHtmlMessageViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false; the caller adds the view to the list.
        View v = inflater.inflate(R.layout.eime_item_message_base, parent, false);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clicks on the whole item are consumed without action
            }
        });

        return new MessagesListChannelHtmlMessageViewHolder(v);
    }


    @Override
    public void render() {
        super.render();

        // Caching is disabled and history and cache are cleared before each load, so a WebView
        // reused for another message does not show or navigate back to the previous content.
        mHolder.mWebViewHtmlMessage.getSettings().setAppCacheEnabled(false);
        mHolder.mWebViewHtmlMessage.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mHolder.mWebViewHtmlMessage.clearHistory();
        mHolder.mWebViewHtmlMessage.clearCache(true);

        // A null base URL loads the markup without an origin for relative links, with UTF-8 text
        // encoding and no history URL.
        mHolder.mWebViewHtmlMessage.loadDataWithBaseURL(null, getModel().getHtml(), "text/html", "UTF-8", null);
    }

    /**
     * this method does not handle onClick action.
     */
    @Override
    public void onClicked(View view) {
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    public MessagesListChannelHtmlMessageViewHolder getViewHolder() {
        return mHolder;
    }

    @Override
    public void setViewHolder(MessagesListChannelHtmlMessageViewHolder holder) {
        // Null is refused because render uses mHolder without a check.
        if (holder == null) throw new IllegalArgumentException();
        mHolder = holder;
        super.setViewHolder(holder);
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
     * There is no onClick handling in this holder
     */
    class MessagesListChannelHtmlMessageViewHolder extends ChannelBaseMessageViewHolder {
        public WebView mWebViewHtmlMessage;

        public MessagesListChannelHtmlMessageViewHolder(View itemView)  {
            super(itemView);
            RelativeLayout relativeLayoutBubbleMessage = (RelativeLayout)itemView.findViewById(R.id.relative_layout_bubble_message);
            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            // Inflated without a root and added to the bubble with default params; the layout's
            // root must be a WebView for the cast below.
            View messageViewHtmlWebView = inflater.inflate(R.layout.eime_item_message_html_webview, null);
            relativeLayoutBubbleMessage.addView(messageViewHtmlWebView);

            this.mWebViewHtmlMessage = (WebView) messageViewHtmlWebView;
        }
    }
}
