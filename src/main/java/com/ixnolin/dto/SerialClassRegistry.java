package com.ixnolin.dto;

/**
 * Static table pairing wire serial ids with classes. serialIds[i] belongs with serialClasses[i],
 * and only slots below serialCount hold entries.
 */
public final class SerialClassRegistry {

    public static short serialCount = 0;
    /**
     * The capacity 80 appears in both array sizes, in the overflow check and in its message, so
     * all four must change together.
     */
    public static final short serialIds[] = new short[80];
    public static final Class serialClasses[] = new Class[80];
    /**
     * One field per registration. The static block sets each to the class it loaded, and the field
     * keeps it afterwards.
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
    static Class cachedClass47;
    static Class cachedClass48;
    static Class cachedClass49;
    static Class cachedClass50;
    static Class cachedClass51;
    static Class cachedClass52;
    static Class cachedClass53;
    static Class cachedClass54;
    static Class cachedClass55;
    static Class cachedClass56;
    static Class cachedClass57;
    static Class cachedClass58;
    static Class cachedClass59;
    static Class cachedClass60;
    static Class cachedClass61;
    static Class cachedClass62;
    static Class cachedClass63;
    static Class cachedClass64;
    static Class cachedClass65;
    static Class cachedClass66;
    static Class cachedClass67;
    static Class cachedClass68;
    static Class cachedClass69;
    static Class cachedClass70;

    /**
     * Turns a missing class into NoClassDefFoundError. Thrown from the static block, it aborts
     * initialization of this class, and any later use of SerialClassRegistry also fails with
     * NoClassDefFoundError.
     */
    private static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException _ex) {
            throw new NoClassDefFoundError(_ex.getMessage());
        }
    }

    /**
     * Writes the pair at the current count, then increments it, so serialCount always equals the
     * number of filled slots. Slots fill in call order, one per call.
     */
    private static void registerSerialClass(short serialID, Class c) {
        serialIds[serialCount] = serialID;
        serialClasses[serialCount] = c;
        if (++serialCount > 80) {
            throw new RuntimeException("Serial classes array size must be greater than " + 80);
        }
    }

    // maps each wire serial id to the DTO class it deserializes into
    static {
        Class c = null;
        // Names are loaded from package com.ixnolin.a.a.a.a, so com.ixnolin.a.a.a.a.bk is a different
        // class from bk in this package. Every class named in this block must be on the classpath,
        // or the whole table fails to build.
        if (cachedClass1 == null) c = cachedClass1 = loadClass("com.ixnolin.a.a.a.a.ad");
        else c = cachedClass1;
        registerSerialClass((short) 1, c);
        if (cachedClass2 == null) c = cachedClass2 = loadClass("com.ixnolin.a.a.a.a.ae");
        else c = cachedClass2;
        registerSerialClass((short) 2, c);
        if (cachedClass3 == null) c = cachedClass3 = loadClass("com.ixnolin.a.a.a.a.ah");
        else c = cachedClass3;
        registerSerialClass((short) 3, c);
        if (cachedClass4 == null) c = cachedClass4 = loadClass("com.ixnolin.a.a.a.a.l");
        else c = cachedClass4;
        registerSerialClass((short) 4, c);
        if (cachedClass5 == null) c = cachedClass5 = loadClass("com.ixnolin.a.a.a.a.m");
        else c = cachedClass5;
        registerSerialClass((short) 5, c);
        if (cachedClass6 == null) c = cachedClass6 = loadClass("com.ixnolin.a.a.a.a.n");
        else c = cachedClass6;
        registerSerialClass((short) 6, c);
        if (cachedClass7 == null) c = cachedClass7 = loadClass("com.ixnolin.a.a.a.a.o");
        else c = cachedClass7;
        registerSerialClass((short) 7, c);
        if (cachedClass8 == null) c = cachedClass8 = loadClass("com.ixnolin.a.a.a.a.p");
        else c = cachedClass8;
        registerSerialClass((short) 8, c);
        if (cachedClass9 == null) c = cachedClass9 = loadClass("com.ixnolin.a.a.a.a.t");
        else c = cachedClass9;
        registerSerialClass((short) 9, c);
        if (cachedClass10 == null) c = cachedClass10 = loadClass("com.ixnolin.a.a.a.a.q");
        else c = cachedClass10;
        registerSerialClass((short) 10, c);
        if (cachedClass11 == null) c = cachedClass11 = loadClass("com.ixnolin.a.a.a.a.r");
        else c = cachedClass11;
        registerSerialClass((short) 11, c);
        if (cachedClass12 == null) c = cachedClass12 = loadClass("com.ixnolin.a.a.a.a.s");
        else c = cachedClass12;
        registerSerialClass((short) 12, c);
        if (cachedClass13 == null) c = cachedClass13 = loadClass("com.ixnolin.a.a.a.a.v");
        else c = cachedClass13;
        registerSerialClass((short) 13, c);
        if (cachedClass14 == null) c = cachedClass14 = loadClass("com.ixnolin.a.a.a.a.x");
        else c = cachedClass14;
        registerSerialClass((short) 14, c);
        if (cachedClass15 == null) c = cachedClass15 = loadClass("com.ixnolin.a.a.a.a.y");
        else c = cachedClass15;
        registerSerialClass((short) 15, c);
        if (cachedClass16 == null) c = cachedClass16 = loadClass("com.ixnolin.a.a.a.a.z");
        else c = cachedClass16;
        registerSerialClass((short) 16, c);
        if (cachedClass17 == null) c = cachedClass17 = loadClass("com.ixnolin.a.a.a.a.aa");
        else c = cachedClass17;
        registerSerialClass((short) 17, c);
        if (cachedClass18 == null) c = cachedClass18 = loadClass("com.ixnolin.a.a.a.a.ac");
        else c = cachedClass18;
        registerSerialClass((short) 18, c);
        if (cachedClass19 == null) c = cachedClass19 = loadClass("com.ixnolin.a.a.a.a.ak");
        else c = cachedClass19;
        registerSerialClass((short) 19, c);
        if (cachedClass20 == null) c = cachedClass20 = loadClass("com.ixnolin.a.a.a.a.af");
        else c = cachedClass20;
        registerSerialClass((short) 20, c);
        if (cachedClass21 == null) c = cachedClass21 = loadClass("com.ixnolin.a.a.a.a.ag");
        else c = cachedClass21;
        registerSerialClass((short) 21, c);
        if (cachedClass22 == null) c = cachedClass22 = loadClass("com.ixnolin.a.a.a.a.an");
        else c = cachedClass22;
        registerSerialClass((short) 22, c);
        if (cachedClass23 == null) c = cachedClass23 = loadClass("com.ixnolin.a.a.a.a.ao");
        else c = cachedClass23;
        registerSerialClass((short) 23, c);
        if (cachedClass24 == null) c = cachedClass24 = loadClass("com.ixnolin.a.a.a.a.at");
        else c = cachedClass24;
        // Slot and id drift apart from here: no class takes id 24, so id 25 lands in slot 23. Ids
        // need to be unique, not contiguous.
        registerSerialClass((short) 25, c);
        if (cachedClass25 == null) c = cachedClass25 = loadClass("com.ixnolin.a.a.a.a.av");
        else c = cachedClass25;
        registerSerialClass((short) 26, c);
        if (cachedClass26 == null) c = cachedClass26 = loadClass("com.ixnolin.a.a.a.a.au");
        else c = cachedClass26;
        registerSerialClass((short) 27, c);
        if (cachedClass27 == null) c = cachedClass27 = loadClass("com.ixnolin.a.a.a.a.aw");
        else c = cachedClass27;
        registerSerialClass((short) 28, c);
        if (cachedClass28 == null) c = cachedClass28 = loadClass("com.ixnolin.a.a.a.a.ax");
        else c = cachedClass28;
        registerSerialClass((short) 29, c);
        if (cachedClass29 == null) c = cachedClass29 = loadClass("com.ixnolin.a.a.a.a.bi");
        else c = cachedClass29;
        registerSerialClass((short) 30, c);
        if (cachedClass30 == null) c = cachedClass30 = loadClass("com.ixnolin.a.a.a.a.bh");
        else c = cachedClass30;
        registerSerialClass((short) 31, c);
        if (cachedClass31 == null) c = cachedClass31 = loadClass("com.ixnolin.a.a.a.a.az");
        else c = cachedClass31;
        registerSerialClass((short) 32, c);
        if (cachedClass32 == null) c = cachedClass32 = loadClass("com.ixnolin.a.a.a.a.bo");
        else c = cachedClass32;
        registerSerialClass((short) 33, c);
        if (cachedClass33 == null) c = cachedClass33 = loadClass("com.ixnolin.a.a.a.a.bv");
        else c = cachedClass33;
        registerSerialClass((short) 35, c);
        if (cachedClass34 == null) c = cachedClass34 = loadClass("com.ixnolin.a.a.a.a.bj");
        else c = cachedClass34;
        registerSerialClass((short) 36, c);
        if (cachedClass35 == null) c = cachedClass35 = loadClass("com.ixnolin.a.a.a.a.ap");
        else c = cachedClass35;
        // Id 34 is registered after 35 and 36 and lands in slot 34, behind them. Code reading the
        // table must not assume the ids are sorted.
        registerSerialClass((short) 34, c);
        if (cachedClass36 == null) c = cachedClass36 = loadClass("com.ixnolin.a.a.a.a.aq");
        else c = cachedClass36;
        registerSerialClass((short) 43, c);
        if (cachedClass37 == null) c = cachedClass37 = loadClass("com.ixnolin.a.a.a.a.bq");
        else c = cachedClass37;
        registerSerialClass((short) 44, c);
        if (cachedClass38 == null) c = cachedClass38 = loadClass("com.ixnolin.a.a.a.a.ar");
        else c = cachedClass38;
        // Id 57 sits between 44 and 45. Its slot comes from the call's position in this block, not
        // from the id.
        registerSerialClass((short) 57, c);
        if (cachedClass39 == null) c = cachedClass39 = loadClass("com.ixnolin.a.a.a.a.bf");
        else c = cachedClass39;
        registerSerialClass((short) 45, c);
        if (cachedClass40 == null) c = cachedClass40 = loadClass("com.ixnolin.a.a.a.a.be");
        else c = cachedClass40;
        registerSerialClass((short) 46, c);
        if (cachedClass41 == null) c = cachedClass41 = loadClass("com.ixnolin.a.a.a.a.ba");
        else c = cachedClass41;
        registerSerialClass((short) 47, c);
        if (cachedClass42 == null) c = cachedClass42 = loadClass("com.ixnolin.a.a.a.a.as");
        else c = cachedClass42;
        registerSerialClass((short) 48, c);
        if (cachedClass43 == null) c = cachedClass43 = loadClass("com.ixnolin.a.a.a.a.ay");
        else c = cachedClass43;
        registerSerialClass((short) 49, c);
        if (cachedClass44 == null) c = cachedClass44 = loadClass("com.ixnolin.a.a.a.a.bb");
        else c = cachedClass44;
        registerSerialClass((short) 50, c);
        if (cachedClass45 == null) c = cachedClass45 = loadClass("com.ixnolin.a.a.a.a.bc");
        else c = cachedClass45;
        registerSerialClass((short) 51, c);
        if (cachedClass46 == null) c = cachedClass46 = loadClass("com.ixnolin.a.a.a.a.bd");
        else c = cachedClass46;
        registerSerialClass((short) 52, c);
        if (cachedClass47 == null) c = cachedClass47 = loadClass("com.ixnolin.a.a.a.a.bg");
        else c = cachedClass47;
        registerSerialClass((short) 58, c);
        if (cachedClass48 == null) c = cachedClass48 = loadClass("com.ixnolin.a.a.a.a.f");
        else c = cachedClass48;
        // Ids 41 and 42, then 37 to 39, follow the 40s and 50s. Id 40 is never registered.
        registerSerialClass((short) 41, c);
        if (cachedClass49 == null) c = cachedClass49 = loadClass("com.ixnolin.a.a.a.a.e");
        else c = cachedClass49;
        registerSerialClass((short) 42, c);
        if (cachedClass50 == null) c = cachedClass50 = loadClass("com.ixnolin.a.a.a.a.d");
        else c = cachedClass50;
        registerSerialClass((short) 37, c);
        if (cachedClass51 == null) c = cachedClass51 = loadClass("com.ixnolin.a.a.a.a.c");
        else c = cachedClass51;
        registerSerialClass((short) 38, c);
        if (cachedClass52 == null) c = cachedClass52 = loadClass("com.ixnolin.a.a.a.a.am");
        else c = cachedClass52;
        registerSerialClass((short) 39, c);
        if (cachedClass53 == null) c = cachedClass53 = loadClass("com.ixnolin.a.a.a.a.u");
        else c = cachedClass53;
        registerSerialClass((short) 53, c);
        if (cachedClass54 == null) c = cachedClass54 = loadClass("com.ixnolin.a.a.a.a.w");
        else c = cachedClass54;
        registerSerialClass((short) 54, c);
        if (cachedClass55 == null) c = cachedClass55 = loadClass("com.ixnolin.a.a.a.a.ai");
        else c = cachedClass55;
        registerSerialClass((short) 55, c);
        if (cachedClass56 == null) c = cachedClass56 = loadClass("com.ixnolin.a.a.a.a.aj");
        else c = cachedClass56;
        registerSerialClass((short) 56, c);
        if (cachedClass57 == null) c = cachedClass57 = loadClass("com.ixnolin.a.a.a.a.ab");
        else c = cachedClass57;
        // Ids 59 to 61 are never used; numbering resumes at 62.
        registerSerialClass((short) 62, c);
        if (cachedClass58 == null) c = cachedClass58 = loadClass("com.ixnolin.a.a.a.a.k");
        else c = cachedClass58;
        registerSerialClass((short) 63, c);
        if (cachedClass59 == null) c = cachedClass59 = loadClass("com.ixnolin.a.a.a.a.i");
        else c = cachedClass59;
        registerSerialClass((short) 64, c);
        if (cachedClass60 == null) c = cachedClass60 = loadClass("com.ixnolin.a.a.a.a.bl");
        else c = cachedClass60;
        registerSerialClass((short) 65, c);
        if (cachedClass61 == null) c = cachedClass61 = loadClass("com.ixnolin.a.a.a.a.bk");
        else c = cachedClass61;
        registerSerialClass((short) 66, c);
        if (cachedClass62 == null) c = cachedClass62 = loadClass("com.ixnolin.a.a.a.a.bm");
        else c = cachedClass62;
        registerSerialClass((short) 67, c);
        if (cachedClass63 == null) c = cachedClass63 = loadClass("com.ixnolin.a.a.a.a.bn");
        else c = cachedClass63;
        registerSerialClass((short) 68, c);
        if (cachedClass64 == null) c = cachedClass64 = loadClass("com.ixnolin.a.a.a.a.a");
        else c = cachedClass64;
        registerSerialClass((short) 69, c);
        if (cachedClass65 == null) c = cachedClass65 = loadClass("com.ixnolin.a.a.a.a.b");
        else c = cachedClass65;
        registerSerialClass((short) 70, c);
        if (cachedClass66 == null) c = cachedClass66 = loadClass("com.ixnolin.a.a.a.a.bu");
        else c = cachedClass66;
        // Id 73 is registered before 71 and 72.
        registerSerialClass((short) 73, c);
        if (cachedClass67 == null) c = cachedClass67 = loadClass("com.ixnolin.a.a.a.a.bt");
        else c = cachedClass67;
        registerSerialClass((short) 71, c);
        if (cachedClass68 == null) c = cachedClass68 = loadClass("com.ixnolin.a.a.a.a.br");
        else c = cachedClass68;
        registerSerialClass((short) 72, c);
        if (cachedClass69 == null) c = cachedClass69 = loadClass("com.ixnolin.a.a.a.a.bs");
        else c = cachedClass69;
        registerSerialClass((short) 74, c);
        if (cachedClass70 == null) c = cachedClass70 = loadClass("com.ixnolin.a.a.a.a.j");
        else c = cachedClass70;
        // Last of 70 registrations: this pair fills slot 69, and serialCount ends at 70, leaving
        // 10 of the 80 slots empty. No id or class name repeats in the block, so each id has
        // exactly one slot.
        registerSerialClass((short) 75, c);
    }
}
