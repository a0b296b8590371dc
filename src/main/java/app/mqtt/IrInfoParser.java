/*
 * Turns an MQTT message into a CheckIRInfo only when the topic is this member's app topic and the
 * payload holds a JSON object with both ids. Every failure comes back as null rather than an
 * exception.
 */
package app.mqtt;

import com.google.gson.Gson;

import net.jalrano.spaceedge.vo.CheckIRInfo;

/**
 * Reads the IR-learning result, the JSON {"remote_id":..,"ir_id":..} (alone or after a "CMD;" prefix),
 * sent to "/APP/" + memberId; any other message gives null.
 */
public class IrInfoParser {

    public CheckIRInfo parse(String topic, String payload, String memberId) {
        // A wrong topic, a null payload or a payload with no '{' is rejected before any parsing.
        if (!("/APP/" + memberId).equals(topic) || payload == null || payload.indexOf('{') < 0) {
            return null;
        }
        try {
            // Parsing starts at the first '{', so "CMD;{"remote_id":" 12","ir_id":"ab"}" is read
            // as just the object.
            Result r = new Gson().fromJson(payload.substring(payload.indexOf('{')), Result.class);
            if (r == null || r.remote_id == null || r.ir_id == null) {
                return null;
            }
            CheckIRInfo info = new CheckIRInfo();
            // The remote id is trimmed before it is parsed, so " 12" gives 12; a non-numeric id
            // throws NumberFormatException, which the catch below turns into null.
            info.setRemoteId(Integer.parseInt(r.remote_id.trim()));
            info.setIrId(r.ir_id);
            return info;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static class Result {
        String remote_id;
        String ir_id;
    }
}
