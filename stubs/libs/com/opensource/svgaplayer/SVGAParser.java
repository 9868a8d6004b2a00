// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAParser (not served by Maven Central here):
// reads an SVGA file from the assets or a URL on a worker thread and decodes it far enough to know
// it is a movie (its view box, frame rate and frame count), then answers on the main thread. No
// rendering engine is rebuilt.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.json.JSONException;
import org.json.JSONObject;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final String TAG = "SVGAParser";
    private static final SVGAParser shareParser = new SVGAParser(null);
    private static final ExecutorService threadPool = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static SVGAParser shareParser() {
        return shareParser;
    }

    /** The shared parser reads assets through this context. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        final Context assetsContext = context;
        if (assetsContext == null) {
            Log.e(TAG, "SVGAParser has no context (call init): cannot read asset " + name);
            answer(callback, null);
            return;
        }
        threadPool.execute(() -> {
            try (InputStream in = assetsContext.getAssets().open(name)) {
                answer(callback, decode(in));
            } catch (IOException e) {
                Log.e(TAG, "cannot decode asset " + name, e);
                answer(callback, null);
            }
        });
    }

    /**
     * Every call reads the URL again; the library's parser caches downloaded movies by URL, so a
     * repeat call there can skip the network.
     */
    public void decodeFromURL(URL url, ParseCompletion callback) {
        threadPool.execute(() -> {
            try (InputStream in = url.openStream()) {
                answer(callback, decode(in));
            } catch (IOException e) {
                Log.e(TAG, "cannot decode " + url, e);
                answer(callback, null);
            }
        });
    }

    private static void answer(ParseCompletion callback, SVGAVideoEntity entity) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            if (entity != null) {
                callback.onComplete(entity);
            } else {
                callback.onError();
            }
        });
    }

    /** An SVGA 1.x zip (movie.binary or movie.spec inside) or an SVGA 2.x zlib-packed MovieEntity. */
    static SVGAVideoEntity decode(InputStream in) throws IOException {
        byte[] bytes = readAll(in);
        if (bytes.length > 4 && bytes[0] == 'P' && bytes[1] == 'K' && bytes[2] == 3 && bytes[3] == 4) {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    if (entry.getName().equals("movie.binary")) {
                        return fromMovieEntity(readAll(zip));
                    }
                    if (entry.getName().equals("movie.spec")) {
                        return fromSpec(new String(readAll(zip), StandardCharsets.UTF_8));
                    }
                }
            }
            throw new IOException("zip holds no movie.binary or movie.spec");
        }
        return fromMovieEntity(inflate(bytes));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] inflate(byte[] bytes) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IOException("truncated or not a zlib stream");
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IOException("not an SVGA file", e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    /** movie.spec: {"movie": {"viewBox": {"width", "height"}, "fps", "frames"}, ...}. */
    private static SVGAVideoEntity fromSpec(String json) throws IOException {
        try {
            JSONObject movie = new JSONObject(json).getJSONObject("movie");
            JSONObject viewBox = movie.optJSONObject("viewBox");
            float width = viewBox == null ? 0f : (float) viewBox.optDouble("width", 0);
            float height = viewBox == null ? 0f : (float) viewBox.optDouble("height", 0);
            return entity(width, height, movie.optInt("fps", 20), movie.optInt("frames", 0));
        } catch (JSONException e) {
            throw new IOException("bad movie.spec", e);
        }
    }

    /** MovieEntity (protobuf): field 2 = MovieParams {1 viewBoxWidth, 2 viewBoxHeight, 3 fps, 4 frames}. */
    private static SVGAVideoEntity fromMovieEntity(byte[] bytes) throws IOException {
        ProtoReader movie = new ProtoReader(bytes, 0, bytes.length);
        while (movie.hasMore()) {
            int tag = movie.readVarint32();
            if (tag >>> 3 == 2 && (tag & 7) == 2) {
                int length = movie.readVarint32();
                ProtoReader params = new ProtoReader(bytes, movie.pos, movie.pos + length);
                float width = 0f;
                float height = 0f;
                int fps = 20;
                int frames = 0;
                while (params.hasMore()) {
                    int field = params.readVarint32();
                    switch (field) {
                        case (1 << 3) | 5: width = Float.intBitsToFloat(params.readFixed32()); break;
                        case (2 << 3) | 5: height = Float.intBitsToFloat(params.readFixed32()); break;
                        case (3 << 3): fps = params.readVarint32(); break;
                        case (4 << 3): frames = params.readVarint32(); break;
                        default: params.skip(field & 7);
                    }
                }
                return entity(width, height, fps, frames);
            }
            movie.skip(tag & 7);
        }
        throw new IOException("no movie params");
    }

    private static SVGAVideoEntity entity(float width, float height, int fps, int frames) throws IOException {
        if (frames <= 0) {
            throw new IOException("movie has no frames");
        }
        return new SVGAVideoEntity(width, height, fps > 0 ? fps : 20, frames);
    }

    private static final class ProtoReader {
        private final byte[] bytes;
        private final int end;
        int pos;

        ProtoReader(byte[] bytes, int start, int end) throws IOException {
            if (end > bytes.length || start > end) {
                throw new IOException("truncated movie");
            }
            this.bytes = bytes;
            this.pos = start;
            this.end = end;
        }

        boolean hasMore() {
            return pos < end;
        }

        private byte next() throws IOException {
            if (pos >= end) {
                throw new IOException("truncated movie");
            }
            return bytes[pos++];
        }

        int readVarint32() throws IOException {
            return (int) readVarint64();
        }

        long readVarint64() throws IOException {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                byte b = next();
                value |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
            }
            throw new IOException("bad varint");
        }

        int readFixed32() throws IOException {
            return (next() & 0xff) | (next() & 0xff) << 8 | (next() & 0xff) << 16 | (next() & 0xff) << 24;
        }

        void skip(int wireType) throws IOException {
            switch (wireType) {
                case 0: readVarint64(); break;
                case 1: advance(8); break;
                case 2: advance(readVarint32()); break;
                case 5: advance(4); break;
                default: throw new IOException("bad wire type " + wireType);
            }
        }

        private void advance(int n) throws IOException {
            if (n < 0 || pos + n > end) {
                throw new IOException("truncated movie");
            }
            pos += n;
        }
    }
}
