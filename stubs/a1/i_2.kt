// Stand-in for the engine's method-call result.
package a1

interface i_2 {
    fun a(result: Any?)

    fun b(code: String?, message: String?, details: Any?)

    fun c()
}
