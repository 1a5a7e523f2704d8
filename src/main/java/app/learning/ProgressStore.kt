package app.learning

import ai.zalvevan.data.db.AppDatabase

/** The lesson progress kept on the device. */
class ProgressStore(val database: AppDatabase)
