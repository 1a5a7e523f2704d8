package kotlinx.serialization.descriptors

/** The descriptor builders' default actions as the merged callbacks call them (NavCallbacks 19 and 20). */
object SerialDescriptorLambdas {
    /** buildClassSerialDescriptor's default builder action: adds no element. */
    fun a(builder: ClassSerialDescriptorBuilder) = Unit

    /** buildSerialDescriptor's default builder action: adds no element. */
    fun b(builder: ClassSerialDescriptorBuilder) = Unit
}

typealias SerialDescriptorsKt = SerialDescriptorLambdas
