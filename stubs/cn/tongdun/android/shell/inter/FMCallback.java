// Stands in for TongDun's FMCallback: receives the device black box once collected.
package cn.tongdun.android.shell.inter;

public interface FMCallback {
    void onEvent(String blackBox);
}
