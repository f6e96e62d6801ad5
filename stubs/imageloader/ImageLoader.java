// Replacement for the image loading library's entry point: load(url) makes a request that fetches
// and decodes the image off the main thread (ImageRequestBuilder.into).
package imageloader;

import android.content.Context;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    final ExecutorService executor = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "image");
        thread.setDaemon(true);
        return thread;
    });
    public final ImageContext imageContext = new ImageContext();

    public static ImageLoader with(Context context) {
        return INSTANCE;
    }

    public ImageRequestBuilder load(String url) {
        return new ImageRequestBuilder(this, url);
    }

    public static class ImageContext {
        /** The target of a load into a view: the view itself, whatever class the load decodes to. */
        public ImageView buildViewTarget(ImageView view, Class transcodeClass) {
            return view;
        }
    }
}
