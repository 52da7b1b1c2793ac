/*
 * A threads-list decorator that keeps the base rendering and holder unchanged and only contributes
 * its own view type constant.
 */
package it.midetra.talk.eime.presentation.rendering.channels.decorators.threadslist;

import it.midetra.talk.eime.presentation.rendering.channels.decorators.AbstractThreadsListChannelDecorator;

public class ThreadsListStandardChannelDecorator extends AbstractThreadsListChannelDecorator
{
    static public final Integer TYPE = 1242733116;

    @Override
    public int getViewType()
    {
        return TYPE;
    }

}
