package gif;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

/**
 * Options read by the GIF decoders; DISABLE_ANIMATION set to true makes StreamGifDecoder decline
 * every source.
 */
public final class GifOptions {
    /**
     * Decode format to use, {@link DecodeFormat#DEFAULT} by default.
     */
    public static final Option<DecodeFormat> DECODE_FORMAT =
            Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);

    /** Disable animation. {@code false} by default. */
    public static final Option<Boolean> DISABLE_ANIMATION =
            Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);

}
