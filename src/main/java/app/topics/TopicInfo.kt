package app.topics

/** A topic's heading, shown in its top bar. */
class TopicInfo(val title: String)
