/*
 * Provides one class that plays three roles: a Compose Shape whose outline is the full rectangle,
 * a duration-based animation spec with zero delay and duration, and a profile installer callback
 * that logs failure results by name. Only onResultReceived and toString read displayType; the
 * shape and animation methods ignore it. The companion object adds unrelated static helpers: a
 * lazily made 91-float array, a back stack entry builder with a random id, an ArchitectureStandard
 * lookup with a fallback, and a top-to-bottom vertical gradient. The only state shared across
 * calls is the companion's instance and cached array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Bundle
import android.util.Log
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider
import androidx.profileinstaller.ProfileInstaller
import app.standards.ArchitectureStandard
import java.io.Serializable
import java.util.LinkedHashMap
import java.util.UUID

/**
 * Small shared implementation whose behaviour depends on [displayType]: a rectangle shape,
 * an animation that snaps to its target, and logging of profile installer results.
 */
open class ProfileInstallHelper(@JvmField val displayType: Int) : Shape, VectorizedDurationBasedAnimationSpec<AnimationVector>, ProfileInstaller.DiagnosticsCallback {

    /**
     * The no-argument form fixes displayType at 9.
     */
    constructor() : this(9) {
        LinkedHashMap<Any?, Any?>(0, 0.75f, true)
    }

    private fun ignore(code: Int, data: Serializable?) {}

    // Outline covering the whole size, starting at offset zero
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // Layout direction and density do not change the result: Size(100, 50) gives Rect(0, 0,
        // 100, 50) in either direction.
        return Outline.Rectangle(Rect(Offset.Zero, size))
    }

    /**
     * Diagnostics are dropped; only results reach the logging path below.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {}

    override fun onResultReceived(resultCode: Int, data: Any?) {
        // A displayType of 27 discards every result, so nothing is logged for that instance.
        when (displayType) {
            27 -> {}
            else -> {
                // RESULT_META_FILE_REQUIRED_BUT_NOT_FOUND (9) and any code outside 1 to 11 map to an empty name.
                val resultName = when (resultCode) {
                    ProfileInstaller.RESULT_INSTALL_SUCCESS -> "RESULT_INSTALL_SUCCESS"
                    ProfileInstaller.RESULT_ALREADY_INSTALLED -> "RESULT_ALREADY_INSTALLED"
                    ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION -> "RESULT_UNSUPPORTED_ART_VERSION"
                    ProfileInstaller.RESULT_NOT_WRITABLE -> "RESULT_NOT_WRITABLE"
                    ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    ProfileInstaller.RESULT_IO_EXCEPTION -> "RESULT_IO_EXCEPTION"
                    ProfileInstaller.RESULT_PARSE_EXCEPTION -> "RESULT_PARSE_EXCEPTION"
                    ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    else -> ""
                }
                // Only the failure results carry a throwable worth logging
                if (resultCode == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND || resultCode == ProfileInstaller.RESULT_IO_EXCEPTION ||
                    resultCode == ProfileInstaller.RESULT_PARSE_EXCEPTION
                ) {
                    // For these three codes, data must be a Throwable or null; any other object
                    // makes the cast throw. For example, RESULT_IO_EXCEPTION logs under tag
                    // "ProfileInstaller" with message "RESULT_IO_EXCEPTION".
                    Log.e("ProfileInstaller", resultName, data as Throwable?)
                }
            }
        }
    }

    override val delayMillis: Int get() = 0

    // Before the (zero) delay the initial value holds, afterwards the target value
    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        // The bound is the zero delay in nanoseconds (0 × 1,000,000 = 0), so only a negative play
        // time returns initialValue; playTimeNanos 0 already yields targetValue.
        return if (playTimeNanos < 0 * 1000000L) {
            initialValue
        } else {
            targetValue
        }
    }

    /**
     * With both delay and duration at zero, the total length is 0 ms, so the animation finishes on
     * its first frame.
     */
    override val durationMillis: Int get() = 0

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        // The velocity is never recomputed; it stays equal to initialVelocity for every play time.
        return initialVelocity
    }

    /**
     * Retrieves the signatures of the given package.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(pm: PackageManager, packageName: String): Array<Signature>? {
        // Throws NameNotFoundException when the package is not installed, and returns whatever
        // signatures array the PackageInfo holds, which may be null.
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    open fun isEmptyText(sequence: CharSequence?): Boolean {
        // Reports false for every input, including null and "".
        return false
    }

    override fun toString(): String {
        // Only displayType 6 has a fixed name; other values fall back to the default
        // class-name-and-hash form.
        return when (displayType) {
            6 -> "RectangleShape"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: ProfileInstallHelper? = null

        /** The shared 91-entry percent table of the arcs, made on first use. */
        private var percentTable: FloatArray? = null

        @JvmStatic
        fun lazyFloatArray(): FloatArray {
            // The 91-entry array is made once and stored in percentTable, so later calls share that
            // same instance.
            val existing = percentTable
            // Every call after the first returns the cached array, so writes into it are seen by
            // all callers.
            if (existing != null) {
                return existing
            }
            // The new array holds 91 zeros and is stored before it is returned.
            return FloatArray(91).also { percentTable = it }
        }

        @JvmStatic
        fun newNavEntry(
            context: Context?,
            destination: NavDestination,
            bundle: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStoreProvider: NavViewModelStoreProvider?
        ): NavBackStackEntry {
            // The random UUID string gives each entry its own id; the final null passes no saved
            // state.
            val id = UUID.randomUUID().toString()
            return NavBackStackEntry.create(context, destination, bundle, hostLifecycleState, viewModelStoreProvider, id, null)
        }

        /**
         * Returns the first entry whose id equals value; a null or unmatched value yields
         * STANDARD.
         */
        @JvmStatic
        fun fromValue(value: String?): ArchitectureStandard =
            ArchitectureStandard.entries.firstOrNull { it.id == value } ?: ArchitectureStandard.STANDARD

        // Runs from the top (y = 0) down to infinity
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun verticalGradient(colors: List<*>?): LinearGradient {
            // The end point's infinite y makes the gradient span the whole height; Clamp repeats
            // the edge colors beyond it, and a null stop list spreads the colors evenly. The cast
            // to List<Color> is unchecked, so wrong element types fail only when they are read.
            val topLeft = Offset(0.0f, 0.0f).packedValue
            val bottomRight = Offset(0.0f, Float.POSITIVE_INFINITY).packedValue
            return LinearGradient(colors as List<Color>, null, Offset(topLeft), Offset(bottomRight), TileMode.Clamp)
        }
    }
}
