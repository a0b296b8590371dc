/*
 * Ids from an IR check reply. remote_id is an int that reads 0 when absent, and ir_id is a string
 * that reads null; the setters allow local edits.
 */
package net.jalrano.spaceedge.vo;

//"result_code":"0000","remote_id":"0","ir_id":"15"
public class CheckIRInfo {
    private int remote_id;

    public int getRemoteId() {
        return remote_id;
    }

    public String getIrId() {
        return ir_id;
    }

    public void setRemoteId(int remote_id) {
        this.remote_id = remote_id;
    }

    public void setIrId(String ir_id) {
        this.ir_id = ir_id;
    }

    private String ir_id;
}
