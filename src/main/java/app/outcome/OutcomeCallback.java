/*
 * Callback that receives an outcome event together with a string, an int and its outcome
 * parameters.
 */
package app.outcome;

import app.core.OutcomeEvent;

public interface OutcomeCallback {
    void onOutcome(String s, int i, OutcomeParams params, OutcomeEvent outcome);
}
