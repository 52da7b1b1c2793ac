/*
 * Pooled Runnable that centers a chart viewport on a value position. obtain takes an instance from
 * the shared pool and fills in its fields. run converts the position to pixels, centers the
 * viewport and then recycles itself.
 */
package fakedrag;

import android.view.View;

import com.github.mikephil.charting.utils.ObjectPool;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class FakeDragRunnable extends BaseFakeDrag {
    public static ObjectPool<FakeDragRunnable> POOL;

    static {
        // The pool starts with capacity 2; this template instance, with null fields, is what
        // instantiate copies.
        POOL = ObjectPool.create(2, new FakeDragRunnable(null, 0, 0, null, null));
        // When the pool runs empty, it refills half of its capacity.
        POOL.setReplenishPercentage(0.5f);
    }

    public static FakeDragRunnable obtain(ViewPortHandler target, float posX, float posY,
                                          Transformer transform, View view) {
        // A pooled instance keeps its previous fields, so every field is overwritten here.
        FakeDragRunnable runnable = POOL.get();
        runnable.target = target;
        runnable.posX = posX;
        runnable.posY = posY;
        runnable.transform = transform;
        runnable.view = view;
        return runnable;
    }

    public static void recycle(FakeDragRunnable instance) {
        POOL.recycle(instance);
    }

    @Override
    public ObjectPool.Poolable instantiate() {
        return new FakeDragRunnable(target, posX, posY, transform, view);
    }

    public FakeDragRunnable(ViewPortHandler target, float posX, float posY,
                             Transformer transform, View view) {
        super(target, posX, posY, transform, view);
    }

    @Override
    public void run() {
        coordinates[0] = posX;
        coordinates[1] = posY;
        // Converts the pair in place from chart values to pixels before centering.
        transform.pointValuesToPixel(coordinates);
        target.centerViewPort(coordinates, view);
        // The instance goes back to the pool after one run, so callers must not keep it or run it
        // again.
        recycle(this);
    }
}
