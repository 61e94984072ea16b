/*
 * Holds one power-management record: an id, an `always` string, and three on/off string pairs. The
 * second and third pairs each carry an enabled flag. Every value is fixed by the constructor
 * except the id, which setId can replace.
 */
package roomdb;

public class PowerManagement {

    private int id;

    private String always;
    private String on;
    private String off;
    private boolean enabled2;
    private String on2;
    private String off2;
    private boolean enabled3;
    private String on3;
    private String off3;

    public PowerManagement(int id, String always, String on, String off, boolean enabled2, String on2, String off2,
                           boolean enabled3, String on3, String off3) {

        this.id = id;

        this.always = always;
        this.on = on;
        this.off = off;

        this.enabled2 = enabled2;
        this.on2 = on2;
        this.off2 = off2;

        this.enabled3 = enabled3;
        this.on3 = on3;
        this.off3 = off3;
    }

    /**
     * The id is the only field that can change after construction; all other fields are read-only.
     */
    public int getId() { return this.id; }
    public void setId(int id) { this.id = id;}

    public String getAlways() { return this.always; }

    public String getOn() { return this.on; }

    public String getOff() { return this.off; }

    public boolean getEnabled2() { return this.enabled2; }

    public String getOn2() { return this.on2; }

    public String getOff2() { return this.off2; }

    public boolean getEnabled3() { return this.enabled3; }

    public String getOn3() { return this.on3; }

    public String getOff3() { return this.off3; }
}
