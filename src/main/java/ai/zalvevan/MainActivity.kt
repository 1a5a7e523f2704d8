package ai.zalvevan

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import app.ui.ComposeBlock

/** The launcher activity: its content is the app's root, [ComposeBlock] variant 2. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = ComposeBlock(2, application as KiKompetenzApp, this)
        setContent { MaterialTheme { root() } }
    }
}
