package J

import androidx.activity.result.ActivityResultLauncher

/** The launcher of a permission request (its input is the permission name). */
typealias f_2 = ActivityResultLauncher<String>

/** ActivityResultLauncher.launch. */
fun ActivityResultLauncher<String>.R(input: String) = launch(input)
