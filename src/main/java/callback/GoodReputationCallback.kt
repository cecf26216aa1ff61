package callback

import app.privacy.AccountContext
import remote.config.NoteBean

/**
 * What the application hands IRemoteConfig.initGoodReputation: the rating config's entries, or
 * null when there is none. The rating gate (GradeManager, issue 11) is not in the build yet, so
 * the entries are kept on the start state for it.
 */
class GoodReputationCallback(private val context: AccountContext, private val kind: Int) : (List<NoteBean.Data>?) -> Unit {
    override fun invoke(data: List<NoteBean.Data>?) {
        context.goodReputation = data
    }
}
