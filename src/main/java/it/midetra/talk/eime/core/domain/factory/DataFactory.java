package it.midetra.talk.eime.core.domain.factory;

import it.midetra.talk.eime.core.domain.DataPayload;

import java.util.HashMap;
import java.util.Map;

/**
 * Factory class that will be used by the storage module to correctly populate the payload on the channel messages
 * for search purpose. Specific module should add new entry to this factory in order to cache them
 */
public class DataFactory {
  /** singleton pattern attributes*/
  private static DataFactory instance;

  /** map that contains the database key as index and the class for specific search object as value */
  private Map<Class, Class<? extends DataPayload>> dataPayloadsClasses;

  /**
   * singleton pattern getInstance method
   * it creates the instance of this class if it doesn't exist already
   * @return
   */
  public static DataFactory getInstance() {
    // Created on the first call and reused after that. The public constructor can still make
    // separate instances.
    if (instance == null) {
      instance = new DataFactory();
    }
    return instance;
  }

  /**
   * constructor of this class
   * set the map of relations between database classes and search classes object
   */
  public DataFactory() {
    // Starts empty; nothing is registered here.
    this.dataPayloadsClasses = new HashMap<Class, Class<? extends DataPayload>>();
  }

  /**
   * return the map of relations between database classes and search classes object
   * @return this.dataPayloadClasses
   */
  public Map<Class, Class<? extends DataPayload>> getDataPayloadClasses(){
    // Returns the map itself, not a copy. Modules register payload classes by putting entries into
    // it.
    return this.dataPayloadsClasses;
  }
}
