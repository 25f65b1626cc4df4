// Stand-in for the profile installer's write task.
package h0

import android.content.Context

import androidx.profileinstaller.ProfileInstaller

class g_2(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            ProfileInstaller.writeProfile(context)
        }
    }
}
