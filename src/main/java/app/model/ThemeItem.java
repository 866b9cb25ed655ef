package app.model;

/**
 * Theme entry pairing a style resource with its display colour as a hex string.
 */
public class ThemeItem {
    public int styleRes;
    public String colorHex;
    public String name;

    // The index names the theme; the colour resource is ignored.
    public ThemeItem(int index, int styleRes, int colorRes, String colorHex) {
        this.styleRes = styleRes;
        this.colorHex = colorHex;
        this.name = "Theme " + (index + 1);
    }
}
