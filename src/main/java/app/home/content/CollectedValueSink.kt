package app.home.content

// The last kind of GamificationFlowCollector hands each value it collects to a CollectedValueSink's receiver.
// Nothing else in the app makes or reads these types, so they hold only what that call uses.
class CollectedValue

class CollectedValueSink(@JvmField val receiver: Receiver) {
    fun interface Receiver {
        fun receive(value: CollectedValue)
    }
}
