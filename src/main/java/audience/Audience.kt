package audience

import accessibility.AudienceMode
import accessibility.LocalAudienceMode

/** The audience mode under the name the dashboard and the audience selector use. */
typealias Audience = AudienceMode

object AudienceLocals {
    @JvmField
    val LocalAudience = LocalAudienceMode
}
