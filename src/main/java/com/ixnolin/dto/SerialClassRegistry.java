/*
 * Builds, once at class initialization, a fixed table that pairs short serial ids with DTO
 * classes. The static block resolves each class by name through loadClass and hands the id and
 * class to registerSerialClass, which appends the pair to two parallel arrays at index
 * serialCount. After initialization, serialIds[i] and serialClasses[i] describe the same entry for
 * every i below serialCount. 51 entries are registered, leaving 29 of the 80 slots unused. Readers
 * must bound their loops with serialCount, not the array length, because unused slots hold 0 and
 * null.
 */
package com.ixnolin.dto;

public final class SerialClassRegistry {

    /**
     * Counts the pairs stored so far, and is also the index the next registerSerialClass call
     * writes to; it is 51 once the static block finishes.
     */
    public static short serialCount = 0;
    /**
     * Ids are kept in registration order, not sorted: 35 and 36 come before 34, and 57 comes
     * before 45, so a search over this array cannot assume order. Ids such as 24, 37 to 42 and 58
     * to 64 have no entry.
     */
    public static final short serialIds[] = new short[80];
    /**
     * Shares its index with serialIds, so serialClasses[i] is the class for id serialIds[i]; both
     * arrays have a capacity of 80.
     */
    public static final Class serialClasses[] = new Class[80];
    /**
     * Each registered class has one cache field, filled by the static block when that class is
     * loaded; the number in a field's name is not necessarily the serial id it is registered
     * under.
     */
    static Class cachedClass1;
    static Class cachedClass2;
    static Class cachedClass3;
    static Class cachedClass4;
    static Class cachedClass5;
    static Class cachedClass6;
    static Class cachedClass7;
    static Class cachedClass8;
    static Class cachedClass9;
    static Class cachedClass10;
    static Class cachedClass11;
    static Class cachedClass12;
    static Class cachedClass13;
    static Class cachedClass14;
    static Class cachedClass15;
    static Class cachedClass16;
    static Class cachedClass17;
    static Class cachedClass18;
    static Class cachedClass19;
    static Class cachedClass20;
    static Class cachedClass21;
    static Class cachedClass22;
    static Class cachedClass23;
    static Class cachedClass24;
    static Class cachedClass25;
    static Class cachedClass26;
    static Class cachedClass27;
    static Class cachedClass28;
    static Class cachedClass29;
    static Class cachedClass30;
    static Class cachedClass31;
    static Class cachedClass32;
    static Class cachedClass33;
    static Class cachedClass34;
    static Class cachedClass35;
    static Class cachedClass36;
    static Class cachedClass37;
    static Class cachedClass38;
    static Class cachedClass39;
    static Class cachedClass40;
    static Class cachedClass41;
    static Class cachedClass42;
    static Class cachedClass43;
    static Class cachedClass44;
    static Class cachedClass45;
    static Class cachedClass46;
    /**
     * Numbering jumps from 46 to 60 here; these five caches back ids 65, 66, 67, 68 and 72.
     */
    static Class cachedClass60;
    static Class cachedClass61;
    static Class cachedClass62;
    static Class cachedClass63;
    static Class cachedClass68;

    /**
     * Class.forName resolves the name through this class's defining loader and initializes the
     * named class, so each DTO's own static initializers run while this table is being built.
     */
    private static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException is checked and cannot leave a static initializer, so it is
            // rethrown as an Error with the same message. Thrown from the static block, that Error
            // fails initialization of this class, and later uses of the class fail as well.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Appends one pair. Nothing here checks for a repeated id or class, so registering an id twice
     * leaves two entries.
     */
    private static void registerSerialClass(short serialID, Class c) {
        // The pair is written at the current count before the increment, so the first pair lands
        // at index 0 and serialCount ends one past the last filled slot.
        serialIds[serialCount] = serialID;
        serialClasses[serialCount] = c;
        // The pre-increment means the comparison sees the new count; with 51 registrations it
        // stays well below 80.
        if (++serialCount > 80) {
            throw new RuntimeException("Serial classes array size must be greater than " + 80);
        }
    }

