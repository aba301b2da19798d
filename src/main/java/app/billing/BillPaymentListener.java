/*
 * Receives the outcomes of BillPayment work; the callbacks call the paid and pay-id methods and
 * their failure counterparts.
 */
package app.billing;

public interface BillPaymentListener
{
    // region Methods (6)

    public abstract void onCleared();

    public abstract void onPaid(BillPayment payment);

    public abstract void onPayFailed(Exception e);

    public abstract void onRefreshed();

    public abstract void onUpdated(BillPayment payment);

    public abstract void onUpdateFailed(Exception e);

    // endregion Methods
}
