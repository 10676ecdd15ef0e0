// Stands in for TongDun's FMException.
package cn.tongdun.android.shell.exception;

public class FMException extends Exception {
    public FMException(String message) { super(message); }
}
