/*
 * Holds one story's title, text and date as strings.
 */
package objects;

public class Story {
    public String title, text, date;
}
