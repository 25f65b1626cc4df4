// Stand-in for the engine's context.
package V0

import io.flutter.embedding.engine.FlutterEngine

class b_2(val b: FlutterEngine)