    // maps each wire serial id to the DTO class it deserializes into
    static {
        // c is reused for every entry: each step assigns it either the freshly loaded class or the
        // cached one, and registerSerialClass reads it right after.
        Class c = null;
        // Each name is the DTO class the id stands for. Every class named here must be on the
        // classpath, or the whole table fails to build.
        if (cachedClass1 == null) c = cachedClass1 = loadClass("com.ixnolin.mobile.common.protocol.dto.LoginResponse");
        else c = cachedClass1;
        // Fields declared without an initializer start as null, so on this first pass every cache
        // is empty and loadClass runs; the else branch only reuses a class already stored in the
        // field.
        registerSerialClass((short) 1, c);
        if (cachedClass2 == null) c = cachedClass2 = loadClass("com.ixnolin.dto.AccountStatementDto");
        else c = cachedClass2;
        registerSerialClass((short) 2, c);
        if (cachedClass3 == null) c = cachedClass3 = loadClass("com.ixnolin.dto.CardStatementDto");
        else c = cachedClass3;
        registerSerialClass((short) 3, c);
        if (cachedClass4 == null) c = cachedClass4 = loadClass("com.ixnolin.client.api.model.dto.StatementListDto");
        else c = cachedClass4;
        registerSerialClass((short) 4, c);
        if (cachedClass5 == null) c = cachedClass5 = loadClass("com.ixnolin.dto.BillReportDto");
        else c = cachedClass5;
        registerSerialClass((short) 5, c);
        if (cachedClass6 == null) c = cachedClass6 = loadClass("com.ixnolin.dto.PaymentResult");
        else c = cachedClass6;
        registerSerialClass((short) 6, c);
        if (cachedClass7 == null) c = cachedClass7 = loadClass("com.ixnolin.dto.BillPayResult");
        else c = cachedClass7;
        registerSerialClass((short) 7, c);
        if (cachedClass8 == null) c = cachedClass8 = loadClass("com.ixnolin.dto.BranchInfoDto");
        else c = cachedClass8;
        registerSerialClass((short) 8, c);
        if (cachedClass9 == null) c = cachedClass9 = loadClass("com.ixnolin.dto.BranchInfoListDto");
        else c = cachedClass9;
        registerSerialClass((short) 9, c);
        if (cachedClass10 == null) c = cachedClass10 = loadClass("com.ixnolin.dto.DepositDto");
        else c = cachedClass10;
        registerSerialClass((short) 10, c);
        if (cachedClass11 == null) c = cachedClass11 = loadClass("com.ixnolin.dto.DepositListDto");
        else c = cachedClass11;
        registerSerialClass((short) 11, c);
        if (cachedClass12 == null) c = cachedClass12 = loadClass("com.ixnolin.client.api.model.dto.CardDto");
        else c = cachedClass12;
        registerSerialClass((short) 12, c);
        if (cachedClass13 == null) c = cachedClass13 = loadClass("com.ixnolin.client.api.model.dto.CardListDto");
        else c = cachedClass13;
        registerSerialClass((short) 13, c);
        if (cachedClass14 == null) c = cachedClass14 = loadClass("com.ixnolin.dto.IbanDto");
        else c = cachedClass14;
        registerSerialClass((short) 14, c);
        if (cachedClass15 == null) c = cachedClass15 = loadClass("com.ixnolin.dto.IncomingEventDto");
        else c = cachedClass15;
        registerSerialClass((short) 15, c);
        if (cachedClass16 == null) c = cachedClass16 = loadClass("com.ixnolin.dto.IncomingEventListDto");
        else c = cachedClass16;
        registerSerialClass((short) 16, c);
        if (cachedClass17 == null) c = cachedClass17 = loadClass("com.ixnolin.dto.PaymentServiceDto");
        else c = cachedClass17;
        registerSerialClass((short) 17, c);
        if (cachedClass18 == null) c = cachedClass18 = loadClass("com.ixnolin.dto.PaymentItemDto");
        else c = cachedClass18;
        registerSerialClass((short) 18, c);
        if (cachedClass19 == null) c = cachedClass19 = loadClass("com.ixnolin.dto.PaymentFieldDto");
        else c = cachedClass19;
        registerSerialClass((short) 19, c);
        if (cachedClass20 == null) c = cachedClass20 = loadClass("com.ixnolin.dto.ServiceListDto");
        else c = cachedClass20;
        registerSerialClass((short) 20, c);
        if (cachedClass21 == null) c = cachedClass21 = loadClass("com.ixnolin.dto.PeriodDto");
        else c = cachedClass21;
        registerSerialClass((short) 21, c);
        if (cachedClass22 == null) c = cachedClass22 = loadClass("com.ixnolin.dto.BaseDto");
        else c = cachedClass22;
        registerSerialClass((short) 22, c);
        if (cachedClass23 == null) c = cachedClass23 = loadClass("com.ixnolin.dto.TopupOperatorDto");
        else c = cachedClass23;
        registerSerialClass((short) 23, c);
        if (cachedClass24 == null) c = cachedClass24 = loadClass("com.ixnolin.dto.TopupResponseDto");
        else c = cachedClass24;
        // From here the serial id runs one ahead of the cache number because id 24 is skipped:
        // cachedClass24 is registered as 25 and cachedClass32 as 33.
        registerSerialClass((short) 25, c);
        if (cachedClass25 == null) c = cachedClass25 = loadClass("com.ixnolin.dto.ChargeDto");
        else c = cachedClass25;
        registerSerialClass((short) 26, c);
        if (cachedClass26 == null) c = cachedClass26 = loadClass("com.ixnolin.dto.TopupChargesResponse");
        else c = cachedClass26;
        registerSerialClass((short) 27, c);
        if (cachedClass27 == null) c = cachedClass27 = loadClass("com.ixnolin.dto.TransferDto");
        else c = cachedClass27;
        registerSerialClass((short) 28, c);
        if (cachedClass28 == null) c = cachedClass28 = loadClass("com.ixnolin.dto.TransferListDto");
        else c = cachedClass28;
        registerSerialClass((short) 29, c);
        if (cachedClass29 == null) c = cachedClass29 = loadClass("com.ixnolin.dto.TransfersResponse");
        else c = cachedClass29;
        registerSerialClass((short) 30, c);
        if (cachedClass30 == null) c = cachedClass30 = loadClass("com.ixnolin.client.service.model.dto.InterestPlanDto");
        else c = cachedClass30;
        registerSerialClass((short) 31, c);
        if (cachedClass31 == null) c = cachedClass31 = loadClass("com.ixnolin.client.service.model.dto.InterestPlanListDto");
        else c = cachedClass31;
        registerSerialClass((short) 32, c);
        if (cachedClass32 == null) c = cachedClass32 = loadClass("com.ixnolin.dto.RtgsTransferDto");
        else c = cachedClass32;
        registerSerialClass((short) 33, c);
        if (cachedClass33 == null) c = cachedClass33 = loadClass("com.ixnolin.client.service.model.dto.LoanDetailDto");
        else c = cachedClass33;
        // Ids 35 and 36 are registered before 34, so the loan entries occupy indexes 32, 33 and 34
        // in the order 35, 36, 34.
        registerSerialClass((short) 35, c);
        if (cachedClass34 == null) c = cachedClass34 = loadClass("com.ixnolin.client.service.model.dto.LoanSummaryDto");
        else c = cachedClass34;
        registerSerialClass((short) 36, c);
        if (cachedClass35 == null) c = cachedClass35 = loadClass("com.ixnolin.client.service.model.dto.LoanPaymentDto");
        else c = cachedClass35;
        registerSerialClass((short) 34, c);
        if (cachedClass36 == null) c = cachedClass36 = loadClass("com.ixnolin.dto.TopupOperatorListDto");
        else c = cachedClass36;
        registerSerialClass((short) 43, c);
        if (cachedClass37 == null) c = cachedClass37 = loadClass("com.ixnolin.dto.DepositTransferDto");
        else c = cachedClass37;
        registerSerialClass((short) 44, c);
        if (cachedClass38 == null) c = cachedClass38 = loadClass("com.ixnolin.client.service.model.dto.LoanListDto");
        else c = cachedClass38;
        // Id 57 is registered between 44 and 45, at index 37; a pair's position in the arrays
        // follows the order of these calls, not the id value.
        registerSerialClass((short) 57, c);
        if (cachedClass39 == null) c = cachedClass39 = loadClass("com.ixnolin.client.service.model.dto.LoanPlanDto");
        else c = cachedClass39;
        registerSerialClass((short) 45, c);
        if (cachedClass40 == null) c = cachedClass40 = loadClass("com.ixnolin.client.service.model.dto.LoanPlanListDto");
        else c = cachedClass40;
        registerSerialClass((short) 46, c);
        if (cachedClass41 == null) c = cachedClass41 = loadClass("com.ixnolin.dto.CurrencyRateDto");
        else c = cachedClass41;
        registerSerialClass((short) 47, c);
        if (cachedClass42 == null) c = cachedClass42 = loadClass("com.ixnolin.dto.CurrencyRateListDto");
        else c = cachedClass42;
        registerSerialClass((short) 48, c);
        if (cachedClass43 == null) c = cachedClass43 = loadClass("com.ixnolin.dto.PeriodListDto");
        else c = cachedClass43;
        registerSerialClass((short) 49, c);
        if (cachedClass44 == null) c = cachedClass44 = loadClass("com.ixnolin.dto.ChequeDto");
        else c = cachedClass44;
        registerSerialClass((short) 50, c);
        if (cachedClass45 == null) c = cachedClass45 = loadClass("com.ixnolin.dto.ChequeListDto");
        else c = cachedClass45;
        registerSerialClass((short) 51, c);
        if (cachedClass46 == null) c = cachedClass46 = loadClass("com.ixnolin.dto.StandingEventDto");
        else c = cachedClass46;
        registerSerialClass((short) 52, c);
        if (cachedClass60 == null) c = cachedClass60 = loadClass("com.ixnolin.dto.ReceiptDestinationParameter");
        else c = cachedClass60;
        // The last five entries, at indexes 46 to 50, use ids 65 to 68 and 72; after id 72 is
        // registered, serialCount is 51.
        registerSerialClass((short) 65, c);
        if (cachedClass61 == null) c = cachedClass61 = loadClass("com.ixnolin.dto.ReceiptDestinationParameterDto");
        else c = cachedClass61;
        registerSerialClass((short) 66, c);
        if (cachedClass62 == null) c = cachedClass62 = loadClass("com.ixnolin.dto.ReceiptDto");
        else c = cachedClass62;
        registerSerialClass((short) 67, c);
        if (cachedClass63 == null) c = cachedClass63 = loadClass("com.ixnolin.dto.ReceiptsDto");
        else c = cachedClass63;
        registerSerialClass((short) 68, c);
        if (cachedClass68 == null) c = cachedClass68 = loadClass("com.ixnolin.dto.TopupChargesDto");
        else c = cachedClass68;
        // This is the last registration. Adding another pair needs a new cache field or a direct
        // loadClass call, plus one more registerSerialClass call here, and the total must stay
        // within the 80 slots.
        registerSerialClass((short) 72, c);
    }
}
