/*
 * Holds a tweet's text plus a media flag, path and type.
 */
package objects;

public class Tweet {
    public boolean has_media;
    public String text, media_path, media_type;
}
