package Interface;

/**
 * Progress and result of OkhttpUtil.uploadFile.
 */
public interface UpLoadFileListener {
    void upProgress(int progress);

    <T> void upDone(T result);

    void error(int code, String msg);
}
