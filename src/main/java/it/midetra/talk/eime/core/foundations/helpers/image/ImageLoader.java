/*
 * Static helpers that load images with Glide. Two overloads push a bitmap into any Target, such as
 * BaseTarget. The ImageView overloads fill in default flags and delegate to abstractImageLoader.
 * That method picks the model, disk cache policy and listener by ImageLoaderType, then applies
 * scaling, circle crop, error and placeholder drawables before loading into the view. The caller's
 * Result hears the outcome through the listener built for that type.
 */
package it.midetra.talk.eime.core.foundations.helpers.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;

import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import it.midetra.talk.eime.core.foundations.helpers.svg.SvgSoftwareLayerSetter;

import java.io.File;

public class ImageLoader {
    /**
     * Chooses how abstractImageLoader reads idOrUrl: a raw resource rendered as SVG, a resource
     * id, a File, or a model handed straight to Glide for URL.
     */
    public enum ImageLoaderType {
        SVG,
        VECTOR,
        RESOURCE,
        FILE,
        URL
    }

    public final static String TAG = "ImageLoader";

    public ImageLoader() {
    }

    /**
     * Loads a string model as a bitmap into target. The target itself receives the result, so no
     * callback is taken.
     */
    public static void loadImage(Context context, Target<Bitmap> target, String idOrUrl) {

        Glide.with(context)
                .asBitmap()
                .load(idOrUrl)
                .into(target);

    }

    /**
     * Same as the string overload, but for an int model such as a drawable resource id.
     */
    public static void loadImage(Context context, Target<Bitmap> target, int idOrUrl) {

        Glide.with(context)
                .asBitmap()
                .load(idOrUrl)
                .into(target);

    }


