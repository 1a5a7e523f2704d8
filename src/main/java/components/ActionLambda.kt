package components

/** An action without captured values: 14 the mascot's default tap, which does nothing. */
class ActionLambda(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
