package app.model;

/**
 * Theme entry pairing a style resource with its display colour as a hex string.
 */
public class ThemeItem {
    public int styleRes;
    public String colorHex;

    // Only the style resource and the hex colour are kept; index and colour resource are ignored.
    public ThemeItem(int index, int styleRes, int colorRes, String colorHex) {
        this.styleRes = styleRes;
        this.colorHex = colorHex;
    }
}
