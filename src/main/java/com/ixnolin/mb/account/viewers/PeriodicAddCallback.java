package com.ixnolin.mb.account.viewers;

import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.MessageButtons;
import com.telvavex.ui.gadget.MessageIcon;
import com.ixnolin.dto.RtgsTransferDto;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.StringIds;

import app.billing.PeriodicRepository;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;

final class PeriodicAddCallback implements Callback {

    final PeriodicAdd periodicAdd;

    PeriodicAddCallback(PeriodicAdd periodicAdd) {
        this.periodicAdd = periodicAdd;
    }

    @Override
    public void onFailure(RequestError requestError) {
        // The progress dialog is hidden on both error and success.
        periodicAdd.progressDialog.hide();
        Exception responseError = requestError.getException();
        String noConnectionMessage = periodicAdd.getResources().getString(StringIds.periodicAddError);
        // The "periodicadd" key and the periodicAddError text go to ErrorMessages.describe along
        // with the exception.
        String message = ErrorMessages.describe(responseError, noConnectionMessage, "periodicadd");
        MessageBox.show(periodicAdd, message, MessageButtons.Default, MessageIcon.Error);
    }

    @Override
    public void onSuccess(RequestResult requestResult) {
        periodicAdd.progressDialog.hide();
        // On success, the stored periodics of the request's deposit are deleted before the result
        // is shown.
        PeriodicRepository.getInstance().deleteByDeposit(periodicAdd.periodicRequest.getDeposit());
        Object body = requestResult.getResponse().getPayload();
        // The response body must be an RtgsTransferDto, otherwise the cast throws.
        RtgsTransferDto dto = (RtgsTransferDto) body;
        // The reference id is appended directly after the success text.
        String message = periodicAdd.getResources().getString(StringIds.periodicAddSuccess) + dto.getReferenceId();
        // The confirm button of the success box is handled by DepositInfoCloseListener, which is
        // given this callback.
        MessageBox.show(periodicAdd, message).setOnConfirmListener(new DepositInfoCloseListener(this));
    }
}
