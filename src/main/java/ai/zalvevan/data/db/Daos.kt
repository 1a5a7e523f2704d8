/*
 * Room queries over the gamification, lesson progress, lesson, quiz result and competency snapshot
 * tables. Flow-returning queries emit again whenever their table changes; suspend ones read or
 * write once.
 */
package ai.zalvevan.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface GamificationDao {
    /**
     * Reads the single row with id 0, the default id of GamificationEntity; it emits null until
     * the first save.
     */
    @Query("SELECT * FROM gamification WHERE id = 0")
    fun observe(): Flow<GamificationEntity?>

    @Upsert
    suspend fun save(entity: GamificationEntity)

    @Query("SELECT * FROM lesson_progress")
    fun observeLessonProgress(): Flow<List<LessonProgressEntity>>

    /**
     * REPLACE means completing the same slug again overwrites its completedAt, so the count stays
     * one per slug.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun markCompleted(progress: LessonProgressEntity)

    @Query("SELECT slug FROM lesson_progress")
    suspend fun completedLessonSlugs(): List<String>

    @Query("SELECT COUNT(*) FROM lesson_progress")
    suspend fun completedLessonCount(): Int
}

@Dao
interface ContentDao {
    @Query("SELECT * FROM lessons ORDER BY position")
    fun observeLessons(): Flow<List<LessonEntity>>

    /**
     * Inserts new slugs and updates existing ones; rows not in the list stay.
     */
    @Upsert
    suspend fun saveLessons(lessons: List<LessonEntity>)
}

@Dao
interface QuizResultDao {
    @Insert
    suspend fun insert(result: QuizResultEntity)

    @Query("SELECT * FROM quiz_results ORDER BY createdAt")
    suspend fun all(): List<QuizResultEntity>
}

@Dao
interface CompetencySnapshotDao {
    @Insert
    suspend fun insert(snapshot: CompetencySnapshotEntity)

    @Query("SELECT * FROM competency_snapshots ORDER BY createdAt DESC, id DESC LIMIT 1")
    suspend fun latest(): CompetencySnapshotEntity?

    @Query("SELECT * FROM competency_snapshots ORDER BY createdAt DESC, id DESC LIMIT 1")
    fun observeLatest(): Flow<CompetencySnapshotEntity?>

    /**
     * The twelve newest, newest first.
     */
    @Query("SELECT * FROM competency_snapshots ORDER BY createdAt DESC, id DESC LIMIT 12")
    fun observeRecent(): Flow<List<CompetencySnapshotEntity>>

    /**
     * OFFSET 1 skips the newest, giving the one before it; null while fewer than two snapshots
     * exist.
     */
    @Query("SELECT * FROM competency_snapshots ORDER BY createdAt DESC, id DESC LIMIT 1 OFFSET 1")
    suspend fun previous(): CompetencySnapshotEntity?
}
