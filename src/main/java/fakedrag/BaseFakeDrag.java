/*
 * Poolable task state for centering a chart viewport: a position in chart values, the transformer
 * that maps it to pixels, the viewport handler to move and the view.
 */
package fakedrag;

import android.view.View;

import com.github.mikephil.charting.utils.ObjectPool;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BaseFakeDrag extends ObjectPool.Poolable implements Runnable {
    public ViewPortHandler target;
    public float posX;
    public float posY;
    public Transformer transform;
    public View view;
    /**
     * Scratch pair that is overwritten on each run with the converted pixel position.
     */
    public float[] coordinates = new float[2];

    public BaseFakeDrag(ViewPortHandler target, float posX, float posY, Transformer transform, View view) {
        this.target = target;
        this.posX = posX;
        this.posY = posY;
        this.transform = transform;
        this.view = view;
    }
}
