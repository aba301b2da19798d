/*
 * Checks two billing model rules against real repository singletons. The first builds an
 * IncomingEventDto from a hand-written byte stream and checks that its amounts stay exact. The
 * second puts removed records straight into the repositories and checks that the sorted picker
 * lists leave them out. Singletons are released after each test so that state does not carry over.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.registry.Registry;
import com.ixnolin.dto.IncomingEventDto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {
    @After
    public void release() {
        // Both repositories are process-wide singletons, so items added by one test would
        // otherwise show up in the next.
        CardRepository.getInstance().release();
        DepositRepository.getInstance().release();
    }

    // An incoming transfer's amounts are kept as the bank sent them, cents and all.
    @Test
    public void anIncomingEventKeepsItsAmountsExact() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Bytes are written in the order and shape that readFrom consumes. Each string field has a
        // marker byte of 1 before its writeUTF. Any change to the DTO's format must be mirrored
        // here.
        out.writeBoolean(true);
        out.writeByte(0);
        for (String field : new String[] {"101-1", "101-2", "SO-1", "EV-1", "D-1", "Done", "1250.10", "0.10"}) {
            out.writeByte(1);
            out.writeUTF(field);
        }
        // Two trailing longs finish the record, so readFrom does not run out of input.
        out.writeLong(0);
        out.writeLong(0);
        IncomingEventDto dto = new IncomingEventDto();
        dto.readFrom(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        IncomingEvent event = new IncomingEvent(dto, DepositRepository.getInstance());
        // BigDecimal.equals also compares scale, so a value that came back as 1250.1 would fail
        // even though it is numerically equal.
        assertEquals(new BigDecimal("1250.10"), event.getTransactionAmount());
        assertEquals(new BigDecimal("0.10"), event.getTransferredAmount());
    }

    // A removed card or deposit stays out of the pickers' lists though it was the last one used.
    @Test
    public void aRemovedLastUsedCardOrDepositIsNotListed() {
        Card card = new Card();
        card.setId(9001);
        card.setRemoved(true);
        CardRepository.getInstance().items.add(card);
        // Registry marks id 9001 as last used, which is the case in which a removed record could
        // be pulled to the front of the list.
        Registry.getInstance().setValue("lastusedcardid", "9001");
        assertFalse(CardRepository.getInstance().getSortedCards().contains(card));
        Account deposit = new Account();
        deposit.setId(9001);
        deposit.setRemoved(true);
        DepositRepository.getInstance().items.add(deposit);
        Registry.getInstance().setValue("lastuseddepositid", "9001");
        assertFalse(DepositRepository.getInstance().getSortedDeposits().contains(deposit));
    }
}
