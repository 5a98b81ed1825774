/*
 * Loads images into ImageViews through a single shared instance that wraps a materialdrawer
 * IDrawerImageLoader. load first filters URIs by scheme. When a handler is set, it then asks the
 * handler for a placeholder and passes the target, URI, placeholder and tag to its set method.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader;
import com.mikepenz.materialdrawer.util.DrawerImageLoader;

public class ImageLoader {

    private static ImageLoader instance;
    private DrawerImageLoader.IDrawerImageLoader handler;
    /**
     * Stays false within this class, so load accepts only http and https URIs.
     */
    private boolean allowAnyScheme = false;

    public interface ImageHandler {
        Drawable createPlaceholder(Context context, String tag);
        void display(ImageView imageView, Uri imageUri, Drawable placeholder, String tag);
    }

    private ImageLoader(DrawerImageLoader.IDrawerImageLoader handler) {
        this.handler = handler;
    }

    /**
     * Lazily creates one shared instance with an empty AbstractDrawerImageLoader; the null check is not
     * synchronized.
     */
    public static ImageLoader getInstance(){
        if (instance == null) {
            instance = new ImageLoader(new AbstractDrawerImageLoader() {});
        }
        return instance;
    }

    public boolean load(ImageView target, Uri uri, String tag) {
        if (!allowAnyScheme && !"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
            return false;
        }
        // true is still returned when handler is null; it means the URI passed the scheme check,
        // not that an image was shown.
        if (handler != null) {
            Drawable placeholder = handler.placeholder(target.getContext(), tag);
            handler.set(target, uri, placeholder, tag);
        }
        return true;
    }

}
