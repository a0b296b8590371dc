package app.network.task;

import com.google.gson.reflect.TypeToken;
import net.jalrano.spaceedge.vo.ResponseResultArea;

/**
 * Typed on ResponseResultArea. AreaTask passes its getType() to Gson.fromJson, and the task argument is
 * not kept.
 */
public class AreaResultType extends TypeToken<ResponseResultArea> {
    public AreaResultType(AreaTask task) {}
}
