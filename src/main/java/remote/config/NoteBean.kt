package remote.config

/** The good-reputation (rating) config that /goodReputationGui/findJson answers with. */
class NoteBean {
    /** One entry of its data list. */
    class Data
}
