/*
 * Holds two global mutable strings that any code may read or overwrite.
 */
package app.ad.source.handler;

/**
 * 数据存储类
 **/

public class StringHolder {

    public static String first = "";

    public static String second = "";

}
