/*
 * Plain holder pairing a success flag with an error message and data.
 */
package valbetro.easysignage;

public class Status {
    boolean status;
    String error_msg;
    String data;
}
