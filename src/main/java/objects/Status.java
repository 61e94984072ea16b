/*
 * Package-private holder for online and power flags plus storage and uptime values.
 */
package objects;

public class Status {
    boolean online, power;
    String  free_storage, uptime;
    int usedStorage;
}
