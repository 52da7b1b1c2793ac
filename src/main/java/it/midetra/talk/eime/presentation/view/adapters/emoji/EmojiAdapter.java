/*
 * Binds Emoji items to list cells. Each cell is inflated from eime_rsc_emoji_item once, and its
 * EmojiTextView is cached in a ViewHolder stored as the view's tag. Recycled cells reuse that
 * holder, so only the emoji text is reset for each position.
 */
package it.midetra.talk.eime.presentation.view.adapters.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.presentation.view.EmojiTextView;
import it.midetra.talk.eime.presentation.view.emoji.model.Emoji;

import java.util.List;

public class EmojiAdapter extends ArrayAdapter<Emoji> {


    public EmojiAdapter(Context context, Emoji[] emojis) {
        super(context, R.layout.eime_rsc_emoji_item, emojis);
    }

    public EmojiAdapter (Context context, List<Emoji> emojis) {
        super(context,R.layout.eime_rsc_emoji_item,emojis);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.eime_rsc_emoji_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null item skips binding, so the cell keeps whatever text it was last given.
        if(getItem(position)!=null){
            Emoji emoji = getItem(position);
            holder.icon.setText(emoji.getEmoji());
        }

        return convertView;
    }
    static class ViewHolder {
        public EmojiTextView icon;

        public ViewHolder(View viewRow) {
            // The item layout must contain an EmojiTextView with id emoji_icon, otherwise the cast
            // fails or icon is null.
            this.icon = (EmojiTextView) viewRow.findViewById(R.id.emoji_icon);
        }
    }

}
