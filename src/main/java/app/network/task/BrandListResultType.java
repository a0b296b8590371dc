package app.network.task;

import com.google.gson.reflect.TypeToken;
import net.jalrano.spaceedge.vo.ResponseResultBrandList;

/**
 * Typed on ResponseResultBrandList, with the GetBrandListTask argument not kept.
 */
public class BrandListResultType extends TypeToken<ResponseResultBrandList> {
    public BrandListResultType(GetBrandListTask task) {}
}
