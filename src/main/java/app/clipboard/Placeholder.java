/*
 * Empty class with no fields or methods.
 */
package app.clipboard;

public class Placeholder {
}
