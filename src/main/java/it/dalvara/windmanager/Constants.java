/*
 * Declares two nested classes, NetworkMonitoringStatus and LineType, with no members.
 */
package it.dalvara.windmanager;

public class Constants {

  public class NetworkMonitoringStatus {
  }

  public class LineType {
  }
}
