package ai.zalvevan.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The learner's single gamification row: XP, streak and the earned badge ids as a JSON array. */
@Entity(tableName = "gamification")
data class GamificationEntity(
    @PrimaryKey val id: Int = 0,
    val xp: Int = 0,
    val streak: Int = 0,
    val lastCheckInDay: String? = null,
    val badgesJson: String? = null,
)

/** A lesson of the catalog, in display order. */
@Entity(tableName = "lessons")
data class LessonEntity(
    @PrimaryKey val slug: String,
    val title: String,
    val position: Int = 0,
    val lessonNumber: Int? = null,
)

/** A completed lesson. */
@Entity(tableName = "lesson_progress")
data class LessonProgressEntity(
    @PrimaryKey val slug: String,
    val completedAt: Long = System.currentTimeMillis(),
)

/** A finished quiz: [correct] of [total] answers. */
@Entity(tableName = "quiz_results")
data class QuizResultEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val lessonId: Int,
    val title: String,
    val correct: Int,
    val total: Int,
    val createdAt: Long = System.currentTimeMillis(),
)

/** A competency measurement: the KI index [kiki] and the per-domain scores as a JSON array. */
@Entity(tableName = "competency_snapshots")
data class CompetencySnapshotEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val weekKey: String,
    val kiki: Int,
    val perDomainJson: String,
)

typealias CompetencySnapshot = CompetencySnapshotEntity
