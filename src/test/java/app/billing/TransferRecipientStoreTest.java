/*
 * Checks that TransferRecipientStore writes a recorded transfer to storage, and that
 * TransactionGroup later reads it back filtered by transfer type.
 */
package app.billing;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransferRecipientStoreTest {
    // A recorded payment is read back from the table after the cache is dropped, in its own group only.
    @Test
    public void recordedTransfersSurviveReloadInTheirGroup() {
        TransferResult payment = new TransferResult(TransferType.PaymentLoan);
        payment.setAmount(new BigDecimal("1500"));
        payment.setReferenceNumber("T9");
        TransferRecipientStore.getInstance().add(payment);
        // Dropping the cache forces the read below to come from the stored table, not from memory.
        TransferRecipientStore.getInstance().release();

        TransferResult read = (TransferResult) new TransactionGroup(TransferType.PaymentLoan, "").getTransfers().get(0);
        assertEquals("T9", read.getReferenceNumber());
        assertEquals(new BigDecimal("1500"), read.getAmount());
        // A group of another type must stay empty, which shows that the lookup filters by type.
        assertEquals(0, new TransactionGroup(TransferType.PaymentBill, "").getTransfers().size());
        // Released again so that the singleton's cache does not leak into other tests.
        TransferRecipientStore.getInstance().release();
    }
}
