/*
 * Maps 168 public static int fields to the consecutive values 2130903040 through 2130903207, one
 * field per value in rising order, each field named with the prefix layout followed by the exact
 * number it holds. The class declares no methods and keeps no state beyond these fields. The
 * fields are static but not final, so they are not compile-time constants. A class that names one
 * compiles to a field read rather than an inlined number, and the first such read makes the JVM
 * run this class's initializer, which assigns every field from its literal.
 */
package com.gartavex.shoping.barcode;

/*
 * Resource id constants.
 */
public final class LayoutResourceIds{
    /**
     * First and smallest value. A field's position in the run equals its value minus 2130903040,
     * so this one is at position 0.
     */
    public static int layout2130903040 = 2130903040;
    /**
     * Each field is one higher than the field above it, so layout2130903041 is at position 1. A
     * gap or a repeat would show up as a break in that step of one.
     */
    public static int layout2130903041 = 2130903041;
    public static int layout2130903042 = 2130903042;
    public static int layout2130903043 = 2130903043;
    public static int layout2130903044 = 2130903044;
    public static int layout2130903045 = 2130903045;
    public static int layout2130903046 = 2130903046;
    public static int layout2130903047 = 2130903047;
    public static int layout2130903048 = 2130903048;
    public static int layout2130903049 = 2130903049;
    public static int layout2130903050 = 2130903050;
    public static int layout2130903051 = 2130903051;
    public static int layout2130903052 = 2130903052;
    public static int layout2130903053 = 2130903053;
    public static int layout2130903054 = 2130903054;
    public static int layout2130903055 = 2130903055;
    public static int layout2130903056 = 2130903056;
    public static int layout2130903057 = 2130903057;
    public static int layout2130903058 = 2130903058;
    public static int layout2130903059 = 2130903059;
    /**
     * Position 18, since 2130903058 - 2130903040 = 18. Being a public static, it is reached as
     * LayoutResourceIds.layout2130903058 without creating an instance.
     */
    public static int layout2130903060 = 2130903060;
    public static int layout2130903061 = 2130903061;
    public static int layout2130903062 = 2130903062;
    public static int layout2130903063 = 2130903063;
    public static int layout2130903064 = 2130903064;
    public static int layout2130903065 = 2130903065;
    public static int layout2130903066 = 2130903066;
    public static int layout2130903067 = 2130903067;
    public static int layout2130903068 = 2130903068;
    public static int layout2130903069 = 2130903069;
    public static int layout2130903070 = 2130903070;
    public static int layout2130903071 = 2130903071;
    public static int layout2130903072 = 2130903072;
    public static int layout2130903073 = 2130903073;
    public static int layout2130903074 = 2130903074;
    public static int layout2130903075 = 2130903075;
    public static int layout2130903076 = 2130903076;
    public static int layout2130903077 = 2130903077;
    public static int layout2130903078 = 2130903078;
    public static int layout2130903079 = 2130903079;
    /**
     * Position 40, since 2130903080 - 2130903040 = 40. It is the 41st field declared, because
     * counting starts at 0.
     */
    public static int layout2130903080 = 2130903080;
    public static int layout2130903081 = 2130903081;
    public static int layout2130903082 = 2130903082;
    public static int layout2130903083 = 2130903083;
    public static int layout2130903084 = 2130903084;
    public static int layout2130903085 = 2130903085;
    public static int layout2130903086 = 2130903086;
    public static int layout2130903087 = 2130903087;
    public static int layout2130903088 = 2130903088;
    public static int layout2130903089 = 2130903089;
    public static int layout2130903090 = 2130903090;
    public static int layout2130903091 = 2130903091;
    public static int layout2130903092 = 2130903092;
    public static int layout2130903093 = 2130903093;
    public static int layout2130903094 = 2130903094;
    public static int layout2130903095 = 2130903095;
    public static int layout2130903096 = 2130903096;
    public static int layout2130903097 = 2130903097;
    public static int layout2130903098 = 2130903098;
    public static int layout2130903099 = 2130903099;
    public static int layout2130903100 = 2130903100;
    public static int layout2130903101 = 2130903101;
    public static int layout2130903102 = 2130903102;
    public static int layout2130903103 = 2130903103;
    public static int layout2130903104 = 2130903104;
    public static int layout2130903105 = 2130903105;
    public static int layout2130903106 = 2130903106;
    public static int layout2130903107 = 2130903107;
    public static int layout2130903108 = 2130903108;
    public static int layout2130903109 = 2130903109;
    public static int layout2130903110 = 2130903110;
    public static int layout2130903111 = 2130903111;
    /**
     * Each initializer is a plain literal that reads no other field. The order in which the class
     * initializer assigns these fields therefore cannot change any value.
     */
    public static int layout2130903112 = 2130903112;
    public static int layout2130903113 = 2130903113;
    public static int layout2130903114 = 2130903114;
    public static int layout2130903115 = 2130903115;
    public static int layout2130903116 = 2130903116;
    public static int layout2130903117 = 2130903117;
    public static int layout2130903118 = 2130903118;
    public static int layout2130903119 = 2130903119;
    public static int layout2130903120 = 2130903120;
    public static int layout2130903121 = 2130903121;
    public static int layout2130903122 = 2130903122;
    public static int layout2130903123 = 2130903123;
    public static int layout2130903124 = 2130903124;
    public static int layout2130903125 = 2130903125;
    public static int layout2130903126 = 2130903126;
    public static int layout2130903127 = 2130903127;
    public static int layout2130903128 = 2130903128;
    public static int layout2130903129 = 2130903129;
    public static int layout2130903130 = 2130903130;
    public static int layout2130903131 = 2130903131;
    /**
     * Here 2130903132 - 2130903040 = 92, so 92 fields precede this one in declaration order.
     */
    public static int layout2130903132 = 2130903132;
    public static int layout2130903133 = 2130903133;
    public static int layout2130903134 = 2130903134;
    public static int layout2130903135 = 2130903135;
    public static int layout2130903136 = 2130903136;
    public static int layout2130903137 = 2130903137;
    public static int layout2130903138 = 2130903138;
    public static int layout2130903139 = 2130903139;
    public static int layout2130903140 = 2130903140;
    public static int layout2130903141 = 2130903141;
    public static int layout2130903142 = 2130903142;
    public static int layout2130903143 = 2130903143;
    public static int layout2130903144 = 2130903144;
    public static int layout2130903145 = 2130903145;
    public static int layout2130903146 = 2130903146;
    public static int layout2130903147 = 2130903147;
    public static int layout2130903148 = 2130903148;
    public static int layout2130903149 = 2130903149;
    public static int layout2130903150 = 2130903150;
    public static int layout2130903151 = 2130903151;
    /**
     * The digits in the name and the initializer must stay equal. Changing one without the other
     * leaves a name that no longer tells its value, and reusing a name that already exists fails
     * to compile.
     */
    public static int layout2130903152 = 2130903152;
    public static int layout2130903153 = 2130903153;
    public static int layout2130903154 = 2130903154;
    public static int layout2130903155 = 2130903155;
    public static int layout2130903156 = 2130903156;
    public static int layout2130903157 = 2130903157;
    public static int layout2130903158 = 2130903158;
    public static int layout2130903159 = 2130903159;
    public static int layout2130903160 = 2130903160;
    public static int layout2130903161 = 2130903161;
    public static int layout2130903162 = 2130903162;
    public static int layout2130903163 = 2130903163;
    public static int layout2130903164 = 2130903164;
    public static int layout2130903165 = 2130903165;
    public static int layout2130903166 = 2130903166;
    public static int layout2130903167 = 2130903167;
    public static int layout2130903168 = 2130903168;
    public static int layout2130903169 = 2130903169;
    public static int layout2130903170 = 2130903170;
    public static int layout2130903171 = 2130903171;
    /**
     * Public and non-final, so any class may assign a new number here. Every later read then sees
     * that number while the name still shows the old one.
     */
    public static int layout2130903172 = 2130903172;
    public static int layout2130903173 = 2130903173;
    public static int layout2130903174 = 2130903174;
    public static int layout2130903175 = 2130903175;
    public static int layout2130903176 = 2130903176;
    public static int layout2130903177 = 2130903177;
    public static int layout2130903178 = 2130903178;
    public static int layout2130903179 = 2130903179;
    public static int layout2130903180 = 2130903180;
    public static int layout2130903181 = 2130903181;
    public static int layout2130903182 = 2130903182;
    public static int layout2130903183 = 2130903183;
    public static int layout2130903184 = 2130903184;
    public static int layout2130903185 = 2130903185;
    public static int layout2130903186 = 2130903186;
    public static int layout2130903187 = 2130903187;
    public static int layout2130903188 = 2130903188;
    public static int layout2130903189 = 2130903189;
    public static int layout2130903190 = 2130903190;
    public static int layout2130903191 = 2130903191;
    /**
     * Position 120, since 2130903160 - 2130903040 = 120. The 47 fields after it, up to 2130903207,
     * complete the run.
     */
    public static int layout2130903192 = 2130903192;
    public static int layout2130903193 = 2130903193;
    public static int layout2130903194 = 2130903194;
    public static int layout2130903195 = 2130903195;
    public static int layout2130903196 = 2130903196;
    public static int layout2130903197 = 2130903197;
    public static int layout2130903198 = 2130903198;
    public static int layout2130903199 = 2130903199;
    public static int layout2130903200 = 2130903200;
    public static int layout2130903201 = 2130903201;
    public static int layout2130903202 = 2130903202;
    public static int layout2130903203 = 2130903203;
    public static int layout2130903204 = 2130903204;
    public static int layout2130903205 = 2130903205;
    public static int layout2130903206 = 2130903206;
    /**
     * Last and largest value. Since 2130903207 - 2130903040 = 167, the run holds 168 fields. The
     * next entry in the same run would be 2130903208, and int still leaves 2147483647 - 2130903207
     * = 16580440 of headroom above this one.
     */
    public static int layout2130903207 = 2130903207;
}
