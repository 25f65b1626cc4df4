/*
 * Wraps one runnable as an entry in a TaskQueue's list.
 */
package N0

class QueueEntry(@JvmField val runnable: Runnable)
