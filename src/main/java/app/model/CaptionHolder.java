/*
 * Mutable holder for a single caption string, set at construction.
 */
package app.model;

public class CaptionHolder {
    public String value;

    public CaptionHolder(String str) {
        this.value = str;
    }
}
