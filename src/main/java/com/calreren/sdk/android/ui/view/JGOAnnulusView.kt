package com.calreren.sdk.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.compose.ui.graphics.toArgb
import com.calreren.sdk.ui.AnnulusParameters
import com.calreren.sdk.ui.compose.ChoiceState
import com.calreren.sdk.ui.compose.toComposeColor

/**
 * Draws an annulus box's ring: an arc of its thickness and colour from its start angle over its
 * arc, in degrees, with round caps where it asks for them, centred in the view.
 */
class JGOAnnulusView(context: Context) : View(context) {
    private var parameters: AnnulusParameters? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    fun update(state: ChoiceState) {
        parameters = state.selection.value as AnnulusParameters?
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val p = parameters ?: return
        val density = resources.displayMetrics.density
        val thickness = p.thickness * density
        val radius = p.radius * density - thickness / 2
        paint.color = p.color.toComposeColor().toArgb()
        paint.strokeWidth = thickness
        paint.strokeCap = if (p.roundingStartCap || p.roundingEndCap) Paint.Cap.ROUND else Paint.Cap.BUTT
        val cx = width / 2f
        val cy = height / 2f
        canvas.drawArc(RectF(cx - radius, cy - radius, cx + radius, cy + radius), p.startAngle, p.arc, false, paint)
    }
}
