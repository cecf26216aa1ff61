package agreement

import android.view.View
import com.ralbenex.accountservices.logic.view.AgreementView

/** A tap on an AgreementView: its privacy link (0), its service link (1) or the view itself (2, ticks or unticks). */
class AgreementClick(private val view: AgreementView, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (index == 2) {
            view.setChecked(!view.isChecked())
            view.listener?.onCheckedChanged(view.isChecked())
        } else {
            view.listener?.onLinkClick(index)
        }
    }
}
