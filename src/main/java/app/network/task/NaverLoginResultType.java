/*
 * Gson type token for NaverLoginResponse, used to re-parse the nested profile object.
 */
package app.network.task;

import com.google.gson.reflect.TypeToken;

import net.jalrano.spaceedge.vo.NaverLoginResponse;

public class NaverLoginResultType extends TypeToken<NaverLoginResponse> {
    public NaverLoginResultType(NaverProfileTask parent){
    }
}
