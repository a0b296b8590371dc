/*
 * Gson type token: subclassing captures ResponseResultMbrs for SnsLoginTask's parsing, and the
 * task argument is ignored.
 */
package app.network.task;

import net.jalrano.spaceedge.vo.ResponseResultMbrs;

public class MbrsTypeToken extends com.google.gson.reflect.TypeToken<ResponseResultMbrs> {
    public MbrsTypeToken(SnsLoginTask task) {
    }
}
