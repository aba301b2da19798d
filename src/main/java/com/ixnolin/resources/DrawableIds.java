/*
 * Maps names to drawable resource IDs as public static, non-final ints, first as 216 hexadecimal
 * literals and then as fields copied from the same-package R class when this class is initialized.
 * Nothing here computes or looks anything up; callers read a field and pass the int on wherever a
 * drawable ID is expected. Because no field is final, any code can reassign one at run time, and
 * later reads of that field return the new value.
 */
package com.ixnolin.resources;

/**
 * Being non-final, these fields are not constant expressions, so they cannot serve as case labels
 * in a switch or as annotation values; callers have to compare them with ordinary conditions
 * instead.
 */
public final class DrawableIds {


	/**
	 * From drawable1 to drawable44 each literal is 0x7f020000 plus the field number minus one,
	 * e.g. drawable44 = 0x7f020000 + 43 = 0x7f02002b.
	 */
	public static int drawable1 = 0x7f020000;
	public static int drawable2 = 0x7f020001;
	public static int drawable3 = 0x7f020002;
	public static int drawable4 = 0x7f020003;
	public static int drawable5 = 0x7f020004;
	public static int drawable6 = 0x7f020005;
	public static int drawable7 = 0x7f020006;
	public static int drawable8 = 0x7f020007;
	public static int drawable9 = 0x7f020008;
	public static int drawable10 = 0x7f020009;
	public static int drawable11 = 0x7f02000a;
	public static int drawable12 = 0x7f02000b;
	public static int drawable13 = 0x7f02000c;
	public static int drawable14 = 0x7f02000d;
	public static int drawable15 = 0x7f02000e;
	public static int drawable16 = 0x7f02000f;
	public static int drawable17 = 0x7f020010;
	public static int drawable18 = 0x7f020011;
	public static int drawable19 = 0x7f020012;
	public static int drawable20 = 0x7f020013;
	public static int drawable21 = 0x7f020014;
	public static int drawable22 = 0x7f020015;
	public static int drawable23 = 0x7f020016;
	public static int drawable24 = 0x7f020017;
	public static int drawable25 = 0x7f020018;
	public static int drawable26 = 0x7f020019;
	public static int drawable27 = 0x7f02001a;
	public static int drawable28 = 0x7f02001b;
	public static int drawable29 = 0x7f02001c;
	public static int drawable30 = 0x7f02001d;
	public static int drawable31 = 0x7f02001e;
	public static int drawable32 = 0x7f02001f;
	public static int drawable33 = 0x7f020020;
	public static int drawable34 = 0x7f020021;
	public static int drawable35 = 0x7f020022;
	public static int drawable36 = 0x7f020023;
	public static int drawable37 = 0x7f020024;
	public static int drawable38 = 0x7f020025;
	public static int drawable39 = 0x7f020026;
	public static int drawable40 = 0x7f020027;
	public static int drawable41 = 0x7f020028;
	public static int drawable42 = 0x7f020029;
	public static int drawable43 = 0x7f02002a;
	public static int drawable44 = 0x7f02002b;
	/**
	 * drawable45 and drawable46 step out of the run, taking 0x7f0200d7 and 0x7f0200d4, two of the
	 * four highest literals in the class.
	 */
	public static int drawable45 = 0x7f0200d7;
	public static int drawable46 = 0x7f0200d4;
	/**
	 * The run resumes here one past drawable44, so from drawable47 to drawable203 the value is
	 * 0x7f020000 plus the field number minus three, e.g. drawable100 = 0x7f020000 + 97 =
	 * 0x7f020061.
	 */
	public static int drawable47 = 0x7f02002c;
	public static int drawable48 = 0x7f02002d;
	public static int drawable49 = 0x7f02002e;
	public static int drawable50 = 0x7f02002f;
	public static int drawable51 = 0x7f020030;
	public static int drawable52 = 0x7f020031;
	public static int drawable53 = 0x7f020032;
	public static int drawable54 = 0x7f020033;
	public static int drawable55 = 0x7f020034;
	public static int drawable56 = 0x7f020035;
	public static int drawable57 = 0x7f020036;
	public static int drawable58 = 0x7f020037;
	public static int drawable59 = 0x7f020038;
	public static int drawable60 = 0x7f020039;
	public static int drawable61 = 0x7f02003a;
	public static int drawable62 = 0x7f02003b;
	public static int drawable63 = 0x7f02003c;
	public static int drawable64 = 0x7f02003d;
	public static int drawable65 = 0x7f02003e;
	public static int drawable66 = 0x7f02003f;
	public static int drawable67 = 0x7f020040;
	public static int drawable68 = 0x7f020041;
	public static int drawable69 = 0x7f020042;
	public static int drawable70 = 0x7f020043;
	public static int drawable71 = 0x7f020044;
	public static int drawable72 = 0x7f020045;
	public static int drawable73 = 0x7f020046;
	public static int drawable74 = 0x7f020047;
	public static int drawable75 = 0x7f020048;
	public static int drawable76 = 0x7f020049;
	public static int drawable77 = 0x7f02004a;
	public static int drawable78 = 0x7f02004b;
	public static int drawable79 = 0x7f02004c;
	public static int drawable80 = 0x7f02004d;
	public static int drawable81 = 0x7f02004e;
	public static int drawable82 = 0x7f02004f;
	public static int drawable83 = 0x7f020050;
	public static int drawable84 = 0x7f020051;
	public static int drawable85 = 0x7f020052;
	public static int drawable86 = 0x7f020053;
	public static int drawable87 = 0x7f020054;
	public static int drawable88 = 0x7f020055;
	public static int drawable89 = 0x7f020056;
	public static int drawable90 = 0x7f020057;
	public static int drawable91 = 0x7f020058;
	public static int drawable92 = 0x7f020059;
	public static int drawable93 = 0x7f02005a;
	public static int drawable94 = 0x7f02005b;
	public static int drawable95 = 0x7f02005c;
	public static int drawable96 = 0x7f02005d;
	public static int drawable97 = 0x7f02005e;
	public static int drawable98 = 0x7f02005f;
	public static int drawable99 = 0x7f020060;
	public static int drawable100 = 0x7f020061;
	public static int drawable101 = 0x7f020062;
	public static int drawable102 = 0x7f020063;
	public static int drawable103 = 0x7f020064;
	public static int drawable104 = 0x7f020065;
	public static int drawable105 = 0x7f020066;
	public static int drawable106 = 0x7f020067;
	public static int drawable107 = 0x7f020068;
	public static int drawable108 = 0x7f020069;
	public static int drawable109 = 0x7f02006a;
	public static int drawable110 = 0x7f02006b;
	public static int drawable111 = 0x7f02006c;
	public static int drawable112 = 0x7f02006d;
	public static int drawable113 = 0x7f02006e;
	public static int drawable114 = 0x7f02006f;
	public static int drawable115 = 0x7f020070;
	public static int drawable116 = 0x7f020071;
	public static int drawable117 = 0x7f020072;
	public static int drawable118 = 0x7f020073;
	public static int drawable119 = 0x7f020074;
	public static int drawable120 = 0x7f020075;
	public static int drawable121 = 0x7f020076;
	public static int drawable122 = 0x7f020077;
	public static int drawable123 = 0x7f020078;
	public static int drawable124 = 0x7f020079;
	public static int drawable125 = 0x7f02007a;
	public static int drawable126 = 0x7f02007b;
	public static int drawable127 = 0x7f02007c;
	public static int drawable128 = 0x7f02007d;
	public static int drawable129 = 0x7f02007e;
	public static int drawable130 = 0x7f02007f;
	public static int drawable131 = 0x7f020080;
	public static int drawable132 = 0x7f020081;
	public static int drawable133 = 0x7f020082;
	public static int drawable134 = 0x7f020083;
	public static int drawable135 = 0x7f020084;
	public static int drawable136 = 0x7f020085;
	public static int drawable137 = 0x7f020086;
	public static int drawable138 = 0x7f020087;
	public static int drawable139 = 0x7f020088;
	public static int drawable140 = 0x7f020089;
	public static int drawable141 = 0x7f02008a;
	public static int drawable142 = 0x7f02008b;
	public static int drawable143 = 0x7f02008c;
	public static int drawable144 = 0x7f02008d;
	public static int drawable145 = 0x7f02008e;
	public static int drawable146 = 0x7f02008f;
	public static int drawable147 = 0x7f020090;
	public static int drawable148 = 0x7f020091;
	public static int drawable149 = 0x7f020092;
	public static int drawable150 = 0x7f020093;
	public static int drawable151 = 0x7f020094;
	public static int drawable152 = 0x7f020095;
	public static int drawable153 = 0x7f020096;
	public static int drawable154 = 0x7f020097;
	public static int drawable155 = 0x7f020098;
	public static int drawable156 = 0x7f020099;
	public static int drawable157 = 0x7f02009a;
	public static int drawable158 = 0x7f02009b;
	public static int drawable159 = 0x7f02009c;
	public static int drawable160 = 0x7f02009d;
	public static int drawable161 = 0x7f02009e;
	public static int drawable162 = 0x7f02009f;
	public static int drawable163 = 0x7f0200a0;
	public static int drawable164 = 0x7f0200a1;
	public static int drawable165 = 0x7f0200a2;
	public static int drawable166 = 0x7f0200a3;
	public static int drawable167 = 0x7f0200a4;
	public static int drawable168 = 0x7f0200a5;
	public static int drawable169 = 0x7f0200a6;
	public static int drawable170 = 0x7f0200a7;
	public static int drawable171 = 0x7f0200a8;
	public static int drawable172 = 0x7f0200a9;
	public static int drawable173 = 0x7f0200aa;
	public static int drawable174 = 0x7f0200ab;
	public static int drawable175 = 0x7f0200ac;
	public static int drawable176 = 0x7f0200ad;
	public static int drawable177 = 0x7f0200ae;
	public static int drawable178 = 0x7f0200af;
	public static int drawable179 = 0x7f0200b0;
	public static int drawable180 = 0x7f0200b1;
	public static int drawable181 = 0x7f0200b2;
	public static int drawable182 = 0x7f0200b3;
	public static int drawable183 = 0x7f0200b4;
	public static int drawable184 = 0x7f0200b5;
	public static int drawable185 = 0x7f0200b6;
	public static int drawable186 = 0x7f0200b7;
	public static int drawable187 = 0x7f0200b8;
	public static int drawable188 = 0x7f0200b9;
	public static int drawable189 = 0x7f0200ba;
	public static int drawable190 = 0x7f0200bb;
	public static int drawable191 = 0x7f0200bc;
	public static int drawable192 = 0x7f0200bd;
	public static int drawable193 = 0x7f0200be;
	public static int drawable194 = 0x7f0200bf;
	public static int drawable195 = 0x7f0200c0;
	public static int drawable196 = 0x7f0200c1;
	public static int drawable197 = 0x7f0200c2;
	public static int drawable198 = 0x7f0200c3;
	public static int drawable199 = 0x7f0200c4;
	public static int drawable200 = 0x7f0200c5;
	public static int drawable201 = 0x7f0200c6;
	public static int drawable202 = 0x7f0200c7;
	public static int drawable203 = 0x7f0200c8;
	/**
	 * drawable204 and drawable205 break the run again with 0x7f0200d5 and 0x7f0200d6, which fall
	 * between drawable46 and drawable45 in value.
	 */
	public static int drawable204 = 0x7f0200d5;
	public static int drawable205 = 0x7f0200d6;
	/**
	 * From drawable206 to drawable216 the offset is the field number minus five, e.g. drawable206
	 * = 0x7f020000 + 201 = 0x7f0200c9, continuing directly after drawable203.
	 */
	public static int drawable206 = 0x7f0200c9;
	public static int drawable207 = 0x7f0200ca;
	public static int drawable208 = 0x7f0200cb;
	public static int drawable209 = 0x7f0200cc;
	public static int drawable210 = 0x7f0200cd;
	public static int drawable211 = 0x7f0200ce;
	public static int drawable212 = 0x7f0200cf;
	public static int drawable213 = 0x7f0200d0;
	public static int drawable214 = 0x7f0200d1;
	public static int drawable215 = 0x7f0200d2;
	/**
	 * With this line the literals cover every value from 0x7f020000 through 0x7f0200d7 exactly
	 * once, 216 fields for 216 values; a new literal that reuses one of them would make two names
	 * yield the same ID.
	 */
	public static int drawable216 = 0x7f0200d3;
	/**
	 * From here on each value is read from R.drawable when this class initializes, so these names
	 * follow whatever IDs R holds, while the literals above stay exactly as written.
	 */
	public static int passwordButtonEnglish = R.drawable.password_button_english;
	public static int passwordButtonPersian = R.drawable.password_button_persian;
	public static int leftBarImage = R.drawable.left_bar_image;
	public static int removeIcon = R.drawable.remove_icon;
	public static int renameIcon = R.drawable.rename_icon;
	public static int transferIcon = R.drawable.transfer_icon;
	/**
	 * iconRemove and removeIcon read two separate R entries, icon_remove and remove_icon, so one
	 * name cannot stand in for the other.
	 */
	public static int iconRemove = R.drawable.icon_remove;
	public static int iconPayoff = R.drawable.icon_payoff;
	public static int iconNameSet = R.drawable.icon_name_set;
	public static int generalAccountIcon = R.drawable.general_account_icon;
	public static int localAccountIcon = R.drawable.local_account_icon;
	public static int foreignCurrencyIcon = R.drawable.foreign_currency_icon;
	public static int collapsedIcon = R.drawable.collapsed_icon;
	public static int expandedIcon = R.drawable.expanded_icon;
	public static int paymentIcon = R.drawable.payment_icon;
	public static int loanIcon = R.drawable.loan_icon;
	public static int defaultIcon = R.drawable.default_icon;
	public static int receiptBackground = R.drawable.receipt_background;
	/**
	 * From operator_default through cancel the field name is the same as the R entry name;
	 * elsewhere in this block it is a camel-case form, e.g. viewIcon reads view_icon.
	 */
	public static int operator_default = R.drawable.operator_default;
	public static int operator_hamrah_aval = R.drawable.operator_hamrah_aval;
	public static int operator_irancell = R.drawable.operator_irancell;
	public static int operator_rightel = R.drawable.operator_rightel;
	public static int operator_taliya = R.drawable.operator_taliya;
	public static int cancel = R.drawable.cancel;
	public static int viewIcon = R.drawable.view_icon;
	}
