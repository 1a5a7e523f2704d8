package app.navigation

/** Why the team screen could not load its data. */
enum class TeamError { TEAM_LOAD }
