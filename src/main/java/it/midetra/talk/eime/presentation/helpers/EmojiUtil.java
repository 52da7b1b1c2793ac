/*
 * Finds emoji in a Spannable and covers each one with an EmojiSpan that draws a drawable resource
 * instead of the text. A static block fills two lookup maps once. addEmojis then walks the chosen
 * range: it tries the single-char map, then the code-point map, then keycap and two-code-point
 * combinations, and sets one span per recognized run. Drawable ids found by name for pairs are
 * cached in a static map that all calls share.
 */
package it.midetra.talk.eime.presentation.helpers;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.util.SparseIntArray;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.presentation.view.EmojiSpan;
import it.midetra.talk.eime.presentation.view.emoji.model.Nature;
import it.midetra.talk.eime.presentation.view.emoji.model.Objects;
import it.midetra.talk.eime.presentation.view.emoji.model.People;
import it.midetra.talk.eime.presentation.view.emoji.model.Places;
import it.midetra.talk.eime.presentation.view.emoji.model.Symbols;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EmojiUtil {
	
	private EmojiUtil() { }
    /**
     * Used only to check that the text has at least one match; the span loop below walks every
     * char in range regardless of the pattern.
     */
    private static final String regex = "([\\u20a0-\\u32ff\\ue000-\\uefff\\ud83c\\udc00-\\ud83d\\udeff\\udbb9\\udce5-\\udbb9\\udcee])";
    private static final SparseIntArray mEmojisMap = new SparseIntArray(1029);
    private static final SparseIntArray mSoftbanksMap = new SparseIntArray(471);
    /**
     * Runs once at class load; SparseIntArray.put overwrites, so if two categories bind the same
     * key, the later call here wins.
     */
    static
    {
        People.bindEmojis(mEmojisMap);
        Nature.bindEmojis(mEmojisMap);
        Objects.bindEmojis(mEmojisMap);
        Places.bindEmojis(mEmojisMap);
        Symbols.bindEmojis(mEmojisMap);

        People.bindSoftBankEmojis(mSoftbanksMap);
        Nature.bindSoftBankEmojis(mSoftbanksMap);
        Objects.bindSoftBankEmojis(mSoftbanksMap);
        Places.bindSoftBankEmojis(mSoftbanksMap);
        Symbols.bindSoftBankEmojis(mSoftbanksMap);
    }


	/**
	 * start 0 and end -1 make limit the text length, so the whole text is scanned. The size
	 * arguments are only passed on to each EmojiSpan.
	 */
	public static void addEmojis(Context context, Spannable text, int textSize, int rawTextSize, int textLength)
	{
        addEmojis(context, text, textSize, rawTextSize, textLength, 0, -1);
	}
	
	private static int getEmojiResource(int code)
	{
        return mEmojisMap.get(code);
	}
	
	/**
	 * Any base other than 0-9, '#' or '*' gives 0, which makes the caller leave the keycap mark
	 * unconsumed.
	 */
	private static int getKeyCapEmoji(int codePoint)
	{
		switch(codePoint)
        {
            case '0':
                return R.drawable.eime_emoji_0030;
            case '1':
                return R.drawable.eime_emoji_0031;
            case '2':
                return R.drawable.eime_emoji_0032;
            case '3':
                return R.drawable.eime_emoji_0033;
            case '4':
                return R.drawable.eime_emoji_0034;
            case '5':
                return R.drawable.eime_emoji_0035;
            case '6':
                return R.drawable.eime_emoji_0036;
            case '7':
                return R.drawable.eime_emoji_0037;
            case '8':
                return R.drawable.eime_emoji_0038;
            case '9':
                return R.drawable.eime_emoji_0039;
            case '#':
                return R.drawable.eime_emoji_0023;
            case '*':
                return R.drawable.eime_emoji_002a_20e3;
        }

        return 0;
	}
	
	/**
	 * Only nonzero ids are stored, so a pair with no drawable is looked up by name again on every
	 * call.
	 */
	private static Map<String, Integer> sEmojisModifiedMap = new HashMap<String, Integer>();

	/**
	 * True for chars 0xE000 through 0xEFFF, because shifting right by 12 leaves only the top hex
	 * digit.
	 */
	private static boolean isSoftBankEmoji(char c)
	{
	    return (c >> 12) == 0xE;
	}
	
	private static int getSoftbankEmojiResource(char softbank)
	{
        return mSoftbanksMap.get(softbank);
	}

    public static void addEmojis(Context context, Spannable text, int textSize, int rawTextSize, int textLength, int start, int end)
    {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        String thisString = null;

        while (matcher.find())
        {
            thisString += matcher.group();
        }

        // Returns with existing spans untouched when the pattern matches nothing.
        if(thisString == null || thisString.isEmpty())
            return;

        int textLenghtFinal = text.length();
        // end counts chars from start. With length 10, start 2 and end 5 the limit is 7; a
        // negative end, or one that reaches the text end, scans up to the length.
        int limit = end >= 0 && end < textLenghtFinal - start ? start + end : textLenghtFinal;

        boolean softbank;
        boolean softbankFound;
        int resource;

        // Every EmojiSpan in the whole text is removed, including spans outside start..limit that
        // this call will not add back.
        for(EmojiSpan span : text.getSpans(0, textLenghtFinal, EmojiSpan.class))
        {
            text.removeSpan(span);
        }

        while(start < limit)
        {
            softbank = false;
            softbankFound = false;
            resource = 0;
            char softbankChar = text.charAt(start);

            // A char in that range with no entry leaves softbankFound false and falls through to
            // the code-point lookup below.
            if(isSoftBankEmoji(softbankChar))
            {
                resource = getSoftbankEmojiResource(softbankChar);
                softbankFound = resource != 0;
                softbank = true;
            }

            int textLenght = softbank ? (softbankFound ? 1 : 0) : 1;

            if(!softbankFound)
            {
                int codePoint = Character.codePointAt(text, start);
                textLenght = Character.charCount(codePoint);

                // Code points up to 0xFF skip the main map; they can still match below as a keycap
                // base or as the first half of a named pair.
                if(codePoint > 0xFF)
                    resource = getEmojiResource(codePoint);

                if(start + textLenght < limit)
                {
                    int nextCodePoint = Character.codePointAt(text, start + textLenght);

                    if(nextCodePoint == 65039)
                    {
                        // variation selector: only consumed when followed by a keycap mark
                        int variationLenght = Character.charCount(nextCodePoint);

                        if(start + textLenght + variationLenght < limit)
                        {
                            int keyCapCodePoint = Character.codePointAt(text, start + textLenght + variationLenght);

                            // Example: '1', U+FE0F, U+20E3 gives textLenght 1 + 1 + 1 = 3 and one
                            // span over all three chars; if the base has no keycap drawable, both
                            // extra lengths are zeroed and only the base is covered.
                            if(keyCapCodePoint == 0x20E3)
                            {
                                int keyCapLenght = Character.charCount(keyCapCodePoint);
                                int keyCapResource = getKeyCapEmoji(codePoint);

                                if(keyCapResource != 0)
                                    resource = keyCapResource;
                                else
                                {
                                    keyCapLenght = 0;
                                    variationLenght = 0;
                                }

                                textLenght += variationLenght + keyCapLenght;
                            }
                        }
                    }
                    else if(nextCodePoint == 0x20E3)
                    {
                        int keyCapLenght = Character.charCount(nextCodePoint);
                        int keyCapResource = getKeyCapEmoji(codePoint);

                        if(keyCapResource != 0)
                            resource = keyCapResource;
                        else
                            keyCapLenght = 0;

                        textLenght += keyCapLenght;
                    }
                    else
                    {
                        int modifierLenght = Character.charCount(nextCodePoint);
                        int modifiedResource;

                        // Example: 0x2764 followed by 0x2728 gives emoji_2764_2728, since
                        // toHexString writes lowercase hex without padding.
                        String emojiName = "emoji_" + Integer.toHexString(codePoint) + "_" + Integer.toHexString(nextCodePoint);

                        if(sEmojisModifiedMap.containsKey(emojiName))
                            modifiedResource = sEmojisModifiedMap.get(emojiName);
                        else
                        {
                            modifiedResource = context.getResources().getIdentifier(emojiName, "drawable", context.getApplicationContext().getPackageName());

                            if(modifiedResource != 0)
                                sEmojisModifiedMap.put(emojiName, modifiedResource);
                        }

                        // On a miss the second code point is left for the next loop pass, which
                        // handles it on its own.
                        if(modifiedResource != 0)
                            resource = modifiedResource;
                        else
                            modifierLenght = 0;

                        textLenght += modifierLenght;
                    }
                }
            }

            // When nothing matched, resource stays 0 and the loop still advances by textLenght,
            // which is at least 1.
            if(resource > 0)
            {
                text.setSpan(new EmojiSpan(context, resource, textSize, rawTextSize, textLength), start, start + textLenght, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            start += textLenght;
        }
    }
}
