/*
 * Keeps fixed, ordered lists of int ids as public static final arrays on one holder class that has
 * no methods and no instance state. A reader takes one array and uses the position of each entry
 * as its index, so the meaning of index n depends on the exact order of the literals inside that
 * one array. The arrays are built when the class initializes, in textual order, which lets the two
 * named fields at the end point at groups declared above them. Many groups share single ids, and
 * some share their whole contents, yet each array initializer creates its own separate array
 * object.
 */
package io.welsabex.glamour;

/** Attribute resource id arrays used when reading styled attributes. */
public final class StyleableIds {
    /**
     * 29 ids in ascending numeric order, so the valid indices are 0 through 28: index 0 holds
     * 0x7f04004f and index 28 holds 0x7f04043f. Inserting or removing an id shifts the index of
     * every later entry, so any reader that addresses this array by position must change with it.
     * The final modifier fixes only the field's reference. The elements can still be written, and
     * a write is seen by every reader of the field.
     */
    public static final int[] attrGroup001 = {
            0x7f04004f,
            0x7f040056,
            0x7f040057,
            0x7f040106,
            0x7f040107,
            0x7f040108,
            0x7f040109,
            0x7f04010a,
            0x7f04010b,
            0x7f040132,
            0x7f040150,
            0x7f040151,
            0x7f040172,
            0x7f0401dc,
            0x7f0401e3,
            0x7f0401eb,
            0x7f0401ec,
            0x7f0401ef,
            0x7f0401fe,
            0x7f04021f,
            0x7f04029f,
            0x7f04030e,
            0x7f04034a,
            0x7f04035b,
            0x7f04035c,
            0x7f0403cb,
            0x7f0403cf,
            0x7f040433,
            0x7f04043f
    };
    /**
     * Length 1, so only index 0 is valid. The same id, 0x010100b3, also opens attrGroup046 and
     * attrGroup087, but those are separate arrays, and each must be read with its own indices.
     */
    public static final int[] attrGroup002 = {
            0x010100b3
    };
    /**
     * One entry, 0x0101013f. The same value sits at index 0 of attrGroup030 and also inside
     * attrGroup041, attrGroup042, attrGroup044, attrGroup179 and attrGroup182.
     */
    public static final int[] attrGroup003 = {
            0x0101013f
    };
    /**
     * Zero-length array. A loop over it runs zero times, and any index, including 0, throws
     * ArrayIndexOutOfBoundsException. It is still a non-null object, distinct from the other empty
     * groups further down.
     */
    public static final int[] attrGroup004 = {
    };
    /**
     * Six ascending ids, five of which also appear in attrGroup001 at other positions. For
     * example, 0x7f0401dc is index 3 here but index 13 in attrGroup001, so an index taken from one
     * group cannot be applied to the other.
     */
    public static final int[] attrGroup005 = {
            0x7f04004f,
            0x7f040056,
            0x7f0400d2,
            0x7f0401dc,
            0x7f0403cf,
            0x7f04043f
    };
    /**
     * Two ascending ids, so only indices 0 and 1 exist.
     */
    public static final int[] attrGroup006 = {
            0x7f04018e,
            0x7f040205
    };
    /**
     * One 0x0101-prefixed id comes first, followed by four 0x7f04-prefixed ids. Every value in
     * this class is positive as a Java int: the largest, 0x7f04048b in attrGroup094, is below
     * Integer.MAX_VALUE, which is 0x7fffffff. Signed comparison therefore gives the same order as
     * the hex digits, and 0x01010003 sorts before 0x7f040000.
     */
    public static final int[] attrGroup007 = {
            0x01010003,
            0x7f040000,
            0x7f040136,
            0x7f040137,
            0x7f0403fc
    };
    /**
     * Three consecutive ids, 0x7f040027 to 0x7f040029, so index i holds 0x7f040027 + i.
     */
    public static final int[] attrGroup008 = {
            0x7f040027,
            0x7f040028,
            0x7f040029
    };
    /**
     * Eight ascending entries: one 0x0101-prefixed id at index 0, followed by seven
     * 0x7f04-prefixed ids at indices 1 to 7.
     */
    public static final int[] attrGroup009 = {
            0x010100f2,
            0x7f040088,
            0x7f040089,
            0x7f040293,
            0x7f040294,
            0x7f040309,
            0x7f04039a,
            0x7f0403a6
    };
    /**
     * The same six values, in the same order, as attrGroup165, but a different array object.
     * attrGroup010 == attrGroup165 is false while java.util.Arrays.equals on the two is true, and
     * writing an element of one leaves the other unchanged.
     */
    public static final int[] attrGroup010 = {
            0x0101011c,
            0x01010194,
            0x01010195,
            0x01010196,
            0x0101030c,
            0x0101030d
    };
    /**
     * Two ids. The 0x01010199 at index 1 here is index 0 of attrGroup012 and the only entry of
     * attrGroup166.
     */
    public static final int[] attrGroup011 = {
            0x010100d0,
            0x01010199
    };
    public static final int[] attrGroup012 = {
            0x01010199,
            0x01010449,
            0x0101044a,
            0x0101044b
    };
    /**
     * Eight ascending ids. Three carry the 0x0101 prefix at indices 0 to 2, and five carry 0x7f04
     * at indices 3 to 7. The 0x7f040172 at index 3 also appears in attrGroup001, attrGroup026,
     * attrGroup055 and several other groups.
     */
    public static final int[] attrGroup013 = {
            0x010100d4,
            0x0101048f,
            0x01010540,
            0x7f040172,
            0x7f04018f,
            0x7f040289,
            0x7f04028a,
            0x7f0403c4
    };
    public static final int[] attrGroup014 = {
            0x7f0403be,
            0x7f0403bf,
            0x7f0403c1,
            0x7f0403c2
    };
    public static final int[] attrGroup015 = {
            0x7f040286,
            0x7f040287
    };
    public static final int[] attrGroup016 = {
            0x01010119,
            0x7f0403b4,
            0x7f040431,
            0x7f040432
    };
    public static final int[] attrGroup017 = {
            0x01010142,
            0x7f04042c,
            0x7f04042d,
            0x7f04042e
    };
    /**
     * Seven ids, all with the 0x0101 prefix, in ascending order. Its first value, 0x01010034, also
     * leads attrGroup019, attrGroup032, attrGroup107, attrGroup180 and attrGroup182.
     */
    public static final int[] attrGroup018 = {
            0x01010034,
            0x0101016d,
            0x0101016e,
            0x0101016f,
            0x01010170,
            0x01010392,
            0x01010393
    };
    /**
     * 21 ascending ids. 0x7f0401c2, 0x7f0401cb, 0x7f040400 and 0x7f04041c also close attrGroup177,
     * but at other positions. For example, 0x7f0401c2 is index 15 here and index 12 there, because
     * attrGroup177 puts twelve 0x0101-prefixed ids first.
     */
    public static final int[] attrGroup019 = {
            0x01010034,
            0x7f040047,
            0x7f040048,
            0x7f040049,
            0x7f04004a,
            0x7f04004b,
            0x7f04015f,
            0x7f040160,
            0x7f040161,
            0x7f040162,
            0x7f040164,
            0x7f040165,
            0x7f040166,
            0x7f040167,
            0x7f0401a8,
            0x7f0401c2,
            0x7f0401cb,
            0x7f040238,
            0x7f04028c,
            0x7f040400,
            0x7f04041c
    };
    /**
     * The longest group in the class, with 127 entries and valid indices 0 to 126. Two
     * 0x0101-prefixed ids come first. They are followed by a run from 0x7f040001 to 0x7f04000d
     * that steps over 0x7f04000e and resumes at 0x7f04000f; the skipped value is held by
     * attrGroup111. Adding or dropping one entry changes the count from 127 and moves every later
     * index.
     */
    public static final int[] attrGroup020 = {
            0x01010057,
            0x010100ae,
            0x7f040001,
            0x7f040002,
            0x7f040003,
            0x7f040004,
            0x7f040005,
            0x7f040006,
            0x7f040007,
            0x7f040008,
            0x7f040009,
            0x7f04000a,
            0x7f04000b,
            0x7f04000c,
            0x7f04000d,
            0x7f04000f,
            0x7f040010,
            0x7f040011,
            0x7f040012,
            0x7f040013,
            0x7f040014,
            0x7f040015,
            0x7f040016,
            0x7f040017,
            0x7f040018,
            0x7f040019,
            0x7f04001a,
            0x7f04001b,
            0x7f04001c,
            0x7f04001d,
            0x7f04001e,
            0x7f04001f,
            0x7f040020,
            0x7f040021,
            0x7f040026,
            0x7f04002d,
            0x7f04002e,
            0x7f04002f,
            0x7f040030,
            0x7f040046,
            0x7f04006f,
            0x7f040081,
            0x7f040082,
            0x7f040083,
            0x7f040084,
            0x7f040085,
            0x7f04008b,
            0x7f04008c,
            0x7f0400a4,
            0x7f0400ad,
            0x7f0400da,
            0x7f0400db,
            0x7f0400dc,
            0x7f0400dd,
            0x7f0400de,
            0x7f0400df,
            0x7f0400e0,
            0x7f0400e7,
            0x7f0400e8,
            0x7f0400ef,
            0x7f040115,
            0x7f040147,
            0x7f04014c,
            0x7f04014d,
            0x7f040156,
            0x7f04015a,
            0x7f04016a,
            0x7f04016b,
            0x7f04016e,
            0x7f04016f,
            0x7f040171,
            0x7f0401eb,
            0x7f0401fb,
            0x7f04028f,
            0x7f040290,
            0x7f040291,
            0x7f040292,
            0x7f040295,
            0x7f040296,
            0x7f040297,
            0x7f040298,
            0x7f040299,
            0x7f04029a,
            0x7f04029b,
            0x7f04029c,
            0x7f04029d,
            0x7f04032a,
            0x7f04032b,
            0x7f04032c,
            0x7f040349,
            0x7f04034b,
            0x7f04035f,
            0x7f040362,
            0x7f040363,
            0x7f040364,
            0x7f04037f,
            0x7f040382,
            0x7f040384,
            0x7f040385,
            0x7f0403b1,
            0x7f0403b2,
            0x7f0403dc,
            0x7f04040b,
            0x7f04040d,
            0x7f04040e,
            0x7f04040f,
            0x7f040411,
            0x7f040412,
            0x7f040413,
            0x7f040414,
            0x7f040417,
            0x7f040418,
            0x7f040443,
            0x7f040444,
            0x7f040446,
            0x7f040447,
            0x7f040473,
            0x7f04047d,
            0x7f04047e,
            0x7f04047f,
            0x7f040480,
            0x7f040481,
            0x7f040482,
            0x7f040483,
            0x7f040484,
            0x7f040485,
            0x7f040486
    };
    /**
     * Single id 0x7f04036b, which is also index 15 of attrGroup137 and an entry of attrGroup169.
     */
    public static final int[] attrGroup021 = {
            0x7f04036b
    };
    public static final int[] attrGroup022 = {
            0x7f040025,
            0x7f04004e
    };
    /**
     * The 0x7f040384 at index 1 here is also one of the 127 entries of attrGroup020.
     */
    public static final int[] attrGroup023 = {
            0x0101030e,
            0x7f040384
    };
    public static final int[] attrGroup024 = {
            0x7f040050,
            0x7f04005a,
            0x7f04005c,
            0x7f0401ed,
            0x7f0402db,
            0x7f040315,
            0x7f040472
    };
    public static final int[] attrGroup025 = {
            0x01010139,
            0x7f0401e1,
            0x7f0401ff,
            0x7f0402ea,
            0x7f04038f,
            0x7f040391,
            0x7f04044f,
            0x7f040452,
            0x7f040454
    };
    /**
     * Eleven ascending ids. Its last three, 0x7f040323, 0x7f040325 and 0x7f040326, are the first
     * three entries of attrGroup076, at indices 8 to 10 here versus 0 to 2 there.
     */
    public static final int[] attrGroup026 = {
            0x7f040058,
            0x7f040172,
            0x7f04019b,
            0x7f04019c,
            0x7f04019d,
            0x7f04019e,
            0x7f04019f,
            0x7f0401e4,
            0x7f040323,
            0x7f040325,
            0x7f040326
    };
    public static final int[] attrGroup027 = {
            0x7f04021a
    };
    /**
     * 18 entries. Indices 12 to 15 hold 0x7f040323, 0x7f040325, 0x7f040326 and 0x7f040329, the
     * same four values that attrGroup076 holds at indices 0 to 3. A position moved between the two
     * groups must therefore shift by 12. Indices 16 and 17 hold the 0x7f040389 and 0x7f04038c pair
     * that makes up attrGroup105.
     */
    public static final int[] attrGroup028 = {
            0x0101011f,
            0x01010440,
            0x7f040058,
            0x7f040065,
            0x7f040066,
            0x7f040067,
            0x7f040068,
            0x7f040069,
            0x7f04006b,
            0x7f04006c,
            0x7f04006d,
            0x7f0401d5,
            0x7f040323,
            0x7f040325,
            0x7f040326,
            0x7f040329,
            0x7f040389,
            0x7f04038c
    };
    public static final int[] attrGroup029 = {
            0x7f040036
    };
    /**
     * 13 ids. From the range 0x7f04010c to 0x7f040112 it holds 0x7f04010c, 0x7f04010d, 0x7f04010f,
     * 0x7f040110 and 0x7f040112. It does not hold 0x7f04010e or 0x7f040111, both of which
     * attrGroup158 includes.
     */
    public static final int[] attrGroup030 = {
            0x0101013f,
            0x01010140,
            0x7f04009a,
            0x7f04009b,
            0x7f04009c,
            0x7f04009e,
            0x7f04009f,
            0x7f0400a0,
            0x7f04010c,
            0x7f04010d,
            0x7f04010f,
            0x7f040110,
            0x7f040112
    };
    /**
     * Six ids that reappear, in the same relative order, inside the ten-entry attrGroup173 and
     * attrGroup174. Those two add 0x0101036b and 0x0101036c, which pushes 0x7f04014f from index 3
     * here to index 5 there.
     */
    public static final int[] attrGroup031 = {
            0x010101ef,
            0x010101f0,
            0x010101f1,
            0x7f04014f,
            0x7f0403d5,
            0x7f0403d6
    };
    /**
     * 42 ascending ids. Seven with the 0x0101 prefix fill indices 0 to 6, and 35 with the 0x7f04
     * prefix fill indices 7 to 41.
     */
    public static final int[] attrGroup032 = {
            0x01010034,
            0x01010095,
            0x01010098,
            0x010100ab,
            0x0101011f,
            0x0101014f,
            0x010101e5,
            0x7f0400a7,
            0x7f0400a8,
            0x7f0400ab,
            0x7f0400ac,
            0x7f0400ae,
            0x7f0400af,
            0x7f0400b0,
            0x7f0400b2,
            0x7f0400b3,
            0x7f0400b4,
            0x7f0400b5,
            0x7f0400b6,
            0x7f0400b7,
            0x7f0400b8,
            0x7f0400bd,
            0x7f0400be,
            0x7f0400bf,
            0x7f0400c1,
            0x7f0400cb,
            0x7f0400cc,
            0x7f0400cd,
            0x7f0400ce,
            0x7f0400cf,
            0x7f0400d0,
            0x7f0400d1,
            0x7f040181,
            0x7f0401e2,
            0x7f0401f0,
            0x7f0401f5,
            0x7f04036e,
            0x7f040389,
            0x7f04038c,
            0x7f040396,
            0x7f040419,
            0x7f04041d
    };
    /**
     * Seven ids. Two of them, 0x7f040387 and 0x7f0403a9, also make up the last two entries of
     * attrGroup099.
     */
    public static final int[] attrGroup033 = {
            0x7f0400a6,
            0x7f0400b9,
            0x7f0400ba,
            0x7f0400bb,
            0x7f040387,
            0x7f0403a7,
            0x7f0403a9
    };
    public static final int[] attrGroup034 = {
            0x7f040200,
            0x7f040203,
            0x7f040204
    };
    public static final int[] attrGroup035 = {
            0x7f0400c7,
            0x7f0400ca
    };
    /**
     * The 0x7f0402d2 at index 1 is the only entry of attrGroup148.
     */
    public static final int[] attrGroup036 = {
            0x7f0400c8,
            0x7f0402d2,
            0x7f040388
    };
    public static final int[] attrGroup037 = {
            0x7f0400d6,
            0x7f0400d7,
            0x7f040113,
            0x7f040191,
            0x7f040192,
            0x7f040193,
            0x7f040194,
            0x7f040195,
            0x7f040196,
            0x7f040197,
            0x7f04019a,
            0x7f0401cd,
            0x7f0402e0,
            0x7f040375,
            0x7f040377,
            0x7f0403c5,
            0x7f040433,
            0x7f040435,
            0x7f040436,
            0x7f040442
    };
    public static final int[] attrGroup038 = {
            0x7f040246,
            0x7f040247
    };
    public static final int[] attrGroup039 = {
            0x010101a5,
            0x0101031f,
            0x7f040037
    };
    public static final int[] attrGroup040 = {
            0x01010107,
            0x7f040086,
            0x7f04008d,
            0x7f04008e
    };
    /**
     * 110 entries: 27 with the 0x0101 prefix, then 83 with 0x7f04. It contains a long run from
     * 0x7f040248 to 0x7f04027d with 0x7f040272, 0x7f040275, 0x7f040276 and 0x7f040277 absent.
     * Those values are held by attrGroup046 and attrGroup062. Here 0x7f040248 sits at index 53.
     */
    public static final int[] attrGroup041 = {
            0x010100c4,
            0x010100d0,
            0x010100dc,
            0x010100f4,
            0x010100f5,
            0x010100f7,
            0x010100f8,
            0x010100f9,
            0x010100fa,
            0x0101011f,
            0x01010120,
            0x0101013f,
            0x01010140,
            0x0101031f,
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103b5,
            0x010103b6,
            0x010103fa,
            0x01010440,
            0x7f04003b,
            0x7f040060,
            0x7f040061,
            0x7f040062,
            0x7f0400a2,
            0x7f040100,
            0x7f040101,
            0x7f04015e,
            0x7f0401ae,
            0x7f0401af,
            0x7f0401b0,
            0x7f0401b1,
            0x7f0401b2,
            0x7f0401b3,
            0x7f0401b4,
            0x7f0401b5,
            0x7f0401b6,
            0x7f0401b7,
            0x7f0401b8,
            0x7f0401b9,
            0x7f0401ba,
            0x7f0401bc,
            0x7f0401bd,
            0x7f0401be,
            0x7f0401bf,
            0x7f0401c0,
            0x7f040248,
            0x7f040249,
            0x7f04024a,
            0x7f04024b,
            0x7f04024c,
            0x7f04024d,
            0x7f04024e,
            0x7f04024f,
            0x7f040250,
            0x7f040251,
            0x7f040252,
            0x7f040253,
            0x7f040254,
            0x7f040255,
            0x7f040256,
            0x7f040257,
            0x7f040258,
            0x7f040259,
            0x7f04025a,
            0x7f04025b,
            0x7f04025c,
            0x7f04025d,
            0x7f04025e,
            0x7f04025f,
            0x7f040260,
            0x7f040261,
            0x7f040262,
            0x7f040263,
            0x7f040264,
            0x7f040265,
            0x7f040266,
            0x7f040267,
            0x7f040268,
            0x7f040269,
            0x7f04026a,
            0x7f04026b,
            0x7f04026c,
            0x7f04026d,
            0x7f04026e,
            0x7f04026f,
            0x7f040270,
            0x7f040271,
            0x7f040273,
            0x7f040274,
            0x7f040278,
            0x7f040279,
            0x7f04027a,
            0x7f04027b,
            0x7f04027c,
            0x7f04027d,
            0x7f040303,
            0x7f040304,
            0x7f040334,
            0x7f04033c,
            0x7f040458,
            0x7f04045a,
            0x7f040474
    };
    /**
     * 91 entries, 14 with the 0x0101 prefix first. It shares the long 0x7f040248 run with
     * attrGroup041, but the fewer leading entries put 0x7f040248 at index 40 here instead of 53.
     * Indices from one group are off by 13 or more in the other.
     */
    public static final int[] attrGroup042 = {
            0x010100c4,
            0x010100d5,
            0x010100d6,
            0x010100d7,
            0x010100d8,
            0x010100d9,
            0x010100dc,
            0x0101011f,
            0x01010120,
            0x0101013f,
            0x01010140,
            0x010103b3,
            0x010103b4,
            0x01010440,
            0x7f040060,
            0x7f040061,
            0x7f040062,
            0x7f0400a2,
            0x7f0400fd,
            0x7f040100,
            0x7f040101,
            0x7f0401ae,
            0x7f0401af,
            0x7f0401b0,
            0x7f0401b1,
            0x7f0401b2,
            0x7f0401b3,
            0x7f0401b4,
            0x7f0401b5,
            0x7f0401b6,
            0x7f0401b7,
            0x7f0401b8,
            0x7f0401b9,
            0x7f0401ba,
            0x7f0401bc,
            0x7f0401bd,
            0x7f0401be,
            0x7f0401bf,
            0x7f0401c0,
            0x7f04023f,
            0x7f040248,
            0x7f040249,
            0x7f04024a,
            0x7f04024b,
            0x7f04024c,
            0x7f04024d,
            0x7f04024e,
            0x7f04024f,
            0x7f040250,
            0x7f040251,
            0x7f040252,
            0x7f040253,
            0x7f040254,
            0x7f040255,
            0x7f040256,
            0x7f040257,
            0x7f040258,
            0x7f040259,
            0x7f04025a,
            0x7f04025b,
            0x7f04025c,
            0x7f04025d,
            0x7f04025e,
            0x7f04025f,
            0x7f040260,
            0x7f040261,
            0x7f040262,
            0x7f040263,
            0x7f040264,
            0x7f040265,
            0x7f040266,
            0x7f040267,
            0x7f040268,
            0x7f040269,
            0x7f04026a,
            0x7f04026b,
            0x7f04026c,
            0x7f04026d,
            0x7f04026e,
            0x7f04026f,
            0x7f040270,
            0x7f040271,
            0x7f040273,
            0x7f040274,
            0x7f040278,
            0x7f040279,
            0x7f04027a,
            0x7f04027b,
            0x7f04027c,
            0x7f04027d,
            0x7f040284
    };
    public static final int[] attrGroup043 = {
            0x7f040103,
            0x7f040340
    };
    /**
     * 112 entries. Compared with attrGroup041 it adds 0x010101b5, 0x010101b6 and 0x7f040145 and
     * lacks 0x7f040474, so 110 + 3 - 1 = 112. The two added platform-prefixed ids and 0x7f040145
     * push 0x7f040248 to index 56.
     */
    public static final int[] attrGroup044 = {
            0x010100c4,
            0x010100d0,
            0x010100dc,
            0x010100f4,
            0x010100f5,
            0x010100f7,
            0x010100f8,
            0x010100f9,
            0x010100fa,
            0x0101011f,
            0x01010120,
            0x0101013f,
            0x01010140,
            0x010101b5,
            0x010101b6,
            0x0101031f,
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103b5,
            0x010103b6,
            0x010103fa,
            0x01010440,
            0x7f04003b,
            0x7f040060,
            0x7f040061,
            0x7f040062,
            0x7f0400a2,
            0x7f040100,
            0x7f040101,
            0x7f040145,
            0x7f04015e,
            0x7f0401ae,
            0x7f0401af,
            0x7f0401b0,
            0x7f0401b1,
            0x7f0401b2,
            0x7f0401b3,
            0x7f0401b4,
            0x7f0401b5,
            0x7f0401b6,
            0x7f0401b7,
            0x7f0401b8,
            0x7f0401b9,
            0x7f0401ba,
            0x7f0401bc,
            0x7f0401bd,
            0x7f0401be,
            0x7f0401bf,
            0x7f0401c0,
            0x7f040248,
            0x7f040249,
            0x7f04024a,
            0x7f04024b,
            0x7f04024c,
            0x7f04024d,
            0x7f04024e,
            0x7f04024f,
            0x7f040250,
            0x7f040251,
            0x7f040252,
            0x7f040253,
            0x7f040254,
            0x7f040255,
            0x7f040256,
            0x7f040257,
            0x7f040258,
            0x7f040259,
            0x7f04025a,
            0x7f04025b,
            0x7f04025c,
            0x7f04025d,
            0x7f04025e,
            0x7f04025f,
            0x7f040260,
            0x7f040261,
            0x7f040262,
            0x7f040263,
            0x7f040264,
            0x7f040265,
            0x7f040266,
            0x7f040267,
            0x7f040268,
            0x7f040269,
            0x7f04026a,
            0x7f04026b,
            0x7f04026c,
            0x7f04026d,
            0x7f04026e,
            0x7f04026f,
            0x7f040270,
            0x7f040271,
            0x7f040273,
            0x7f040274,
            0x7f040278,
            0x7f040279,
            0x7f04027a,
            0x7f04027b,
            0x7f04027c,
            0x7f04027d,
            0x7f040303,
            0x7f040304,
            0x7f040334,
            0x7f04033c,
            0x7f040458,
            0x7f04045a
    };
    public static final int[] attrGroup045 = {
            0x7f040234,
            0x7f0403c3
    };
    /**
     * Seven ids. Index 4 holds 0x7f040272, the value missing from the long run in attrGroup041,
     * attrGroup042 and attrGroup044.
     */
    public static final int[] attrGroup046 = {
            0x010100b3,
            0x7f040243,
            0x7f040244,
            0x7f040245,
            0x7f040272,
            0x7f04027e,
            0x7f04027f
    };
    /**
     * Nine ids: 0x7f040045, then 0x7f04012c to 0x7f040131, then 0x7f040133 and 0x7f040134. The
     * skipped 0x7f040132 is index 9 of attrGroup001.
     */
    public static final int[] attrGroup047 = {
            0x7f040045,
            0x7f04012c,
            0x7f04012d,
            0x7f04012e,
            0x7f04012f,
            0x7f040130,
            0x7f040131,
            0x7f040133,
            0x7f040134
    };
    public static final int[] attrGroup048 = {
            0x7f040135,
            0x7f040445,
            0x7f040487
    };
    public static final int[] attrGroup049 = {
            0x7f040104,
            0x7f04011d,
            0x7f040176,
            0x7f0401da
    };
    /**
     * 14 ids, each of which reappears in attrGroup136. attrGroup136 grows to 25 entries by
     * interleaving 11 more, so only the first two entries keep the same index in both.
     */
    public static final int[] attrGroup050 = {
            0x7f04002a,
            0x7f04002b,
            0x7f04005e,
            0x7f04005f,
            0x7f040080,
            0x7f040341,
            0x7f040342,
            0x7f040378,
            0x7f040379,
            0x7f04037a,
            0x7f04037b,
            0x7f04037c,
            0x7f04044d,
            0x7f040468
    };
    /**
     * Single id 0x01010003. attrGroup071 has identical contents but is a separate object, and the
     * same value also leads attrGroup007, attrGroup069, attrGroup070 and attrGroup122.
     */
    public static final int[] attrGroup051 = {
            0x01010003
    };
    public static final int[] attrGroup052 = {
            0x010101f2,
            0x010101f3,
            0x010101f4,
            0x010101f5,
            0x010101f6,
            0x010101f7,
            0x7f040148,
            0x7f040149,
            0x7f04014a,
            0x7f04014e,
            0x7f040311,
            0x7f04034c
    };
    public static final int[] attrGroup053 = {
            0x7f040152,
            0x7f040157,
            0x7f040159
    };
    public static final int[] attrGroup054 = {
            0x7f040043,
            0x7f040044,
            0x7f04005d,
            0x7f0400d9,
            0x7f040163,
            0x7f0401d4,
            0x7f0403b0,
            0x7f040420
    };
    /**
     * Single id 0x7f040172, a value that also appears inside about ten larger groups, such as
     * attrGroup001 at index 12.
     */
    public static final int[] attrGroup055 = {
            0x7f040172
    };
    /**
     * Single id 0x7f04046d, which is also index 4 of attrGroup090.
     */
    public static final int[] attrGroup056 = {
            0x7f04046d
    };
    public static final int[] attrGroup057 = {
            0x7f040208
    };
    public static final int[] attrGroup058 = {
            0x7f0400d5,
            0x7f040172,
            0x7f040198,
            0x7f0401e2,
            0x7f040396,
            0x7f0403a4
    };
    public static final int[] attrGroup059 = {
            0x7f040063,
            0x7f040064
    };
    /**
     * Eleven ascending ids, also reachable as FilterChipView at the end of the class. Index 0
     * holds 0x01010095, index 6 holds 0x01010406, and indices 7 to 10 hold the four
     * 0x7f04-prefixed ids. Changing this array changes what FilterChipView readers see at those
     * indices.
     */
    public static final int[] attrGroup060 = {
            0x01010095,
            0x01010098,
            0x010100d5,
            0x01010106,
            0x0101014f,
            0x010101a5,
            0x01010406,
            0x7f0400c5,
            0x7f0401ce,
            0x7f04031f,
            0x7f040386
    };
    public static final int[] attrGroup061 = {
            0x7f040031,
            0x7f040032,
            0x7f040153,
            0x7f040154,
            0x7f040155,
            0x7f0401a9,
            0x7f0401aa,
            0x7f04022f,
            0x7f0402df,
            0x7f040392,
            0x7f040393,
            0x7f040394
    };
    /**
     * Ten ids. Indices 1 to 3 hold 0x7f040275, 0x7f040276 and 0x7f040277, three values absent from
     * the long run in attrGroup041.
     */
    public static final int[] attrGroup062 = {
            0x7f040242,
            0x7f040275,
            0x7f040276,
            0x7f040277,
            0x7f040280,
            0x7f040281,
            0x7f040282,
            0x7f040283,
            0x7f040285,
            0x7f040288
    };
    public static final int[] attrGroup063 = {
            0x0101000e,
            0x7f040058,
            0x7f040059,
            0x7f04006e,
            0x7f040172,
            0x7f040181,
            0x7f0401a0,
            0x7f0401a1,
            0x7f0401e2,
            0x7f0401ee,
            0x7f0402de,
            0x7f04035a,
            0x7f04036e,
            0x7f040389,
            0x7f04038c,
            0x7f040396,
            0x7f04046b
    };
    /**
     * Single id 0x7f040063, equal to index 0 of attrGroup059, which follows it with 0x7f040064.
     */
    public static final int[] attrGroup064 = {
            0x7f040063
    };
    public static final int[] attrGroup065 = {
            0x7f040228,
            0x7f04028d
    };
    /**
     * Seven consecutive ids, 0x7f0401c3 to 0x7f0401c9, so index i holds 0x7f0401c3 + i.
     * attrGroup067 holds the neighbours 0x7f0401c1, 0x7f0401ca, 0x7f0401cb and 0x7f0401cc, and
     * 0x7f0401c2 appears in attrGroup019 and attrGroup177.
     */
    public static final int[] attrGroup066 = {
            0x7f0401c3,
            0x7f0401c4,
            0x7f0401c5,
            0x7f0401c6,
            0x7f0401c7,
            0x7f0401c8,
            0x7f0401c9
    };
    public static final int[] attrGroup067 = {
            0x01010532,
            0x01010533,
            0x0101053f,
            0x0101056f,
            0x01010570,
            0x7f0401c1,
            0x7f0401ca,
            0x7f0401cb,
            0x7f0401cc,
            0x7f04045f
    };
    public static final int[] attrGroup068 = {
            0x01010109,
            0x01010200,
            0x7f0401cf
    };
    /**
     * Three ascending ids. attrGroup070 below drops the middle one, 0x010100d0, which moves
     * 0x010100d1 from index 2 here to index 1 there.
     */
    public static final int[] attrGroup069 = {
            0x01010003,
            0x010100d0,
            0x010100d1
    };
    public static final int[] attrGroup070 = {
            0x01010003,
            0x010100d1
    };
    /**
     * Single id 0x01010003, the same contents as attrGroup051 but a different object.
     */
    public static final int[] attrGroup071 = {
            0x01010003
    };
    /**
     * Twelve ids, each with the 0x0101 prefix, in ascending order from 0x0101019d to 0x01010513.
     */
    public static final int[] attrGroup072 = {
            0x0101019d,
            0x0101019e,
            0x010101a1,
            0x010101a2,
            0x010101a3,
            0x010101a4,
            0x01010201,
            0x0101020b,
            0x01010510,
            0x01010511,
            0x01010512,
            0x01010513
    };
    public static final int[] attrGroup073 = {
            0x010101a5,
            0x01010514
    };
    public static final int[] attrGroup074 = {
            0x7f040039,
            0x7f04007f,
            0x7f040114,
            0x7f040129,
            0x7f040321,
            0x7f04036f,
            0x7f040370,
            0x7f040371,
            0x7f040476
    };
    /**
     * Single id 0x7f0403c3, which is also index 1 of attrGroup045.
     */
    public static final int[] attrGroup075 = {
            0x7f0403c3
    };
    public static final int[] attrGroup076 = {
            0x7f040323,
            0x7f040325,
            0x7f040326,
            0x7f040329
    };
    /**
     * 18 entries. Indices 1 to 11 hold exactly the eleven entries of attrGroup183, so index i
     * there equals index i + 1 here. The group ends with 0x7f040458 and 0x7f04045a at indices 16
     * and 17.
     */
    public static final int[] attrGroup077 = {
            0x0101031f,
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103fa,
            0x01010440,
            0x7f04012b,
            0x7f0401d3,
            0x7f040303,
            0x7f040305,
            0x7f040458,
            0x7f04045a
    };
    /**
     * 20 entries whose first 16 match attrGroup083 index for index. The tails differ: this group
     * ends with 0x7f040478 to 0x7f04047b, while attrGroup083 ends with 0x7f040477 to 0x7f04047a.
     * As a result, 0x7f040478 is index 16 here but index 17 there.
     */
    public static final int[] attrGroup078 = {
            0x0101031f,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103fa,
            0x01010440,
            0x7f04012b,
            0x7f0401d3,
            0x7f040303,
            0x7f040305,
            0x7f040458,
            0x7f04045a,
            0x7f040478,
            0x7f040479,
            0x7f04047a,
            0x7f04047b
    };
    /**
     * One of four zero-length groups, with attrGroup004, attrGroup080 and attrGroup081. Each is
     * its own object, and any indexed read throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrGroup079 = {
    };
    public static final int[] attrGroup080 = {
    };
    public static final int[] attrGroup081 = {
    };
    /**
     * Twelve ascending ids, with 0x7f04012b first and 0x7f040458 last.
     */
    public static final int[] attrGroup082 = {
            0x7f04012b,
            0x7f04015e,
            0x7f0401d3,
            0x7f040232,
            0x7f040305,
            0x7f040334,
            0x7f040336,
            0x7f040337,
            0x7f040338,
            0x7f040339,
            0x7f0403aa,
            0x7f040458
    };
    /**
     * See attrGroup078. The shared first 16 entries keep equal indices, and only indices 16 to 19
     * differ.
     */
    public static final int[] attrGroup083 = {
            0x0101031f,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103fa,
            0x01010440,
            0x7f04012b,
            0x7f0401d3,
            0x7f040303,
            0x7f040305,
            0x7f040458,
            0x7f04045a,
            0x7f040477,
            0x7f040478,
            0x7f040479,
            0x7f04047a
    };
    public static final int[] attrGroup084 = {
            0x7f0401d3,
            0x7f040305,
            0x7f040306,
            0x7f040307,
            0x7f040317,
            0x7f040319,
            0x7f04031a,
            0x7f04045c,
            0x7f04045d,
            0x7f04045e
    };
    /**
     * 68 entries, 9 with the 0x0101 prefix first, so 0x7f040248 lands at index 15 here. Its copy
     * of the long run also lacks 0x7f040267, which attrGroup147 holds, so every later entry of the
     * run sits one index earlier than a gap-free count would give.
     */
    public static final int[] attrGroup085 = {
            0x010100c4,
            0x010100f4,
            0x010100f5,
            0x010100f7,
            0x010100f8,
            0x010100f9,
            0x010100fa,
            0x010103b5,
            0x010103b6,
            0x7f040060,
            0x7f040061,
            0x7f040062,
            0x7f0400a2,
            0x7f040100,
            0x7f040101,
            0x7f040248,
            0x7f040249,
            0x7f04024a,
            0x7f04024b,
            0x7f04024c,
            0x7f04024d,
            0x7f04024e,
            0x7f04024f,
            0x7f040250,
            0x7f040251,
            0x7f040252,
            0x7f040253,
            0x7f040254,
            0x7f040255,
            0x7f040256,
            0x7f040257,
            0x7f040258,
            0x7f040259,
            0x7f04025a,
            0x7f04025b,
            0x7f04025c,
            0x7f04025d,
            0x7f04025e,
            0x7f04025f,
            0x7f040260,
            0x7f040261,
            0x7f040262,
            0x7f040263,
            0x7f040264,
            0x7f040265,
            0x7f040266,
            0x7f040268,
            0x7f040269,
            0x7f04026a,
            0x7f04026b,
            0x7f04026c,
            0x7f04026d,
            0x7f04026e,
            0x7f04026f,
            0x7f040270,
            0x7f040271,
            0x7f040273,
            0x7f040274,
            0x7f040278,
            0x7f040279,
            0x7f04027a,
            0x7f04027b,
            0x7f04027c,
            0x7f04027d,
            0x7f0402dc,
            0x7f0402e2,
            0x7f0402e9,
            0x7f0402ed
    };
    public static final int[] attrGroup086 = {
            0x010100af,
            0x010100c4,
            0x01010126,
            0x01010127,
            0x01010128,
            0x7f040151,
            0x7f040158,
            0x7f0402e4,
            0x7f040395
    };
    public static final int[] attrGroup087 = {
            0x010100b3,
            0x010100f4,
            0x010100f5,
            0x01010181
    };
    public static final int[] attrGroup088 = {
            0x7f0401fd,
            0x7f040201
    };
    /**
     * Two ascending ids with the 0x0101 prefix.
     */
    public static final int[] attrGroup089 = {
            0x010102ac,
            0x010102ad
    };
    /**
     * Five ids. Its first four are exactly the contents of attrGroup120, and index 4 adds
     * 0x7f04046d, the sole entry of attrGroup056.
     */
    public static final int[] attrGroup090 = {
            0x010100b2,
            0x010101f8,
            0x7f040183,
            0x7f040184,
            0x7f04046d
    };
    public static final int[] attrGroup091 = {
            0x7f0400c2,
            0x7f0401f9,
            0x7f0401fa
    };
    public static final int[] attrGroup092 = {
            0x7f040209,
            0x7f04020a,
            0x7f04020b
    };
    /**
     * 17 consecutive ids from 0x7f0402a2 to 0x7f0402b2, so index i holds 0x7f0402a2 + i; index 16,
     * for example, holds 0x7f0402b2. The next value, 0x7f0402b3, is in attrGroup094, and
     * 0x7f0402b4 to 0x7f0402ba appear in attrGroup191.
     */
    public static final int[] attrGroup093 = {
            0x7f0402a2,
            0x7f0402a3,
            0x7f0402a4,
            0x7f0402a5,
            0x7f0402a6,
            0x7f0402a7,
            0x7f0402a8,
            0x7f0402a9,
            0x7f0402aa,
            0x7f0402ab,
            0x7f0402ac,
            0x7f0402ad,
            0x7f0402ae,
            0x7f0402af,
            0x7f0402b0,
            0x7f0402b1,
            0x7f0402b2
    };
    /**
     * 24 ascending ids. The last, at index 23, is 0x7f04048b, the largest value in the class.
     */
    public static final int[] attrGroup094 = {
            0x7f04003a,
            0x7f040093,
            0x7f040094,
            0x7f040095,
            0x7f040096,
            0x7f040097,
            0x7f040098,
            0x7f040099,
            0x7f040239,
            0x7f04023a,
            0x7f04023b,
            0x7f04023c,
            0x7f04029e,
            0x7f0402b3,
            0x7f040460,
            0x7f040461,
            0x7f040462,
            0x7f040463,
            0x7f040464,
            0x7f040465,
            0x7f040466,
            0x7f040467,
            0x7f04046e,
            0x7f04048b
    };
    public static final int[] attrGroup095 = {
            0x7f040051,
            0x7f040052,
            0x7f040053,
            0x7f040054
    };
    public static final int[] attrGroup096 = {
            0x7f0402bb,
            0x7f0402bc,
            0x7f0402bd,
            0x7f0402be,
            0x7f0402bf
    };
    public static final int[] attrGroup097 = {
            0x01010220
    };
    public static final int[] attrGroup098 = {
            0x010100d4,
            0x010101b7,
            0x010101b8,
            0x010101b9,
            0x010101ba,
            0x010101e5,
            0x7f040058,
            0x7f040059,
            0x7f04011d,
            0x7f040172,
            0x7f0401ef,
            0x7f0401f1,
            0x7f0401f2,
            0x7f0401f3,
            0x7f0401f6,
            0x7f0401f7,
            0x7f04036e,
            0x7f040389,
            0x7f04038c,
            0x7f0403c7,
            0x7f0403c8
    };
    public static final int[] attrGroup099 = {
            0x7f0400a5,
            0x7f040387,
            0x7f0403a9
    };
    public static final int[] attrGroup100 = {
            0x0101020d,
            0x7f040138,
            0x7f040139,
            0x7f04013a,
            0x7f04013b,
            0x7f040313,
            0x7f040361,
            0x7f040488,
            0x7f040489,
            0x7f04048a
    };
    public static final int[] attrGroup101 = {
            0x010101b7,
            0x010101b8,
            0x010101b9,
            0x010101ba,
            0x7f040218,
            0x7f040221,
            0x7f040222,
            0x7f040229,
            0x7f04022a,
            0x7f04022e
    };
    public static final int[] attrGroup102 = {
            0x010101e5,
            0x7f04009d,
            0x7f0400a7,
            0x7f0400a9,
            0x7f0400aa,
            0x7f0400ab,
            0x7f04036e,
            0x7f040389,
            0x7f04038c,
            0x7f0403c0,
            0x7f0403c7,
            0x7f0403c8
    };
    /**
     * Two ids, 0x7f04008d and 0x7f04046c. attrGroup104 holds the same pair as a separate object.
     * 0x7f04046c is also the only entry of attrGroup172.
     */
    public static final int[] attrGroup103 = {
            0x7f04008d,
            0x7f04046c
    };
    public static final int[] attrGroup104 = {
            0x7f04008d,
            0x7f04046c
    };
    /**
     * The pair 0x7f040389 and 0x7f04038c, which recurs side by side in attrGroup028, attrGroup032,
     * attrGroup098, attrGroup130, attrGroup158 and attrGroup179 at different offsets.
     */
    public static final int[] attrGroup105 = {
            0x7f040389,
            0x7f04038c
    };
    /**
     * Three ids whose last two match attrGroup107 index for index. Only index 0 differs between
     * the two groups.
     */
    public static final int[] attrGroup106 = {
            0x010104b6,
            0x0101057f,
            0x7f04028c
    };
    public static final int[] attrGroup107 = {
            0x01010034,
            0x0101057f,
            0x7f04028c
    };
    public static final int[] attrGroup108 = {
            0x7f0400c9,
            0x7f040233
    };
    public static final int[] attrGroup109 = {
            0x7f04030d,
            0x7f0403cc,
            0x7f040434
    };
    /**
     * Six ascending ids. attrGroup111 begins with 0x01010002, so 0x0101000e is index 0 here but
     * index 1 there, and this group's last id, 0x010101e0, does not appear in attrGroup111.
     */
    public static final int[] attrGroup110 = {
            0x0101000e,
            0x010100d0,
            0x01010194,
            0x010101de,
            0x010101df,
            0x010101e0
    };
    /**
     * 23 ids: 13 with the 0x0101 prefix, then 10 with 0x7f04. It holds 0x7f04000e, the value
     * skipped in attrGroup020's run.
     */
    public static final int[] attrGroup111 = {
            0x01010002,
            0x0101000e,
            0x010100d0,
            0x01010106,
            0x01010194,
            0x010101de,
            0x010101df,
            0x010101e1,
            0x010101e2,
            0x010101e3,
            0x010101e4,
            0x010101e5,
            0x0101026f,
            0x7f04000e,
            0x7f040022,
            0x7f040024,
            0x7f040038,
            0x7f040105,
            0x7f0401f6,
            0x7f0401f7,
            0x7f040316,
            0x7f040390,
            0x7f040449
    };
    /**
     * Nine ids: seven with the 0x0101 prefix, then 0x7f040359 and 0x7f0403c9.
     */
    public static final int[] attrGroup112 = {
            0x010100ae,
            0x0101012c,
            0x0101012d,
            0x0101012e,
            0x0101012f,
            0x01010130,
            0x01010131,
            0x7f040359,
            0x7f0403c9
    };
    public static final int[] attrGroup113 = {
            0x7f0402ee,
            0x7f0402ef,
            0x7f0402f0,
            0x7f0402f1,
            0x7f0402f2,
            0x7f0402f3
    };
    public static final int[] attrGroup114 = {
            0x7f0402dd,
            0x7f0402e3
    };
    public static final int[] attrGroup115 = {
            0x7f04003b,
            0x7f04015e,
            0x7f040302,
            0x7f040304,
            0x7f040334,
            0x7f040458
    };
    public static final int[] attrGroup116 = {
            0x7f040318,
            0x7f04031b
    };
    public static final int[] attrGroup117 = {
            0x7f040040,
            0x7f04012a,
            0x7f04023f,
            0x7f0402f4,
            0x7f040303,
            0x7f040397
    };
    public static final int[] attrGroup118 = {
            0x7f04013c,
            0x7f040240
    };
    public static final int[] attrGroup119 = {
            0x7f0403fd,
            0x7f0403fe,
            0x7f0403ff
    };
    /**
     * Four ids equal to indices 0 to 3 of attrGroup090, so positions agree between the two groups
     * up to index 3.
     */
    public static final int[] attrGroup120 = {
            0x010100b2,
            0x010101f8,
            0x7f040183,
            0x7f040184
    };
    public static final int[] attrGroup121 = {
            0x010100d0,
            0x7f040146,
            0x7f040182,
            0x7f04018d,
            0x7f04023d,
            0x7f040344,
            0x7f040345,
            0x7f040346,
            0x7f040347
    };
    public static final int[] attrGroup122 = {
            0x01010003,
            0x010101ed,
            0x7f040042,
            0x7f040314
    };
    public static final int[] attrGroup123 = {
            0x010104ee,
            0x7f040000,
            0x7f0402e7,
            0x7f04046a
    };
    /**
     * Single id, valid only at index 0. The same holds for the one-entry groups that follow.
     */
    public static final int[] attrGroup124 = {
            0x7f0403b7
    };
    public static final int[] attrGroup125 = {
            0x7f04030a
    };
    public static final int[] attrGroup126 = {
            0x7f04013d
    };
    public static final int[] attrGroup127 = {
            0x7f0401d7
    };
    public static final int[] attrGroup128 = {
            0x7f040058,
            0x7f040172,
            0x7f040217,
            0x7f04021c,
            0x7f04021d,
            0x7f040220,
            0x7f04022c,
            0x7f04022d,
            0x7f04022e,
            0x7f040237,
            0x7f0402e5
    };
    public static final int[] attrGroup129 = {
            0x7f0401db,
            0x7f0402e6
    };
    /**
     * 23 ascending ids, three with the 0x0101 prefix at indices 0 to 2. It ends with the
     * 0x7f040389 and 0x7f04038c pair at indices 21 and 22.
     */
    public static final int[] attrGroup130 = {
            0x010100d4,
            0x010100dd,
            0x0101011f,
            0x7f040172,
            0x7f0401db,
            0x7f040217,
            0x7f040219,
            0x7f04021b,
            0x7f04021c,
            0x7f04021d,
            0x7f04021e,
            0x7f040221,
            0x7f040222,
            0x7f040223,
            0x7f040224,
            0x7f040225,
            0x7f040226,
            0x7f040227,
            0x7f04022b,
            0x7f04022e,
            0x7f0402e5,
            0x7f040389,
            0x7f04038c
    };
    public static final int[] attrGroup131 = {
            0x01010001,
            0x010100d0
    };
    public static final int[] attrGroup132 = {
            0x7f0400c6,
            0x7f0403fb
    };
    public static final int[] attrGroup133 = {
            0x7f04015b,
            0x7f04015c,
            0x7f04015d,
            0x7f04028b,
            0x7f0402d7,
            0x7f0402e1,
            0x7f040308,
            0x7f040312,
            0x7f04031c,
            0x7f04044a,
            0x7f04044b,
            0x7f04044c
    };
    public static final int[] attrGroup134 = {
            0x7f040202
    };
    public static final int[] attrGroup135 = {
            0x7f0401ac,
            0x7f0401ad,
            0x7f04032d,
            0x7f04032e,
            0x7f040374,
            0x7f0403c6,
            0x7f040440,
            0x7f040441
    };
    /**
     * 25 ids and the second of a family that grows through attrGroup050, attrGroup136,
     * attrGroup168 and attrGroup169. 0x7f04005e is index 2 in attrGroup050 and here, index 3 in
     * attrGroup168 and index 4 in attrGroup169, so each group needs its own positions.
     */
    public static final int[] attrGroup136 = {
            0x7f04002a,
            0x7f04002b,
            0x7f04005e,
            0x7f04005f,
            0x7f040080,
            0x7f040116,
            0x7f0401a7,
            0x7f040341,
            0x7f040342,
            0x7f04036a,
            0x7f04036d,
            0x7f040378,
            0x7f040379,
            0x7f04037a,
            0x7f04037b,
            0x7f04037c,
            0x7f04039c,
            0x7f04039d,
            0x7f04039e,
            0x7f04039f,
            0x7f0403a0,
            0x7f0403a2,
            0x7f040430,
            0x7f04044d,
            0x7f040468
    };
    /**
     * 32 ids. attrGroup169 holds all of them plus 0x7f04003d, 0x7f04005e, 0x7f0403a1 and
     * 0x7f0403a3, reaching 36. This group lacks 0x7f04005e, which sits in attrGroup136.
     */
    public static final int[] attrGroup137 = {
            0x7f04002a,
            0x7f04002b,
            0x7f04004d,
            0x7f04005f,
            0x7f040080,
            0x7f040116,
            0x7f040141,
            0x7f0401a7,
            0x7f0401e5,
            0x7f0401e6,
            0x7f040230,
            0x7f040341,
            0x7f040342,
            0x7f040343,
            0x7f04036a,
            0x7f04036b,
            0x7f04036d,
            0x7f040378,
            0x7f040379,
            0x7f04037a,
            0x7f04037b,
            0x7f04037c,
            0x7f04039b,
            0x7f0403a0,
            0x7f0403a2,
            0x7f0403a5,
            0x7f0403d7,
            0x7f040430,
            0x7f04044d,
            0x7f040468,
            0x7f04046f,
            0x7f040470
    };
    public static final int[] attrGroup138 = {
            0x01010176,
            0x010102c9,
            0x7f040320
    };
    public static final int[] attrGroup139 = {
            0x7f0403bd
    };
    /**
     * 36 ascending ids: 16 with the 0x0101 prefix at indices 0 to 15, then 20 with 0x7f04 at 16 to
     * 35.
     */
    public static final int[] attrGroup140 = {
            0x01010002,
            0x0101000d,
            0x0101000e,
            0x010100f2,
            0x010101e1,
            0x010101e6,
            0x010101e8,
            0x010101e9,
            0x010101ea,
            0x010101eb,
            0x010101ec,
            0x010101ed,
            0x010101ee,
            0x010102e3,
            0x0101055c,
            0x01010561,
            0x7f040033,
            0x7f040035,
            0x7f040140,
            0x7f040144,
            0x7f040175,
            0x7f040178,
            0x7f0401d0,
            0x7f0401ef,
            0x7f0401f4,
            0x7f040216,
            0x7f040231,
            0x7f04023e,
            0x7f04031d,
            0x7f04033b,
            0x7f040383,
            0x7f04038e,
            0x7f0403a8,
            0x7f0403d4,
            0x7f040433,
            0x7f04047c
    };
    /**
     * Four ids, with the same contents as attrGroup142 but held as a separate array.
     */
    public static final int[] attrGroup141 = {
            0x010100f2,
            0x01010129,
            0x0101012a,
            0x7f040034
    };
    public static final int[] attrGroup142 = {
            0x010100f2,
            0x01010129,
            0x0101012a,
            0x7f040034
    };
    public static final int[] attrGroup143 = {
            0x010101e7,
            0x7f040206,
            0x7f04031e
    };
    public static final int[] attrGroup144 = {
            0x0101011f,
            0x01010120,
            0x7f0402dc,
            0x7f0402e2
    };
    public static final int[] attrGroup145 = {
            0x7f0400a3,
            0x7f04014b,
            0x7f04016c,
            0x7f040170,
            0x7f04034d,
            0x7f04034e,
            0x7f04034f,
            0x7f040350,
            0x7f040351,
            0x7f040352,
            0x7f040353,
            0x7f040354,
            0x7f040355,
            0x7f040381,
            0x7f0403da,
            0x7f0403db
    };
    public static final int[] attrGroup146 = {
            0x7f0401fc,
            0x7f040372
    };
    /**
     * Five ids. Index 2 holds 0x7f040267, the value that attrGroup085 leaves out of its long run.
     */
    public static final int[] attrGroup147 = {
            0x010100dc,
            0x0101031f,
            0x7f040267,
            0x7f040303,
            0x7f040474
    };
    public static final int[] attrGroup148 = {
            0x7f0402d2
    };
    public static final int[] attrGroup149 = {
            0x7f0402eb,
            0x7f040471
    };
    public static final int[] attrGroup150 = {
            0x7f040322,
            0x7f040328
    };
    public static final int[] attrGroup151 = {
            0x010100c4,
            0x010100eb,
            0x010100f1,
            0x7f0401a2,
            0x7f0401a3,
            0x7f0401a4,
            0x7f0401a5,
            0x7f0401a6,
            0x7f040241,
            0x7f04036c,
            0x7f0403af,
            0x7f0403b5
    };
    /**
     * Three ids. Indices 1 and 2 hold the 0x7f0403c7 and 0x7f0403c8 pair, which also appears in
     * attrGroup098, attrGroup102 and attrGroup158.
     */
    public static final int[] attrGroup152 = {
            0x7f040360,
            0x7f0403c7,
            0x7f0403c8
    };
    public static final int[] attrGroup153 = {
            0x7f040207
    };
    public static final int[] attrGroup154 = {
            0x7f04006a
    };
    public static final int[] attrGroup155 = {
            0x010100da,
            0x0101011f,
            0x01010220,
            0x01010264,
            0x7f0400cb,
            0x7f0400fc,
            0x7f04013e,
            0x7f0401d6,
            0x7f0401f8,
            0x7f04023e,
            0x7f04035d,
            0x7f04035e,
            0x7f04037d,
            0x7f04037e,
            0x7f0403ca,
            0x7f0403d3,
            0x7f040475
    };
    public static final int[] attrGroup156 = {
            0x010100f2,
            0x01010136,
            0x7f04002c,
            0x7f0402e8,
            0x7f040380,
            0x7f040398,
            0x7f040469
    };
    /**
     * Ten ids from 0x7f040118 to 0x7f040122 with 0x7f04011d skipped, so the values step by one
     * except between indices 4 and 5. The skipped id is index 1 of attrGroup049 and index 8 of
     * attrGroup098.
     */
    public static final int[] attrGroup157 = {
            0x7f040118,
            0x7f040119,
            0x7f04011a,
            0x7f04011b,
            0x7f04011c,
            0x7f04011e,
            0x7f04011f,
            0x7f040120,
            0x7f040121,
            0x7f040122
    };
    /**
     * Eleven ids. The first seven are consecutive, 0x7f04010c to 0x7f040112, so index i holds
     * 0x7f04010c + i for i from 0 to 6.
     */
    public static final int[] attrGroup158 = {
            0x7f04010c,
            0x7f04010d,
            0x7f04010e,
            0x7f04010f,
            0x7f040110,
            0x7f040111,
            0x7f040112,
            0x7f040389,
            0x7f04038c,
            0x7f0403c7,
            0x7f0403c8
    };
    public static final int[] attrGroup159 = {
            0x7f04008a,
            0x7f0400eb,
            0x7f040373
    };
    /**
     * 22 ascending ids, five with the 0x0101 prefix at indices 0 to 4.
     */
    public static final int[] attrGroup160 = {
            0x0101000e,
            0x01010024,
            0x01010146,
            0x010102de,
            0x010102df,
            0x7f0401d8,
            0x7f0401d9,
            0x7f040235,
            0x7f040236,
            0x7f040421,
            0x7f040422,
            0x7f040423,
            0x7f040424,
            0x7f040425,
            0x7f040429,
            0x7f04042a,
            0x7f04042b,
            0x7f04042f,
            0x7f04044f,
            0x7f040450,
            0x7f040451,
            0x7f040453
    };
    public static final int[] attrGroup161 = {
            0x7f0403ac,
            0x7f0403ad,
            0x7f0403ae
    };
    public static final int[] attrGroup162 = {
            0x0101011f,
            0x7f040023,
            0x7f04003c,
            0x7f040055,
            0x7f040058,
            0x7f040059,
            0x7f040172,
            0x7f0402d8
    };
    public static final int[] attrGroup163 = {
            0x010100b2,
            0x01010176,
            0x0101017b,
            0x01010262,
            0x7f04034a
    };
    public static final int[] attrGroup164 = {
            0x010100d0,
            0x7f040102
    };
    /**
     * The same six values as attrGroup010, in the same order, but a distinct object.
     */
    public static final int[] attrGroup165 = {
            0x0101011c,
            0x01010194,
            0x01010195,
            0x01010196,
            0x0101030c,
            0x0101030d
    };
    /**
     * Single id 0x01010199, shared with attrGroup011 at index 1 and attrGroup012 at index 0.
     */
    public static final int[] attrGroup166 = {
            0x01010199
    };
    public static final int[] attrGroup167 = {
            0x7f04013f
    };
    /**
     * 28 ids: attrGroup136's 25 plus 0x7f04003d, 0x7f0403a1 and 0x7f0403a3. Each insertion moves
     * the later entries up by one, which is why 0x7f04005e is index 3 here rather than 2.
     */
    public static final int[] attrGroup168 = {
            0x7f04002a,
            0x7f04002b,
            0x7f04003d,
            0x7f04005e,
            0x7f04005f,
            0x7f040080,
            0x7f040116,
            0x7f0401a7,
            0x7f040341,
            0x7f040342,
            0x7f04036a,
            0x7f04036d,
            0x7f040378,
            0x7f040379,
            0x7f04037a,
            0x7f04037b,
            0x7f04037c,
            0x7f04039c,
            0x7f04039d,
            0x7f04039e,
            0x7f04039f,
            0x7f0403a0,
            0x7f0403a1,
            0x7f0403a2,
            0x7f0403a3,
            0x7f040430,
            0x7f04044d,
            0x7f040468
    };
    /**
     * 36 ids, the largest of its family: attrGroup137's 32 plus 0x7f04003d, 0x7f04005e, 0x7f0403a1
     * and 0x7f0403a3, in ascending order.
     */
    public static final int[] attrGroup169 = {
            0x7f04002a,
            0x7f04002b,
            0x7f04003d,
            0x7f04004d,
            0x7f04005e,
            0x7f04005f,
            0x7f040080,
            0x7f040116,
            0x7f040141,
            0x7f0401a7,
            0x7f0401e5,
            0x7f0401e6,
            0x7f040230,
            0x7f040341,
            0x7f040342,
            0x7f040343,
            0x7f04036a,
            0x7f04036b,
            0x7f04036d,
            0x7f040378,
            0x7f040379,
            0x7f04037a,
            0x7f04037b,
            0x7f04037c,
            0x7f04039b,
            0x7f0403a0,
            0x7f0403a1,
            0x7f0403a2,
            0x7f0403a3,
            0x7f0403a5,
            0x7f0403d7,
            0x7f040430,
            0x7f04044d,
            0x7f040468,
            0x7f04046f,
            0x7f040470
    };
    public static final int[] attrGroup170 = {
            0x7f0402da
    };
    public static final int[] attrGroup171 = {
            0x01010124,
            0x01010125,
            0x01010142,
            0x7f040399,
            0x7f0403b3,
            0x7f0403d8,
            0x7f0403d9,
            0x7f0403dd,
            0x7f040426,
            0x7f040427,
            0x7f040428,
            0x7f04044e,
            0x7f040455,
            0x7f040456
    };
    /**
     * Single id 0x7f04046c, which is index 1 of both attrGroup103 and attrGroup104.
     */
    public static final int[] attrGroup172 = {
            0x7f04046c
    };
    /**
     * Ten ids. attrGroup174 holds identical contents as a separate object, and attrGroup031's six
     * ids appear inside both.
     */
    public static final int[] attrGroup173 = {
            0x010101ef,
            0x010101f0,
            0x010101f1,
            0x0101036b,
            0x0101036c,
            0x7f04014f,
            0x7f0403d5,
            0x7f0403d6,
            0x7f0403de,
            0x7f0403df
    };
    public static final int[] attrGroup174 = {
            0x010101ef,
            0x010101f0,
            0x010101f1,
            0x0101036b,
            0x0101036c,
            0x7f04014f,
            0x7f0403d5,
            0x7f0403d6,
            0x7f0403de,
            0x7f0403df
    };
    public static final int[] attrGroup175 = {
            0x01010002,
            0x010100f2,
            0x0101014f
    };
    /**
     * 26 ids from 0x7f0403e0 to 0x7f0403fa with only 0x7f0403f7 skipped. Index i holds 0x7f0403e0
     * + i up to index 22 (0x7f0403f6), and 0x7f0403e1 + i from index 23 on, so index 23 holds
     * 0x7f0403f8.
     */
    public static final int[] attrGroup176 = {
            0x7f0403e0,
            0x7f0403e1,
            0x7f0403e2,
            0x7f0403e3,
            0x7f0403e4,
            0x7f0403e5,
            0x7f0403e6,
            0x7f0403e7,
            0x7f0403e8,
            0x7f0403e9,
            0x7f0403ea,
            0x7f0403eb,
            0x7f0403ec,
            0x7f0403ed,
            0x7f0403ee,
            0x7f0403ef,
            0x7f0403f0,
            0x7f0403f1,
            0x7f0403f2,
            0x7f0403f3,
            0x7f0403f4,
            0x7f0403f5,
            0x7f0403f6,
            0x7f0403f8,
            0x7f0403f9,
            0x7f0403fa
    };
    /**
     * 16 ids: twelve with the 0x0101 prefix at indices 0 to 11, then 0x7f0401c2, 0x7f0401cb,
     * 0x7f040400 and 0x7f04041c at indices 12 to 15.
     */
    public static final int[] attrGroup177 = {
            0x01010095,
            0x01010096,
            0x01010097,
            0x01010098,
            0x0101009a,
            0x0101009b,
            0x01010161,
            0x01010162,
            0x01010163,
            0x01010164,
            0x010103ac,
            0x01010585,
            0x7f0401c2,
            0x7f0401cb,
            0x7f040400,
            0x7f04041c
    };
    public static final int[] attrGroup178 = {
            0x7f04041a
    };
    /**
     * 65 ids. Five with the 0x0101 prefix come first, which puts the consecutive run 0x7f040074 to
     * 0x7f04007e at indices 5 to 15.
     */
    public static final int[] attrGroup179 = {
            0x0101000e,
            0x0101009a,
            0x0101011f,
            0x0101013f,
            0x01010150,
            0x7f040074,
            0x7f040075,
            0x7f040076,
            0x7f040077,
            0x7f040078,
            0x7f040079,
            0x7f04007a,
            0x7f04007b,
            0x7f04007c,
            0x7f04007d,
            0x7f04007e,
            0x7f040123,
            0x7f040124,
            0x7f040125,
            0x7f040126,
            0x7f040127,
            0x7f040128,
            0x7f040179,
            0x7f04017a,
            0x7f04017b,
            0x7f04017c,
            0x7f04017d,
            0x7f04017e,
            0x7f040186,
            0x7f040187,
            0x7f040188,
            0x7f040189,
            0x7f04018a,
            0x7f04018b,
            0x7f04018c,
            0x7f040190,
            0x7f0401dd,
            0x7f0401de,
            0x7f0401df,
            0x7f0401e0,
            0x7f0401e7,
            0x7f0401e8,
            0x7f0401e9,
            0x7f0401ea,
            0x7f04032f,
            0x7f040330,
            0x7f040331,
            0x7f040332,
            0x7f040333,
            0x7f04033d,
            0x7f04033e,
            0x7f04033f,
            0x7f040356,
            0x7f040357,
            0x7f040358,
            0x7f040389,
            0x7f04038c,
            0x7f0403b8,
            0x7f0403b9,
            0x7f0403ba,
            0x7f0403bb,
            0x7f0403bc,
            0x7f0403d0,
            0x7f0403d1,
            0x7f0403d2
    };
    public static final int[] attrGroup180 = {
            0x01010034,
            0x7f04017f,
            0x7f040180
    };
    /**
     * 30 ids. 0x7f040106 to 0x7f04010b fill indices 5 to 10 here, while attrGroup001 holds the
     * same six at indices 3 to 8.
     */
    public static final int[] attrGroup181 = {
            0x010100af,
            0x01010140,
            0x7f040087,
            0x7f0400d3,
            0x7f0400d4,
            0x7f040106,
            0x7f040107,
            0x7f040108,
            0x7f040109,
            0x7f04010a,
            0x7f04010b,
            0x7f04029f,
            0x7f0402a0,
            0x7f0402d9,
            0x7f0402e5,
            0x7f04030b,
            0x7f04030c,
            0x7f04034a,
            0x7f0403cb,
            0x7f0403cd,
            0x7f0403ce,
            0x7f040433,
            0x7f040437,
            0x7f040438,
            0x7f040439,
            0x7f04043a,
            0x7f04043b,
            0x7f04043c,
            0x7f04043d,
            0x7f04043e
    };
    public static final int[] attrGroup182 = {
            0x01010034,
            0x010100d5,
            0x010100f6,
            0x0101013f,
            0x01010140,
            0x0101014f,
            0x7f040058
    };
    /**
     * Eleven ids, equal to indices 1 to 11 of attrGroup077.
     */
    public static final int[] attrGroup183 = {
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103fa,
            0x01010440
    };
    public static final int[] attrGroup184 = {
            0x010100d0,
            0x7f04004c,
            0x7f0400fe,
            0x7f0400ff,
            0x7f04016d,
            0x7f040240,
            0x7f040300,
            0x7f040334,
            0x7f0403b6,
            0x7f040457,
            0x7f040459
    };
    public static final int[] attrGroup185 = {
            0x7f040102,
            0x7f040366,
            0x7f040367,
            0x7f040368,
            0x7f040369
    };
    /**
     * Five ids. Index 0 holds 0x01010000, the smallest value in the class.
     */
    public static final int[] attrGroup186 = {
            0x01010000,
            0x010100da,
            0x7f040324,
            0x7f040327,
            0x7f04041e
    };
    public static final int[] attrGroup187 = {
            0x010100d4,
            0x7f040058,
            0x7f040059
    };
    public static final int[] attrGroup188 = {
            0x010100c4
    };
    public static final int[] attrGroup189 = {
            0x010100d0,
            0x010100f2,
            0x010100f3
    };
    public static final int[] attrGroup190 = {
            0x7f04003f,
            0x7f040185,
            0x7f0401d1,
            0x7f0401d2
    };
    public static final int[] attrGroup191 = {
            0x7f04008f,
            0x7f040090,
            0x7f040091,
            0x7f040092,
            0x7f0402b4,
            0x7f0402b5,
            0x7f0402b6,
            0x7f0402b7,
            0x7f0402b8,
            0x7f0402b9,
            0x7f0402ba
    };
    /**
     * Six ids from the range 0x7f0400f0 to 0x7f0400fb. Together with attrGroup193 (four ids) and
     * attrGroup194 (two ids), it covers each of those twelve values exactly once, with no value in
     * two of the three groups.
     */
    public static final int[] attrGroup192 = {
            0x7f0400f0,
            0x7f0400f2,
            0x7f0400f3,
            0x7f0400f7,
            0x7f0400f8,
            0x7f0400fa
    };
    public static final int[] attrGroup193 = {
            0x7f0400f1,
            0x7f0400f5,
            0x7f0400f6,
            0x7f0400fb
    };
    public static final int[] attrGroup194 = {
            0x7f0400f4,
            0x7f0400f9
    };
    /**
     * Seven ids from 0x7f04020c to 0x7f040213 with 0x7f040211 absent. That value is the sole entry
     * of attrGroup196, and so of PagerIndicatorView.
     */
    public static final int[] attrGroup195 = {
            0x7f04020c,
            0x7f04020d,
            0x7f04020e,
            0x7f04020f,
            0x7f040210,
            0x7f040212,
            0x7f040213
    };
    public static final int[] attrGroup196 = {
            0x7f040211
    };
    /**
     * Refers to the same array object as attrGroup060, not a copy. FilterChipView == attrGroup060
     * is true, its length is 11, and a write through either name is visible through the other.
     */
    public static final int[] FilterChipView = attrGroup060;
    /**
     * Refers to the same one-entry array object as attrGroup196, so only index 0 is valid and it
     * holds 0x7f040211. Both names rely on attrGroup196 being initialized first, which its earlier
     * declaration ensures.
     */
    public static final int[] PagerIndicatorView = attrGroup196;
}
