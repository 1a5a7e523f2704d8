@file:SuppressLint("RestrictedApi")

package q2

import android.annotation.SuppressLint
import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpecDao

// Minified names of WorkManager's internals, joined to the served work-runtime.

typealias s_2 = WorkManagerImpl

typealias o_2 = WorkContinuationImpl

val WorkManagerImpl.b: Context get() = applicationContext
val WorkManagerImpl.c: Configuration get() = configuration
val WorkManagerImpl.d: WorkDatabase get() = workDatabase
val WorkManagerImpl.f: List<Scheduler> get() = schedulers

/** WorkDatabase.workSpecDao(). */
fun WorkDatabase.h(): WorkSpecDao = workSpecDao()

/** The database of the generated WorkSpec DAO. */
val WorkSpecDao.a_2: RoomDatabase
    get() = javaClass.getDeclaredField("__db").apply { isAccessible = true }.get(this) as RoomDatabase

/** The DAO's statement that marks all unfinished work as not yet scheduled (resetScheduledState). */
val WorkSpecDao.n: SharedSQLiteStatement
    get() = javaClass.getDeclaredField("__preparedStmtOfResetScheduledState").apply { isAccessible = true }
        .get(this) as SharedSQLiteStatement

object j_2 {
    /** Schedulers.schedule: hands the eligible work to the schedulers. */
    @JvmStatic
    fun b(configuration: Configuration, database: WorkDatabase, schedulers: List<Scheduler>) =
        Schedulers.schedule(configuration, database, schedulers)
}

/** SupportSQLiteStatement.executeUpdateDelete(). */
fun SupportSQLiteStatement.x(): Int = executeUpdateDelete()
