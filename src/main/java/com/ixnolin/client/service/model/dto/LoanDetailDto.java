package com.ixnolin.client.service.model.dto;

import com.ixnolin.dto.BaseDto;
import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The detail of a loan. Fields after the base ones: [string number] [string amount] [string status]
 * [int immatureCount] [int overdueCount] [int payedOffCount] [int overdueDays] [string
 * overdueAmount] [string penaltiesAmount] [string automaticPayment].
 */
public class LoanDetailDto extends BaseDto {
    private String number;
    private String amount;
    private String status;
    private int immatureCount;
    private int overdueCount;
    private int payedOffCount;
    private int overdueDays;
    private String overdueAmount;
    private String penaltiesAmount;
    private String automaticPayment;

    public final String getNumber() {
        return number;
    }

    public final String getAmount() {
        return amount;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final int getImmatureCount() {
        return immatureCount;
    }

    public final int getOverdueCount() {
        return overdueCount;
    }

    public final int getPayedOffCount() {
        return payedOffCount;
    }

    public final int getOverdueDays() {
        return overdueDays;
    }

    public final String getOverdueAmount() {
        return overdueAmount;
    }

    public final String getPenaltiesAmount() {
        return penaltiesAmount;
    }

    public final String getAutomaticPayment() {
        return automaticPayment;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.number = ((String) ObjectSerializer.read(dataInputStream));
        this.amount = ((String) ObjectSerializer.read(dataInputStream));
        this.status = ((String) ObjectSerializer.read(dataInputStream));
        this.immatureCount = dataInputStream.readInt();
        this.overdueCount = dataInputStream.readInt();
        this.payedOffCount = dataInputStream.readInt();
        this.overdueDays = dataInputStream.readInt();
        this.overdueAmount = ((String) ObjectSerializer.read(dataInputStream));
        this.penaltiesAmount = ((String) ObjectSerializer.read(dataInputStream));
        this.automaticPayment = ((String) ObjectSerializer.read(dataInputStream));
    }
}
