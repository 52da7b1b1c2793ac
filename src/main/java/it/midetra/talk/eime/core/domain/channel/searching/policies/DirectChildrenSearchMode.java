/*
 * Search policy that returns the direct-children mode for every node, whatever node is passed.
 */
package it.midetra.talk.eime.core.domain.channel.searching.policies;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.searching.SearchPolicy;

/**
 * search mode only for direct children
 * 
 */
public class DirectChildrenSearchMode implements SearchPolicy {

  /** constructor */
  public DirectChildrenSearchMode() {};

  /**
   * The argument is never read, so a null channel also yields DIRECT_CHILDREN.
   */
  public SearchMode visitedNode(Channel current) {
    return SearchMode.DIRECT_CHILDREN;
  }
}
