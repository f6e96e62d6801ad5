// Replacement for the image loading library's request: into(view) fetches the url off the main
// thread, decodes it and sets it on the view on the main thread, where the view's scale type (which
// the chosen transformation follows) fits it.
package imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageRequestBuilder {
    public final ImageLoader loader;
    public final String url;
    public final Class transcodeClass = Drawable.class;
    public boolean transformationSet;

    public ImageRequestBuilder(ImageLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    public ImageRequestBuilder optionalCenterCrop() {
        transformationSet = true;
        return this;
    }

    public ImageRequestBuilder optionalFitCenter() {
        transformationSet = true;
        return this;
    }

    public void into(ImageView target) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        loader.executor.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                mainHandler.post(() -> target.setImageBitmap(bitmap));
            } catch (IOException e) {
                Log.w("ImageLoader", "Could not load " + url, e);
            }
        });
    }
}
