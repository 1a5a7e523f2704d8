/*
 * The status of a lesson: done, missed or still to do.
 */
package model

enum class LessonStatus { Done, Missed, Todo }
