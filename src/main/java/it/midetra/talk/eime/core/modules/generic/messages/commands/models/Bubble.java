/*
 * Mutable holder pairing one BubbleMessage with one BubbleView. Both start null and are read and
 * replaced only through these accessors.
 */
package it.midetra.talk.eime.core.modules.generic.messages.commands.models;

public class Bubble
{
    private BubbleMessage message;
    private BubbleView view;

    public BubbleMessage getMessage()
    {
        return message;
    }

    public BubbleView getView()
    {
        return view;
    }

    public void setMessage(BubbleMessage message)
    {
        this.message = message;
    }

    public void setView(BubbleView view)
    {
        this.view = view;
    }
}
