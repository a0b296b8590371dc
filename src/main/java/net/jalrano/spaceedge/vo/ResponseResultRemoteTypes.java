/*
 * Reply wrapping a list of RemoteType entries with the result code; the list is returned as
 * stored.
 */
package net.jalrano.spaceedge.vo;

import java.util.ArrayList;

public class ResponseResultRemoteTypes {

    public ArrayList<RemoteType> getResponse() {
        return response;
    }

    public String getResultCode() {
        return result_code;
    }

    private ArrayList<RemoteType> response;

    private String result_code;

}
