// Replacement for the image loading library's request: into(view) fetches the url off the main
// thread, decodes it and sets it on the view on the main thread, scaled as the chosen
// transformation says.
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
    private ImageView.ScaleType scaleType;

    public ImageRequestBuilder(ImageLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    public ImageRequestBuilder optionalCenterCrop() {
        return transform(ImageView.ScaleType.CENTER_CROP);
    }

    public ImageRequestBuilder optionalFitCenter() {
        return transform(ImageView.ScaleType.FIT_CENTER);
    }

    private ImageRequestBuilder transform(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        this.transformationSet = true;
        return this;
    }

    public void into(ImageView target) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        loader.executor.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                mainHandler.post(() -> {
                    if (scaleType != null) {
                        target.setScaleType(scaleType);
                    }
                    target.setImageBitmap(bitmap);
                });
            } catch (IOException e) {
                Log.w("ImageLoader", "Could not load " + url, e);
            }
        });
    }
}
