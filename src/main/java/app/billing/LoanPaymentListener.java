/*
 * Receives a loan payment's progress: start, finish, and the load and commit outcomes.
 */
package app.billing;

public interface LoanPaymentListener {
    void onStarted();

    void onPaymentLoaded(LoanPaymentData info);

    void onLoadFailed(Exception e);

    void onFinished();

    void onPaymentCommitted(LoanPaymentData info);

    void onCommitFailed(Exception e);
}
