// Stand-in for the MSA OAID SDK's InfoCode (not served here): the result code InitSdk returns.
package com.bun.miitmdid.core;

public class InfoCode {
    public static final int INIT_INFO_RESULT_OK = 1008610;
}
