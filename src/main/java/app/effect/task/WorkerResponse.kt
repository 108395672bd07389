/*
 * Pairs a numeric worker id with an integer context id.
 */
package app.effect.task

data class WorkerResponse(val workerId: Long, val contextId: Int)
