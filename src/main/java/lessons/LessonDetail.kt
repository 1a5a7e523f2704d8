package lessons

/** The lesson view model under the name the lesson detail screen uses. */
typealias LessonDetailViewModel = app.quiz.LessonDetailViewModel

/** A finished module: its title and the module after it, if any. */
class ModuleCompleteState(val moduleTitle: String, val nextModuleId: String?)
