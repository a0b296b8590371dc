/*
 * Gson type token for a String-to-Object map parsed by NaverProfileTask.
 */
package app.network.task;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class MapResultType extends TypeToken<Map<String, Object>> {
    public MapResultType(NaverProfileTask parent){
    }
}
