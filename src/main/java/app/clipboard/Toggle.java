/*
 * Stateless class whose constructor takes a boolean and keeps nothing.
 */
package app.clipboard;

public class Toggle {

    public Toggle(boolean enabled) {
    }
}
