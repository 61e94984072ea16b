/*
 * Pairs a device ID string with a MAC address string.
 */
package objects;

public class Device{
    public String deviceID;
    public String mac;
}
