package app.network.task;

import com.google.gson.reflect.TypeToken;
import net.jalrano.spaceedge.vo.ResponseResultMbrs;

/**
 * Typed on ResponseResultMbrs. IdCheckTask passes its getType() to Gson.fromJson, and the task argument is
 * not kept.
 */
public class IdCheckResultType extends TypeToken<ResponseResultMbrs> {
    public IdCheckResultType(IdCheckTask task) {}
}
