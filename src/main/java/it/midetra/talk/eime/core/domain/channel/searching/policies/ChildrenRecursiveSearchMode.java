/*
 * Search policy that returns the recursive-children mode for every node, ignoring the node it is
 * given.
 */
package it.midetra.talk.eime.core.domain.channel.searching.policies;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.searching.SearchPolicy;

/**
 * search mode for recursive children
 * 
 */
public class ChildrenRecursiveSearchMode implements SearchPolicy {

  /** constructor */
  public ChildrenRecursiveSearchMode() {};

  /**
   * A null channel is accepted, since the argument is never read.
   */
  public SearchMode visitedNode(Channel current) {
    return SearchMode.CHILDREN_RECURSIVE;
  }
}
