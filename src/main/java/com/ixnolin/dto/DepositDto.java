/*
 * Decodes one deposit of the user: three strings, three decimals, a string and a one-byte flag,
 * all after the base fields. DepositListDto reads an array of this class, so this layout is also
 * the element layout of that list.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * One deposit of the user. Fields after the base ones: [string number] [string currency code]
 * [string type] [decimal withdrawable] [decimal netDeposited] [decimal blockedBalance] [string iban]
 * [boolean chequeAsWithdrawalMethod].
 */
public class DepositDto extends BaseDto {
    private String number;
    private String currency;
    private String type;
    private BigDecimal withdrawable;
    private BigDecimal netDeposited;
    private BigDecimal blockedBalance;
    private String iban;
    private boolean chequeAsWithdrawalMethod;

    public final String getNumber() {
        return number;
    }

    public final String getCurrency() {
        return currency;
    }

    public final String getType() {
        return type;
    }

    public final BigDecimal getWithdrawable() {
        return withdrawable;
    }

    public final BigDecimal getNetDeposited() {
        return netDeposited;
    }

    public final BigDecimal getBlockedBalance() {
        return blockedBalance;
    }

    public final String getIban() {
        return iban;
    }

    public final boolean isChequeAsWithdrawalMethod() {
        return chequeAsWithdrawalMethod;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.number = ((String) ObjectSerializer.read(dataInputStream));
        this.currency = ((String) ObjectSerializer.read(dataInputStream));
        this.type = ((String) ObjectSerializer.read(dataInputStream));
        // The three decimals share a type, so reordering these reads still decodes but silently
        // swaps the balances; keep them matching the stream.
        this.withdrawable = ObjectSerializer.readDecimal(dataInputStream);
        this.netDeposited = ObjectSerializer.readDecimal(dataInputStream);
        this.blockedBalance = ObjectSerializer.readDecimal(dataInputStream);
        // The IBAN comes after the balances, not with the other strings, so it cannot be moved up
        // next to them.
        this.iban = ((String) ObjectSerializer.read(dataInputStream));
        // This is the last byte of the record, and any nonzero value reads as true. If the stream
        // ends here, readBoolean throws EOFException, and the earlier fields are already set.
        this.chequeAsWithdrawalMethod = dataInputStream.readBoolean();
    }
}
