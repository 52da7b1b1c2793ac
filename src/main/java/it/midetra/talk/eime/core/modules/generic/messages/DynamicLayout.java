/*
 * Describes how interactive content is laid out: its location, orientation, selection mode and
 * whether it was submitted. Fields start null, and only submitted gets a default.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

public class DynamicLayout {

    private Location location;

    private Orientation orientation;

    private SelectionMode selectionMode;

    private Boolean submitted;

    public Location getLocation() {
        return location;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public SelectionMode getSelectionMode() {
        return selectionMode;
    }

    public Boolean getSubmitted() {
        // Lazily stores false when unset, so reads never return null; calling setSubmitted(null)
        // resets it to false on the next read.
        if (submitted == null) {
            submitted = false;
        }
        return submitted;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public void setSelectionMode(SelectionMode selectionMode) {
        this.selectionMode = selectionMode;
    }

    public void setSubmitted(Boolean submitted) {
        this.submitted = submitted;
    }
}
