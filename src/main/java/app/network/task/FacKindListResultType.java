/*
 * Gson type token that lets Gson parse replies into ResponseResultFacKindList objects.
 */
package app.network.task;

import com.google.gson.reflect.TypeToken;

import net.jalrano.spaceedge.vo.ResponseResultFacKindList;

public class FacKindListResultType extends TypeToken<ResponseResultFacKindList>{
    public FacKindListResultType(FacKindListTask task) {
    }
}
