/*
 * Wraps an operation's outcome as a completed flag plus an untyped value, with typed getters that
 * return a fallback unless the run completed and the value has exactly the requested boxed type.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm;

public class RealmOperationResult {
    private boolean isCompleted;
    private Object result;

    public RealmOperationResult(Object result, boolean isCompleted) {
        set(result, isCompleted);
    }

    public boolean completed() {
        return isCompleted;
    }

    /**
     * The cast is unchecked and erased, so a wrong T shows up as a ClassCastException where the
     * caller assigns the value, and a null result comes back as null.
     */
    @SuppressWarnings("unchecked")
    public <T> T getResult() {
        return (T) result;
    }

    public void set(Object result, boolean isCompleted) {
        this.result = result;
        this.isCompleted = isCompleted;
    }

    public boolean toBoolean() {
        if (isCompleted && result != null && result instanceof Boolean) {
            return (boolean) result;
        }
        return false;
    }

    public double toDouble() {
        if (isCompleted && result != null && result instanceof Double) {
            return (double) result;
        }
        return -1;
    }

    public float toFloat() {
        if (isCompleted && result != null && result instanceof Float) {
            return (float) result;
        }
        return -1;
    }

    /**
     * Matching is by exact wrapper type, not by numeric conversion: a completed Integer 7 gives 7,
     * but a completed Long 7 gives -1, and a stored -1 cannot be told apart from the fallback.
     */
    public int toInt() {
        if (isCompleted && result != null && result instanceof Integer) {
            return (int) result;
        }
        return -1;
    }

    public long toLong() {
        if (isCompleted && result != null && result instanceof Long) {
            return (long) result;
        }
        return -1;
    }

    public short toShort() {
        if (isCompleted && result != null && result instanceof Short) {
            return (short) result;
        }
        return -1;
    }

    @Override
    public String toString() {
        // Unlike Object.toString, this returns null when the run did not complete or the value is
        // not a String.
        if (isCompleted && result != null && result instanceof String) {
            return (String) result;
        }
        return null;
    }
}
