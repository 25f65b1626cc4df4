/*
 * Callback for an operation's serializable success or error with details.
 */
package app.pigeon

import java.io.Serializable
import java.util.HashMap

interface OperationResult {
    fun success(result: Serializable?)

    fun error(message: String?, details: HashMap<*, *>?)
}
