/*
 * Holds account display data, a speed value and a Tweet list; unverified by default.
 */
package objects;

import java.util.ArrayList;

public class Twitter {
    public int speed;
    public String account, qr_code, name, profile;
    public boolean verified = false;
    public ArrayList<Tweet> tweets = new ArrayList<>();
}
