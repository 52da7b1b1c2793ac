/*
 * Holds one place from a nearby-places reply: its name, icon, vicinity text and a geometry whose
 * location nests latitude and longitude. No constructor or setter here assigns any field, so every
 * value reaches these objects from outside this class.
 */
package it.midetra.talk.eime.core.modules.generic.messages.location.poi;

/**
 * One place found near a position.
 */
public class PoiResultsResponse {
    private String name;
    private String icon;
    private String vicinity;
    private Geometry geometry;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getVicinity() {
        return vicinity;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public static class Geometry {
        private Location location;

        public Location getLocation() {
            return location;
        }
    }

    /**
     * Latitude and longitude are primitives, so if never set they read as 0.0 rather than null.
     */
    public static class Location {
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
