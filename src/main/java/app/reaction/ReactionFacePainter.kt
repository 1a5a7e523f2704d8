/*
 * Paints a reaction figure into a DrawScope: a head built from a rounded rectangle and a circle,
 * two layered eyes, then extras chosen by intensity. Positions derive from a centre at half the
 * width and 48% of the height. Most sizes are multiplied by the intensity's scale, so the figure
 * grows around that point. Later shapes cover earlier ones, so draw order decides what shows.
 */
package app.reaction

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

// Degrees to radians, as a float factor
private const val DEG_TO_RAD = 0.017453292f

/**
 * primaryColor fills the head, dome, antenna rods and MEDIUM's arms, and secondaryColor the outer
 * eye discs. accentColor fills the eye centres and HIGH's sparks, and highlightColor the antenna
 * balls and MAX's ring dots. sparkColor draws HIGH's shockwave and MAX's ring, and dotColor MAX's
 * limbs and glows.
 */
class ReactionFacePainter(
    private val intensity: Intensity,
    private val primaryColor: Color,
    private val secondaryColor: Color,
    private val accentColor: Color,
    private val highlightColor: Color,
    private val sparkColor: Color,
    private val dotColor: Color
) : (DrawScope) -> Unit {
    /**
     * dp.toPx() resolves through the with receiver, so every size uses this DrawScope's density.
     */
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val size = drawScope.size
            val centerX = size.width / 2

            val centerY = size.height * 0.48f

            // Scale factor based on intensity
            val scale = when (intensity) {
                Intensity.LOW -> 0.55f
                Intensity.MEDIUM -> 0.70f
                Intensity.HIGH -> 0.85f
                Intensity.MAX -> 1.0f
            }

            // Dimensions (converted to Px)
            val headW = 72.dp.toPx() * scale
            val headH = 90.dp.toPx() * scale
            val domeRadius = 36.dp.toPx() * scale
            val eyeRadius = 5.5.dp.toPx() * scale

            val headLeft = centerX - headW / 2
            val headTop = centerY - headH * 0.15f
            val headTopLeft = Offset(headLeft, headTop)
            // The rectangle uses 85% of headH and starts 15% of it above centerY. At scale 1 it
            // spans from 13.5 dp above centerY to 63 dp below.
            val headSize = Size(headW, headH * 0.85f)
            val cornerR = 18.dp.toPx() * scale

            // Tête : rectangle aux coins arrondis
            drawScope.drawRoundRect(color = primaryColor, topLeft = headTopLeft, size = headSize, cornerRadius = CornerRadius(cornerR, cornerR))

            // Front / haut de la tête
            val headTopCircleY = headTop - domeRadius * 0.3f
            // The dome is centred 0.3 × domeRadius above headTop, so it overlaps the rectangle's
            // top in the same colour. Its diameter equals headW.
            drawScope.drawCircle(color = primaryColor, radius = domeRadius, center = Offset(centerX, headTopCircleY))

            // Yeux
            val eyeY = headTopCircleY - 2.dp.toPx()
            // The outer eye discs have radius 12.1 dp × scale, but their centres are only 24 dp ×
            // scale apart, so they overlap by 0.2 dp × scale.
            val eyeOffsetX = 12.dp.toPx() * scale
            val eyeLeftX = centerX - eyeOffsetX
            val eyeRightX = centerX + eyeOffsetX
            // Order matters here. The outer secondaryColor disc (2.2 × eyeRadius) comes first, then
            // the accentColor disc, then the shine, each painting over the last.
            drawScope.drawCircle(color = secondaryColor, radius = eyeRadius * 2.2f, center = Offset(eyeLeftX, eyeY))
            drawScope.drawCircle(color = secondaryColor, radius = eyeRadius * 2.2f, center = Offset(eyeRightX, eyeY))
            drawScope.drawCircle(color = accentColor, radius = eyeRadius, center = Offset(eyeLeftX, eyeY))
            drawScope.drawCircle(color = accentColor, radius = eyeRadius, center = Offset(eyeRightX, eyeY))
            // The shine sits up and to the right of each eye center, offset by 0.3 × eyeRadius.
            val shineRadius = eyeRadius * 0.35f
            val shineOffset = eyeRadius * 0.3f
            val shineY = eyeY - eyeRadius * 0.3f
            // The shine stays inside the accent disc, since its far edge lies √(0.3² + 0.3²) +
            // 0.35 ≈ 0.77 eyeRadius from the eye centre.
            drawScope.drawCircle(color = Color.White.copy(alpha = 0.7f), radius = shineRadius, center = Offset(eyeLeftX + shineOffset, shineY))
            drawScope.drawCircle(color = Color.White.copy(alpha = 0.7f), radius = shineRadius, center = Offset(eyeRightX + shineOffset, shineY))

            when (intensity) {
                Intensity.LOW -> {
                    // Single antenna with a ball on top
                    val antennaBaseY = headTop - domeRadius * 1.3f
                    // The antenna rises 20dp × scale from a point 1.3 × domeRadius above headTop. The
                    // ball sits a fixed 4dp above the tip.
                    val antennaTipY = antennaBaseY - 20.dp.toPx() * scale
                    // antennaBaseY equals the dome's top point (headTopCircleY − domeRadius), so
                    // the rod starts on the dome's outline.
                    drawScope.drawLine(color = primaryColor, start = Offset(centerX, antennaBaseY), end = Offset(centerX, antennaTipY), strokeWidth = 3.dp.toPx() * scale)
                    // At LOW the ball radius is 2.75 dp, which leaves a 1.25 dp gap above the rod
                    // tip.
                    drawScope.drawCircle(color = highlightColor, radius = 5.dp.toPx() * scale, center = Offset(centerX, antennaTipY - 4.dp.toPx()))
                }
                Intensity.MEDIUM -> {
                    // Two antennae
                    val antennaBaseY = headTop - domeRadius * 1.3f
                    val antennaLength = 20.dp.toPx() * scale
                    // side −1 is the left antenna and 1 the right. Each leans outward from 0.6 ×
                    // dx at the base to dx at the tip, which is 4.2 dp to 7 dp at MEDIUM.
                    listOf(-1, 1).forEach { side ->
                        val dx = 10.dp.toPx() * scale * side
                        val tipX = centerX + dx
                        drawScope.drawLine(color = primaryColor, start = Offset(dx * 0.6f + centerX, antennaBaseY), end = Offset(tipX, antennaBaseY - antennaLength), strokeWidth = 2.5.dp.toPx())
                        // The 4 dp ball is centred 3 dp above the tip, so it overlaps the rod end
                        // by 1 dp.
                        drawScope.drawCircle(color = highlightColor, radius = 4.dp.toPx(), center = Offset(tipX, antennaBaseY - antennaLength - 3.dp.toPx()))
                    }
                    // Arms on both sides of the head
                    val armW = 10.dp.toPx() * scale
                    val armH = 28.dp.toPx() * scale
                    // At MEDIUM each arm is 7 × 19.6 dp and starts 4 dp below centerY. This arm's
                    // right edge sits 2 dp left of headLeft.
                    drawScope.drawRoundRect(
                        color = primaryColor.copy(alpha = 0.7f),
                        topLeft = Offset(headLeft - armW - 2.dp.toPx(), 4.dp.toPx() + centerY),
                        size = Size(armW, armH),
                        cornerRadius = CornerRadius(4.dp.toPx())
                    )
                    drawScope.drawRoundRect(
                        color = primaryColor.copy(alpha = 0.7f),
                        topLeft = Offset(2.dp.toPx() + (centerX + headW / 2), 4.dp.toPx() + centerY),
                        size = Size(armW, armH),
                        cornerRadius = CornerRadius(4.dp.toPx())
                    )
                }
                Intensity.HIGH -> {
                    // Shockwave
                    val shockR = domeRadius * 1.2f
                    // At HIGH the ring radius is 36.72 dp around the dome centre, and the sparks
                    // sit 42.72 dp out.
                    drawScope.drawCircle(color = sparkColor, radius = shockR, center = Offset(centerX, headTopCircleY), style = Stroke(width = 2.dp.toPx()))
                    val sparkCount = 6
                    val sparkRadius = 6.dp.toPx() + shockR
                    for (i in 0 until sparkCount) {
                        // Sparks are 60° apart, starting at 0°, which is directly right. Since y
                        // grows downward, i = 1 lands lower right and i = 3 directly left.
                        val angle = i * 60f * DEG_TO_RAD
                        val sparkX = cos(angle.toDouble()).toFloat() * sparkRadius + centerX
                        val sparkY = sin(angle.toDouble()).toFloat() * sparkRadius + headTopCircleY
                        drawScope.drawCircle(color = accentColor.copy(alpha = 0.5f), radius = 2.dp.toPx(), center = Offset(sparkX, sparkY))
                    }
                }
                Intensity.MAX -> {
                    // Overdrive
                    val armW = 10.dp.toPx()
                    val armH = 18.dp.toPx()
                    // Limbs start 49.5 dp below centerY, inside the head, whose bottom is 63 dp
                    // below it, and they are drawn over it. Sizes here omit scale, which is 1 at
                    // MAX.
                    val armY = 0.55f * headH + centerY
                    listOf(-1, 1).forEach { side ->
                        val ax = headW / 3 * side + centerX
                        drawScope.drawRoundRect(color = dotColor, topLeft = Offset(ax - armW / 2, armY), size = Size(armW, armH), cornerRadius = CornerRadius(3.dp.toPx()))
                        // Each glow is centred 4 dp under its limb, which is 71.5 dp below
                        // centerY.
                        drawScope.drawCircle(color = dotColor.copy(alpha = 0.3f), radius = 8.dp.toPx(), center = Offset(ax, 4.dp.toPx() + (armY + armH)))
                    }
                    val ringRadius = headW * 0.65f
                    // The ring radius is 46.8 dp, and the ring is centred 22.5 dp below centerY.
                    val ringCenterY = headH * 0.25f + centerY
                    drawScope.drawCircle(color = sparkColor, radius = ringRadius, center = Offset(centerX, ringCenterY), style = Stroke(width = 1.5.dp.toPx()))
                    val ringDotCount = 3
                    for (i in 0 until ringDotCount) {
                        // The dots fall at 30°, 150° and 270°: lower right, lower left, and
                        // straight above the ring's centre.
                        val dotAngle = (i * 120f + 30f) * DEG_TO_RAD
                        val dotX = cos(dotAngle.toDouble()).toFloat() * ringRadius + centerX
                        val dotY = sin(dotAngle.toDouble()).toFloat() * ringRadius + ringCenterY
                        drawScope.drawCircle(color = highlightColor.copy(alpha = 0.6f), radius = 3.dp.toPx(), center = Offset(dotX, dotY))
                    }
                }
            }
        }
    }
}
