// Stand-in for MPAndroidChart's utils.ObjectPool (com.github.PhilJay:MPAndroidChart is served only by
// JitPack): a pool of reusable objects that refills itself from a template instance.
package com.github.mikephil.charting.utils;

import java.util.ArrayList;
import java.util.List;

public class ObjectPool<T extends ObjectPool.Poolable> {
    public abstract static class Poolable {
        public static final int NO_OWNER = -1;
        int currentOwnerId = NO_OWNER;

        protected abstract Poolable instantiate();
    }

    private static int ids = 0;

    private final int poolId;
    private final T modelObject;
    private final List<T> objects = new ArrayList<>();
    private int desiredCapacity;
    private float replenishPercentage = 1f;

    private ObjectPool(int capacity, T object) {
        if (capacity <= 0) {
            throw new IllegalArgumentException("Object Pool must be instantiated with a capacity greater than 0!");
        }
        this.desiredCapacity = capacity;
        this.modelObject = object;
        this.poolId = ids++;
        refill(1f);
    }

    public static synchronized <T extends Poolable> ObjectPool<T> create(int withCapacity, T object) {
        return new ObjectPool<>(withCapacity, object);
    }

    public void setReplenishPercentage(float percentage) {
        replenishPercentage = Math.max(0f, Math.min(1f, percentage));
    }

    @SuppressWarnings("unchecked")
    private void refill(float percentage) {
        int count = Math.max(1, Math.min(desiredCapacity, (int) (desiredCapacity * percentage)));
        for (int i = 0; i < count; i++) {
            objects.add((T) modelObject.instantiate());
        }
    }

    public synchronized T get() {
        // Even at a replenish percentage of 0 this refills one object, unlike MPAndroidChart,
        // which skips the refill at 0 and then fails on the empty pool.
        if (objects.isEmpty()) {
            refill(replenishPercentage);
        }
        T result = objects.remove(objects.size() - 1);
        result.currentOwnerId = Poolable.NO_OWNER;
        return result;
    }

    public synchronized void recycle(T object) {
        if (object.currentOwnerId != Poolable.NO_OWNER) {
            if (object.currentOwnerId == poolId) {
                throw new IllegalArgumentException("The object passed is already stored in this pool!");
            }
            throw new IllegalArgumentException("The object to recycle already belongs to poolId " + object.currentOwnerId);
        }
        object.currentOwnerId = poolId;
        if (objects.size() >= desiredCapacity) {
            desiredCapacity *= 2;
        }
        objects.add(object);
    }
}
