/*
 * Gson type token for string-valued responses, used by NewIrReadyTask to parse IR codes.
 */
package app.network.task;

import com.google.gson.reflect.TypeToken;

import net.jalrano.spaceedge.vo.ResponseResultStringValue;

public class StringValueResultType extends TypeToken<ResponseResultStringValue>{
    public StringValueResultType(NewIrReadyTask task) {
    }
}
