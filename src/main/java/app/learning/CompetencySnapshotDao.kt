/*
 * Lets code in app.learning name the competency snapshot DAO without importing it.
 */
package app.learning

typealias CompetencySnapshotDao = ai.zalvevan.data.db.CompetencySnapshotDao
