@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package d1

/** Compose UI's MotionDurationScaleImpl: the recomposer's motion scale, set from the animator duration scale. */
typealias E0_2 = androidx.compose.ui.platform.MotionDurationScaleImpl
