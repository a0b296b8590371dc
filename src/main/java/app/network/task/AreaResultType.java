package app.network.task;

import d.e.c.v.a_2;
import net.jalrano.spaceedge.vo.ResponseResultArea;

/**
 * Typed on ResponseResultArea. AreaTask passes its b to Gson.fromJson, and the task argument is
 * not kept.
 */
public class AreaResultType extends a_2<ResponseResultArea> {
    public AreaResultType(AreaTask task) {}
}
