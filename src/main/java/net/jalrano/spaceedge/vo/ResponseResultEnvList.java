/*
 * Reply shape holding a list of Env entries and a result code.
 */
package net.jalrano.spaceedge.vo;

import java.util.ArrayList;

public class ResponseResultEnvList {

    private ArrayList<Env> response;

    private String result_code;

}
