/*
 * Search policy that answers DIRECT_CHILDREN for a GroupChannel node and CHILDREN_RECURSIVE for
 * any other node.
 */
package it.midetra.talk.eime.core.modules.generic.search;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.searching.SearchPolicy;
import it.midetra.talk.eime.core.modules.generic.channels.groups.children.GroupChannel;

public class ChildrenSearchPolicy implements SearchPolicy {
    @Override
    public SearchMode visitedNode(Channel node) {
        // A null node fails the instanceof test and so gets CHILDREN_RECURSIVE.
        if (node instanceof GroupChannel){
            return SearchMode.DIRECT_CHILDREN;
        }
        return SearchMode.CHILDREN_RECURSIVE;
    }
}
