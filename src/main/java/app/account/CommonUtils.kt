package app.account

import com.ralbenex.accountservices.moudle.BaseModel
import exception.ApiException
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.awaitFirst
import java.util.concurrent.CancellationException

/**
 * The repositories' request step, as `app.util2.CommonUtils.sendRequest` has it (that file is out of
 * the build): awaits the first answer; an answer whose code is not 0 fails with the server's code
 * and message, as does any other error (code -1); code 3 is the global handler's code.
 */
open class CommonUtils {

    @Suppress("UNCHECKED_CAST")
    suspend fun <T : Any> sendRequest(request: Observable<out T?>?, showProgress: Boolean): Result<T> {
        return try {
            val model = (request as Observable<T>? ?: throw NullPointerException("request is null")).awaitFirst()
                ?: throw ApiException(-1, "data is null", NullPointerException())
            if (model is BaseModel && model.code != 0) throw ApiException(model.code, model.msg, null, model)
            Result.success(model)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e as? ApiException ?: ApiException(-1, e.message, e))
        }
    }
}
