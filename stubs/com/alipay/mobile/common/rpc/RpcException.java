// Stand-in for mPaaS's RpcException (not served here): thrown by the RPC proxy when a call cannot be carried out.
package com.alipay.mobile.common.rpc;

public class RpcException extends RuntimeException {

    public final String msg;

    public RpcException(String msg) {
        super(msg);
        this.msg = msg;
    }
}
