// Stand-in for the Kotlin runtime's object reference.
package kotlin.jvm.internal

class s_2 {
    var a: Any? = null
}
