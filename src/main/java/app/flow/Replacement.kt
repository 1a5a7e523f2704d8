package app.flow

import kotlinx.coroutines.Job

/** The run that [ReplaceLatestJob] started last: its job and its input. */
class Replacement(val job: Job, val value: Any?)
