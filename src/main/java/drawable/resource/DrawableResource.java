/*
 * Base Glide resource around one non-null Drawable. get hands out either that drawable or a fresh
 * copy built from its constant state, and initialize prepares the backing bitmap ahead of drawing.
 * Subclasses supply the resource class, size and recycle behaviour.
 */
package drawable.resource;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        // Preconditions.checkNotNull throws on null, so drawable is never null after construction.
        this.drawable = (T) Preconditions.checkNotNull(drawable);
    }

    /**
     * 返回从泛型类型传入的Drawable，或者它的新副本（如果它是一个ConstantState类型）。
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public final T get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return drawable;
        } else {
            // Each call builds a new instance from the shared constant state, so bounds or alpha
            // changed by one caller do not alter another caller's copy.
            return (T) constantState.newDrawable();
        }
    }

    @NonNull
    @Override
    public abstract Class<T> getResourceClass();

    @Override
    public abstract int getSize();

    @Override
    public abstract void recycle();

    /**
     * 为位图或GIF的第一帧预先准备绘制。
     */
    @Override
    public void initialize() {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof GifDrawable) {
            bitmap = ((GifDrawable) drawable).getFirstFrame();
        } else {
            return;
        }
        // Drawables that are neither bitmap nor GIF have no bitmap to prepare and return early
        // above.
        bitmap.prepareToDraw();
    }
}
