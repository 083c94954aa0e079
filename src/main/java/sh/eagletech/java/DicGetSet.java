package sh.eagletech.java;

/**
 * One row of the app's data: a tutorial, or a program with the name of its output file (null for
 * a tutorial, or a program that prints nothing).
 */
public class DicGetSet {
    private final int id;
    /**
     * Orders the tutorials and can fall between whole numbers (2.5 sits between 2.0 and 3.0); for
     * a program it is a copy of its id.
     */
    private final double serial;
    private final String title;
    private final String link;
    private final String out;

    public DicGetSet(int id, double serial, String title, String link, String out) {
        this.id = id;
        this.serial = serial;
        this.title = title;
        this.link = link;
        this.out = out;
    }

    public int getId() {
        return id;
    }

    public double getSerial() {
        return serial;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getOut() {
        return out;
    }
}
