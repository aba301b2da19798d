package app.billing;

/**
 * Receives the stages of BillReport.execute: queued, failed, or filled from the reply.
 */
public interface BillReportListener 
{
    // region Methods (3)

    public abstract void onComplete();

    public abstract void onReportFailed(Exception e);

    public abstract void onReported(BillReport billReport);

    // endregion Methods
}
