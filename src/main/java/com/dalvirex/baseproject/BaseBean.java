package com.dalvirex.baseproject;

/**
 * The envelope every server answer shares: status 200 means success, msg the text to show.
 */
public class BaseBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Any other status, including the default 0 when the answer has no status field, counts as
     * failure.
     */
    public boolean isSuccess() {
        return status == 200;
    }
}
