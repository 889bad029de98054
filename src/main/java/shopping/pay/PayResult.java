package shopping.pay;

import android.text.TextUtils;

/**
 * Reads the string an Alipay payment returns, made of fields such as
 * "resultStatus={9000};memo={...};result={...}". resultStatus "9000" means paid, "8000" still
 * being confirmed; anything else is a failure.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String field : rawResult.split(";")) {
            if (field.startsWith("resultStatus={")) {
                resultStatus = valueOf(field, "resultStatus");
            } else if (field.startsWith("result={")) {
                result = valueOf(field, "result");
            }
        }
    }

    /** The text between "key={" and the last "}" of one field. */
    private static String valueOf(String field, String key) {
        return field.substring(key.length() + 2, field.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};result={" + result + "}";
    }
}
