package it.midetra.talk.eime.core.domain.channel.searching;

import it.midetra.talk.eime.core.domain.channel.Channel;

/**
 * policy that determines the behaviour of a Visitor Pattern on the channel
 * hierarchy, for "search" purposes
 * 
 */
public interface SearchPolicy {

  /** visit mode */
  public enum SearchMode {
    /**
     * DIRECT_CHILDREN covers one level below a node; CHILDREN_RECURSIVE also goes into the
     * children's descendants.
     */
    DIRECT_CHILDREN, CHILDREN_RECURSIVE
  };

  /**
   * determines the visit mode for a given node
   * 
   * @param current
   */
  public SearchMode visitedNode(Channel current);

}
