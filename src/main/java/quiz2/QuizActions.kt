package quiz2

import android.Manifest
import androidx.activity.result.ActivityResultLauncher

/** A button's action on [target]: 7 asks for the permission to post notifications through the permission launcher. */
@Suppress("UNCHECKED_CAST")
class QuizActions(private val target: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        (target as ActivityResultLauncher<String>).launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}
