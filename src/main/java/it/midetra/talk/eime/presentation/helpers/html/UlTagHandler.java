/*
 * Html.TagHandler for list tags: each opening li starts a new line with a tab and bullet, and a
 * closing ul adds a final newline.
 */
package it.midetra.talk.eime.presentation.helpers.html;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public class UlTagHandler implements Html.TagHandler {

    @Override
    public void handleTag(final boolean opening, final String tag, Editable output, final XMLReader xmlReader) {
        if (tag.equals("ul") && !opening) output.append("\n");
        if (tag.equals("li") && opening) output.append("\n\t•");
    }
}
