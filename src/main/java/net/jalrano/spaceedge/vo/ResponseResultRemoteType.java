/*
 * Reply shape for a single RemoteType object and a result code, matching the single-object sample
 * above rather than a list.
 */
package net.jalrano.spaceedge.vo;

//   {"result_code":"0000",
//    "response":{"remote_type":"002000","btn_6":"11000001","btn_9":"xxxxxxxx",
//                "btn_8":"xxxxxxxx","remote_id":"6","btn_7":"11000000","btn_10":"xxxxxxxx",
//                "btn_1":"11000000","btn_2":"11000000","btn_11":"xxxxxxxx","btn_3":"11001001",
//                "btn_4":"11000000","btn_5":"11001000","m_sid":"10"}}
public class ResponseResultRemoteType {


    private String result_code;


    private RemoteType response;



}
