/*
 * Declares the Room database that holds the five entity tables and hands out their four DAOs.
 */
package ai.zalvevan.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Version 1 with no migrations given; raising the version later needs a migration, or Room fails
 * on open.
 */
@Database(
    entities = [
        GamificationEntity::class,
        LessonEntity::class,
        LessonProgressEntity::class,
        QuizResultEntity::class,
        CompetencySnapshotEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun gamificationDao(): GamificationDao

    abstract fun contentDao(): ContentDao

    abstract fun quizResultDao(): QuizResultDao

    abstract fun competencySnapshotDao(): CompetencySnapshotDao

    companion object {
        /**
         * Builds a new instance on each call; KiKompetenzApp keeps a single one lazily.
         */
        fun open(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, "kikompetenz.db").build()
    }
}
