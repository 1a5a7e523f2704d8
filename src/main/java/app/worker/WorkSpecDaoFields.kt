@file:SuppressLint("RestrictedApi")

package app.worker

import android.annotation.SuppressLint
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.work.impl.model.WorkSpecDao

// Fields of Room's generated WorkSpec DAO, which it keeps private.

/** The database of the generated WorkSpec DAO (its __db). */
val WorkSpecDao.db: RoomDatabase
    get() = javaClass.getDeclaredField("__db").apply { isAccessible = true }.get(this) as RoomDatabase

/** The DAO's statement that marks all unfinished work as not yet scheduled (its __preparedStmtOfResetScheduledState). */
val WorkSpecDao.preparedStmtOfResetScheduledState: SharedSQLiteStatement
    get() = javaClass.getDeclaredField("__preparedStmtOfResetScheduledState").apply { isAccessible = true }
        .get(this) as SharedSQLiteStatement
