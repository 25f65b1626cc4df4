// Stand-in for the font callback.
package m

import android.graphics.Typeface

fun interface s_2 {
    fun b(typeface: Typeface)
}
