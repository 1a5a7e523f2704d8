package home

/** A task of the day on the dashboard: a mission, [done] or not. */
typealias Task = app.home.content.MissionUi
