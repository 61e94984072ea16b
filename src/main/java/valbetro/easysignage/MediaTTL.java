/*
 * Decides whether a media item is outside its time-to-live window and applies that test to lists.
 * Start and end come from separate date and "HH:mm" strings parsed in the default time zone. Items
 * without the TTL flag, or with bounds that do not parse, count as never expired.
 */
package valbetro.easysignage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import roomdb.Media;

public class MediaTTL {

    /**
     * True when no item is live, which includes an empty list.
     */
    public static boolean checkAllMediaExpired(List<Media> media) {

        for (int i = 0; i < media.size(); i++) {
            if (!isMediaExpired(media.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts the items that isMediaExpired reports as live; an empty list gives 0.
     */
    public static int getNotExpiredCount(List<Media> media) {
        int count = 0;

        for (int i = 0; i < media.size(); i++) {
            if (!isMediaExpired(media.get(i))) {
                count = count + 1;
            }
        }
        return count;
    }


    /**
     * The optional Calendar replaces the current time; only the first one passed is used. The
     * window is inclusive: at exactly the start or end instant, neither before nor after holds, so
     * the item is live.
     */
    public static boolean isMediaExpired(Media md, Calendar ... parameter_calendar){
        if(!md.getTtl() ) return false;

        Date ttlStart = convertStringtoDate(md.getTtl_start_date(),md.getTtl_start_time() );
        Date ttlEnd = convertStringtoDate(md.getTtl_end_date(),md.getTtl_end_time() );

        Calendar myCalendar = parameter_calendar.length>0 ?parameter_calendar[0]: Calendar.getInstance();
        Date myDate = myCalendar.getTime();


        // A bound that fails to parse disables expiry instead of hiding the item.
        if ((ttlStart == null) || (ttlEnd==null)) return false;

        return myDate.before(ttlStart) || myDate.after(ttlEnd);

    }

    protected static Date convertStringtoDate(String date, String clock){

        // Seconds are appended because clock holds only hours and minutes; date "D" and clock
        // "09:30" become "D 09:30:00".
        String dateString = date + " "+clock+":00";

        // Create a DateFormatter object for parsing date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");

        try {
            return formatter.parse(dateString);

        } catch (ParseException e) {
        }

        return null;
    }


}
