package app.outcome;

/**
 * Named by the outcome classes only; it carries nothing yet.
 */
public class OutcomeBody {
}
