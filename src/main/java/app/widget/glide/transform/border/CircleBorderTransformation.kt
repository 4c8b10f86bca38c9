/*
 * Glide calls transform to crop the loaded bitmap to a circle and stroke a ring of the given width
 * and colour inside its edge; the cache key, equals and hashCode all take both values, so images
 * with different borders are cached apart.
 */
package app.widget.glide.transform.border

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Crops to a circle and rings it with a border borderWidth pixels wide. */
class CircleBorderTransformation(private val borderWidth: Float, private val borderColor: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            color = borderColor
        }
        val radius = minOf(circle.width, circle.height) / 2f
        // A stroke straddles its path, so placing the path at radius minus half the width keeps
        // the ring inside the bitmap: for a width of 100 and a border of 4, the path sits at 48
        // and the ring covers 46 to 50.
        Canvas(circle).drawCircle(circle.width / 2f, circle.height / 2f, radius - borderWidth / 2, paint)
        return circle
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("CircleBorderTransformation$borderWidth/$borderColor".toByteArray(Charsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean =
        other is CircleBorderTransformation && other.borderWidth == borderWidth && other.borderColor == borderColor

    override fun hashCode(): Int = 31 * borderWidth.hashCode() + borderColor
}
