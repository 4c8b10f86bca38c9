// Stand-in for the MSA OAID SDK's IIdentifierListener (not served here): called with the device ids.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
