package app.competency.ui

import ai.zalvevan.KiKompetenzApp
import kotlin.coroutines.Continuation

/** A task on the app with the continuation it resumes; ViewModelFactory's case 3 builds one and drops it. */
class AppTask(val app: KiKompetenzApp, val completion: Continuation<Unit>?)
