/*
 * Decodes GIF images from an InputStream by reading the whole stream into a byte array, wrapping
 * it in a ByteBuffer and passing it to a ByteBuffer GIF decoder. handles accepts a stream only
 * when animation is not disabled in the options and the header parsers report the GIF type. decode
 * then does the buffering and delegates.
 */
package gif;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** A class for decoding image gifs from {@link InputStream InputStreams}. */
public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
    /**
     * Header parsers that handles consults, together with arrayPool, to find the image type.
     */
    public final List<ImageHeaderParser> parsers;
    public final ResourceDecoder<ByteBuffer, GifDrawable> decoder;
    public final ArrayPool arrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, GifDrawable> decoder,
                     ArrayPool byteArrayPool) {
        this.parsers = parsers;
        this.decoder = decoder;
        this.arrayPool = byteArrayPool;
    }

    @Override
    public Resource<GifDrawable> decode(@NonNull InputStream source, int width, int height, @NonNull Options options)
            throws IOException {
        byte[] data = streamToBytes(source);
        // A read failure gives a null resource instead of an exception.
        if (data == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return decoder.decode(byteBuffer, width, height, options);
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
        // The option is checked first, so the stream header is never read when animation is
        // disabled.
        return !options.get(GifOptions.DISABLE_ANIMATION).booleanValue()
                && ImageHeaderParserUtils.getType(this.parsers, source, this.arrayPool)
                == ImageHeaderParser.ImageType.GIF;
    }

    public static byte[] streamToBytes(InputStream is) {
        // At most 16384 bytes are read per call, so a 40000-byte stream needs at least three
        // reads, for example 16384, 16384 and 7232.
        final int BUFFER_SIZE = 16384;
        ByteArrayOutputStream os = new ByteArrayOutputStream(BUFFER_SIZE);
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            os.flush();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            return null;
        }
        return os.toByteArray();
    }
}
