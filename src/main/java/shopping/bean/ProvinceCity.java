/*
 * Top-level Gson target for the response: error_code, reason and resultcode carry the status, and
 * result holds the per-key province tree. The class checks none of them itself.
 */
package shopping.bean;

public class ProvinceCity {

    /**
     * This is an int, so it reads 0, not null, when the key is absent.
     */
    private int error_code;
    private String reason;
    private ProvinceCity$ResultEntity result;

    public String getResultcode() {
        return resultcode;
    }

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }

    private String resultcode;

    public int getError_code() {
        return error_code;
    }

    public String getReason() {
        return reason;
    }

    public ProvinceCity$ResultEntity getResult() {
        return result;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setResult(ProvinceCity$ResultEntity result) {
        this.result = result;
    }


}
