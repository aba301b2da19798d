package com.ixnolin.resources;

/**
 * Every field here shares the upper half 0x7f0c. The lower half ranges from 0x0000 in view16 to
 * 0x0192 in view296. Field numbers follow no value order, so a value can be found only by scanning
 * the whole list, not by position. Before adding an entry, check the full list, because
 * neighbouring fields give no hint of which values are taken. The fields are static but not final,
 * so callers read them at run time, any code can reassign them, and none can be a switch case
 * label.
 */
public final class ViewIds {


	public static int view1 = 0x7f0c0126;
	public static int view2 = 0x7f0c00e7;
	public static int view3 = 0x7f0c00e6;
	public static int view4 = 0x7f0c0071;
	public static int view5 = 0x7f0c00dd;
	public static int view6 = 0x7f0c00dc;
	public static int view7 = 0x7f0c00db;
	public static int view8 = 0x7f0c0072;
	public static int view9 = 0x7f0c0073;
	public static int view10 = 0x7f0c00da;
	/**
	 * Lower halves 0x0000 through 0x0010 are spread over seventeen fields. These are view11,
	 * view16, view20, view21, view22, view26, view186 to view188, view295, view299, view300,
	 * view208, view209 and view271 to view273. Each of those seventeen values appears once.
	 */
	public static int view11 = 0x7f0c0002;
	/**
	 * view12 to view15 take 0x15f, 0x15d, 0x162 and 0x161. These sit in the gap between the runs
	 * that start at view237 and view231.
	 */
	public static int view12 = 0x7f0c015f;
	public static int view13 = 0x7f0c015d;
	public static int view14 = 0x7f0c0162;
	public static int view15 = 0x7f0c0161;
	/**
	 * view16 holds the lowest value in this class, 0x7f0c0000.
	 */
	public static int view16 = 0x7f0c0000;
	public static int view17 = 0x7f0c00ef;
	public static int view18 = 0x7f0c00f0;
	public static int view19 = 0x7f0c00de;
	public static int view20 = 0x7f0c0001;
	public static int view21 = 0x7f0c0005;
	public static int view22 = 0x7f0c0004;
	public static int view23 = 0x7f0c00f2;
	public static int view24 = 0x7f0c00f3;
	public static int view25 = 0x7f0c00f1;
	public static int view26 = 0x7f0c0003;
	public static int view27 = 0x7f0c003f;
	public static int view28 = 0x7f0c0014;
	public static int view29 = 0x7f0c001e;
	public static int view30 = 0x7f0c001c;
	public static int view31 = 0x7f0c0039;
	public static int view32 = 0x7f0c010e;
	public static int view33 = 0x7f0c0089;
	public static int view34 = 0x7f0c0059;
	public static int view35 = 0x7f0c011a;
	public static int view36 = 0x7f0c003c;
	public static int view37 = 0x7f0c008b;
	public static int view38 = 0x7f0c0118;
	public static int view39 = 0x7f0c012f;
	public static int view40 = 0x7f0c0068;
	public static int view41 = 0x7f0c0013;
	public static int view42 = 0x7f0c0057;
	public static int view43 = 0x7f0c006a;
	public static int view44 = 0x7f0c0017;
	public static int view45 = 0x7f0c0018;
	public static int view46 = 0x7f0c011b;
	public static int view47 = 0x7f0c0082;
	public static int view48 = 0x7f0c0021;
	public static int view49 = 0x7f0c0081;
	public static int view50 = 0x7f0c0132;
	public static int view51 = 0x7f0c003e;
	public static int view52 = 0x7f0c010f;
	public static int view53 = 0x7f0c0134;
	public static int view54 = 0x7f0c0117;
	public static int view55 = 0x7f0c0113;
	public static int view56 = 0x7f0c0111;
	public static int view57 = 0x7f0c00a1;
	public static int view58 = 0x7f0c00a2;
	public static int view59 = 0x7f0c003b;
	public static int view60 = 0x7f0c010b;
	public static int view61 = 0x7f0c011d;
	public static int view62 = 0x7f0c0016;
	public static int view63 = 0x7f0c0058;
	public static int view64 = 0x7f0c0110;
	public static int view65 = 0x7f0c0080;
	public static int view66 = 0x7f0c0115;
	public static int view67 = 0x7f0c0114;
	public static int view68 = 0x7f0c011c;
	public static int view69 = 0x7f0c001f;
	public static int view70 = 0x7f0c0116;
	public static int view71 = 0x7f0c0112;
	public static int view72 = 0x7f0c0076;
	public static int view73 = 0x7f0c0119;
	public static int view74 = 0x7f0c0020;
	public static int view75 = 0x7f0c0067;
	public static int view76 = 0x7f0c003a;
	public static int view77 = 0x7f0c0015;
	public static int view78 = 0x7f0c005a;
	public static int view79 = 0x7f0c005e;
	public static int view80 = 0x7f0c012e;
	public static int view81 = 0x7f0c005d;
	public static int view82 = 0x7f0c0011;
	public static int view83 = 0x7f0c001d;
	public static int view84 = 0x7f0c0130;
	public static int view85 = 0x7f0c008c;
	public static int view86 = 0x7f0c0012;
	public static int view87 = 0x7f0c0131;
	public static int view88 = 0x7f0c0133;
	public static int view89 = 0x7f0c007f;
	public static int view90 = 0x7f0c009b;
	public static int view91 = 0x7f0c009a;
	public static int view92 = 0x7f0c003d;
	public static int view93 = 0x7f0c0083;
	public static int view94 = 0x7f0c0085;
	public static int view95 = 0x7f0c00a0;
	public static int view96 = 0x7f0c009f;
	public static int view97 = 0x7f0c0084;
	public static int view98 = 0x7f0c0086;
	public static int view99 = 0x7f0c00a3;
	public static int view100 = 0x7f0c00a4;
	public static int view101 = 0x7f0c005b;
	public static int view102 = 0x7f0c008a;
	public static int view103 = 0x7f0c00df;
	public static int view104 = 0x7f0c00e0;
	public static int view105 = 0x7f0c00fb;
	public static int view106 = 0x7f0c00f8;
	public static int view107 = 0x7f0c00f9;
	public static int view108 = 0x7f0c00d8;
	public static int view109 = 0x7f0c00d7;
	public static int view110 = 0x7f0c0147;
	/**
	 * view110 to view113 cover 0x144 through 0x147, listed as 0x147, 0x145, 0x144, 0x146.
	 */
	public static int view111 = 0x7f0c0145;
	public static int view112 = 0x7f0c0144;
	public static int view113 = 0x7f0c0146;
	public static int view114 = 0x7f0c0038;
	public static int view115 = 0x7f0c0070;
	public static int view116 = 0x7f0c0125;
	public static int view117 = 0x7f0c00bb;
	public static int view118 = 0x7f0c00b7;
	public static int view119 = 0x7f0c0029;
	public static int view120 = 0x7f0c0047;
	public static int view121 = 0x7f0c0036;
	public static int view122 = 0x7f0c013d;
	public static int view123 = 0x7f0c013a;
	public static int view124 = 0x7f0c010d;
	public static int view125 = 0x7f0c0065;
	public static int view126 = 0x7f0c009e;
	public static int view127 = 0x7f0c0019;
	public static int view128 = 0x7f0c0096;
	public static int view129 = 0x7f0c004c;
	public static int view130 = 0x7f0c010c;
	public static int view131 = 0x7f0c0120;
	public static int view132 = 0x7f0c011f;
	public static int view133 = 0x7f0c0097;
	public static int view134 = 0x7f0c0062;
	public static int view135 = 0x7f0c0095;
	public static int view136 = 0x7f0c0066;
	public static int view137 = 0x7f0c0138;
	public static int view138 = 0x7f0c0137;
	public static int view139 = 0x7f0c0063;
	public static int view140 = 0x7f0c00e9;
	public static int view141 = 0x7f0c0064;
	public static int view142 = 0x7f0c00ee;
	public static int view143 = 0x7f0c00ed;
	public static int view144 = 0x7f0c00b4;
	public static int view145 = 0x7f0c0037;
	public static int view146 = 0x7f0c0035;
	public static int view147 = 0x7f0c013b;
	public static int view148 = 0x7f0c00b6;
	public static int view149 = 0x7f0c002a;
	public static int view150 = 0x7f0c0099;
	public static int view151 = 0x7f0c0098;
	public static int view152 = 0x7f0c0121;
	public static int view153 = 0x7f0c00b5;
	public static int view154 = 0x7f0c0139;
	public static int view155 = 0x7f0c00ad;
	public static int view156 = 0x7f0c013c;
	public static int view157 = 0x7f0c00a5;
	public static int view158 = 0x7f0c0028;
	public static int view159 = 0x7f0c0075;
	public static int view160 = 0x7f0c012a;
	public static int view161 = 0x7f0c0122;
	public static int view162 = 0x7f0c0129;
	public static int view163 = 0x7f0c00c9;
	public static int view164 = 0x7f0c0128;
	public static int view165 = 0x7f0c0046;
	public static int view166 = 0x7f0c0060;
	public static int view167 = 0x7f0c00e5;
	public static int view168 = 0x7f0c004b;
	public static int view169 = 0x7f0c0091;
	public static int view170 = 0x7f0c0148;
	public static int view171 = 0x7f0c012d;
	public static int view172 = 0x7f0c002d;
	public static int view173 = 0x7f0c00af;
	public static int view174 = 0x7f0c00ac;
	public static int view175 = 0x7f0c00fc;
	/**
	 * view176 to view185 are ten fields covering 0x149 through 0x152, one value each but in
	 * scrambled order. For example, view182 holds 0x149 and view180 holds 0x152.
	 */
	public static int view176 = 0x7f0c0150;
	public static int view177 = 0x7f0c014a;
	public static int view178 = 0x7f0c014c;
	public static int view179 = 0x7f0c014b;
	public static int view180 = 0x7f0c0152;
	public static int view181 = 0x7f0c0151;
	public static int view182 = 0x7f0c0149;
	public static int view183 = 0x7f0c014f;
	public static int view184 = 0x7f0c014e;
	public static int view185 = 0x7f0c014d;
	public static int view186 = 0x7f0c0006;
	public static int view187 = 0x7f0c0007;
	public static int view188 = 0x7f0c0008;
	public static int view189 = 0x7f0c007a;
	public static int view190 = 0x7f0c007b;
	public static int view191 = 0x7f0c0054;
	public static int view192 = 0x7f0c0053;
	public static int view193 = 0x7f0c0050;
	public static int view194 = 0x7f0c004e;
	public static int view195 = 0x7f0c00ff;
	public static int view196 = 0x7f0c0023;
	public static int view197 = 0x7f0c0025;
	public static int view198 = 0x7f0c0027;
	public static int view199 = 0x7f0c009d;
	public static int view200 = 0x7f0c002f;
	public static int view201 = 0x7f0c00b2;
	/**
	 * view202 to view206 cover 0x103 through 0x107. view210 to view212 continue with 0x10a, 0x109
	 * and 0x108, so the eight fields fill 0x103 through 0x10a.
	 */
	public static int view202 = 0x7f0c0105;
	public static int view203 = 0x7f0c0106;
	public static int view204 = 0x7f0c0103;
	public static int view205 = 0x7f0c0107;
	public static int view206 = 0x7f0c0104;
	public static int view207 = 0x7f0c0074;
	public static int view208 = 0x7f0c000d;
	public static int view209 = 0x7f0c000c;
	public static int view210 = 0x7f0c010a;
	public static int view211 = 0x7f0c0109;
	public static int view212 = 0x7f0c0108;
	public static int view213 = 0x7f0c0123;
	public static int view214 = 0x7f0c0056;
	public static int view215 = 0x7f0c0061;
	public static int view216 = 0x7f0c00c8;
	public static int view217 = 0x7f0c0040;
	public static int view218 = 0x7f0c007d;
	public static int view219 = 0x7f0c0094;
	public static int view220 = 0x7f0c0041;
	public static int view221 = 0x7f0c00be;
	public static int view222 = 0x7f0c008e;
	public static int view223 = 0x7f0c005f;
	public static int view224 = 0x7f0c0042;
	public static int view225 = 0x7f0c0088;
	public static int view226 = 0x7f0c0135;
	public static int view227 = 0x7f0c0136;
	public static int view228 = 0x7f0c0069;
	public static int view229 = 0x7f0c00fa;
	public static int view230 = 0x7f0c00bd;
	/**
	 * view231 to view236 cover 0x163 through 0x168, and view237 to view242 cover 0x157 through
	 * 0x15c. The values 0x15d to 0x162 in between belong to view12 to view15, view385 and view386.
	 */
	public static int view231 = 0x7f0c0168;
	public static int view232 = 0x7f0c0167;
	public static int view233 = 0x7f0c0163;
	public static int view234 = 0x7f0c0166;
	public static int view235 = 0x7f0c0164;
	public static int view236 = 0x7f0c0165;
	public static int view237 = 0x7f0c015c;
	public static int view238 = 0x7f0c0158;
	public static int view239 = 0x7f0c015b;
	public static int view240 = 0x7f0c015a;
	public static int view241 = 0x7f0c0159;
	public static int view242 = 0x7f0c0157;
	public static int view243 = 0x7f0c0043;
	public static int view244 = 0x7f0c011e;
	public static int view245 = 0x7f0c00c0;
	public static int view246 = 0x7f0c00c1;
	public static int view247 = 0x7f0c00c2;
	public static int view248 = 0x7f0c0078;
	public static int view249 = 0x7f0c0077;
	public static int view250 = 0x7f0c005c;
	/**
	 * view251 to view263 are thirteen fields covering 0x169 through 0x175 once each. view251 holds
	 * 0x16a and view252 holds 0x169, so position and value do not line up.
	 */
	public static int view251 = 0x7f0c016a;
	public static int view252 = 0x7f0c0169;
	public static int view253 = 0x7f0c016b;
	public static int view254 = 0x7f0c016d;
	public static int view255 = 0x7f0c016c;
	public static int view256 = 0x7f0c0173;
	public static int view257 = 0x7f0c016f;
	public static int view258 = 0x7f0c0171;
	public static int view259 = 0x7f0c0170;
	public static int view260 = 0x7f0c0175;
	public static int view261 = 0x7f0c0174;
	public static int view262 = 0x7f0c016e;
	public static int view263 = 0x7f0c0172;
	public static int view264 = 0x7f0c001b;
	public static int view265 = 0x7f0c0087;
	public static int view266 = 0x7f0c001a;
	/**
	 * view267 to view270 and view274 take 0x188 through 0x18c. In between, view271 to view273 drop
	 * back to 0x10, 0x0f and 0x0e.
	 */
	public static int view267 = 0x7f0c018a;
	public static int view268 = 0x7f0c018b;
	public static int view269 = 0x7f0c0189;
	public static int view270 = 0x7f0c0188;
	public static int view271 = 0x7f0c0010;
	public static int view272 = 0x7f0c000f;
	public static int view273 = 0x7f0c000e;
	public static int view274 = 0x7f0c018c;
	public static int view275 = 0x7f0c012c;
	public static int view276 = 0x7f0c00ba;
	public static int view277 = 0x7f0c00b9;
	public static int view278 = 0x7f0c0140;
	public static int view279 = 0x7f0c0141;
	public static int view280 = 0x7f0c013f;
	public static int view281 = 0x7f0c013e;
	public static int view282 = 0x7f0c0127;
	/**
	 * view283 to view291 are nine fields covering 0x177 through 0x17f once each.
	 */
	public static int view283 = 0x7f0c017a;
	public static int view284 = 0x7f0c0178;
	public static int view285 = 0x7f0c0177;
	public static int view286 = 0x7f0c0179;
	public static int view287 = 0x7f0c017d;
	public static int view288 = 0x7f0c017c;
	public static int view289 = 0x7f0c017b;
	public static int view290 = 0x7f0c017e;
	public static int view291 = 0x7f0c017f;
	public static int view292 = 0x7f0c0142;
	public static int view293 = 0x7f0c0181;
	public static int view294 = 0x7f0c0180;
	public static int view295 = 0x7f0c0009;
	/**
	 * view296 holds the highest value in this class, 0x0192. A new lower half above it cannot
	 * clash with any field here.
	 */
	public static int view296 = 0x7f0c0192;
	public static int view297 = 0x7f0c007e;
	public static int view298 = 0x7f0c00bf;
	public static int view299 = 0x7f0c000a;
	public static int view300 = 0x7f0c000b;
	public static int view301 = 0x7f0c0032;
	public static int view302 = 0x7f0c0034;
	public static int view303 = 0x7f0c0101;
	public static int view304 = 0x7f0c00e2;
	public static int view305 = 0x7f0c0030;
	public static int view306 = 0x7f0c00b3;
	public static int view307 = 0x7f0c0051;
	public static int view308 = 0x7f0c00d9;
	public static int view309 = 0x7f0c006b;
	public static int view310 = 0x7f0c006c;
	public static int view311 = 0x7f0c00f4;
	/**
	 * view312 to view316 cover 0x182 through 0x186 in the order 0x183, 0x186, 0x182, 0x185, 0x184.
	 */
	public static int view312 = 0x7f0c0183;
	public static int view313 = 0x7f0c0186;
	public static int view314 = 0x7f0c0182;
	public static int view315 = 0x7f0c0185;
	public static int view316 = 0x7f0c0184;
	public static int view317 = 0x7f0c00f5;
	public static int view318 = 0x7f0c00f6;
	public static int view319 = 0x7f0c00a9;
	public static int view320 = 0x7f0c00aa;
	public static int view321 = 0x7f0c0090;
	public static int view322 = 0x7f0c00f7;
	public static int view323 = 0x7f0c006d;
	public static int view324 = 0x7f0c0093;
	public static int view325 = 0x7f0c002b;
	public static int view326 = 0x7f0c008d;
	public static int view327 = 0x7f0c00c6;
	public static int view328 = 0x7f0c00ae;
	public static int view329 = 0x7f0c00cf;
	public static int view330 = 0x7f0c006f;
	public static int view331 = 0x7f0c00cd;
	public static int view332 = 0x7f0c008f;
	public static int view333 = 0x7f0c0079;
	public static int view334 = 0x7f0c00d2;
	public static int view335 = 0x7f0c0031;
	public static int view336 = 0x7f0c007c;
	public static int view337 = 0x7f0c00ce;
	public static int view338 = 0x7f0c00e4;
	public static int view339 = 0x7f0c00eb;
	public static int view340 = 0x7f0c00ea;
	public static int view341 = 0x7f0c0045;
	public static int view342 = 0x7f0c00a6;
	public static int view343 = 0x7f0c00a7;
	public static int view344 = 0x7f0c0052;
	public static int view345 = 0x7f0c004f;
	public static int view346 = 0x7f0c0044;
	public static int view347 = 0x7f0c004d;
	public static int view348 = 0x7f0c00c3;
	public static int view349 = 0x7f0c00c4;
	public static int view350 = 0x7f0c00cc;
	public static int view351 = 0x7f0c0048;
	public static int view352 = 0x7f0c002c;
	public static int view353 = 0x7f0c0049;
	public static int view354 = 0x7f0c00d1;
	public static int view355 = 0x7f0c0033;
	public static int view356 = 0x7f0c006e;
	public static int view357 = 0x7f0c00d0;
	public static int view358 = 0x7f0c00e3;
	public static int view359 = 0x7f0c00fe;
	public static int view360 = 0x7f0c0022;
	public static int view361 = 0x7f0c0024;
	public static int view362 = 0x7f0c0026;
	public static int view363 = 0x7f0c009c;
	public static int view364 = 0x7f0c00ca;
	public static int view365 = 0x7f0c012b;
	public static int view366 = 0x7f0c00e1;
	public static int view367 = 0x7f0c002e;
	public static int view368 = 0x7f0c00fd;
	public static int view369 = 0x7f0c00ec;
	public static int view370 = 0x7f0c00b1;
	public static int view371 = 0x7f0c00b0;
	public static int view372 = 0x7f0c00c7;
	public static int view373 = 0x7f0c00a8;
	public static int view374 = 0x7f0c00ab;
	public static int view375 = 0x7f0c0191;
	public static int view376 = 0x7f0c00c5;
	public static int view377 = 0x7f0c0190;
	public static int view378 = 0x7f0c0092;
	public static int view379 = 0x7f0c00cb;
	public static int view380 = 0x7f0c0124;
	public static int view381 = 0x7f0c0155;
	public static int view382 = 0x7f0c0154;
	public static int view383 = 0x7f0c0153;
	public static int view384 = 0x7f0c0156;
	public static int view385 = 0x7f0c015e;
	public static int view386 = 0x7f0c0160;
	public static int view387 = 0x7f0c0176;
	public static int view388 = 0x7f0c00b8;
	/**
	 * view389 to view391 take 0x18f, 0x18d and 0x18e. These fill the values between view274 at
	 * 0x18c and view377 at 0x190.
	 */
	public static int view389 = 0x7f0c018f;
	public static int view390 = 0x7f0c018d;
	public static int view391 = 0x7f0c018e;
	public static int view392 = 0x7f0c0187;
	public static int view393 = 0x7f0c00d6;
	public static int view394 = 0x7f0c00d3;
	public static int view395 = 0x7f0c00d5;
	public static int view396 = 0x7f0c00d4;
	public static int view397 = 0x7f0c0143;
	public static int view398 = 0x7f0c0055;
	public static int view399 = 0x7f0c004a;
	public static int view400 = 0x7f0c0100;
	public static int view401 = 0x7f0c00bc;
	public static int view402 = 0x7f0c00e8;
	public static int view403 = 0x7f0c0102;
	public static int usernameEdit = R.id.usernameEdit;
	public static int passwordEdit = R.id.passwordEdit;
	public static int passwordImage = R.id.passwordImage;
	public static int loginButton = R.id.loginButton;
	public static int logoutButton = R.id.logoutButton;
	public static int loginTypePicker = R.id.loginTypePicker;
	public static int localePicker = R.id.localePicker;
	public static int rememberUsernameCheck = R.id.rememberUsernameCheck;
	public static int localDigitsCheck = R.id.localDigitsCheck;
	public static int localFontCheck = R.id.localFontCheck;
	public static int serverUrlEdit = R.id.serverUrlEdit;
	public static int splashNotice = R.id.splashNotice;
	public static int titleButton = R.id.header_action_button;
	public static int waitingCloseButton = R.id.waitingCloseButton;
	public static int waitingExitButton = R.id.waitingExitButton;
	public static int paymentCommandButton = R.id.paymentCommandButton;
	public static int billPaymentButton = R.id.billPaymentButton;
	public static int billReportageButton = R.id.billReportageButton;
	public static int topupButton = R.id.topupButton;
	public static int transferButton = R.id.transferButton;
	public static int infoDeskButton = R.id.infoDeskButton;
	public static int receiptListButton = R.id.receiptListButton;
	public static int settingsButton = R.id.settingsButton;
	public static int settingsImage = R.id.settingsImage;
	public static int addButton = R.id.addButton;
	public static int refreshButton = R.id.refreshButton;
	public static int helpButton = R.id.helpButton;
	public static int listOverlay = R.id.listOverlay;
	public static int icon = R.id.icon;
	public static int badge = R.id.badge;
	public static int title = R.id.title;
	public static int subtitle = R.id.subtitle;
	public static int amount = R.id.amount;
	public static int link = R.id.link;
	public static int statusIcon = R.id.statusIcon;
	public static int iconImage = R.id.iconImage;
	public static int titleText = R.id.titleText;
	public static int statusText = R.id.statusText;
	public static int subtitleText = R.id.subtitleText;
	public static int tableLayout = R.id.tableLayout;
	public static int titleView = R.id.titleView;
	public static int buttonContainer = R.id.buttonContainer;
	public static int okButton = R.id.okButton;
	public static int cancelButton = R.id.cancelButton;
	public static int inputField = R.id.inputField;
	public static int detailTitle = R.id.detailTitle;
	public static int detailContent = R.id.detailContent;
	public static int detailContainer = R.id.detailContainer;
	public static int backgroundLayer = R.id.backgroundLayer;
	public static int receiptItemsLayout = R.id.receiptItemsLayout;
	public static int receiptTitleText = R.id.receiptTitleText;
	public static int changeCredentialOne = R.id.changeCredentialOne;
	public static int changeCredentialTwo = R.id.changeCredentialTwo;
	public static int changeCredentialThree = R.id.changeCredentialThree;
	public static int signOut = R.id.signOut;
	public static int settingCheckBox = R.id.settingCheckBox;
	public static int infoButton = R.id.infoButton;
	public static int numberValue = R.id.numberValue;
	public static int balanceValue = R.id.balanceValue;
	public static int ibanValue = R.id.ibanValue;
	public static int chequeNumberValue = R.id.chequeNumberValue;
	public static int chequeAmountValue = R.id.chequeAmountValue;
	public static int chequeDateValue = R.id.chequeDateValue;
	public static int chequeStatusValue = R.id.chequeStatusValue;
	public static int statement_amount = R.id.statement_amount;
	public static int statement_account = R.id.statement_account;
	public static int statement_balance = R.id.statement_balance;
	public static int date = R.id.date;
	public static int statement_detail = R.id.statement_detail;
	public static int statement_description = R.id.statement_description;
	public static int search_button = R.id.search_button;
	public static int frequencyPicker = R.id.frequencyPicker;
	public static int durationPicker = R.id.durationPicker;
	public static int amountEdit = R.id.amountEdit;
	public static int saveButton = R.id.saveButton;
	public static int typeText = R.id.typeText;
	public static int durationTypeText = R.id.durationTypeText;
	public static int durationSizeText = R.id.durationSizeText;
	public static int operator_logo = R.id.operator_logo;
	public static int topup_status = R.id.topup_status;
	public static int amount_container = R.id.amount_container;
	public static int phone_number = R.id.phone_number;
	public static int submit_button = R.id.submit_button;
	public static int operator_hint = R.id.operator_hint;
	public static int amount_check = R.id.amount_check;
	public static int transfer_view = R.id.transfer_view;
	public static int operator = R.id.operator;
	public static int topup_amount = R.id.topup_amount;
	public static int ok_button = R.id.ok_button;
	public static int cancel_button = R.id.cancel_button;
	public static int receipt_container = R.id.receipt_container;
	public static int row_title = R.id.row_title;
	public static int row_value = R.id.row_value;
	public static int depositName = R.id.depositName;
	public static int currencyRateButton = R.id.currencyRateButton;
	public static int interestPlanButton = R.id.interestPlanButton;
	public static int loanPlanButton = R.id.loanPlanButton;
	public static int branchInfoButton = R.id.branchInfoButton;
	public static int ibanButton = R.id.ibanButton;
	public static int branch_name_value = R.id.branch_name_value;
	public static int branch_code_value = R.id.branch_code_value;
	public static int branch_address_value = R.id.branch_address_value;
	public static int branch_tel_value = R.id.branch_tel_value;
	public static int branch_fax_value = R.id.branch_fax_value;
	public static int title2 = R.id.title2;
	public static int amount2 = R.id.amount2;
	public static int subtitle2 = R.id.subtitle2;
	public static int planTitleText = R.id.planTitleText;
	public static int amountText = R.id.amountText;
	public static int recipientNumber = R.id.recipientNumber;
	public static int recipientIban = R.id.recipientIban;
	public static int pickerButton = R.id.pickerButton;
	public static int refresh = R.id.refresh;
	public static int filter = R.id.filter;
	public static int transfer = R.id.transfer;
	public static int referenceLabel = R.id.referenceLabel;
	public static int descriptionLabel = R.id.descriptionLabel;
	public static int statusLabel = R.id.statusLabel;
	public static int sourceTypeLabel = R.id.sourceTypeLabel;
	public static int currencyLabel = R.id.currencyLabel;
	public static int totalAmountLabel = R.id.totalAmountLabel;
	public static int failedAmountLabel = R.id.failedAmountLabel;
	public static int successfulAmountLabel = R.id.successfulAmountLabel;
	public static int balanceLabel = R.id.balanceLabel;
	public static int sourceLabel = R.id.sourceLabel;
	public static int eventSourceValue = R.id.eventSourceValue;
	public static int eventDestinationValue = R.id.eventDestinationValue;
	public static int eventDescriptionValue = R.id.eventDescriptionValue;
	public static int eventFrequencyValue = R.id.eventFrequencyValue;
	public static int eventCreationDateValue = R.id.eventCreationDateValue;
	public static int eventExecutionDateValue = R.id.eventExecutionDateValue;
	public static int eventNextExecutionDateValue = R.id.eventNextExecutionDateValue;
	public static int eventEndDateValue = R.id.eventEndDateValue;
	public static int filterButton = R.id.filterButton;
	public static int fromDateButton = R.id.fromDateButton;
	public static int toDateButton = R.id.toDateButton;
	public static int thirdDateButton = R.id.thirdDateButton;
	public static int fourthDateButton = R.id.fourthDateButton;
	public static int statusButton = R.id.statusButton;
	public static int searchEdit = R.id.searchEdit;
	public static int firstAmountField = R.id.firstAmountField;
	public static int secondAmountField = R.id.secondAmountField;
	public static int codeEdit = R.id.codeEdit;
	public static int descriptionEdit = R.id.descriptionEdit;
	public static int applyButton = R.id.applyButton;
	public static int ownedCheckBox = R.id.ownedCheckBox;
	}
