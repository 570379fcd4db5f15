// Stands in for the image loading library's request: a URL, an optional placeholder, and the view to fill.
package images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class ImageRequest {
    final ImageLoader loader;
    final String url;
    int placeholder;

    ImageRequest(ImageLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    public ImageRequest placeholder(int resId) {
        placeholder = resId;
        return this;
    }

    /** Shows the placeholder now and the fetched picture once decoded, then runs the callback; a failure keeps the placeholder. */
    public void into(ImageView view, Runnable callback) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        Handler main = new Handler(Looper.getMainLooper());
        loader.pool.execute(() -> {
            Bitmap bitmap = fetch();
            if (bitmap != null) {
                main.post(() -> {
                    view.setImageBitmap(bitmap);
                    if (callback != null) {
                        callback.run();
                    }
                });
            }
        });
    }

    Bitmap fetch() {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
