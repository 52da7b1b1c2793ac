/*
 * Holds mutable per-channel DEA state that is stored as the JSON payload: a nullable closed flag,
 * a list index, a selection flag, and a deleting flag that the messaging code reads.
 */
package it.midetra.talk.eime.core.customerspecific.config.dea.children;

public class DeaProperties {

    /**
     * The boxed type lets a missing value stay null, and the payload encoder fills it in from the
     * channel's active state.
     */
    private Boolean closed;
    private int index = 0;
    private boolean selected = false;
    /**
     * When this is true, incoming GENESYS closing notices remove the channel.
     */
    private boolean isDeleting = false;

    public int getIndex() {
        return index;
    }

    public Boolean isClosed() {
        return closed;
    }

    public boolean isDeleting() {
        return isDeleting;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setClosed(Boolean closed) {
        this.closed = closed;
    }

    public void setDeleting(boolean deleting) {
        isDeleting = deleting;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
