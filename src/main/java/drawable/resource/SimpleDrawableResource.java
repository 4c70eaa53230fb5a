/*
 * Concrete Drawable resource used by the decoder. wrap turns a non-null drawable into a resource
 * and maps null to null. The resource class reported is the drawable's runtime class, and the size
 * is an estimate from its intrinsic dimensions.
 */
package drawable.resource;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

public final class SimpleDrawableResource extends DrawableResource<Drawable> {
    public SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }

    /**
     * 如果给定的资源为null，则返回null；如果不是null，则返回用给定资源包装的新资源。
     */
    @Nullable
    public static Resource<Drawable> wrap(@Nullable Drawable drawable) {
        return drawable != null ? new SimpleDrawableResource(drawable) : null;
    }
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    /**
     * A 100 by 50 drawable counts as 20000 bytes. A drawable reporting -1 for one side gives a
     * negative product, which Math.max lifts to 1.
     */
    @Override
    public int getSize() {
        // 大致乘以RGBA的字节。
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
