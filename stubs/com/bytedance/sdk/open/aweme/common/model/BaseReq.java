// Stand-in for the DouYin open SDK's BaseReq: a request to the DouYin app.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
    public String callerLocalEntry;

    public abstract int getType();
}
