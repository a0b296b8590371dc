package app.network.task;

import d.e.c.v.a_2;
import net.jalrano.spaceedge.vo.ResponseResultBrandList;

/**
 * Typed on ResponseResultBrandList, with the BrandListTask argument not kept.
 */
public class BrandListResultType extends a_2<ResponseResultBrandList> {
    public BrandListResultType(BrandListTask task) {}
}
