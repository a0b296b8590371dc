/*
 * Gson type token for ResponseResultMbrs; the SetMbrEditTask constructor argument is not kept.
 */
package app.network.task;

import com.google.gson.reflect.TypeToken;
import net.jalrano.spaceedge.vo.ResponseResultMbrs;

public class MbrsResponseType extends TypeToken<ResponseResultMbrs> {
    public MbrsResponseType(SetMbrEditTask mbrEditTask){
    }

}
