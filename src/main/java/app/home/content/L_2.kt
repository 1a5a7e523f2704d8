package app.home.content

// The last kind of GamificationFlowCollector hands each value it collects to L_2's d. No served library and no
// other file of the app shows what these minified types are, so they hold only what that call uses.
class G_2

class L_2(@JvmField val d: Receiver) {
    fun interface Receiver {
        fun k(value: G_2)
    }
}
