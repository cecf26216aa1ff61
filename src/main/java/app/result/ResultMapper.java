/*
 * Converts a BaseModel into a ResultModel. The numeric code becomes a string, a null message
 * becomes empty, and success means code 0. A null model yields ResultModel.DEFAULT. Example: code
 * 0 with a null msg gives ("0", "", true).
 */
package app.result;

import com.ralbenex.accountservices.moudle.BaseModel;
import com.ralbenex.accountservices.moudle.ResultModel;

/**
 * 模型转换
 */
public final class ResultMapper {

    public static ResultModel toResultModel(BaseModel baseModel) {
        if (baseModel != null) {
            int code = baseModel.getCode();
            String message = baseModel.getMsg();
            if (message == null) message = "";
            boolean isSuccess = baseModel.getCode() == 0;
            return new ResultModel(String.valueOf(code), message, isSuccess);
        }
        return ResultModel.DEFAULT;
    }

}
