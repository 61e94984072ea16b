/*
 * Holds a content version string with lists of Layer, Layout, Media, Playlist and Schedule
 * records, each list starting empty rather than null.
 */
package objects;

import java.util.ArrayList;

import roomdb.Layer;
import roomdb.Layout;
import roomdb.Media;
import roomdb.Playlist;
import roomdb.Schedule;

public class Data {
    public String ver;
    public ArrayList<Layer> layers = new ArrayList<>();
    public ArrayList<Layout> layouts = new ArrayList<>();
    public ArrayList<Media> media = new ArrayList<>();
    public ArrayList<Playlist> playlists = new ArrayList<>();
    public ArrayList<Schedule> schedules = new ArrayList<>();
}
