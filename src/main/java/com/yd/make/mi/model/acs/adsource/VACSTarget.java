package com.yd.make.mi.model.acs.adsource;

/**
 * Has no fields or methods.
 */
public class VACSTarget {
}
