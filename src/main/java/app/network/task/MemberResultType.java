package app.network.task;

import com.google.gson.reflect.TypeToken;
import net.jalrano.spaceedge.vo.ResponseResultMbrs;

/**
 * Typed on ResponseResultMbrs, with the LoginTask argument not kept.
 */
public class MemberResultType extends TypeToken<ResponseResultMbrs> {
    public MemberResultType(LoginTask task) {}
}
