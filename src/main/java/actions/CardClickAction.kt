package actions

import android.app.Activity
import android.content.Intent
import com.soldadex.chess.activity.InformationActivity
import com.soldadex.chess.viewmodel.MainViewModel

/** Opens the information page of entry [index] with its name as the title and its text. */
class CardClickAction(private val index: Int, private val activity: Activity, private val viewModel: MainViewModel) : () -> Unit {
    override fun invoke() {
        val bean = viewModel.informationList[index]
        activity.startActivity(
            Intent(activity, InformationActivity::class.java).putExtra("title", bean.name).putExtra("text", bean.text)
        )
    }
}
