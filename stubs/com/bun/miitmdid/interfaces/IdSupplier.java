// Stand-in for the MSA OAID SDK's IdSupplier (not served here): the device ids it hands to the listener.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
