// Stand-in for the engine's task queue.
package D0

interface h_2
