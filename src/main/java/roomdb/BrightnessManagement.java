/*
 * Holds one day's brightness settings. The always string gives the mode. A first period start1 to
 * end1 carries brightness value1, and two more periods are each gated by their enabled flag.
 * BrightnessModule picks a row by weekday index and takes the first period that holds now; in
 * "always" mode it takes value1 for the whole day. Only id has a setter; every other field is
 * fixed by the constructor.
 */
package roomdb;

public class BrightnessManagement {

    private int id;

    /**
     * BrightnessModule acts only on "always" and "schedule"; any other value makes it leave
     * brightness unchanged for that day.
     */
    private String always;
    private String start1;
    private String end1;
    private int value1;
    private boolean enabled2;
    private String start2;
    private String end2;
    private int value2;
    private boolean enabled3;
    private String start3;
    private String end3;
    private int value3;

    public BrightnessManagement(int id, String always, String start1, String end1, int value1,
                                boolean enabled2, String start2, String end2, int value2,
                                boolean enabled3, String start3, String end3, int value3) {

        this.id = id;

        this.always = always;
        this.start1 = start1;
        this.end1 = end1;
        this.value1 = value1;

        this.enabled2 = enabled2;
        this.start2 = start2;
        this.end2 = end2;
        this.value2 = value2;

        this.enabled3 = enabled3;
        this.start3 = start3;
        this.end3 = end3;
        this.value3 = value3;
    }

    public int getId() { return this.id; }
    public void setId(int id) { this.id = id;}

    public String getAlways() { return this.always; }

    public String getStart1() { return this.start1; }

    public String getEnd1() { return this.end1; }

    public int getValue1() { return this.value1; }

    public boolean getEnabled2() { return this.enabled2; }

    public String getStart2() { return this.start2; }

    public String getEnd2() { return this.end2; }

    public int getValue2() { return this.value2; }

    public boolean getEnabled3() { return this.enabled3; }

    public String getStart3() { return this.start3; }

    public String getEnd3() { return this.end3; }

    public int getValue3() { return this.value3; }
}
