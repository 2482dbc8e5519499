// Stand-in for the maker's classic-Bluetooth library (cn.wandersnail.bluetooth). d_2: result of e_2.b (connect),
// told on the main thread.
package cn.wandersnail.bluetooth;

public interface d_2 {
    void onSuccess();

    void onFail(String errMsg, Throwable e);
}
