package kids

/** A lesson of the kids' section, opened under "forkids/{id}". */
class KidsLesson(val id: String)
