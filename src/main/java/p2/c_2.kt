package p2

import android.net.Uri
import androidx.work.Constraints

/** A content URI trigger: [a] its URI, [b] whether changes below the URI trigger too. */
typealias c_2 = Constraints.ContentUriTrigger

/** The trigger for [uri], built with the flag first as the triggers' stream stores it. */
fun c_2(isTriggeredForDescendants: Boolean, uri: Uri): Constraints.ContentUriTrigger =
    Constraints.ContentUriTrigger(uri, isTriggeredForDescendants)

val Constraints.ContentUriTrigger.a: Uri get() = uri

val Constraints.ContentUriTrigger.b: Boolean get() = isTriggeredForDescendants
