package remote.config

import com.google.gson.JsonObject

/** The good-reputation (rating) config that /goodReputationGui/findJson answers with. */
class NoteBean {
    /**
     * One entry of its data list: data holds the rating settings by name ("default" is the one the
     * rating gate reads: open, probability, timeOn, functionStartNum and the plans).
     */
    class Data(val data: JsonObject? = null)
}
