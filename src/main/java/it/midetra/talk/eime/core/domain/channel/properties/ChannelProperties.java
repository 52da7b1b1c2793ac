package it.midetra.talk.eime.core.domain.channel.properties;

import it.midetra.talk.eime.core.foundations.events.Observable;
import it.midetra.talk.eime.core.foundations.objects.Disposable;

/** * Channel properties infos and functions ** */
public interface ChannelProperties extends Disposable {
  /**
   * This view can only change activity and pinned state; the other setters are on
   * MutableChannelProperties.
   */
  public boolean canChat();

  /**
   * isActive(): is the channel "active ?"
   * 
   */
  public boolean isActive();

  public boolean isArchived();

  public boolean isDeletable();

  public boolean isPinned();

  public boolean isVirtual();

  /**
   * changes the channel activity status
   * 
   * 
   */
  public void setActive(boolean state);

  public void setPinned(boolean state);

  /**
   * return the ChannelProperties observer
   * 
   * @return
   */
  public Observable<ChannelPropertiesListener> getObserver();


  /**
   * Flags given to every channel when it is made; a kind of properties that does not keep one
   * ignores it.
   */
  default void setDeletable(boolean state) {}
  default void setSearchable(boolean state) {}
  default void setPublic(boolean state) {}
  default void setMutable(boolean state) {}
  default void setOpen(boolean state) {}
  default void setJoined(boolean state) {}
}
