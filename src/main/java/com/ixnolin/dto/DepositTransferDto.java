/*
 * Decodes the checks that a deposit transfer asks for: after the base fields come three one-byte
 * flags, and the getters only report them. toString builds a text of the three flags.
 */
package com.ixnolin.dto;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Three flags read with readBoolean, one byte each, in the order otp, second password, ticket; any
 * nonzero byte reads as true. Unlike the other records here, readFrom is not final, so a subclass
 * may override it.
 */
public class DepositTransferDto extends BaseDto {
    private boolean otpConstraint;
    private boolean secondPasswordConstraint;
    private boolean ticketConstraint;

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        // The three reads must stay in this order: all are booleans, so a swap would decode
        // without error but assign each flag to the wrong check.
        this.otpConstraint = dataInputStream.readBoolean();
        this.secondPasswordConstraint = dataInputStream.readBoolean();
        this.ticketConstraint = dataInputStream.readBoolean();
    }

    public final boolean isOtpConstraint() {
        return otpConstraint;
    }

    public final boolean isSecondPasswordConstraint() {
        return secondPasswordConstraint;
    }

    public final boolean isTicketConstraint() {
        return ticketConstraint;
    }

    @Override
    public String toString() {
        return "DepositTransferDto{" +
                ", otpConstraint=" + otpConstraint +
                ", secondPasswordConstraint=" + secondPasswordConstraint +
                ", ticketConstraint=" + ticketConstraint +
                '}';
    }
}
