/*
 * Holds the TaskQueue whose openness decides whether JobPlugin records jobs.
 */
package app.tasks

class QueueHolder(@JvmField val queue: TaskQueue)
