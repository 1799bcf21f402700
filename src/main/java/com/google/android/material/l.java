/*
 * Holds a fixed table of named int constants and int arrays that other code reads directly. The
 * class has no methods and no state beyond these public static final fields. The int fields are
 * constant variables, so the compiler copies their values into each class that uses them. The
 * arrays are created once, when the class is first initialized, and are then shared by every
 * reader. Many int fields form consecutive runs by name, several names share one value, and each
 * array lists its values in increasing order.
 */
package com.google.android.material;

/**
 * 成员常量
 */
public final class l {
    /**
     * Each int field here has a constant initializer, so it is a compile-time constant: a use such
     * as l.A2 is compiled to the literal 1 in the calling class. Reading one of these fields
     * therefore never triggers initialization of this class. Changing a value only takes effect in
     * callers that are recompiled against the new one.
     */
    public static final int A2 = 1;
    public static final int A4 = 0;
    public static final int A6 = 20;
    public static final int A7 = 29;
    /**
     * Values are not unique across names: B1 and C0 both hold 0. Using both as case labels in one
     * switch is a duplicate-label compile error, even though the names differ. Code that compares
     * these constants cannot tell equal-valued names apart.
     */
    public static final int B1 = 0;
    public static final int B2 = 2;
    public static final int B3 = 0;
    public static final int B4 = 1;
    public static final int B5 = 0;
    public static final int B6 = 21;
    public static final int B7 = 30;
    /**
     * C0 through Z0 hold 0 to 23, one apart in name order. For example, P0 is 13 and Z0 is 23. The
     * run carries on at a1 = 24 further down.
     */
    public static final int C0 = 0;
    public static final int C1 = 1;
    public static final int C2 = 3;
    public static final int C3 = 1;
    public static final int C5 = 1;
    public static final int C6 = 22;
    public static final int C7 = 31;
    /**
     * The one-letter names D through J hold 0 to 6 in order. L through S then start again at 1 and
     * reach 8, so D and U share 0, and E and L share 1.
     */
    public static final int D = 0;
    public static final int D0 = 1;
    /**
     * The digit-2 names A2 through L2 hold 1 to 12. The run then jumps: M2 is 15 and N2 is 16, and
     * no name in this run holds 13 or 14.
     */
    public static final int D2 = 4;
    public static final int D3 = 2;
    public static final int D4 = 0;
    public static final int D5 = 2;
    public static final int D6 = 23;
    public static final int D7 = 32;
    public static final int E = 1;
    public static final int E0 = 2;
    /**
     * E1, F1 and G1 hold 0 to 2. A separate run from I1 = 0 to Z1 = 17 follows, and it continues
     * into a2 = 18 and b2 = 19.
     */
    public static final int E1 = 0;
    public static final int E2 = 5;
    /**
     * The digit-3 names C3 through R3 hold 1 to 16, one apart. After R3 = 16 the run skips to S3 =
     * 19 and T3 = 20.
     */
    public static final int E3 = 3;
    public static final int E4 = 1;
    public static final int E5 = 3;
    public static final int E6 = 24;
    public static final int E7 = 33;
    public static final int F = 2;
    public static final int F0 = 3;
    public static final int F1 = 1;
    public static final int F2 = 6;
    public static final int F3 = 4;
    public static final int F4 = 2;
    public static final int F5 = 4;
    public static final int F6 = 25;
    public static final int F7 = 34;
    public static final int G = 3;
    public static final int G0 = 4;
    public static final int G1 = 2;
    public static final int G2 = 7;
    public static final int G3 = 5;
    public static final int G5 = 5;
    public static final int G7 = 35;
    public static final int H = 4;
    public static final int H0 = 5;
    public static final int H2 = 8;
    public static final int H3 = 6;
    /**
     * Several short digit-4 runs each restart at 0: A4/B4, D4 to F4, H4 to J4 and M4 to O4. Each
     * of them covers 0, 1 and sometimes 2, so many names here share the same small values.
     */
    public static final int H4 = 0;
    public static final int H5 = 6;
    /**
     * H6 through R6 hold 0 to 10 in order. The next two names step by two: S6 is 12 and T6 is 14,
     * and no name in this run holds 11 or 13.
     */
    public static final int H6 = 0;
    public static final int H7 = 36;
    public static final int I = 5;
    public static final int I0 = 6;
    public static final int I1 = 0;
    public static final int I2 = 9;
    public static final int I3 = 7;
    public static final int I4 = 1;
    public static final int I5 = 7;
    public static final int I6 = 1;
    public static final int I7 = 37;
    public static final int J = 6;
    public static final int J0 = 7;
    public static final int J1 = 1;
    public static final int J2 = 10;
    public static final int J3 = 8;
    public static final int J4 = 2;
    public static final int J5 = 8;
    public static final int J6 = 2;
    public static final int J7 = 38;
    public static final int K0 = 8;
    public static final int K1 = 2;
    public static final int K2 = 11;
    public static final int K3 = 9;
    public static final int K5 = 9;
    public static final int K6 = 3;
    public static final int K7 = 39;
    public static final int L = 1;
    public static final int L0 = 9;
    public static final int L1 = 3;
    public static final int L2 = 12;
    public static final int L3 = 10;
    public static final int L6 = 4;
    public static final int L7 = 40;
    public static final int M = 2;
    public static final int M0 = 10;
    public static final int M1 = 4;
    /**
     * M2 = 15 follows L2 = 12. Code that loops from A2 to N2 expecting consecutive values would
     * miss 13 and 14.
     */
    public static final int M2 = 15;
    public static final int M3 = 11;
    public static final int M4 = 0;
    public static final int M6 = 5;
    public static final int M7 = 41;
    public static final int N = 3;
    public static final int N0 = 11;
    public static final int N1 = 5;
    public static final int N2 = 16;
    public static final int N3 = 12;
    public static final int N4 = 1;
    public static final int N6 = 6;
    public static final int N7 = 42;
    public static final int O = 4;
    public static final int O0 = 12;
    public static final int O1 = 6;
    public static final int O3 = 13;
    public static final int O4 = 2;
    public static final int O6 = 7;
    public static final int O7 = 43;
    public static final int P = 5;
    public static final int P0 = 13;
    public static final int P1 = 7;
    public static final int P2 = 0;
    public static final int P3 = 14;
    /**
     * P5 through W5 hold 0 to 7. This is a separate run from B5 through K5, which also starts at
     * 0, so pairs such as B5 and P5 share a value.
     */
    public static final int P5 = 0;
    public static final int P6 = 8;
    public static final int P7 = 44;
    public static final int Q = 6;
    public static final int Q0 = 14;
    public static final int Q1 = 8;
    public static final int Q3 = 15;
    public static final int Q5 = 1;
    public static final int Q6 = 9;
    public static final int Q7 = 45;
    public static final int R = 7;
    public static final int R0 = 15;
    public static final int R1 = 9;
    public static final int R2 = 0;
    public static final int R3 = 16;
    public static final int R5 = 2;
    public static final int R6 = 10;
    public static final int R7 = 46;
    public static final int S = 8;
    public static final int S0 = 16;
    public static final int S1 = 10;
    public static final int S2 = 1;
    public static final int S3 = 19;
    public static final int S5 = 3;
    public static final int S6 = 12;
    public static final int S7 = 47;
    public static final int T0 = 17;
    public static final int T1 = 11;
    public static final int T3 = 20;
    public static final int T5 = 4;
    public static final int T6 = 14;
    public static final int T7 = 48;
    /**
     * The one-letter names U through Z hold 0 to 5. a0 through e0 carry on from 6 to 10 further
     * down.
     */
    public static final int U = 0;
    public static final int U0 = 18;
    public static final int U1 = 12;
    public static final int U5 = 5;
    public static final int U7 = 49;
    public static final int V = 1;
    public static final int V0 = 19;
    public static final int V1 = 13;
    public static final int V3 = 0;
    public static final int V5 = 6;
    public static final int V6 = 0;
    public static final int V7 = 50;
    public static final int W = 2;
    public static final int W0 = 20;
    public static final int W1 = 14;
    public static final int W2 = 0;
    public static final int W3 = 1;
    public static final int W5 = 7;
    public static final int W7 = 51;
    public static final int X = 3;
    public static final int X0 = 21;
    public static final int X1 = 15;
    public static final int X2 = 1;
    public static final int X3 = 2;
    public static final int X6 = 0;
    public static final int X7 = 52;
    public static final int Y = 4;
    public static final int Y0 = 22;
    public static final int Y1 = 16;
    public static final int Y2 = 2;
    public static final int Y6 = 1;
    public static final int Y7 = 53;
    public static final int Z = 5;
    public static final int Z0 = 23;
    public static final int Z1 = 17;
    public static final int Z3 = 1;
    /**
     * Z4 is 0 and a4 is 2, with nothing in between holding 1. The run then climbs by one to c4 =
     * 4, skips 5 to d4 = 6, and ends at g4 = 9.
     */
    public static final int Z4 = 0;
    public static final int Z6 = 2;
    public static final int Z7 = 54;
    /**
     * a1 = 24 picks up directly after Z0 = 23. The a1 to n1 names then hold 24 to 37. After that
     * o1 is 39 and p1 is 40, and no name in this run holds 38.
     */
    public static final int a0 = 6;
    public static final int a1 = 24;
    public static final int a2 = 18;
    public static final int a4 = 2;
    public static final int a5 = 1;
    /**
     * a7 through z7 hold 3 to 28, one apart. A7 through Z7 continue from 29 to 54, so y7 = 27, z7
     * = 28 and A7 = 29 are consecutive.
     */
    public static final int a7 = 3;
    /**
     * a8 through h8 hold 57 to 64. Neither 55 nor 56 is held by any name between Z7 = 54 and a8.
     */
    public static final int a8 = 57;
    public static final int b0 = 7;
    public static final int b1 = 25;
    public static final int b2 = 19;
    public static final int b4 = 3;
    public static final int b5 = 2;
    public static final int b7 = 4;
    public static final int b8 = 58;
    public static final int c0 = 8;
    public static final int c1 = 26;
    public static final int c4 = 4;
    public static final int c5 = 3;
    public static final int c7 = 5;
    public static final int c8 = 59;
    public static final int d0 = 9;
    public static final int d1 = 27;
    public static final int d2 = 0;
    public static final int d3 = 0;
    public static final int d4 = 6;
    public static final int d5 = 4;
    public static final int d7 = 6;
    public static final int d8 = 60;
    public static final int e0 = 10;
    public static final int e1 = 28;
    public static final int e2 = 1;
    public static final int e3 = 1;
    public static final int e4 = 7;
    public static final int e5 = 5;
    public static final int e7 = 7;
    public static final int e8 = 61;
    public static final int f1 = 29;
    public static final int f3 = 2;
    public static final int f4 = 8;
    public static final int f5 = 6;
    public static final int f7 = 8;
    public static final int f8 = 62;
    public static final int g0 = 0;
    public static final int g1 = 30;
    public static final int g4 = 9;
    public static final int g5 = 7;
    /**
     * g6 through z6 hold 0 to 19 in order. A6 through F6 continue from 20 to 25, so z6 = 19 is
     * followed by A6 = 20.
     */
    public static final int g6 = 0;
    public static final int g7 = 9;
    public static final int g8 = 63;
    public static final int h1 = 31;
    public static final int h5 = 8;
    public static final int h6 = 1;
    public static final int h7 = 10;
    public static final int h8 = 64;
    /**
     * i0 through y0 hold 0 to 16 in a run separate from C0 to Z0. For example, o0 and I0 both hold
     * 6.
     */
    public static final int i0 = 0;
    public static final int i1 = 32;
    public static final int i4 = 0;
    public static final int i5 = 9;
    public static final int i6 = 2;
    public static final int i7 = 11;
    public static final int j0 = 1;
    public static final int j1 = 33;
    public static final int j4 = 1;
    public static final int j5 = 10;
    public static final int j6 = 3;
    public static final int j7 = 12;
    public static final int j8 = 0;
    public static final int k0 = 2;
    public static final int k1 = 34;
    public static final int k4 = 2;
    public static final int k6 = 4;
    public static final int k7 = 13;
    public static final int k8 = 1;
    /**
     * The lowercase one-letter names l through s hold 0 to 7. v and w form a separate pair holding
     * 0 and 1.
     */
    public static final int l = 0;
    public static final int l0 = 3;
    public static final int l1 = 35;
    public static final int l4 = 3;
    public static final int l6 = 5;
    public static final int l7 = 14;
    public static final int l8 = 2;
    public static final int m = 1;
    public static final int m0 = 4;
    public static final int m1 = 36;
    public static final int m4 = 4;
    public static final int m6 = 6;
    public static final int m7 = 15;
    public static final int n = 2;
    public static final int n0 = 5;
    public static final int n1 = 37;
    public static final int n4 = 5;
    public static final int n6 = 7;
    public static final int n7 = 16;
    public static final int o = 3;
    public static final int o0 = 6;
    public static final int o1 = 39;
    public static final int o4 = 6;
    public static final int o6 = 8;
    public static final int o7 = 17;
    public static final int p = 4;
    public static final int p0 = 7;
    public static final int p1 = 40;
    public static final int p3 = 0;
    public static final int p4 = 7;
    public static final int p6 = 9;
    public static final int p7 = 18;
    public static final int q = 5;
    public static final int q0 = 8;
    public static final int q1 = 41;
    public static final int q2 = 0;
    public static final int q3 = 1;
    public static final int q4 = 8;
    public static final int q6 = 10;
    public static final int q7 = 19;
    public static final int r = 6;
    public static final int r0 = 9;
    public static final int r2 = 2;
    public static final int r4 = 9;
    public static final int r6 = 11;
    public static final int r7 = 20;
    public static final int s = 7;
    public static final int s0 = 10;
    public static final int s1 = 0;
    public static final int s2 = 3;
    public static final int s5 = 0;
    public static final int s6 = 12;
    public static final int s7 = 21;
    public static final int t0 = 11;
    public static final int t1 = 1;
    public static final int t2 = 4;
    public static final int t3 = 0;
    public static final int t6 = 13;
    public static final int t7 = 22;
    public static final int u0 = 12;
    public static final int u1 = 2;
    public static final int u2 = 5;
    public static final int u3 = 1;
    public static final int u4 = 0;
    public static final int u6 = 14;
    public static final int u7 = 23;
    public static final int v = 0;
    public static final int v0 = 13;
    public static final int v1 = 3;
    public static final int v3 = 2;
    public static final int v4 = 1;
    public static final int v6 = 15;
    public static final int v7 = 24;
    public static final int w = 1;
    public static final int w0 = 14;
    public static final int w1 = 4;
    public static final int w2 = 0;
    public static final int w3 = 3;
    public static final int w6 = 16;
    public static final int w7 = 25;
    public static final int x0 = 15;
    public static final int x1 = 5;
    public static final int x2 = 1;
    public static final int x4 = 0;
    public static final int x6 = 17;
    public static final int x7 = 26;
    public static final int y0 = 16;
    public static final int y1 = 6;
    public static final int y4 = 1;
    public static final int y5 = 0;
    public static final int y6 = 18;
    public static final int y7 = 27;
    public static final int z2 = 0;
    public static final int z3 = 0;
    public static final int z6 = 19;
    public static final int z7 = 28;
    /**
     * The arrays are not compile-time constants. They are allocated in the class's static
     * initializer, so the first read of any array field builds every array at once. The class file
     * format limits that initializer to 64 KB of bytecode. Declaring a field final fixes only the
     * reference, not the elements: a write such as a[0] = x is visible to every other reader. The
     * array a has 29 entries, so valid indices run from 0 to 28. Because its values increase,
     * Arrays.binarySearch(a, 2130968946) returns 12.
     */
    public static final int[] a = new int[]{2130968655, 2130968662, 2130968663, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968882, 2130968912, 2130968913, 2130968946, 2130969052, 2130969059, 2130969067, 2130969068, 2130969071, 2130969086, 2130969119, 2130969247, 2130969358, 2130969418, 2130969435, 2130969436, 2130969547, 2130969551, 2130969651, 2130969663};
    /**
     * A one-element array, so b.length is 1 and only index 0 is valid. Its single value 16842931
     * is also the first entry of m2 and of n3.
     */
    public static final int[] b = new int[]{16842931};
    public static final int[] c = new int[]{16843071};
    /**
     * d has length 0. A loop over it runs no iterations, and any index, including d[0], throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] d = new int[0];
    /**
     * Five of e's six values also appear in a: e[0] and e[1] equal a[0] and a[1], e[3] equals
     * a[13], e[4] equals a[26], and e[5] equals a[28]. Only e[2] = 2130968786 is absent from a.
     */
    public static final int[] e = new int[]{2130968655, 2130968662, 2130968786, 2130969052, 2130969551, 2130969663};
    public static final int[] f = new int[]{2130968974, 2130969093};
    public static final int[] g = new int[]{16842994, 2130968712, 2130968713, 2130969235, 2130969236, 2130969353, 2130969498, 2130969510};
    /**
     * h holds exactly the same six values, in the same order, as Z5. They are still two separate
     * objects, so h == Z5 is false while Arrays.equals(h, Z5) is true. A write to one array does
     * not change the other.
     */
    public static final int[] h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * i ends with 16843161. That value is the sole entry of a6 and the first entry of j.
     */
    public static final int[] i = new int[]{16842960, 16843161};
    public static final int[] j = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int[] k = new int[]{16842964, 16843919, 16844096, 2130968946, 2130968975, 2130969225, 2130969226, 2130969540};
    /**
     * t holds four values that are consecutive except for a gap: 2130969536 falls between t[1] and
     * t[2] but is not listed.
     */
    public static final int[] t = new int[]{2130969534, 2130969535, 2130969537, 2130969538};
    public static final int[] u = new int[]{2130969222, 2130969223};
    public static final int[] x = new int[]{16843033, 2130969524, 2130969649, 2130969650};
    public static final int[] y = new int[]{16843074, 2130969644, 2130969645, 2130969646};
    public static final int[] z = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * A starts with 16842804, which is also the first entry of z, B0, G4, i8 and n8. Because each
     * array is kept in increasing order, that value is the smallest one in each of them.
     */
    public static final int[] A = new int[]{16842804, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968927, 2130968928, 2130968929, 2130968930, 2130968932, 2130968933, 2130968934, 2130968935, 2130969000, 2130969026, 2130969035, 2130969144, 2130969228, 2130969600, 2130969628};
    /**
     * Only B's first two entries, 16842839 and 16842926, fall in the lower magnitude band. Every
     * later entry is above 2130968000, and the list climbs steadily to 2130969734.
     */
    public static final int[] B = new int[]{16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968614, 2130968621, 2130968622, 2130968623, 2130968624, 2130968646, 2130968687, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968715, 2130968716, 2130968740, 2130968749, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968807, 2130968808, 2130968815, 2130968853, 2130968903, 2130968908, 2130968909, 2130968918, 2130968922, 2130968938, 2130968939, 2130968942, 2130968943, 2130968945, 2130969067, 2130969083, 2130969231, 2130969232, 2130969233, 2130969234, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969386, 2130969387, 2130969388, 2130969417, 2130969419, 2130969439, 2130969442, 2130969443, 2130969444, 2130969471, 2130969474, 2130969476, 2130969477, 2130969521, 2130969522, 2130969564, 2130969611, 2130969613, 2130969614, 2130969615, 2130969617, 2130969618, 2130969619, 2130969620, 2130969623, 2130969624, 2130969667, 2130969668, 2130969670, 2130969671, 2130969715, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734};
    public static final int[] C = new int[]{2130968656, 2130968666, 2130968668, 2130969069, 2130969307, 2130969365, 2130969714};
    public static final int[] K = new int[]{16843065, 2130969057, 2130969087, 2130969322, 2130969487, 2130969489, 2130969679, 2130969682, 2130969684};
    public static final int[] T = new int[]{2130968664, 2130968946, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130969060, 2130969379, 2130969381, 2130969382};
    public static final int[] f0 = new int[]{2130969114};
    public static final int[] h0 = new int[]{16843039, 16843840, 2130968664, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968683, 2130968684, 2130968685, 2130969045, 2130969379, 2130969381, 2130969382, 2130969385, 2130969481, 2130969484};
    public static final int[] z0 = new int[]{2130968630};
    public static final int[] A0 = new int[]{16843071, 16843072, 2130968730, 2130968731, 2130968732, 2130968734, 2130968735, 2130968736, 2130968844, 2130968845, 2130968847, 2130968848, 2130968850};
    public static final int[] B0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968743, 2130968744, 2130968747, 2130968748, 2130968750, 2130968751, 2130968752, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968765, 2130968766, 2130968767, 2130968769, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968961, 2130969058, 2130969072, 2130969077, 2130969454, 2130969481, 2130969484, 2130969494, 2130969625, 2130969629};
    public static final int[] r1 = new int[]{2130968742, 2130968761, 2130968762, 2130968763, 2130969479, 2130969511, 2130969513};
    public static final int[] z1 = new int[]{2130969088, 2130969091, 2130969092};
    public static final int[] A1 = new int[]{2130968775, 2130968778};
    public static final int[] D1 = new int[]{2130968776, 2130969298, 2130969480};
    public static final int[] H1 = new int[]{2130968790, 2130968791, 2130968851, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968986, 2130969037, 2130969312, 2130969461, 2130969463, 2130969541, 2130969651, 2130969653, 2130969654, 2130969666};
    public static final int[] c2 = new int[]{2130969158, 2130969159};
    public static final int[] f2 = new int[]{16843173, 16843551, 2130968631};
    public static final int[] g2 = new int[]{16843015, 2130968710, 2130968717, 2130968718};
    /**
     * h2 and k2 share most of their values. k2 has 16843189, 16843190 and 2130968901, which h2
     * lacks. h2 ends with 2130969716, which k2 lacks.
     */
    public static final int[] h2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968635, 2130968672, 2130968673, 2130968674, 2130968738, 2130968832, 2130968833, 2130968926, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969203, 2130969204, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969347, 2130969348, 2130969396, 2130969404, 2130969688, 2130969690, 2130969716};
    /**
     * i2 repeats h2's long run from 2130969160 to 2130969213, including the gap at 2130969202 and
     * the gap from 2130969205 to 2130969207. It differs from h2 mainly in its lower-band entries
     * and in ending at 2130969220.
     */
    public static final int[] i2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968672, 2130968673, 2130968674, 2130968738, 2130968829, 2130968832, 2130968833, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969151, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969203, 2130969204, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969220};
    public static final int[] j2 = new int[]{2130968835, 2130969408};
    public static final int[] k2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968635, 2130968672, 2130968673, 2130968674, 2130968738, 2130968832, 2130968833, 2130968901, 2130968926, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969203, 2130969204, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969347, 2130969348, 2130969396, 2130969404, 2130969688, 2130969690};
    public static final int[] l2 = new int[]{2130969140, 2130969539};
    public static final int[] m2 = new int[]{16842931, 2130969155, 2130969156, 2130969157, 2130969202, 2130969214, 2130969215};
    public static final int[] n2 = new int[]{2130968645, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968883, 2130968884};
    public static final int[] o2 = new int[]{2130968643, 2130968644, 2130968669, 2130968793, 2130968931, 2130969044, 2130969520, 2130969632};
    public static final int[] p2 = new int[]{2130968789, 2130968946, 2130968984, 2130969058, 2130969494, 2130969508};
    public static final int[] v2 = new int[]{2130968675, 2130968676};
    public static final int[] y2 = new int[]{16842766, 2130968664, 2130968665, 2130968686, 2130968946, 2130968961, 2130968992, 2130968993, 2130969058, 2130969070, 2130969310, 2130969434, 2130969454, 2130969481, 2130969484, 2130969494, 2130969707};
    /**
     * O2 holds one value, 2130968675, which equals v2[0]. v2 adds 2130968676 as its second entry.
     */
    public static final int[] O2 = new int[]{2130968675};
    public static final int[] Q2 = new int[]{2130969128, 2130969229};
    /**
     * T2 is a fully consecutive run, so T2[i] equals 2130969027 + i for i from 0 to 6. For
     * example, T2[6] is 2130969033.
     */
    public static final int[] T2 = new int[]{2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033};
    public static final int[] U2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969025, 2130969034, 2130969035, 2130969036, 2130969695};
    public static final int[] V2 = new int[]{16843017, 16843264, 2130969039};
    public static final int[] Z2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] a3 = new int[]{16843173, 16844052};
    public static final int[] b3 = new int[]{2130968633, 2130968703, 2130968852, 2130968873, 2130969377, 2130969455, 2130969456, 2130969457, 2130969718};
    public static final int[] c3 = new int[]{2130969379, 2130969381, 2130969382, 2130969385};
    /**
     * g3, h3 and j3 overlap heavily. g3 has 16843552 and 16843553, which neither of the others
     * has. h3 and j3 match in their first 16 entries but differ at index 16: h3[16] is 2130969720,
     * while j3[16] is 2130969719.
     */
    public static final int[] g3 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968875, 2130969043, 2130969347, 2130969349, 2130969688, 2130969690};
    public static final int[] h3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968875, 2130969043, 2130969347, 2130969349, 2130969688, 2130969690, 2130969720, 2130969721, 2130969722, 2130969723};
    public static final int[] i3 = new int[]{2130968875, 2130968926, 2130969043, 2130969138, 2130969349, 2130969396, 2130969398, 2130969399, 2130969400, 2130969401, 2130969514, 2130969688};
    public static final int[] j3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968875, 2130969043, 2130969347, 2130969349, 2130969688, 2130969690, 2130969719, 2130969720, 2130969721, 2130969722};
    public static final int[] k3 = new int[]{2130969043, 2130969349, 2130969350, 2130969351, 2130969367, 2130969369, 2130969370, 2130969692, 2130969693, 2130969694};
    public static final int[] l3 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968672, 2130968673, 2130968674, 2130968738, 2130968832, 2130968833, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969203, 2130969204, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969308, 2130969314, 2130969321, 2130969325};
    public static final int[] m3 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968913, 2130968920, 2130969316, 2130969493};
    public static final int[] n3 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] o3 = new int[]{2130969085, 2130969089};
    public static final int[] r3 = new int[]{16843436, 16843437};
    /**
     * s3 holds four consecutive values, so s3[i] equals 2130968657 + i for i from 0 to 3.
     */
    public static final int[] s3 = new int[]{2130968657, 2130968658, 2130968659, 2130968660};
    /**
     * x3 holds five consecutive values, from 2130969275 at index 0 to 2130969279 at index 4.
     */
    public static final int[] x3 = new int[]{2130969275, 2130969276, 2130969277, 2130969278, 2130969279};
    public static final int[] y3 = new int[]{16843296};
    public static final int[] A3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968664, 2130968665, 2130968861, 2130968946, 2130969071, 2130969073, 2130969074, 2130969075, 2130969078, 2130969079, 2130969454, 2130969481, 2130969484, 2130969543, 2130969544};
    public static final int[] U3 = new int[]{2130968741, 2130969479, 2130969513};
    /**
     * Y3 ends with 2130969738. That value is 16513909 below Integer.MAX_VALUE (2147483647), so it
     * fits in an int without wrapping.
     */
    public static final int[] Y3 = new int[]{16843277, 2130968888, 2130968889, 2130968890, 2130968891, 2130969363, 2130969441, 2130969736, 2130969737, 2130969738};
    public static final int[] h4 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969112, 2130969121, 2130969122, 2130969129, 2130969130, 2130969134};
    public static final int[] s4 = new int[]{16843237, 2130968733, 2130968743, 2130968745, 2130968746, 2130968747, 2130969454, 2130969481, 2130969484, 2130969536, 2130969543, 2130969544};
    /**
     * t4 and w4 hold identical contents but are distinct objects, with the same == versus
     * Arrays.equals behavior as h and Z5. Their second value, 2130969708, is also the only entry
     * of d6.
     */
    public static final int[] t4 = new int[]{2130968717, 2130969708};
    public static final int[] w4 = new int[]{2130968717, 2130969708};
    /**
     * z4's two values, 2130969481 and 2130969484, also appear together as a pair inside h0, B0,
     * A3, s4, l5, L5 and W6.
     */
    public static final int[] z4 = new int[]{2130969481, 2130969484};
    public static final int[] C4 = new int[]{16843958, 16844159, 2130969228};
    public static final int[] G4 = new int[]{16842804, 16844159, 2130969228};
    public static final int[] K4 = new int[]{2130968777, 2130969139};
    public static final int[] L4 = new int[]{2130969357, 2130969548, 2130969652};
    public static final int[] P4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] Q4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968590, 2130968610, 2130968612, 2130968632, 2130968837, 2130969078, 2130969079, 2130969366, 2130969488, 2130969673};
    public static final int[] R4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969433, 2130969545};
    public static final int[] S4 = new int[]{2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331};
    public static final int[] T4 = new int[]{2130968635, 2130968926, 2130969346, 2130969348, 2130969396, 2130969688};
    public static final int[] U4 = new int[]{2130969368, 2130969371};
    public static final int[] V4 = new int[]{2130968640, 2130968874, 2130969151, 2130969332, 2130969347, 2130969495};
    public static final int[] W4 = new int[]{2130968892, 2130969152};
    public static final int[] X4 = new int[]{2130969597, 2130969598, 2130969599};
    public static final int[] Y4 = new int[]{2130968664, 2130968946, 2130969111, 2130969116, 2130969117, 2130969120, 2130969132, 2130969133, 2130969134, 2130969143, 2130969317};
    public static final int[] k5 = new int[]{2130969051, 2130969318};
    public static final int[] l5 = new int[]{16842964, 16842973, 16843039, 2130968946, 2130969051, 2130969111, 2130969113, 2130969115, 2130969116, 2130969117, 2130969118, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969131, 2130969134, 2130969317, 2130969481, 2130969484};
    public static final int[] m5 = new int[]{2130968774, 2130969595};
    public static final int[] n5 = new int[]{2130968923, 2130968924, 2130968925, 2130969227, 2130969303, 2130969313, 2130969352, 2130969362, 2130969372, 2130969674, 2130969675, 2130969676};
    public static final int[] o5 = new int[]{16843126, 16843465, 2130969376};
    public static final int[] p5 = new int[]{2130969533};
    public static final int[] q5 = new int[]{16842972, 16843551, 2130969191, 2130969347, 2130969716};
    /**
     * r5's single value 2130969298 is also the middle entry of D1.
     */
    public static final int[] r5 = new int[]{2130969298};
    public static final int[] t5 = new int[]{2130969323, 2130969713};
    public static final int[] u5 = new int[]{2130969378, 2130969384};
    public static final int[] v5 = new int[]{16842948, 16842987, 16842993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130969153, 2130969452, 2130969519, 2130969525};
    public static final int[] w5 = new int[]{2130969095};
    public static final int[] x5 = new int[]{2130968682};
    public static final int[] z5 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968779, 2130968828, 2130968894, 2130969046, 2130969080, 2130969150, 2130969437, 2130969438, 2130969469, 2130969470, 2130969546, 2130969555, 2130969717};
    /**
     * A5 runs from 2130968856 to 2130968866 but skips 2130968861. That skipped value does appear
     * in A3.
     */
    public static final int[] A5 = new int[]{2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866};
    public static final int[] L5 = new int[]{2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130969481, 2130969484, 2130969543, 2130969544};
    public static final int[] M5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969048, 2130969049, 2130969141, 2130969142, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969641, 2130969642, 2130969643, 2130969647, 2130969679, 2130969680, 2130969681, 2130969683};
    public static final int[] N5 = new int[]{2130969516, 2130969517, 2130969518};
    public static final int[] O5 = new int[]{16843039, 2130968611, 2130968636, 2130968661, 2130968664, 2130968665, 2130968946, 2130969304};
    public static final int[] X5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969418};
    public static final int[] Y5 = new int[]{16842960, 2130968834};
    /**
     * Z5 has the same contents as h; see the note on h for how the two arrays compare.
     */
    public static final int[] Z5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] a6 = new int[]{16843161};
    public static final int[] b6 = new int[]{2130968895};
    public static final int[] c6 = new int[]{16843044, 16843045, 16843074, 2130969497, 2130969523, 2130969560, 2130969561, 2130969565, 2130969638, 2130969639, 2130969640, 2130969678, 2130969685, 2130969686};
    public static final int[] d6 = new int[]{2130969708};
    public static final int[] e6 = new int[]{16842754, 16842994, 16843087};
    /**
     * f6 is consecutive for its first 23 entries, so f6[i] equals 2130969568 + i up to f6[22] =
     * 2130969590. After that, 2130969591 is skipped: f6[23] is 2130969592, and the array ends at
     * f6[25] = 2130969594.
     */
    public static final int[] f6 = new int[]{2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969592, 2130969593, 2130969594};
    public static final int[] G6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969026, 2130969035, 2130969600, 2130969628};
    public static final int[] U6 = new int[]{2130969626};
    /**
     * W6 mixes five lower-band values with a long list of upper-band values that come in short
     * consecutive runs, for example 2130968692 to 2130968702 and 2130969391 to 2130969395.
     */
    public static final int[] W6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968976, 2130969053, 2130969054, 2130969055, 2130969056, 2130969063, 2130969064, 2130969065, 2130969066, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969405, 2130969406, 2130969407, 2130969430, 2130969431, 2130969432, 2130969481, 2130969484, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969552, 2130969553, 2130969554};
    public static final int[] i8 = new int[]{16842804, 2130968959, 2130968960};
    public static final int[] m8 = new int[]{16842927, 16843072, 2130968711, 2130968787, 2130968788, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130969247, 2130969248, 2130969305, 2130969317, 2130969355, 2130969356, 2130969418, 2130969547, 2130969549, 2130969550, 2130969651, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662};
    public static final int[] n8 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968664};
    /**
     * o8 equals the slice of g3 from index 1 through 11, so o8[i] equals g3[i + 1]. For example,
     * o8[0] is 16843552 and o8[10] is 16843840.
     */
    public static final int[] o8 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
    public static final int[] p8 = new int[]{16842960, 2130968652, 2130968830, 2130968831, 2130968941, 2130969152, 2130969344, 2130969396, 2130969526, 2130969687, 2130969689};
    public static final int[] q8 = new int[]{2130968834, 2130969446, 2130969447, 2130969448, 2130969449};
    public static final int[] r8 = new int[]{16842752, 16842970, 2130969380, 2130969383, 2130969630};
    public static final int[] s8 = new int[]{16842964, 2130968664, 2130968665};
    public static final int[] t8 = new int[]{16842948};
    /**
     * u8 starts with 16842960, a value that also appears in i, P4, Q4, Y5, h2, k2 and p8. Its
     * other two entries are consecutive.
     */
    public static final int[] u8 = new int[]{16842960, 16842994, 16842995};

}
