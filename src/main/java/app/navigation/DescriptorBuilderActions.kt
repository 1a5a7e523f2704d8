package app.navigation

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/** The descriptor builders' default actions as the merged callbacks call them (NavCallbacks 19 and 20). */
object DescriptorBuilderActions {
    /** buildClassSerialDescriptor's default builder action: adds no element. */
    fun classDescriptorDefault(builder: ClassSerialDescriptorBuilder) = Unit

    /** buildSerialDescriptor's default builder action: adds no element. */
    fun serialDescriptorDefault(builder: ClassSerialDescriptorBuilder) = Unit
}
