package app.core;

/**
 * Named by the outcome classes only; it carries nothing yet.
 */
public class OutcomeEvent {
}
