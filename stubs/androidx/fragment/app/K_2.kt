// Stand-in for the fragment library's activity host.
package androidx.fragment.app

import android.app.Activity

class K_2(private val activity: Activity) {
    fun invalidateMenu() = activity.invalidateOptionsMenu()
}
