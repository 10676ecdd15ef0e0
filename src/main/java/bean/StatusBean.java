package bean;

/**
 * A status-only reply: {code, msg[, body]}.
 */
public class StatusBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
