/*
 * Pairs a URL string with an integer version number.
 */
package objects;

public class Software {
    public String url;
    public int version;
}
