/*
 * Adds setters for the channel status flags.
 */
package it.midetra.talk.eime.core.domain.channel.properties;

/**
 * Mutable channel properties.
 * 
 */
public interface MutableChannelProperties extends ChannelProperties {

  public void setArchived(boolean state);

  /**
   * set the "chatable" property
   */
  public void setCanChat(boolean state);

  /**
   * Redeclared without a body, so implementers must supply it instead of inheriting the empty
   * default.
   */
  public void setDeletable(boolean state);

  public void setPinned(boolean state);

  public void setVirtual(boolean state);

}
