package com.ixnolin.resources;

/**
 * Same id format as the layout ids, with type byte 0x04. There are 72 entries from 0x7f040000 to
 * 0x7f040047 with no gaps; 0x7f04002a, for example, is entry 42. A dimension id and a layout id
 * can share their low 16 bits, as 0x7f040010 and 0x7f030010 do. Only the type byte tells them
 * apart, so the two classes must not be mixed up.
 */
public final class DimenIds2 {
        public static int dimen7f040000 = 0x7f040000;
        public static int dimen7f040001 = 0x7f040001;
        public static int dimen7f040002 = 0x7f040002;
        public static int dimen7f040003 = 0x7f040003;
        public static int dimen7f040004 = 0x7f040004;
        public static int dimen7f040005 = 0x7f040005;
        public static int dimen7f040006 = 0x7f040006;
        public static int dimen7f040007 = 0x7f040007;
        public static int dimen7f040008 = 0x7f040008;
        public static int dimen7f040009 = 0x7f040009;
        public static int dimen7f04000a = 0x7f04000a;
        public static int dimen7f04000b = 0x7f04000b;
        public static int dimen7f04000c = 0x7f04000c;
        public static int dimen7f04000d = 0x7f04000d;
        public static int dimen7f04000e = 0x7f04000e;
        public static int dimen7f04000f = 0x7f04000f;
        public static int dimen7f040010 = 0x7f040010;
        public static int dimen7f040011 = 0x7f040011;
        public static int dimen7f040012 = 0x7f040012;
        public static int dimen7f040013 = 0x7f040013;
        public static int dimen7f040014 = 0x7f040014;
        public static int dimen7f040015 = 0x7f040015;
        public static int dimen7f040016 = 0x7f040016;
        public static int dimen7f040017 = 0x7f040017;
        public static int dimen7f040018 = 0x7f040018;
        public static int dimen7f040019 = 0x7f040019;
        public static int dimen7f04001a = 0x7f04001a;
        public static int dimen7f04001b = 0x7f04001b;
        public static int dimen7f04001c = 0x7f04001c;
        public static int dimen7f04001d = 0x7f04001d;
        public static int dimen7f04001e = 0x7f04001e;
        public static int dimen7f04001f = 0x7f04001f;
        public static int dimen7f040020 = 0x7f040020;
        public static int dimen7f040021 = 0x7f040021;
        public static int dimen7f040022 = 0x7f040022;
        public static int dimen7f040023 = 0x7f040023;
        public static int dimen7f040024 = 0x7f040024;
        public static int dimen7f040025 = 0x7f040025;
        public static int dimen7f040026 = 0x7f040026;
        public static int dimen7f040027 = 0x7f040027;
        public static int dimen7f040028 = 0x7f040028;
        public static int dimen7f040029 = 0x7f040029;
        public static int dimen7f04002a = 0x7f04002a;
        public static int dimen7f04002b = 0x7f04002b;
        public static int dimen7f04002c = 0x7f04002c;
        public static int dimen7f04002d = 0x7f04002d;
        public static int dimen7f04002e = 0x7f04002e;
        public static int dimen7f04002f = 0x7f04002f;
        public static int dimen7f040030 = 0x7f040030;
        public static int dimen7f040031 = 0x7f040031;
        public static int dimen7f040032 = 0x7f040032;
        public static int dimen7f040033 = 0x7f040033;
        public static int dimen7f040034 = 0x7f040034;
        public static int dimen7f040035 = 0x7f040035;
        public static int dimen7f040036 = 0x7f040036;
        public static int dimen7f040037 = 0x7f040037;
        public static int dimen7f040038 = 0x7f040038;
        public static int dimen7f040039 = 0x7f040039;
        public static int dimen7f04003a = 0x7f04003a;
        public static int dimen7f04003b = 0x7f04003b;
        public static int dimen7f04003c = 0x7f04003c;
        public static int dimen7f04003d = 0x7f04003d;
        public static int dimen7f04003e = 0x7f04003e;
        public static int dimen7f04003f = 0x7f04003f;
        public static int dimen7f040040 = 0x7f040040;
        public static int dimen7f040041 = 0x7f040041;
        public static int dimen7f040042 = 0x7f040042;
        public static int dimen7f040043 = 0x7f040043;
        public static int dimen7f040044 = 0x7f040044;
        public static int dimen7f040045 = 0x7f040045;
        public static int dimen7f040046 = 0x7f040046;
        public static int dimen7f040047 = 0x7f040047;
        public static int loginForm = R.dimen.loginForm;
        public static int signInOptions = R.dimen.signInOptions;
        public static int bottomTile = R.dimen.bottomTile;
        public static int transferTile = R.dimen.transferTile;
        public static int settingsTile = R.dimen.settingsTile;
        public static int expandableDepositsToolbar = R.dimen.expandableDepositsToolbar;
        public static int depositsListToolbar = R.dimen.depositsListToolbar;
        public static int loanList = R.dimen.loanList;
        public static int LoanPlanList = R.dimen.LoanPlanList;
        public static int standingOrderList = R.dimen.standingOrderList;
        public static int standingOrderFilter = R.dimen.standingOrderFilter;
        public static int standingOrderInfo = R.dimen.standingOrderInfo;
        public static int standingOrderEvents = R.dimen.standingOrderEvents;
}
