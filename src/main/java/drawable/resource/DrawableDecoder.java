/*
 * Glide decoder that accepts every Drawable source and hands it back unchanged, wrapped by
 * SimpleDrawableResource.wrap. The requested width, height and options are ignored.
 */
package drawable.resource;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {
    @Nullable
    @Override
    public Resource<Drawable> decode(@NonNull Drawable source, int width, int height, @NonNull Options options) {
        return SimpleDrawableResource.wrap(source);
    }

    @Override
    public boolean handles(@NonNull Drawable source, @NonNull Options options) {
        return true;
    }
}
