package bean;

/**
 * A reply whose body carries an app download address: the app has a newer version.
 */
public class UpdateVisionBean {
    private String code;
    private String msg;
    private BodyBean body;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String appUrl;

        public String getAppUrl() {
            return appUrl;
        }
    }
}
