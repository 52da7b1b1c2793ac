/*
 * Process-wide registry mapping HashKey values to PayloadEncoder objects in a TreeMap, reached
 * through the lazily created getInstance singleton. add rejects null arguments and keys already
 * present, remove rejects unknown keys, and get returns null for them, so callers check with
 * exists or a null test. The iterator walks keys in sorted order and looks each encoder up again
 * to build key-encoder pairs.
 */
package it.midetra.talk.eime.core.services.common.modeltranslation;

import android.util.Pair;

import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKey;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class PayloadEncoderBase {
    /**
     * A TreeMap with no comparator, so HashKey must be Comparable and keys are ordered by its
     * compareTo.
     */
    private Map<HashKey, PayloadEncoder> encodersMap;

    private static PayloadEncoderBase instance;

    private PayloadEncoderBase(){
        encodersMap = new TreeMap<>();
    }

    public static PayloadEncoderBase getInstance(){

        // Built on the first call and reused by every later call.
        if(instance == null){
            instance = new PayloadEncoderBase();
        }

        return instance;
    }

    public void add(HashKey key, PayloadEncoder encoder){
        if(key == null){
            throw new NullPointerException();
        }else if(encoder == null){
            throw new NullPointerException();
        }else if(this.encodersMap.containsKey(key)){
            throw new IllegalArgumentException();
        }

        this.encodersMap.put(key, encoder);
    }

    public void remove(HashKey key){
        if(key == null){
            throw new NullPointerException();
        }else if(!this.encodersMap.containsKey(key)){
            throw new IllegalArgumentException();
        }

        this.encodersMap.remove(key);
    }

    public boolean exists(HashKey key){
        if(key == null){
            throw new NullPointerException();
        }

        return this.encodersMap.containsKey(key);
    }

    public PayloadEncoder get(HashKey key){
        if(key == null){
            throw new NullPointerException();
        }else if(!this.encodersMap.containsKey(key)){
            return null;
        }

        return this.encodersMap.get(key);
    }

    public Iterator<Pair<HashKey, PayloadEncoder>> iterator(){
        return new Iterator<Pair<HashKey, PayloadEncoder>>() {
            // Walks the live map's key set: this anonymous iterator has no remove, so Iterator's
            // default remove throws, and changing the map during a walk makes next fail fast.
            private Iterator<HashKey> iterator = encodersMap.keySet().iterator();

            @Override
            public boolean hasNext() {
                return this.iterator.hasNext();
            }

            @Override
            public Pair<HashKey, PayloadEncoder> next() {
                HashKey key = this.iterator.next();

                return new Pair<>(
                        key,
                        encodersMap.get(key)
                );
            }
        };
    }
}
