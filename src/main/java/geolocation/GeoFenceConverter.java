/*
 * Converts a GeoFence to JSON text and back with Gson. A null input gives null in both directions.
 */
package geolocation;

import com.google.gson.Gson;

public class GeoFenceConverter {

    public static String geoFenceToString(GeoFence geoFence) {
        return geoFence == null ? null : new Gson().toJson(geoFence);
    }

    public static GeoFence fromString(String value) {
        return value == null ? null : new Gson().fromJson(value, GeoFence.class);
    }
}
