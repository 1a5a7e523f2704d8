package seniors

/** A lesson of the seniors' section, opened under "forseniors/{id}". */
class SeniorLesson(val id: String)
