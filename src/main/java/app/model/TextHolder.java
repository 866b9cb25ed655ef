/*
 * Mutable holder for one text string, public and reassignable after construction.
 */
package app.model;

public class TextHolder {
    public String value;

    public TextHolder(String str) {
        this.value = str;
    }
}
