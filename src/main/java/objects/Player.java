/*
 * Aggregates what is known about one player: registration flags and IDs, power and brightness
 * schedule lists, and nested Status, Data, Settings and Device objects. Lists start empty and
 * nested objects start null; remove_brand defaults to true, and registered, isInternal and
 * hasCrowd to false.
 */
package objects;

import java.util.ArrayList;

import roomdb.BrightnessManagement;
import roomdb.PowerManagement;

public class Player {
    public boolean registered = false, isInternal = false, remove_brand = true, powerManagment, brightnessManagement;
    public String registered_at, id, version, brand_id, uploadURL, hash;
    public ArrayList<PowerManagement> powerManagmentSched = new ArrayList<>();
    public ArrayList<BrightnessManagement> brightnessManagementSched = new ArrayList<>();
    public int defaultBrightness;

    public Status status;

    public String cmd;

    public Data data;

    public Settings settings;

    public String account;
    public String sourceName;
    public String sourceType;


    public Device device;

    public String domain;

    public boolean hasSchedules;

    public boolean hasCrowd = false;
}
