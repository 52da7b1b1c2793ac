/*
 * Mutable metadata attached to a response result. It holds a key, tag and label given at
 * construction, plus a source error, warnings and a cache flag that are set afterwards.
 */
package app.error2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.util.List;

public class ResponseMetadata {
    /**
     * The source of response/error
     */
    public FirebaseError source;

    public String tag;
    public String label;

    public String key;
    public List<String> warnings;
    /**
     * Stays false unless setFromCache is called.
     */
    public boolean fromCache;

    public ResponseMetadata(@NonNull String key, String tag, String label) {

        this.key = key;
        this.tag = tag;
        this.label = label;
    }


    public FirebaseError getSource() {
        return source;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Marked nullable because setKey can replace the constructor's non-null key with any value.
     */
    @Nullable
    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public void setWarnings(List<String> warnings) {
        this.warnings = warnings;
    }

    public void setSource(FirebaseError source) {
        this.source = source;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }
}
