/*
 * Applies the reply to a bill inquiry onto its BillReport. On success it copies the BillReportDto
 * fields into the report, turns the amount into a BigDecimal and calls onReported; on failure it
 * logs and calls onReportFailed. inProgress is cleared on every path, so execute can run again.
 */
package app.billing;

import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.dto.BillReportDto;
import java.math.BigDecimal;

final class BillReportCallback implements Callback {
    final BillReport    report;

    BillReportCallback(BillReport report)
    {
        this.report = report;
    }

    // region Methods (2)

    // Public Methods (2)

    @Override
    public final void onFailure(RequestError error)
    {
        report.logger.info("BillReportage exchanged failed e={}", error.getException());
        // The flag is cleared before the listener runs, so the listener can call execute again.
        report.inProgress = false;
        report.listener.onReportFailed(error.getException());
    }

    @Override
    public final void onSuccess(RequestResult result)
    {
        BillReportDto data;

        report.logger.info("BillReportage successfully exchanged");
        try {
            data = (BillReportDto)result.getResponse().getPayload();
            report.paid = data.isPaid();
            report.title = data.getTitle();
            report.subCompanyCode = data.getSubCompanyCode();
            report.referenceNumber = data.getReferenceNumber();
            report.type = data.getType();
            report.payDate = data.getPayDate();
            // A null amount stays null, so getAmount later supplies the default.
            report.amount = data.getAmount() != null ? new BigDecimal(data.getAmount()) :
                null;
            report.listener.onReported(report);
        } catch (Exception e) {
            report.logger.info("BillReportage exception occurred e={}", result);
            report.listener.onReportFailed(e);
              return;
        } finally {
            // The finally block also runs after the return in the catch, so the flag is cleared in
            // both cases.
            report.inProgress = false;
        }
    }

    // endregion Methods
}
