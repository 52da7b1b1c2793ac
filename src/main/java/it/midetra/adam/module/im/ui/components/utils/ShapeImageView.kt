/*
 * An ImageView that clips its drawing to a rounded-square path. The path is rebuilt in
 * onSizeChanged, and onDraw clips the canvas to it, falling back to a plain draw when the path is
 * empty.
 */
package it.midetra.adam.module.im.ui.components.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ShapeImageView : AppCompatImageView {

  private var path: Path? = null

  constructor(context: Context) : super(context) {
    setLayerType(LAYER_TYPE_SOFTWARE, null)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    setLayerType(LAYER_TYPE_SOFTWARE, null)
  }

  public override fun onDraw(canvas: Canvas) {
    if (path!!.isEmpty) {
      super.onDraw(canvas)
      return
    }
    // Saving and then restoring keeps the clip from affecting later drawing on the same canvas.
    val save = canvas.save()
    canvas.clipPath(path!!)
    super.onDraw(canvas)
    canvas.restoreToCount(save)
  }

  public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    path = Path()
    // Rounded shape built from four cubic curves based on the view width
    val x = w.toFloat()
    val middle = x / 2.0f
    val curveConstant = (x * 0.1f)
    val curveConstant2 = (x * 0.8875f)
    path!!.moveTo(middle, x)
    path!!.cubicTo(curveConstant, x, 0f, curveConstant2, 0f, middle)
    path!!.cubicTo(0f, curveConstant, curveConstant, 0f, middle, 0f)
    path!!.cubicTo(curveConstant2, 0f, x, curveConstant, x, middle)
    path!!.cubicTo(x, curveConstant2, curveConstant2, x, middle, x)
    path!!.close()
  }
}
