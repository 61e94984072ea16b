/*
 * Holds a named feed with a logo, speed and list of Story items.
 */
package objects;

import java.util.ArrayList;

public class Feed {
    public String name, logo;
    public int speed;
    public ArrayList<Story> items = new ArrayList<>();
}
