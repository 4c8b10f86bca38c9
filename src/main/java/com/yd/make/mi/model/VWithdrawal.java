/*
 * Has no fields, so an instance only marks that a value came back.
 */
package com.yd.make.mi.model;

public class VWithdrawal {
}
