/*
 * Turns a list of SVG-style path commands, each a letter with a flat array of floats, into calls
 * on an android.graphics.Path. toPath walks the segments in order, keeping the current point, the
 * last control point, the start of the open subpath and the previous command, because relative
 * commands, smooth curves and closes all depend on that state. Upper-case letters take absolute
 * coordinates and lower-case ones take offsets from the current point. Elliptical arcs are handed
 * to arcToCubics, which finds the ellipse centre and draws the arc as a run of cubic curves, each
 * spanning at most π/4.
 */
package pathdata

import android.graphics.Path
import kotlin.jvm.internal.m_2
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

internal class PathSegment(var command: Char, val params: FloatArray) {

    constructor(other: PathSegment) : this(other.command, m_2.J(other.params, other.params.size))

    internal companion object {
        fun arcToCubics(
            path: Path,
            x0: Float, y0: Float,
            x1: Float, y1: Float,
            rx: Float, ry: Float,
            angle: Float,
            largeArc: Boolean, sweep: Boolean
        ) {
            // angle arrives in degrees; cosPhi and sinPhi rotate between the ellipse's own axes
            // and the path's axes.
            val rotation = Math.toRadians(angle.toDouble())
            val cosPhi = cos(rotation)
            val sinPhi = sin(rotation)

            // End points rotated and scaled into the ellipse's unit-circle space
            val transX0 = (y0 * sinPhi + x0 * cosPhi) / rx
            val transY0 = (y0 * cosPhi + -x0 * sinPhi) / ry
            val transX1 = (y1 * sinPhi + x1 * cosPhi) / rx
            val transY1 = (y1 * cosPhi + -x1 * sinPhi) / ry

            val cx = transX0 - transX1
            val cy = transY0 - transY1
            val trsCentroidX = (transX0 + transX1) / 2.0
            val trsCentroidY = (transY0 + transY1) / 2.0
            // c is the squared distance between the end points in unit-circle space; a chord
            // longer than the circle's diameter of 2 means c > 4.
            val c = cy * cy + cx * cx

            // Coincident end points give no arc, and nothing is added to the path.
            if (c == 0.0) return

            // On a unit circle the centre lies sqrt(1 - c/4) from the chord midpoint; scaling the
            // chord (cx, cy) by sqrt(1/c - 1/4) gives exactly that length, and the term turns
            // negative once c > 4.
            val clampedC = 1.0 / c - 0.25
            if (clampedC < 0.0) {
                // Radii too small to reach both points: scale them up and retry
                val s = (sqrt(c) / 1.99999).toFloat()
                arcToCubics(
                    path = path,
                    x0 = x0,
                    y0 = y0,
                    x1 = x1,
                    y1 = y1,
                    rx = rx * s,
                    ry = ry * s,
                    angle = angle,
                    largeArc = largeArc,
                    sweep = sweep
                )
                return
            }

            val root = sqrt(clampedC)
            val cOffx = cx * root
            val cOffy = root * cy
            var centerX: Double
            var centerY: Double
            // Two centres fit the chord, one on each side; (-cOffy, cOffx) is the chord offset
            // turned a quarter turn, and equal largeArc and sweep flags take the side it points
            // to.
            if (largeArc == sweep) {
                centerX = trsCentroidX - cOffy
                centerY = trsCentroidY + cOffx
            } else {
                centerX = trsCentroidX + cOffy
                centerY = trsCentroidY - cOffx
            }

            // st is the start angle on the unit circle, and theta is the signed angle from the
            // start point to the end point.
            var st = atan2(transY0 - centerY, transX0 - centerX)
            var theta = atan2(transY1 - centerY, transX1 - centerX) - st

            // theta lies in (-2π, 2π) but may run the wrong way; when its sign disagrees with
            // sweep, a full turn is added or removed, so sweep = true with theta = -π/2 becomes
            // 3π/2.
            if (sweep != (theta >= 0.0)) {
                theta = if (theta > 0.0) {
                    theta - 2.0 * PI
                } else {
                    theta + 2.0 * PI
                }
            }

            // The centre is scaled by the radii and rotated back by angle to land in path
            // coordinates.
            centerX *= rx
            centerY *= ry
            val rotCenterX = centerX * cosPhi - centerY * sinPhi
            val rotCenterY = centerY * cosPhi + centerX * sinPhi

            // One cubic per π/4 of sweep, rounded up: theta = π gives 4 segments and theta = 3π/2
            // gives 6, each spanning theta / segments.
            val segments = ceil(abs(theta * 4.0 / PI)).toInt()
            var x = x0.toDouble()
            var y = y0.toDouble()

            // (m01, m11) is the derivative of the ellipse point at angle st, the tangent direction
            // along which the first control point leans.
            var m01 = -rx * cosPhi * sin(st) - ry * sinPhi * cos(st)
            var m11 = -rx * sinPhi * sin(st) + ry * cosPhi * cos(st)

            val step = theta / segments
            for (j in 0 until segments) {
                val next = st + step
                val sine = sin(next)
                val cosine = cos(next)
                // (newX, newY) is the ellipse point at angle next, in path coordinates.
                val newX = rx * cosPhi * cosine + rotCenterX - ry * sinPhi * sine
                val newY = ry * cosPhi * sine + (rx * sinPhi * cosine + rotCenterY)

                // Tangent at next, used for the second control point.
                val m00 = -rx * cosPhi * sine - ry * sinPhi * cosine
                val m10 = -rx * sinPhi * sine + ry * cosPhi * cosine

                val delta = next - st
                val d_tan = tan(delta / 2.0)
                val hEpsilon = 4.0 + 3.0 * d_tan * d_tan
                // aCoef scales both end tangents so the cubic follows the arc; it depends only on
                // delta, which equals step in every iteration, so every piece uses the same value.
                val aCoef = sin(delta) * (sqrt(hEpsilon) - 1.0) / 3.0

                path.rLineTo(0f, 0f)
                // The cubic starts at the path's current point, so the caller must leave the path
                // at (x0, y0); the first control point sits along the start tangent and the second
                // backs off along the end tangent.
                path.cubicTo(
                    (x + aCoef * m01).toFloat(),
                    (y + aCoef * m11).toFloat(),
                    (newX - aCoef * m00).toFloat(),
                    (newY - aCoef * m10).toFloat(),
                    newX.toFloat(),
                    newY.toFloat()
                )

                // The end point and end tangent become the next piece's start, so neighbouring
                // cubics join with matching tangents.
                st = next
                m01 = m00
                m11 = m10
                x = newX
                y = newY
            }
        }

        fun toPath(segs: Array<PathSegment>, path: Path) {
            // lastX/lastY is the current point and lastX1/lastY1 the last control point reflected
            // by S, s, T and t. lastMoX/lastMoY is the start of the current subpath that Z returns
            // to, and nexCmd is the previously run command; starting it at 'm' means a leading
            // smooth curve does not reflect.
            var lastX = 0f
            var lastY = 0f
            var lastX1 = 0f
            var lastY1 = 0f
            var lastMoX = 0f
            var lastMoY = 0f
            var n: Int
            var nexCmd = 'm'

            for (i in segs.indices) {
                val seg = segs[i]
                val command = seg.command
                val params = seg.params

                // number of parameters each command consumes
                when (command) {
                    'Z', 'z' -> {
                        // Closing runs once per segment, whatever its params hold, and moves back
                        // to the subpath start so later relative commands measure from there.
                        path.close()
                        path.moveTo(lastMoX, lastMoY)
                        lastX = lastMoX
                        lastY = lastMoY
                        lastX1 = lastMoX
                        lastY1 = lastMoY
                        n = 2
                    }
                    'M', 'L', 'T', 'm', 'l', 't' -> n = 2
                    'H', 'V', 'h', 'v' -> n = 1
                    'C', 'c' -> n = 6
                    'S', 'Q', 's', 'q' -> n = 4
                    'A', 'a' -> n = 7
                    else -> n = 2
                }

                // Each pass consumes n params, so one segment repeats its command for every group:
                // 'L' with [0, 0, 10, 10] draws two lines. The params size should be a multiple of
                // n, since a trailing partial group reads past the array's end; Z and unknown
                // letters draw nothing here.
                var k = 0
                while (k < params.size) {
                    when (command) {
                        'A' -> {
                            val curX = params[k + 5]
                            val curY = params[k + 6]
                            arcToCubics(
                                path = path,
                                x0 = lastX,
                                y0 = lastY,
                                x1 = curX,
                                y1 = curY,
                                rx = params[k + 0],
                                ry = params[k + 1],
                                angle = params[k + 2],
                                largeArc = params[k + 3] != 0f,
                                sweep = params[k + 4] != 0f
                            )
                            // After an arc the control point collapses onto the end point; since
                            // nexCmd is then 'A', a following S or T does not reflect anyway.
                            lastX = curX
                            lastY = curY
                            lastY1 = lastY
                            lastX1 = lastX
                        }
                        'C' -> {
                            val ctrl1X = params[k + 0]
                            val ctrl1Y = params[k + 1]
                            val ctrl2X = params[k + 2]
                            val ctrl2Y = params[k + 3]
                            val curX = params[k + 4]
                            val curY = params[k + 5]
                            path.cubicTo(ctrl1X, ctrl1Y, ctrl2X, ctrl2Y, curX, curY)
                            lastX = curX
                            lastY = curY
                            // The second control point is kept for a following S or s to reflect.
                            lastX1 = ctrl2X
                            lastY1 = ctrl2Y
                        }
                        'H' -> {
                            val curX = params[k + 0]
                            path.lineTo(curX, lastY)
                            lastX = curX
                        }
                        'Q' -> {
                            val ctrl1X = params[k + 0]
                            val ctrl1Y = params[k + 1]
                            val curX = params[k + 2]
                            val curY = params[k + 3]
                            path.quadTo(ctrl1X, ctrl1Y, curX, curY)
                            lastX1 = ctrl1X
                            lastY1 = ctrl1Y
                            lastX = curX
                            lastY = curY
                        }
                        'V' -> {
                            val curY = params[k + 0]
                            path.lineTo(lastX, curY)
                            lastY = curY
                        }
                        'a' -> {
                            // Relative arc ends are made absolute, because arcToCubics works in
                            // path coordinates.
                            val endX = params[k + 5] + lastX
                            val endY = params[k + 6] + lastY
                            arcToCubics(
                                path = path,
                                x0 = lastX,
                                y0 = lastY,
                                x1 = endX,
                                y1 = endY,
                                rx = params[k + 0],
                                ry = params[k + 1],
                                angle = params[k + 2],
                                largeArc = params[k + 3] != 0f,
                                sweep = params[k + 4] != 0f
                            )
                            lastX += params[k + 5]
                            lastY += params[k + 6]
                            lastY1 = lastY
                            lastX1 = lastX
                        }
                        'c' -> {
                            path.rCubicTo(
                                params[k + 0], params[k + 1],
                                params[k + 2], params[k + 3],
                                params[k + 4], params[k + 5]
                            )
                            // Control points are made absolute before the current point moves, so
                            // this order matters: with lastX = 10 and params[k + 2] = 3, lastX1
                            // becomes 13.
                            lastX1 = params[k + 2] + lastX
                            lastY1 = params[k + 3] + lastY
                            lastX += params[k + 4]
                            lastY += params[k + 5]
                        }
                        'h' -> {
                            val curX = params[k + 0]
                            path.rLineTo(curX, 0f)
                            lastX += curX
                        }
                        'q' -> {
                            path.rQuadTo(params[k + 0], params[k + 1], params[k + 2], params[k + 3])
                            lastX1 = params[k + 0] + lastX
                            lastY1 = params[k + 1] + lastY
                            lastX += params[k + 2]
                            lastY += params[k + 3]
                        }
                        'v' -> {
                            val curY = params[k + 0]
                            path.rLineTo(0f, curY)
                            lastY += curY
                        }
                        'L' -> {
                            val curX = params[k + 0]
                            val curY = params[k + 1]
                            path.lineTo(curX, curY)
                            lastX = curX
                            lastY = curY
                        }
                        'M' -> {
                            lastX = params[k + 0]
                            lastY = params[k + 1]
                            // Only the first pair of an M segment moves and records the subpath
                            // start; later pairs draw lines, so 'M' with [0, 0, 5, 5] moves and
                            // then draws one line.
                            if (k > 0) {
                                path.lineTo(lastX, lastY)
                            } else {
                                path.moveTo(lastX, lastY)
                                lastMoX = lastX
                                lastMoY = lastY
                            }
                        }
                        'S' -> {
                            // The first control point is the previous control point mirrored
                            // through the current point: current (10, 10) and last control (8, 6)
                            // give (12, 14). After any other command it is the current point
                            // itself, and lastX/lastY hold that control only until they are
                            // overwritten below.
                            if (nexCmd == 'c' || nexCmd == 's' || nexCmd == 'C' || nexCmd == 'S') {
                                lastY = lastY * 2f - lastY1
                                lastX = lastX * 2f - lastX1
                            }
                            val ctrl2X = params[k + 0]
                            val ctrl2Y = params[k + 1]
                            val curX = params[k + 2]
                            val curY = params[k + 3]
                            path.cubicTo(lastX, lastY, ctrl2X, ctrl2Y, curX, curY)
                            lastX1 = ctrl2X
                            lastY1 = ctrl2Y
                            lastX = curX
                            lastY = curY
                        }
                        'T' -> {
                            // The same mirroring applies to quadratics; the mirrored point is
                            // stored below so a chain of T segments keeps reflecting.
                            if (nexCmd == 'q' || nexCmd == 't' || nexCmd == 'Q' || nexCmd == 'T') {
                                lastX = lastX * 2f - lastX1
                                lastY = lastY * 2f - lastY1
                            }
                            val curX = params[k + 0]
                            val curY = params[k + 1]
                            path.quadTo(lastX, lastY, curX, curY)
                            lastY1 = lastY
                            lastX1 = lastX
                            lastX = curX
                            lastY = curY
                        }
                        'l' -> {
                            val curX = params[k + 0]
                            val curY = params[k + 1]
                            path.rLineTo(curX, curY)
                            lastX += curX
                            lastY += curY
                        }
                        'm' -> {
                            val dx = params[k + 0]
                            val dy = params[k + 1]
                            lastX += dx
                            lastY += dy
                            if (k > 0) {
                                path.rLineTo(dx, dy)
                            } else {
                                // Only the first pair moves; lastMoX/lastMoY then hold the
                                // absolute start so a later Z returns there.
                                path.rMoveTo(dx, dy)
                                lastMoY = lastY
                                lastMoX = lastX
                            }
                        }
                        's' -> {
                            var reflectX = 0f
                            var reflectY = 0f
                            if (nexCmd == 'c' || nexCmd == 's' || nexCmd == 'C' || nexCmd == 'S') {
                                // The relative first control point is the offset from the last
                                // control point to the current point, or zero when no cubic came
                                // before.
                                reflectY = lastY - lastY1
                                reflectX = lastX - lastX1
                            }
                            path.rCubicTo(
                                reflectX, reflectY,
                                params[k + 0], params[k + 1],
                                params[k + 2], params[k + 3]
                            )
                            lastX1 = params[k + 0] + lastX
                            lastY1 = params[k + 1] + lastY
                            lastX += params[k + 2]
                            lastY += params[k + 3]
                        }
                        't' -> {
                            var reflectX = 0f
                            var reflectY = 0f
                            if (nexCmd == 'q' || nexCmd == 't' || nexCmd == 'Q' || nexCmd == 'T') {
                                reflectX = lastX - lastX1
                                reflectY = lastY - lastY1
                            }
                            path.rQuadTo(reflectX, reflectY, params[k + 0], params[k + 1])
                            // Stored as an absolute point so a following t or T can mirror it.
                            lastX1 = reflectX + lastX
                            lastY1 = reflectY + lastY
                            lastX += params[k + 0]
                            lastY += params[k + 1]
                        }
                        else -> {
                        }
                    }

                    // nexCmd is set after every group, so the second group of one S segment
                    // already mirrors the first group's control point.
                    k += n
                    nexCmd = command
                }

                // Set again after the loop so a segment with no params, such as Z, still counts as
                // the previous command.
                nexCmd = segs[i].command
            }
        }
    }
}
