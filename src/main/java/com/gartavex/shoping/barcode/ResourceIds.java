/*
 * Maps 403 public static int fields to values between 2131492864 and 2131493266, declared in no
 * numeric order, each named with the prefix res followed by the exact number it holds. That span
 * holds 403 values, the same as the field count, so if no value repeats, every number in it has
 * exactly one field. The class declares no methods and keeps no state beyond these fields. The
 * fields are static but not final, so references compile to field reads rather than inlined
 * numbers, and the first read runs the class initializer, which assigns all of them from their
 * literals.
 */
package com.gartavex.shoping.barcode;

/*
 * Resource id constants.
 */
public final class ResourceIds {
    /**
     * Declared first but not the smallest: the minimum, 2131492864, appears fifteen lines down.
     * Declaration order says nothing about value, so finding a field by number means scanning the
     * whole list.
     */
    public static int res2131493158 = 2131493158;
    public static int res2131493095 = 2131493095;
    public static int res2131493094 = 2131493094;
    /**
     * Sits 117 below its neighbour above, since 2131493094 - 2131492977 = 117. Adjacent
     * declarations need not be close in value.
     */
    public static int res2131492977 = 2131492977;
    public static int res2131493085 = 2131493085;
    public static int res2131493084 = 2131493084;
    public static int res2131493083 = 2131493083;
    public static int res2131492978 = 2131492978;
    public static int res2131492979 = 2131492979;
    public static int res2131493082 = 2131493082;
    /**
     * Offset 2 from the minimum, since 2131492866 - 2131492864 = 2. Its neighbours in value,
     * 2131492864 and 2131492865, are declared several lines further on, not next to it.
     */
    public static int res2131492866 = 2131492866;
    public static int res2131493215 = 2131493215;
    public static int res2131493213 = 2131493213;
    public static int res2131493218 = 2131493218;
    public static int res2131493217 = 2131493217;
    /**
     * Smallest value in the table. Subtracting it from another value gives that field's offset in
     * the span; for example, the first declared field sits at 2131493158 - 2131492864 = 294.
     */
    public static int res2131492864 = 2131492864;
    public static int res2131493103 = 2131493103;
    public static int res2131493104 = 2131493104;
    public static int res2131493086 = 2131493086;
    public static int res2131492865 = 2131492865;
    public static int res2131492869 = 2131492869;
    public static int res2131492868 = 2131492868;
    public static int res2131493106 = 2131493106;
    public static int res2131493107 = 2131493107;
    public static int res2131493105 = 2131493105;
    public static int res2131492867 = 2131492867;
    /**
     * Each initializer is a standalone literal that reads no other field. Moving, sorting or
     * grouping these lines changes no value, and the order in which the initializer assigns them
     * cannot matter.
     */
    public static int res2131492927 = 2131492927;
    public static int res2131492884 = 2131492884;
    public static int res2131492894 = 2131492894;
    public static int res2131492892 = 2131492892;
    public static int res2131492921 = 2131492921;
    public static int res2131493134 = 2131493134;
    public static int res2131493001 = 2131493001;
    public static int res2131492953 = 2131492953;
    public static int res2131493146 = 2131493146;
    public static int res2131492924 = 2131492924;
    public static int res2131493003 = 2131493003;
    public static int res2131493144 = 2131493144;
    public static int res2131493167 = 2131493167;
    public static int res2131492968 = 2131492968;
    public static int res2131492883 = 2131492883;
    public static int res2131492951 = 2131492951;
    public static int res2131492970 = 2131492970;
    public static int res2131492887 = 2131492887;
    public static int res2131492888 = 2131492888;
    public static int res2131493147 = 2131493147;
    public static int res2131492994 = 2131492994;
    public static int res2131492897 = 2131492897;
    public static int res2131492993 = 2131492993;
    public static int res2131493170 = 2131493170;
    public static int res2131492926 = 2131492926;
    public static int res2131493135 = 2131493135;
    public static int res2131493172 = 2131493172;
    public static int res2131493143 = 2131493143;
    public static int res2131493139 = 2131493139;
    public static int res2131493137 = 2131493137;
    /**
     * 2131493025 and 2131493026 on the next line are one apart and declared in ascending order, at
     * offsets 161 and 162 from the minimum.
     */
    public static int res2131493025 = 2131493025;
    public static int res2131493026 = 2131493026;
    public static int res2131492923 = 2131492923;
    public static int res2131493131 = 2131493131;
    public static int res2131493149 = 2131493149;
    public static int res2131492886 = 2131492886;
    public static int res2131492952 = 2131492952;
    public static int res2131493136 = 2131493136;
    public static int res2131492992 = 2131492992;
    public static int res2131493141 = 2131493141;
    public static int res2131493140 = 2131493140;
    public static int res2131493148 = 2131493148;
    public static int res2131492895 = 2131492895;
    public static int res2131493142 = 2131493142;
    public static int res2131493138 = 2131493138;
    public static int res2131492982 = 2131492982;
    public static int res2131493145 = 2131493145;
    public static int res2131492896 = 2131492896;
    public static int res2131492967 = 2131492967;
    public static int res2131492922 = 2131492922;
    public static int res2131492885 = 2131492885;
    public static int res2131492954 = 2131492954;
    /**
     * The digits after res must equal the initializer. A second field with an identical name would
     * not compile, so two fields can share a value only if one of them breaks that naming.
     */
    public static int res2131492958 = 2131492958;
    public static int res2131493166 = 2131493166;
    public static int res2131492957 = 2131492957;
    public static int res2131492881 = 2131492881;
    public static int res2131492893 = 2131492893;
    public static int res2131493168 = 2131493168;
    public static int res2131493004 = 2131493004;
    public static int res2131492882 = 2131492882;
    public static int res2131493169 = 2131493169;
    public static int res2131493171 = 2131493171;
    public static int res2131492991 = 2131492991;
    public static int res2131493019 = 2131493019;
    public static int res2131493018 = 2131493018;
    public static int res2131492925 = 2131492925;
    public static int res2131492995 = 2131492995;
    public static int res2131492997 = 2131492997;
    public static int res2131493024 = 2131493024;
    public static int res2131493023 = 2131493023;
    public static int res2131492996 = 2131492996;
    public static int res2131492998 = 2131492998;
    public static int res2131493027 = 2131493027;
    public static int res2131493028 = 2131493028;
    public static int res2131492955 = 2131492955;
    public static int res2131493002 = 2131493002;
    public static int res2131493087 = 2131493087;
    public static int res2131493088 = 2131493088;
    public static int res2131493115 = 2131493115;
    public static int res2131493112 = 2131493112;
    public static int res2131493113 = 2131493113;
    public static int res2131493080 = 2131493080;
    public static int res2131493079 = 2131493079;
    /**
     * Starts a block of four fields, 2131493191, 2131493189, 2131493188 and 2131493190, which
     * together cover 2131493188 through 2131493191 in shuffled order.
     */
    public static int res2131493191 = 2131493191;
    public static int res2131493189 = 2131493189;
    public static int res2131493188 = 2131493188;
    public static int res2131493190 = 2131493190;
    public static int res2131492920 = 2131492920;
    public static int res2131492976 = 2131492976;
    public static int res2131493157 = 2131493157;
    public static int res2131493051 = 2131493051;
    public static int res2131493047 = 2131493047;
    public static int res2131492905 = 2131492905;
    public static int res2131492935 = 2131492935;
    public static int res2131492918 = 2131492918;
    /**
     * res2131493181 and res2131493178 on the next line are three apart in value, at offsets 317
     * and 314 from the minimum.
     */
    public static int res2131493181 = 2131493181;
    public static int res2131493178 = 2131493178;
    public static int res2131493133 = 2131493133;
    public static int res2131492965 = 2131492965;
    public static int res2131493022 = 2131493022;
    public static int res2131492889 = 2131492889;
    public static int res2131493014 = 2131493014;
    public static int res2131492940 = 2131492940;
    public static int res2131493132 = 2131493132;
    public static int res2131493152 = 2131493152;
    public static int res2131493151 = 2131493151;
    public static int res2131493015 = 2131493015;
    public static int res2131492962 = 2131492962;
    public static int res2131493013 = 2131493013;
    public static int res2131492966 = 2131492966;
    /**
     * Public and not final, so any class can assign this field. Every later read then sees the new
     * number while the name keeps the old one, so the name-equals-value rule holds only while
     * nothing writes here.
     */
    public static int res2131493176 = 2131493176;
    public static int res2131493175 = 2131493175;
    public static int res2131492963 = 2131492963;
    public static int res2131493097 = 2131493097;
    public static int res2131492964 = 2131492964;
    public static int res2131493102 = 2131493102;
    public static int res2131493101 = 2131493101;
    public static int res2131493044 = 2131493044;
    public static int res2131492919 = 2131492919;
    public static int res2131492917 = 2131492917;
    public static int res2131493179 = 2131493179;
    public static int res2131493046 = 2131493046;
    public static int res2131492906 = 2131492906;
    public static int res2131493017 = 2131493017;
    public static int res2131493016 = 2131493016;
    public static int res2131493153 = 2131493153;
    public static int res2131493045 = 2131493045;
    public static int res2131493177 = 2131493177;
    public static int res2131493037 = 2131493037;
    public static int res2131493180 = 2131493180;
    public static int res2131493029 = 2131493029;
    public static int res2131492904 = 2131492904;
    public static int res2131492981 = 2131492981;
    public static int res2131493162 = 2131493162;
    public static int res2131493154 = 2131493154;
    public static int res2131493161 = 2131493161;
    public static int res2131493065 = 2131493065;
    public static int res2131493160 = 2131493160;
    public static int res2131492934 = 2131492934;
    public static int res2131492960 = 2131492960;
    public static int res2131493093 = 2131493093;
    public static int res2131492939 = 2131492939;
    public static int res2131493009 = 2131493009;
    public static int res2131493192 = 2131493192;
    public static int res2131493165 = 2131493165;
    public static int res2131492909 = 2131492909;
    public static int res2131493039 = 2131493039;
    public static int res2131493036 = 2131493036;
    public static int res2131493116 = 2131493116;
    /**
     * Starts ten fields, from here through res2131493197, whose values are exactly 2131493193
     * through 2131493202 in shuffled order. 2131493200 comes first and 2131493193 is seventh.
     */
    public static int res2131493200 = 2131493200;
    public static int res2131493194 = 2131493194;
    public static int res2131493196 = 2131493196;
    public static int res2131493195 = 2131493195;
    public static int res2131493202 = 2131493202;
    public static int res2131493201 = 2131493201;
    public static int res2131493193 = 2131493193;
    public static int res2131493199 = 2131493199;
    public static int res2131493198 = 2131493198;
    public static int res2131493197 = 2131493197;
    /**
     * This field and the next two, 2131492870, 2131492871 and 2131492872, are declared in rising
     * order with a step of one, at offsets 6, 7 and 8 from the minimum.
     */
    public static int res2131492870 = 2131492870;
    public static int res2131492871 = 2131492871;
    public static int res2131492872 = 2131492872;
    public static int res2131492986 = 2131492986;
    public static int res2131492987 = 2131492987;
    public static int res2131492948 = 2131492948;
    public static int res2131492947 = 2131492947;
    public static int res2131492944 = 2131492944;
    public static int res2131492942 = 2131492942;
    public static int res2131493119 = 2131493119;
    public static int res2131492899 = 2131492899;
    public static int res2131492901 = 2131492901;
    public static int res2131492903 = 2131492903;
    public static int res2131493021 = 2131493021;
    public static int res2131492911 = 2131492911;
    public static int res2131493042 = 2131493042;
    /**
     * The five fields from here hold 2131493125, 2131493126, 2131493123, 2131493127 and
     * 2131493124, which together fill 2131493123 through 2131493127.
     */
    public static int res2131493125 = 2131493125;
    public static int res2131493126 = 2131493126;
    public static int res2131493123 = 2131493123;
    public static int res2131493127 = 2131493127;
    public static int res2131493124 = 2131493124;
    public static int res2131492980 = 2131492980;
    public static int res2131492877 = 2131492877;
    public static int res2131492876 = 2131492876;
    /**
     * Three fields in descending order: 2131493130, 2131493129 and 2131493128. A field's nearest
     * neighbour in value may be declared above it rather than below.
     */
    public static int res2131493130 = 2131493130;
    public static int res2131493129 = 2131493129;
    public static int res2131493128 = 2131493128;
    public static int res2131493155 = 2131493155;
    public static int res2131492950 = 2131492950;
    public static int res2131492961 = 2131492961;
    public static int res2131493064 = 2131493064;
    public static int res2131492928 = 2131492928;
    public static int res2131492989 = 2131492989;
    public static int res2131493012 = 2131493012;
    public static int res2131492929 = 2131492929;
    public static int res2131493054 = 2131493054;
    public static int res2131493006 = 2131493006;
    public static int res2131492959 = 2131492959;
    public static int res2131492930 = 2131492930;
    public static int res2131493000 = 2131493000;
    public static int res2131493173 = 2131493173;
    public static int res2131493174 = 2131493174;
    public static int res2131492969 = 2131492969;
    public static int res2131493114 = 2131493114;
    public static int res2131493053 = 2131493053;
    /**
     * Starts two adjacent groups of six. This line through res2131493221 covers 2131493219 to
     * 2131493224, and the six lines after that cover 2131493207 to 2131493212.
     */
    public static int res2131493224 = 2131493224;
    public static int res2131493223 = 2131493223;
    public static int res2131493219 = 2131493219;
    public static int res2131493222 = 2131493222;
    public static int res2131493220 = 2131493220;
    public static int res2131493221 = 2131493221;
    public static int res2131493212 = 2131493212;
    public static int res2131493208 = 2131493208;
    public static int res2131493211 = 2131493211;
    public static int res2131493210 = 2131493210;
    public static int res2131493209 = 2131493209;
    public static int res2131493207 = 2131493207;
    public static int res2131492931 = 2131492931;
    public static int res2131493150 = 2131493150;
    public static int res2131493056 = 2131493056;
    public static int res2131493057 = 2131493057;
    public static int res2131493058 = 2131493058;
    public static int res2131492984 = 2131492984;
    public static int res2131492983 = 2131492983;
    public static int res2131492956 = 2131492956;
    /**
     * The thirteen fields from here through res2131493234 hold 2131493225 through 2131493237,
     * since 2131493237 - 2131493225 + 1 = 13 values for 13 lines.
     */
    public static int res2131493226 = 2131493226;
    public static int res2131493225 = 2131493225;
    public static int res2131493227 = 2131493227;
    public static int res2131493229 = 2131493229;
    public static int res2131493228 = 2131493228;
    public static int res2131493235 = 2131493235;
    public static int res2131493231 = 2131493231;
    public static int res2131493233 = 2131493233;
    public static int res2131493232 = 2131493232;
    public static int res2131493237 = 2131493237;
    public static int res2131493236 = 2131493236;
    public static int res2131493230 = 2131493230;
    public static int res2131493234 = 2131493234;
    public static int res2131492891 = 2131492891;
    public static int res2131492999 = 2131492999;
    public static int res2131492890 = 2131492890;
    /**
     * Four fields here, 2131493258, 2131493259, 2131493257 and 2131493256, fill 2131493256 through
     * 2131493259. The next value up, 2131493260, is declared after three fields whose values lie
     * far outside this block.
     */
    public static int res2131493258 = 2131493258;
    public static int res2131493259 = 2131493259;
    public static int res2131493257 = 2131493257;
    public static int res2131493256 = 2131493256;
    /**
     * Three fields declared in descending order, 2131492880, 2131492879 and 2131492878, at offsets
     * 16, 15 and 14 from the minimum.
     */
    public static int res2131492880 = 2131492880;
    public static int res2131492879 = 2131492879;
    public static int res2131492878 = 2131492878;
    public static int res2131493260 = 2131493260;
    public static int res2131493164 = 2131493164;
    public static int res2131493050 = 2131493050;
    public static int res2131493049 = 2131493049;
    public static int res2131493184 = 2131493184;
    public static int res2131493185 = 2131493185;
    public static int res2131493183 = 2131493183;
    public static int res2131493182 = 2131493182;
    public static int res2131493159 = 2131493159;
    /**
     * The nine fields from here through res2131493247 fill 2131493239 through 2131493247, starting
     * with 2131493242 rather than the lowest.
     */
    public static int res2131493242 = 2131493242;
    public static int res2131493240 = 2131493240;
    public static int res2131493239 = 2131493239;
    public static int res2131493241 = 2131493241;
    public static int res2131493245 = 2131493245;
    public static int res2131493244 = 2131493244;
    public static int res2131493243 = 2131493243;
    public static int res2131493246 = 2131493246;
    public static int res2131493247 = 2131493247;
    public static int res2131493186 = 2131493186;
    public static int res2131493249 = 2131493249;
    public static int res2131493248 = 2131493248;
    public static int res2131492873 = 2131492873;
    /**
     * Largest value in the table. Its offset from the minimum is 2131493266 - 2131492864 = 402,
     * the top of the 403-value span, and int still leaves 2147483647 - 2131493266 = 15990381 of
     * headroom above it.
     */
    public static int res2131493266 = 2131493266;
    public static int res2131492990 = 2131492990;
    public static int res2131493055 = 2131493055;
    public static int res2131492874 = 2131492874;
    public static int res2131492875 = 2131492875;
    public static int res2131492914 = 2131492914;
    public static int res2131492916 = 2131492916;
    public static int res2131493121 = 2131493121;
    public static int res2131493090 = 2131493090;
    public static int res2131492912 = 2131492912;
    public static int res2131493043 = 2131493043;
    public static int res2131492945 = 2131492945;
    public static int res2131493081 = 2131493081;
    public static int res2131492971 = 2131492971;
    public static int res2131492972 = 2131492972;
    public static int res2131493108 = 2131493108;
    /**
     * Five fields hold 2131493251, 2131493254, 2131493250, 2131493253 and 2131493252, which fill
     * 2131493250 through 2131493254 in shuffled order.
     */
    public static int res2131493251 = 2131493251;
    public static int res2131493254 = 2131493254;
    public static int res2131493250 = 2131493250;
    public static int res2131493253 = 2131493253;
    public static int res2131493252 = 2131493252;
    public static int res2131493109 = 2131493109;
    public static int res2131493110 = 2131493110;
    public static int res2131493033 = 2131493033;
    public static int res2131493034 = 2131493034;
    public static int res2131493008 = 2131493008;
    public static int res2131493111 = 2131493111;
    public static int res2131492973 = 2131492973;
    public static int res2131493011 = 2131493011;
    public static int res2131492907 = 2131492907;
    public static int res2131493005 = 2131493005;
    public static int res2131493062 = 2131493062;
    public static int res2131493038 = 2131493038;
    public static int res2131493071 = 2131493071;
    public static int res2131492975 = 2131492975;
    public static int res2131493069 = 2131493069;
    public static int res2131493007 = 2131493007;
    public static int res2131492985 = 2131492985;
    public static int res2131493074 = 2131493074;
    public static int res2131492913 = 2131492913;
    public static int res2131492988 = 2131492988;
    /**
     * Together with res2131493071 and res2131493069 a few lines above, this field completes
     * 2131493069 through 2131493071, spread over nine lines rather than declared together.
     */
    public static int res2131493070 = 2131493070;
    public static int res2131493092 = 2131493092;
    public static int res2131493099 = 2131493099;
    public static int res2131493098 = 2131493098;
    public static int res2131492933 = 2131492933;
    public static int res2131493030 = 2131493030;
    public static int res2131493031 = 2131493031;
    public static int res2131492946 = 2131492946;
    public static int res2131492943 = 2131492943;
    public static int res2131492932 = 2131492932;
    public static int res2131492941 = 2131492941;
    public static int res2131493059 = 2131493059;
    public static int res2131493060 = 2131493060;
    public static int res2131493068 = 2131493068;
    public static int res2131492936 = 2131492936;
    public static int res2131492908 = 2131492908;
    public static int res2131492937 = 2131492937;
    public static int res2131493073 = 2131493073;
    public static int res2131492915 = 2131492915;
    public static int res2131492974 = 2131492974;
    public static int res2131493072 = 2131493072;
    public static int res2131493091 = 2131493091;
    public static int res2131493118 = 2131493118;
    public static int res2131492898 = 2131492898;
    public static int res2131492900 = 2131492900;
    public static int res2131492902 = 2131492902;
    public static int res2131493020 = 2131493020;
    public static int res2131493066 = 2131493066;
    public static int res2131493163 = 2131493163;
    public static int res2131493089 = 2131493089;
    public static int res2131492910 = 2131492910;
    public static int res2131493117 = 2131493117;
    public static int res2131493100 = 2131493100;
    public static int res2131493041 = 2131493041;
    public static int res2131493040 = 2131493040;
    public static int res2131493063 = 2131493063;
    public static int res2131493032 = 2131493032;
    public static int res2131493035 = 2131493035;
    /**
     * 2131493265 and 2131493264 two lines down are neighbours in value, but 2131493061 sits
     * between them. That field's offset is 197, against 401 for this one.
     */
    public static int res2131493265 = 2131493265;
    public static int res2131493061 = 2131493061;
    public static int res2131493264 = 2131493264;
    public static int res2131493010 = 2131493010;
    public static int res2131493067 = 2131493067;
    public static int res2131493156 = 2131493156;
    /**
     * Four fields, 2131493205, 2131493204, 2131493203 and 2131493206, cover 2131493203 through
     * 2131493206.
     */
    public static int res2131493205 = 2131493205;
    public static int res2131493204 = 2131493204;
    public static int res2131493203 = 2131493203;
    public static int res2131493206 = 2131493206;
    public static int res2131493214 = 2131493214;
    public static int res2131493216 = 2131493216;
    public static int res2131493238 = 2131493238;
    public static int res2131493048 = 2131493048;
    /**
     * Three fields, 2131493263, 2131493261 and 2131493262, cover 2131493261 through 2131493263.
     * With 2131493264 to 2131493266 declared earlier, the top six values of the span are split
     * across separate places.
     */
    public static int res2131493263 = 2131493263;
    public static int res2131493261 = 2131493261;
    public static int res2131493262 = 2131493262;
    public static int res2131493255 = 2131493255;
    public static int res2131493078 = 2131493078;
    public static int res2131493075 = 2131493075;
    public static int res2131493077 = 2131493077;
    public static int res2131493076 = 2131493076;
    public static int res2131493187 = 2131493187;
    public static int res2131492949 = 2131492949;
    public static int res2131492938 = 2131492938;
    public static int res2131493120 = 2131493120;
    public static int res2131493052 = 2131493052;
    public static int res2131493096 = 2131493096;
    /**
     * Last declared field, at offset 2131493122 - 2131492864 = 258. The last line is no more the
     * largest value than the first line is the smallest.
     */
    public static int res2131493122 = 2131493122;
}
