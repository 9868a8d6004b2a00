/*
 * Inline image span for a TextView that shows a placeholder drawable and swaps in an image that
 * Glide loads from source. getSize and draw both read the drawable property. While loaded is
 * false, its getter starts the load, and it sizes the current drawable to
 * overrideWidth/overrideHeight or to the intrinsic size. When Glide delivers, the span writes the
 * result into ImageSpan's private fields by reflection and reassigns the TextView's text, so
 * layout measures and draws the new image.
 */
package app.imagespan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * A null context throws at construction because of the non-null assertion passed to ImageSpan.
 */
class GlideImageSpan(
    private val context: Context?,
    private val source: String?,
    private val textView: TextView?,
    placeholder: Int,
) : ImageSpan(context!!, placeholder) {

    /**
     * Set only after the Glide result has replaced the placeholder; until then, every getDrawable
     * call with a non-empty source calls loadImage.
     */
    private var loaded = false

    /**
     * A value of -1 means the drawable's intrinsic size is used; any other value sets that
     * dimension of the bounds in pixels.
     */
    var overrideWidth: Int = -1
    var overrideHeight: Int = -1

    private fun loadImage() {
        Glide.with(context!!)
            .load(source)
            .into(
                object : SimpleTarget<Drawable?>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                        val res = context!!.resources
                        // Bitmap results are rewrapped with this context's Resources so density
                        // comes from them; other drawables are used as they are.
                        val drawable = if (resource is BitmapDrawable) BitmapDrawable(res, resource.bitmap) else resource
                        drawable.setBounds(0, 0, if (overrideWidth == -1) drawable.intrinsicWidth else overrideWidth, if (overrideHeight == -1) drawable.intrinsicHeight else overrideHeight)

                        try {
                            // 使用反射替换私有字段中的 Drawable
                            val mDrawableField = android.text.style.ImageSpan::class.java.getDeclaredField("mDrawable")
                            mDrawableField.isAccessible = true
                            mDrawableField.set(this@GlideImageSpan, drawable)

                            // Clearing the cached reference makes DynamicDrawableSpan fetch the
                            // drawable again through getDrawable, which now returns the new
                            // mDrawable.
                            val mDrawableRefField = DynamicDrawableSpan::class.java.getDeclaredField("mDrawableRef")
                            mDrawableRefField.isAccessible = true
                            mDrawableRefField.set(this@GlideImageSpan, null)

                            loaded = true
                            // Reassigning the same text makes the TextView lay out again, so
                            // getSize and draw run with the loaded image.
                            textView!!.text = textView!!.text
                        } catch (e: IllegalAccessException) {
                            // On a reflection failure loaded stays false, so a later getDrawable
                            // call starts another load.
                            e.printStackTrace()
                        } catch (e: NoSuchFieldException) {
                            e.printStackTrace()
                        }
                    }
                },
            )
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val b = drawable // 获取 Drawable
        canvas.save()

        // 计算垂直方向的偏移量 上下居中显示
        val transY = top + (bottom - top - b.bounds.bottom) / 2
        // Centres the image between the line's top and bottom: with top 0, bottom 60 and a
        // 40-pixel-high image, transY is 10.
        canvas.translate(x, transY.toFloat()) // 平移到计算出的偏移量

        // 绘制图像
        b.draw(canvas)
        canvas.restore()
    }

    /**
     * Bounds are reset on every call, so the overrides also apply to the placeholder and take
     * effect on the next layout.
     */
    override fun getDrawable(): Drawable {
        // 如果没有加载过图片并且 source 不为空，就加载图片
        if (!loaded && !TextUtils.isEmpty(source)) {
            loadImage()
        }

        // 获取图片drawable
        val drawable = super.getDrawable()

        // 计算宽高（使用重载过的宽度和高度）
        val width = if (overrideWidth == -1) drawable.intrinsicWidth else overrideWidth
        val height = if (overrideHeight == -1) drawable.intrinsicHeight else overrideHeight

        // 设置边界
        drawable.setBounds(0, 0, width, height)

        return drawable
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        // 获取当前 Drawable，并获取其边界
        val d = drawable
        val rect = d.bounds

        // When line metrics are requested, the line is set around the image. It reaches half the
        // image height plus a quarter of the font height above the baseline, and half the height
        // minus that quarter below. With a 40-pixel image and font height 48, ascent is -32 and
        // descent 8.
        if (fm != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.bottom - fmPaint.top
            val halfHeight = (rect.bottom - rect.top) / 2
            val offset = fontHeight / 4

            fm.ascent = -(halfHeight + offset)
            fm.top = fm.ascent
            fm.bottom = halfHeight - offset
            fm.descent = fm.bottom
        }

        // The span's advance is the right edge of the bounds, which equals the chosen width
        // because left is always 0.
        return rect.right
    }
}
