// Stand-in for SVGAPlayer's SVGAParser: reads the asset and hands back an entity with nothing to draw.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.InputStream;

public class SVGAParser {
    private static final SVGAParser SHARED = new SVGAParser();
    private Context context;

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static SVGAParser shareParser() {
        return SHARED;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Calls back on the main thread: onError when the asset cannot be read or is empty. */
    public void decodeFromAssets(String name, ParseCompletion callback) {
        boolean ok = false;
        if (context != null) {
            try (InputStream in = context.getAssets().open(name)) {
                ok = in.read() != -1;
            } catch (Exception ignored) {
            }
        }
        boolean readable = ok;
        new Handler(Looper.getMainLooper()).post(() -> {
            // Every readable asset gives 20 frames at 20 fps here, where SVGAParser reads both
            // from the file.
            if (readable) callback.onComplete(new SVGAVideoEntity(20, 20));
            else callback.onError();
        });
    }
}
