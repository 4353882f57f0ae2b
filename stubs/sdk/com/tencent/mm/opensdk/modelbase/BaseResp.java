// Stand-in for the WeChat open SDK: WeChat's answer to a request; errCode ErrCode.ERR_OK means done (for pay: paid).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;

    public abstract int getType();
}
