package ads;

import java.util.ArrayList;

/**
 * The promoted-apps list: the three lists hold one entry per app at the same index.
 */
public class AdsData {
    public static ArrayList<String> iconList = new ArrayList<String>();
    public static ArrayList<String> packageList = new ArrayList<String>();
    public static ArrayList<String> nameList = new ArrayList<String>();
    /**
     * Index into all three lists at once, so keep the lists the same length.
     */
    public static int selectedIndex;
    public static String marketLink;
}
