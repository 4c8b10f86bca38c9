// Stand-in for mPaaS's MicroApplicationContext (not served here): finds a framework service by its interface name.
package com.alipay.mobile.framework;

import com.alipay.mobile.framework.service.common.RpcService;

public class MicroApplicationContext {

    private final RpcService rpcService = new RpcService();

    @SuppressWarnings("unchecked")
    public <T> T findServiceByInterface(String name) {
        return RpcService.class.getName().equals(name) ? (T) rpcService : null;
    }
}