    /**
     * Listener for drawable loads, where result may be null. Both callbacks return false, so Glide
     * still puts the drawable or the error drawable on the view.
     */
    private static RequestListener getRequestListenerDrawable(Result<Object, Object> result)
    {
        return new RequestListener<Drawable>()
        {


            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
            {

                if(result != null)
                {
                    result.success(resource);
                }


                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
            {
                if(result != null)
                {
                    result.failure(e);
                }

                return false;
            }

        };
    }

    /**
     * For SVG loads, this wraps the caller's result in a Result that SvgSoftwareLayerSetter
     * reports to. Its onSuccess and onFail forward to the caller's result.
     */
    private static RequestListener getRequestListenerSvg(Result<Object, Object> result)
    {
        return new SvgSoftwareLayerSetter(new Result()
        {
            @Override
            public void onSuccess(Object success)
            {
                if(result != null)
                {
                    result.success(success);
                }
            }

            @Override
            public void onFail(Object error)
            {
                // Failures are logged through ErrorManager before being forwarded. The cast relies
                // on the setter passing its GlideException.
                ErrorManager.exception((Throwable) error);
                if(result != null)
                {
                    result.failure(error);
                }
            }
        });
    }

    /**
     * Defaults are circle crop and center crop on and centerInside off. The placeholder also
     * serves as the error drawable.
     */
    public static void loadImage(ImageView imageView, Object idOrUrl, ImageLoaderType type, Integer defaultPlaceholderResource, Result result)
    {
        abstractImageLoader(imageView, idOrUrl, type, defaultPlaceholderResource, true, true, false, defaultPlaceholderResource, result);
    }

    public static void loadImage(ImageView imageView, Object idOrUrl, ImageLoaderType type, Integer defaultPlaceholderResource, boolean circle, Result result)
    {
        abstractImageLoader(imageView, idOrUrl, type, defaultPlaceholderResource, circle, true, false, defaultPlaceholderResource, result);
    }


    /**
     * The only overload with a separate error drawable; if that is null, the placeholder is used
     * instead.
     */
    public static void loadImage(ImageView imageView, Object idOrUrl, ImageLoaderType type, Integer defaultPlaceholderResource, boolean circle, Integer errorDefaultPlaceholderResource, Result result)
    {
        abstractImageLoader(imageView, idOrUrl, type, defaultPlaceholderResource, circle, true, false, errorDefaultPlaceholderResource, result);
    }

    public static void loadImage(ImageView imageView, Object idOrUrl, ImageLoaderType type, Integer defaultPlaceholderResource, boolean circle, boolean centerCrop, Result result)
    {
        abstractImageLoader(imageView, idOrUrl, type, defaultPlaceholderResource, circle, centerCrop, false, defaultPlaceholderResource, result);
    }


    public static void loadImage(ImageView imageView, Object idOrUrl, ImageLoaderType type, Integer defaultPlaceholderResource, boolean circle, boolean crop, boolean centerInside, Result result)
    {
        abstractImageLoader(imageView, idOrUrl, type, defaultPlaceholderResource, circle, crop, centerInside, defaultPlaceholderResource, result);
    }


    /**
     * Glide is bound to Android.getContext(), while resource URIs take the view's package name. A
     * null type throws NullPointerException at the switch.
     */
    private static void abstractImageLoader(ImageView imageView, Object idOrUrl, ImageLoaderType type, Integer defaultPlaceholderResource, boolean circle,
                                            boolean crop, boolean centerInside, Integer errorPlaceholderResource, Result<Object, Object> result)
    {

        RequestManager glideRequests = Glide.with(Android.getContext());

        RequestBuilder glide = null;

        switch (type)
        {
            case SVG:

                glide = glideRequests.as(PictureDrawable.class).load(Uri.parse("android.resource://" + imageView.getContext().getPackageName() + "/" + idOrUrl))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .listener(getRequestListenerSvg(result));

                break;
            case VECTOR:

                glide = glideRequests.asDrawable().load("")
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .listener(getRequestListenerDrawable(result));

                break;
            case RESOURCE:

                // A null id becomes a null model, which Glide treats as a failed load, so the
                // error drawable is shown.
                glide = glideRequests.asDrawable().load(idOrUrl!= null ? Uri.parse("android.resource://" + imageView.getContext().getPackageName() + "/" + idOrUrl) : null)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .listener(getRequestListenerDrawable(result));

                break;
            case FILE:

                // idOrUrl must be a File here; anything else throws ClassCastException.
                glide = glideRequests.asDrawable().load(idOrUrl != null ? Uri.fromFile(((File) idOrUrl)) : null)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .listener(getRequestListenerDrawable(result));

                if(idOrUrl != null)
                {
                    // Keying the cache by last-modified time gives a rewritten file a new key, so
                    // its stale cached data is not reused.
                    glide.signature(new ObjectKey(String.valueOf(((File) idOrUrl).lastModified())));
                }
                break;
            case URL:

                glide = glideRequests.asDrawable().load(idOrUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .listener(getRequestListenerDrawable(result));

                break;

        }

        // Glide keeps one bitmap transformation, so when several flags are true the later call
        // wins. Circle crop overrides crop and centerInside.
        if(crop)
        {
            glide.centerCrop();
        }

        if(centerInside)
        {
            glide.centerInside();
        }


        if(circle)
        {
            glide.apply(RequestOptions.circleCropTransform());
        }

        // The explicit error resource is used if given, otherwise the placeholder. For example,
        // loadImage(view, url, URL, p, result) uses p for both.
        if(errorPlaceholderResource != null)
        {
            glide.error(errorPlaceholderResource);
        }
        else {
            if(defaultPlaceholderResource != null)
            {
                glide.error(defaultPlaceholderResource);
            }
        }

        if(defaultPlaceholderResource != null)
        {
            glide.placeholder(defaultPlaceholderResource);
        }

        glide.transition(DrawableTransitionOptions.withCrossFade());
        glide.dontAnimate();
        // Starts the request with the view as target. The listener set in the switch reports to
        // result.
        glide.into(imageView);

    }
}
