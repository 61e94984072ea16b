package geolocation;

// The geo-fence that the server sends with a layout; kept as it came, stored as JSON text.
public class GeoFence {
}
