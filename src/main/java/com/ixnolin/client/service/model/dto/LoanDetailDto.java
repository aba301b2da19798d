/*
 * Decodes one loan's detail in a fixed sequence after the base fields and then offers it through
 * getters, with setStatus the only way to change a value afterwards. Amounts come in two forms,
 * some as strings and some as decimals. The two installment dates use zero to mean no date, so
 * callers must expect null there.
 */
package com.ixnolin.client.service.model.dto;

import com.ixnolin.dto.BaseDto;
import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The detail of a loan. Fields after the base ones: [string number] [string amount] [string status]
 * [int immatureCount] [int overdueCount] [int payedOffCount] [int overdueDays] [string
 * overdueAmount] [string penaltiesAmount] [string automaticPayment] [decimal installmentAmount]
 * [decimal finalInstallmentAmount] [decimal procedureCostsAmount] [decimal totalAmount] [decimal
 * paidAmount] [decimal remainingAmount] [int totalInstallmentCount] [int installmentFrequency]
 * [date firstInstallmentDate] [date lastInstallmentDate] [string billId] [string payId] [string
 * debitAccount].
 */
public class LoanDetailDto extends BaseDto {
    /**
     * The fields are declared in the same order in which readFrom reads them.
     */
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
    private BigDecimal installmentAmount;
    private BigDecimal finalInstallmentAmount;
    private BigDecimal procedureCostsAmount;
    private BigDecimal totalAmount;
    private BigDecimal paidAmount;
    private BigDecimal remainingAmount;
    private int totalInstallmentCount;
    private int installmentFrequency;
    private Date firstInstallmentDate;
    private Date lastInstallmentDate;
    private String billId;
    private String payId;
    private String debitAccount;

    public final String getNumber() {
        return number;
    }

    public final String getAmount() {
        return amount;
    }

    public final String getStatus() {
        return status;
    }

    /**
     * The only setter; every other field keeps the value read from the stream.
     */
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

    public final BigDecimal getInstallmentAmount() {
        return installmentAmount;
    }

    public final BigDecimal getFinalInstallmentAmount() {
        return finalInstallmentAmount;
    }

    public final BigDecimal getProcedureCostsAmount() {
        return procedureCostsAmount;
    }

    public final BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public final BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public final BigDecimal getRemainingAmount() {
        return remainingAmount;
    }

    public final int getTotalInstallmentCount() {
        return totalInstallmentCount;
    }

    public final int getInstallmentFrequency() {
        return installmentFrequency;
    }

    public final Date getFirstInstallmentDate() {
        return firstInstallmentDate;
    }

    public final Date getLastInstallmentDate() {
        return lastInstallmentDate;
    }

    public final String getBillId() {
        return billId;
    }

    public final String getPayId() {
        return payId;
    }

    public final String getDebitAccount() {
        return debitAccount;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        // The base fields come first in the stream, so this call must stay at the top.
        super.readFrom(dataInputStream);
        this.number = ((String) ObjectSerializer.read(dataInputStream));
        // This amount is plain text, unlike the decimal amounts read further down.
        this.amount = ((String) ObjectSerializer.read(dataInputStream));
        this.status = ((String) ObjectSerializer.read(dataInputStream));
        // Four counts in a row, each four big-endian bytes; swapping any two of these reads would
        // silently swap their meanings, because nothing in the stream labels them.
        this.immatureCount = dataInputStream.readInt();
        this.overdueCount = dataInputStream.readInt();
        this.payedOffCount = dataInputStream.readInt();
        this.overdueDays = dataInputStream.readInt();
        // These three values stay strings, so no numeric check is made on them here.
        this.overdueAmount = ((String) ObjectSerializer.read(dataInputStream));
        this.penaltiesAmount = ((String) ObjectSerializer.read(dataInputStream));
        this.automaticPayment = ((String) ObjectSerializer.read(dataInputStream));
        // Six decimals in sequence; each readDecimal must line up with the server's order, or
        // every later field is misread.
        this.installmentAmount = ObjectSerializer.readDecimal(dataInputStream);
        this.finalInstallmentAmount = ObjectSerializer.readDecimal(dataInputStream);
        this.procedureCostsAmount = ObjectSerializer.readDecimal(dataInputStream);
        this.totalAmount = ObjectSerializer.readDecimal(dataInputStream);
        this.paidAmount = ObjectSerializer.readDecimal(dataInputStream);
        this.remainingAmount = ObjectSerializer.readDecimal(dataInputStream);
        // Two more raw ints, read before the two dates.
        this.totalInstallmentCount = dataInputStream.readInt();
        this.installmentFrequency = dataInputStream.readInt();
        // Holds each raw long in turn; both dates share this variable.
        long dateMillis;
        // Zero means no date, and the field then stays null; any other value, say 86400000,
        // becomes a Date one day after the epoch.
        if ((dateMillis = dataInputStream.readLong()) != 0L) this.firstInstallmentDate = new Date(dateMillis);
        // Read even when the first date was zero, so the stream stays aligned for the strings that
        // follow.
        if ((dateMillis = dataInputStream.readLong()) != 0L) this.lastInstallmentDate = new Date(dateMillis);
        // The last three fields are strings; a null read leaves the field null.
        this.billId = ((String) ObjectSerializer.read(dataInputStream));
        this.payId = ((String) ObjectSerializer.read(dataInputStream));
        // This is the last field read; nothing checks that the stream is exhausted afterwards.
        this.debitAccount = ((String) ObjectSerializer.read(dataInputStream));
    }
}
