/*
 * Glide listener for PictureDrawable loads into an ImageView. When a drawable arrives, it switches
 * the view to a software layer; on failure it switches the view back to no layer. It then passes
 * the outcome to an optional Result. Both callbacks return false, so Glide still applies the
 * drawable or error image itself.
 */
package it.midetra.talk.eime.core.foundations.helpers.svg;

import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

import it.midetra.talk.eime.core.foundations.callback.Result;

public class SvgSoftwareLayerSetter implements RequestListener<PictureDrawable>
{

    /**
     * Optional callback; null means the layer is changed but no one is told.
     */
    private Result result;

    public SvgSoftwareLayerSetter(Result result)
    {
        this.result = result;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource)
    {
        // The target must be an ImageViewTarget; any other target type throws ClassCastException
        // here.
        ImageView view = ((ImageViewTarget<?>) target).getView();
        view.setLayerType(ImageView.LAYER_TYPE_NONE, null);

        if(result != null)
        {
            result.failure(e);
        }

        return false;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource)
    {
        ImageView view = ((ImageViewTarget<?>) target).getView();
        view.setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null);

        if(result != null)
        {
            // Success passes the ImageView rather than the drawable, so callers receive the view.
            result.success(view);
        }

        return false;
    }
}
