package com.ixnolin.dto;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One input field of a payment item. Fields after the base ones: .
 */
public class PaymentFieldDto extends BaseDto {

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
    }
}
