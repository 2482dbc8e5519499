package cn.wandersnail.internal.api.entity.resp;

/**
 * The common reply: code 0 is success; msg is never null.
 */
public class Resp {
    private int code = -1;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public boolean isSuccessful() {
        return code == 0;
    }
}
