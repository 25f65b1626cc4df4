// Stand-in for the activity library.
package androidx.activity

import android.app.Activity

open class q_2 : Activity() {
    companion object {
        fun a(activity: q_2) = activity.invalidateOptionsMenu()
    }
}

class o_2(var b: Runnable?)
