package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.TypedValue
import app.ui.App

/** Bitmaps drawn from text (the multiplier layer of the lucky-gift animation). */
object BitmapHelper {
    /**
     * The text in bold at textSizeSp, filled top to bottom with a gradient through the colors
     * ("#rrggbb"; one color fills it plainly), on a transparent bitmap just large enough for it.
     */
    fun createTextBitmap(text: String, textSizeSp: Int, colors: Array<String>): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat(), App.instance.resources.displayMetrics
            )
            isFakeBoldText = true
        }
        val metrics = paint.fontMetrics
        val width = maxOf(1, kotlin.math.ceil(paint.measureText(text)).toInt())
        val height = maxOf(1, kotlin.math.ceil(metrics.descent - metrics.ascent).toInt())
        val parsed = colors.map { Color.parseColor(it) }.toIntArray()
        if (parsed.size >= 2) {
            paint.shader = LinearGradient(0f, 0f, 0f, height.toFloat(), parsed, null, Shader.TileMode.CLAMP)
        } else if (parsed.size == 1) {
            paint.color = parsed[0]
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawText(text, 0f, -metrics.ascent, paint)
        return bitmap
    }
}
