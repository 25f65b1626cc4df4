// Stand-in for the Flutter engine and its native bridge.
package io.flutter.embedding.engine

class FlutterEngine(val e: FlutterJNI)

class FlutterJNI {
    var a = 0

    /**
     * Only counts calls, unlike the engine's bridge, which calls native code.
     */
    fun prefetchDefaultFontManager() {
        a++
    }
}
