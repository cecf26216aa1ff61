/*
 * Returns one of several small results picked by the constructor's mode: fade transitions, a view
 * factory, permission-name predicates, a pop-up option, constants and conversions. Each call casts
 * obj to the type its mode expects, so a mismatched argument throws ClassCastException. Modes
 * outside 0 to 17, including negatives, fall through to the last branch.
 */
package app.navigation

import android.content.Context
import android.os.Build
import android.widget.FrameLayout
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.animation.AnimationSearch
import androidx.compose.ui.tooling.data.Group
import androidx.constraintlayout.motion.widget.a_2
import androidx.lifecycle.viewmodel.CreationExtrasKt
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.PopUpToBuilder
import com.ralbenex.accountservices.logic.MiscHelpers
import i0.h
import nb.j
import permission.PermissionEntry

// each mode selects one small callback
class NavHostLambda(private val mode: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return when (mode) {
            // Modes 0 and 1 give matching enter and exit fades of 300 ms each.
            0 -> fadeIn(tween(300))
            1 -> fadeOut(tween(300))
            2 -> {
                val context = obj as Context
                val frameLayout = FrameLayout(context)
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the layout fills the width and
                // wraps its height.
                frameLayout.layoutParams = FrameLayout.LayoutParams(-1, -2)
                // The runnable is queued on the view rather than run now, so it runs after this
                // method has returned the layout.
                frameLayout.post(a_2(6, context, frameLayout))
                frameLayout
            }
            3 -> obj as h
            4 -> {
                val str = (obj as PermissionEntry).name
                // From API 34 the predicate also matches the partial media access permission and
                // video; below it only the two legacy storage permissions match. For example,
                // READ_MEDIA_VIDEO gives true on API 34 and false on API 33.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    str == "android.permission.READ_MEDIA_VISUAL_USER_SELECTED" ||
                        str == "android.permission.READ_EXTERNAL_STORAGE" ||
                        str == "android.permission.WRITE_EXTERNAL_STORAGE" ||
                        str == "android.permission.READ_MEDIA_VIDEO"
                } else {
                    str == "android.permission.READ_EXTERNAL_STORAGE" ||
                        str == "android.permission.WRITE_EXTERNAL_STORAGE"
                }
            }
            5 -> {
                val str2 = (obj as PermissionEntry).name
                str2 == "android.permission.READ_MEDIA_AUDIO"
            }
            6 -> {
                val str3 = (obj as PermissionEntry).name
                str3 == "android.permission.READ_MEDIA_IMAGES"
            }
            7 -> {
                (obj as PopUpToBuilder).inclusive = true
                Unit
            }
            8 -> Unit
            9 -> AnimationSearch.j(obj as Group)
            10 -> AnimationSearch.g(obj as Group)
            11 -> AnimationSearch.AnimateContentSizeSearch.a(obj as Modifier.Element)
            12 -> 1L
            13 -> Unit
            14 -> MiscHelpers.encodeProtocols((obj as j).a)
            15 -> true
            16 -> CreationExtrasKt.a(obj as MutableCreationExtras)
            17 -> {
                val bVar = obj as wa.b
                val t = bVar.c
                // Gives c only when it is itself a wa.b, otherwise null.
                if (t is wa.b) t else null
            }
            else -> {
                // Formats the two fields as "a=b"; for a = "x" and b = 1 the result is "x=1".
                val bVar2 = obj as wa.b
                "${bVar2.a}=${bVar2.b}"
            }
        }
    }
}
