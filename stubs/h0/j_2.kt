// Stand-in for the profile installer's helpers.
package h0

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.profileinstaller.ProfileInstaller

object j_2 {
    fun a(looper: Looper): Handler = Handler.createAsync(looper)
}

class g_2(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            ProfileInstaller.writeProfile(context)
        }
    }
}
