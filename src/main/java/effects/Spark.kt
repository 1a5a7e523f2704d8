package effects

import app.reaction.Particle

/** A spark of an effect: a particle, drawn as a circle that fades and shrinks with its life. */
typealias Spark = Particle

/** The particle's [Particle.emoji] under the spark's name. */
val Spark.label get() = emoji

/** The particle's [Particle.size] under the spark's name. */
val Spark.radius get() = size
