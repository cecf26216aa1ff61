/*
 * Shows a dialog with styled protocol text and cancel and confirm buttons. onCreate inflates the
 * binding, sets the text's click to UpdateController(1), and sets the buttons to
 * CallbackDialogClickListener with codes 0 and 1. show then sizes the window to a fraction of the
 * screen width.
 */
package account.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.ralbenex.accountservices.logic.databinding.BgasDialogMemProtocolBinding
import com.ralbenex.commonbase.R
import com.ralbenex.commonbase.utils.toSpanned
import com.soldadex.chess.activity.UpdateController

class ProtocolDialog(
  context: Context,
  val content: () -> Unit
) : Dialog(context) {

  /**
   * Fraction of the screen width that show gives the window.
   */
  val widthRatio = 0.8f
  lateinit var binding: BgasDialogMemProtocolBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window?.setBackgroundDrawableResource(R.color.hm)
    binding = BgasDialogMemProtocolBinding.inflate(
      layoutInflater
    )
    setContentView(binding.root)

    with(binding) {
      tvProtocol.text =
        tvProtocol.context.getString(R.string.bgas_register).toSpanned()
      tvProtocol.setOnClickListener(UpdateController(1))
      btnCancel.setOnClickListener(CallbackDialogClickListener(this@ProtocolDialog, 0))
      btnConfirm.setOnClickListener(CallbackDialogClickListener(this@ProtocolDialog, 1))
    }
  }

  override fun show() {
    super.show()
    window?.run {
      val width =
        context.resources.displayMetrics.widthPixels
      // Example: a 1080 px wide screen times 0.8 gives 864 px, and the height wraps the content.
      val dialogWidth = (width * widthRatio).toInt()
      setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
  }

}
