/*
 * Holds fixed integer tables as public static fields: numbered int arrays, plus int constants that
 * each give a position inside one of those arrays. A caller reads an element by pairing an array
 * with its matching constant; for example, ATTRS_26[ATTRS_26_INDEX_19] yields 2130968801, the
 * twentieth value in ATTRS_26. The class declares no methods. The arrays are built once, when the
 * class initializes, and every reader then shares those same array objects. The index constants
 * are compile-time constants, which javac copies into each class that uses them. Nothing here
 * checks that a constant fits inside its array, so each array and its constants have to be kept in
 * step by hand.
 */
package app.resources2;

/**
 * Declared final, so it cannot be subclassed. Every member is static, so callers go through the
 * class name and never need an instance. The index constants are interleaved across many arrays
 * rather than grouped by array. Each one stands alone, so their order in the source has no effect
 * on any value.
 */
public final class ResourceIds {
	// -------- styleable indices (ATTRS_n_INDEX_i is position i in ATTRS_n)

	public static final int ATTRS_26_INDEX_19 = 19;
	/**
	 * ATTRS_44 has two elements, so only 0 and 1 are valid positions in it.
	 * ATTRS_44[ATTRS_44_INDEX_0] gives 2130968702, which is also the only element of ATTRS_46.
	 * Because these are compile-time constants, changing a value here has no effect on an already
	 * compiled reader until that reader is recompiled.
	 */
	public static final int ATTRS_44_INDEX_0 = 0;
	/**
	 * ATTRS_118 has 16 elements, at positions 0 to 15. Position 6 holds 16843105, which is the
	 * first value after the run 16842901 to 16842907 that fills positions 0 to 5.
	 */
	public static final int ATTRS_118_INDEX_6 = 6;
	/**
	 * ATTRS_120 has 63 elements, so its valid positions run from 0 to 62, and its constants here
	 * reach up to 62. Position 42 holds 2130969444.
	 */
	public static final int ATTRS_120_INDEX_42 = 42;
	/**
	 * Neighbouring positions in ATTRS_26 do not hold consecutive values: position 20 holds
	 * 2130968802 and position 21 holds 2130968807. A position therefore cannot be worked out from
	 * a value by arithmetic, and every lookup has to go through the array.
	 */
	public static final int ATTRS_26_INDEX_20 = 20;
	public static final int ATTRS_44_INDEX_1 = 1;
	/**
	 * ATTRS_69 has three elements, and the constants 0, 1 and 2 cover each of them. ATTRS_69 and
	 * ATTRS_27 share the values 2130969533 and 2130969636, but at different positions: 1 and 2 in
	 * ATTRS_69, and 4 and 6 in ATTRS_27. An index constant for one of these arrays therefore reads
	 * the wrong element if it is used on the other.
	 */
	public static final int ATTRS_69_INDEX_0 = 0;
	public static final int ATTRS_118_INDEX_7 = 7;
	public static final int ATTRS_120_INDEX_43 = 43;
	public static final int ATTRS_26_INDEX_21 = 21;
	public static final int ATTRS_69_INDEX_1 = 1;
	/**
	 * ATTRS_108 has eight elements, and its constants 0 to 7 match those positions one to one.
	 * ATTRS_108[ATTRS_108_INDEX_7] gives 2130969350.
	 */
	public static final int ATTRS_108_INDEX_0 = 0;
	public static final int ATTRS_118_INDEX_8 = 8;
	public static final int ATTRS_120_INDEX_44 = 44;
	/**
	 * ATTRS_19 has seven elements, matched by the constants 0 to 6. ATTRS_19_INDEX_3 selects
	 * 2130969108, where the values move from the 2130968xxx range into the 2130969xxx range.
	 */
	public static final int ATTRS_19_INDEX_0 = 0;
	public static final int ATTRS_26_INDEX_22 = 22;
	public static final int ATTRS_69_INDEX_2 = 2;
	/**
	 * ATTRS_89 has 11 elements, and its constants run from 0 to 10, so ATTRS_89_INDEX_10 selects
	 * the last element, 2130969361. A constant of 11 used on this array would throw
	 * ArrayIndexOutOfBoundsException at the moment of the read, not when the class is compiled.
	 */
	public static final int ATTRS_89_INDEX_0 = 0;
	public static final int ATTRS_108_INDEX_1 = 1;
	public static final int ATTRS_118_INDEX_9 = 9;
	public static final int ATTRS_120_INDEX_45 = 45;
	public static final int ATTRS_19_INDEX_1 = 1;
	public static final int ATTRS_26_INDEX_23 = 23;
	/**
	 * ATTRS_46 has a single element, so 0 is its only valid position.
	 */
	public static final int ATTRS_46_INDEX_0 = 0;
	public static final int ATTRS_89_INDEX_1 = 1;
	public static final int ATTRS_108_INDEX_2 = 2;
	public static final int ATTRS_118_INDEX_10 = 10;
	public static final int ATTRS_120_INDEX_46 = 46;
	public static final int ATTRS_19_INDEX_2 = 2;
	public static final int ATTRS_26_INDEX_24 = 24;
	/**
	 * ATTRS_70 has 10 elements. This class declares constants for positions 1 to 4 and 6 to 9 of
	 * it, and none for position 0 (16843277) or position 5 (2130969418).
	 */
	public static final int ATTRS_70_INDEX_1 = 1;
	public static final int ATTRS_89_INDEX_2 = 2;
	public static final int ATTRS_108_INDEX_3 = 3;
	/**
	 * In ATTRS_118 the values jump from 16844165 at position 11 to 2130969066 at position 12. The
	 * constants for 12 and 14 select 2130969066 and 2130969782.
	 */
	public static final int ATTRS_118_INDEX_12 = 12;
	public static final int ATTRS_120_INDEX_47 = 47;
	public static final int ATTRS_19_INDEX_3 = 3;
	public static final int ATTRS_26_INDEX_25 = 25;
	/**
	 * ATTRS_47 has two elements, so only positions 0 and 1 are valid.
	 */
	public static final int ATTRS_47_INDEX_0 = 0;
	public static final int ATTRS_70_INDEX_2 = 2;
	public static final int ATTRS_89_INDEX_3 = 3;
	public static final int ATTRS_108_INDEX_4 = 4;
	public static final int ATTRS_118_INDEX_14 = 14;
	public static final int ATTRS_120_INDEX_48 = 48;
	public static final int ATTRS_19_INDEX_4 = 4;
	public static final int ATTRS_26_INDEX_26 = 26;
	public static final int ATTRS_47_INDEX_1 = 1;
	public static final int ATTRS_70_INDEX_3 = 3;
	public static final int ATTRS_89_INDEX_4 = 4;
	public static final int ATTRS_108_INDEX_5 = 5;
	public static final int ATTRS_120_INDEX_49 = 49;
	public static final int ATTRS_19_INDEX_5 = 5;
	public static final int ATTRS_26_INDEX_27 = 27;
	public static final int ATTRS_70_INDEX_4 = 4;
	public static final int ATTRS_89_INDEX_5 = 5;
	public static final int ATTRS_108_INDEX_6 = 6;
	/**
	 * ATTRS_119 holds the single value 2130969814, so 0 is its only valid position.
	 */
	public static final int ATTRS_119_INDEX_0 = 0;
	public static final int ATTRS_120_INDEX_50 = 50;
	public static final int ATTRS_19_INDEX_6 = 6;
	public static final int ATTRS_26_INDEX_28 = 28;
	public static final int ATTRS_70_INDEX_6 = 6;
	public static final int ATTRS_89_INDEX_6 = 6;
	public static final int ATTRS_108_INDEX_7 = 7;
	public static final int ATTRS_120_INDEX_51 = 51;
	public static final int ATTRS_26_INDEX_29 = 29;
	public static final int ATTRS_70_INDEX_7 = 7;
	public static final int ATTRS_89_INDEX_7 = 7;
	/**
	 * ATTRS_120[0] is 16842766, the same value found at position 0 of ATTRS_45, ATTRS_80 and
	 * ATTRS_106. Equal values at one position do not make the constants of these arrays
	 * interchangeable, because their later positions differ.
	 */
	public static final int ATTRS_120_INDEX_0 = 0;
	public static final int ATTRS_120_INDEX_52 = 52;
	public static final int ATTRS_26_INDEX_30 = 30;
	/**
	 * ATTRS_50 has three elements, and its constants 0 to 2 cover all of them.
	 */
	public static final int ATTRS_50_INDEX_0 = 0;
	public static final int ATTRS_70_INDEX_8 = 8;
	public static final int ATTRS_89_INDEX_8 = 8;
	public static final int ATTRS_120_INDEX_1 = 1;
	/**
	 * Position 55 of ATTRS_120 holds 2130969717. Positions 53 and 54 between this constant and
	 * ATTRS_120_INDEX_52 hold the pair 2130969540 and 2130969543. That same pair appears at
	 * positions 37 and 38 of ATTRS_26, 17 and 18 of ATTRS_68, 7 and 8 of ATTRS_105, and 0 and 1 of
	 * ATTRS_75. This shows why every index constant belongs to exactly one array.
	 */
	public static final int ATTRS_120_INDEX_55 = 55;
	public static final int ATTRS_26_INDEX_31 = 31;
	public static final int ATTRS_50_INDEX_1 = 1;
	public static final int ATTRS_70_INDEX_9 = 9;
	public static final int ATTRS_89_INDEX_9 = 9;
	public static final int ATTRS_120_INDEX_2 = 2;
	public static final int ATTRS_120_INDEX_56 = 56;
	/**
	 * ATTRS_22 has one element, 2130969182, so 0 is its only valid position.
	 */
	public static final int ATTRS_22_INDEX_0 = 0;
	public static final int ATTRS_26_INDEX_32 = 32;
	public static final int ATTRS_50_INDEX_2 = 2;
	public static final int ATTRS_89_INDEX_10 = 10;
	public static final int ATTRS_120_INDEX_3 = 3;
	public static final int ATTRS_120_INDEX_57 = 57;
	public static final int ATTRS_26_INDEX_33 = 33;
	/**
	 * ATTRS_71 has 10 elements, and its constants 0 to 9 cover each one. Its first four values,
	 * 16843191 to 16843194, also appear in ATTRS_68, but there they sit at positions 1 to 4,
	 * shifted up by one.
	 */
	public static final int ATTRS_71_INDEX_0 = 0;
	public static final int ATTRS_120_INDEX_4 = 4;
	public static final int ATTRS_120_INDEX_58 = 58;
	/**
	 * ATTRS_23 has 16 elements, at positions 0 to 15, and its constants here run from 0 to 14.
	 * ATTRS_23_INDEX_14 selects 2130969540. Position 15, which holds 2130969543, has no constant
	 * in this class.
	 */
	public static final int ATTRS_23_INDEX_0 = 0;
	public static final int ATTRS_26_INDEX_34 = 34;
	public static final int ATTRS_71_INDEX_1 = 1;
	public static final int ATTRS_120_INDEX_5 = 5;
	public static final int ATTRS_120_INDEX_59 = 59;
	public static final int ATTRS_23_INDEX_1 = 1;
	public static final int ATTRS_26_INDEX_35 = 35;
	public static final int ATTRS_71_INDEX_2 = 2;
	public static final int ATTRS_120_INDEX_6 = 6;
	public static final int ATTRS_120_INDEX_60 = 60;
	public static final int ATTRS_23_INDEX_2 = 2;
	public static final int ATTRS_26_INDEX_36 = 36;
	public static final int ATTRS_71_INDEX_3 = 3;
	public static final int ATTRS_120_INDEX_7 = 7;
	public static final int ATTRS_120_INDEX_61 = 61;
	public static final int ATTRS_23_INDEX_3 = 3;
	public static final int ATTRS_26_INDEX_37 = 37;
	public static final int ATTRS_71_INDEX_4 = 4;
	public static final int ATTRS_120_INDEX_8 = 8;
	public static final int ATTRS_120_INDEX_62 = 62;
	public static final int ATTRS_23_INDEX_4 = 4;
	/**
	 * For ATTRS_26, the constants go straight from 37 to 39. Position 39 holds 2130969619, and
	 * position 38, which holds 2130969543, has no constant here.
	 */
	public static final int ATTRS_26_INDEX_39 = 39;
	public static final int ATTRS_71_INDEX_5 = 5;
	/**
	 * ATTRS_117 has 26 elements, and the constants 0 to 25 cover every one of them. Positions 0 to
	 * 22 hold 2130969750 to 2130969772 in order. Position 23 holds 2130969774, not 2130969773, so
	 * from that point on a value no longer equals 2130969750 plus its index.
	 */
	public static final int ATTRS_117_INDEX_0 = 0;
	public static final int ATTRS_120_INDEX_9 = 9;
	public static final int ATTRS_23_INDEX_5 = 5;
	public static final int ATTRS_26_INDEX_40 = 40;
	public static final int ATTRS_71_INDEX_6 = 6;
	public static final int ATTRS_117_INDEX_1 = 1;
	public static final int ATTRS_120_INDEX_10 = 10;
	/**
	 * ATTRS_121 has three elements, matched by the constants 0, 1 and 2. Its first value,
	 * 16842804, also begins ATTRS_16, ATTRS_17, ATTRS_26, ATTRS_77 and ATTRS_123.
	 */
	public static final int ATTRS_121_INDEX_0 = 0;
	public static final int ATTRS_23_INDEX_6 = 6;
	public static final int ATTRS_26_INDEX_41 = 41;
	public static final int ATTRS_71_INDEX_7 = 7;
	public static final int ATTRS_117_INDEX_2 = 2;
	public static final int ATTRS_120_INDEX_11 = 11;
	public static final int ATTRS_121_INDEX_1 = 1;
	public static final int ATTRS_23_INDEX_7 = 7;
	public static final int ATTRS_71_INDEX_8 = 8;
	/**
	 * ATTRS_97 holds only 2130969344, the same value found at position 1 of ATTRS_30.
	 */
	public static final int ATTRS_97_INDEX_0 = 0;
	public static final int ATTRS_117_INDEX_3 = 3;
	public static final int ATTRS_120_INDEX_12 = 12;
	public static final int ATTRS_121_INDEX_2 = 2;
	public static final int ATTRS_23_INDEX_8 = 8;
	/**
	 * ATTRS_27 has seven elements, matched by the constants 0 to 6. The last three of those
	 * constants select 2130969533, 2130969635 and 2130969636.
	 */
	public static final int ATTRS_27_INDEX_0 = 0;
	public static final int ATTRS_71_INDEX_9 = 9;
	public static final int ATTRS_117_INDEX_4 = 4;
	public static final int ATTRS_120_INDEX_13 = 13;
	public static final int ATTRS_23_INDEX_9 = 9;
	public static final int ATTRS_27_INDEX_1 = 1;
	public static final int ATTRS_117_INDEX_5 = 5;
	public static final int ATTRS_120_INDEX_14 = 14;
	public static final int ATTRS_23_INDEX_10 = 10;
	public static final int ATTRS_27_INDEX_2 = 2;
	public static final int ATTRS_117_INDEX_6 = 6;
	public static final int ATTRS_120_INDEX_15 = 15;
	public static final int ATTRS_23_INDEX_11 = 11;
	public static final int ATTRS_27_INDEX_3 = 3;
	/**
	 * ATTRS_73 and ATTRS_74 have the same contents but are separate array objects. Comparing them
	 * with == gives false, while Arrays.equals gives true, and each array has its own constants.
	 */
	public static final int ATTRS_73_INDEX_0 = 0;
	public static final int ATTRS_117_INDEX_7 = 7;
	public static final int ATTRS_120_INDEX_16 = 16;
	public static final int ATTRS_23_INDEX_12 = 12;
	public static final int ATTRS_27_INDEX_4 = 4;
	public static final int ATTRS_73_INDEX_1 = 1;
	public static final int ATTRS_117_INDEX_8 = 8;
	public static final int ATTRS_120_INDEX_17 = 17;
	public static final int ATTRS_23_INDEX_13 = 13;
	public static final int ATTRS_27_INDEX_5 = 5;
	/**
	 * ATTRS_102 holds only 2130968709, so 0 is its only valid position.
	 */
	public static final int ATTRS_102_INDEX_0 = 0;
	public static final int ATTRS_117_INDEX_9 = 9;
	public static final int ATTRS_120_INDEX_18 = 18;
	public static final int ATTRS_23_INDEX_14 = 14;
	public static final int ATTRS_27_INDEX_6 = 6;
	public static final int ATTRS_74_INDEX_0 = 0;
	public static final int ATTRS_117_INDEX_10 = 10;
	public static final int ATTRS_120_INDEX_19 = 19;
	public static final int ATTRS_74_INDEX_1 = 1;
	public static final int ATTRS_117_INDEX_11 = 11;
	public static final int ATTRS_120_INDEX_20 = 20;
	/**
	 * ATTRS_67 holds only 16843296, the same value found at position 2 of ATTRS_103.
	 */
	public static final int ATTRS_67_INDEX_0 = 0;
	/**
	 * ATTRS_104 has 10 elements, matched one to one by the constants 0 to 9. Its values rise but
	 * skip 2130968899, so position 5 holds 2130968900.
	 */
	public static final int ATTRS_104_INDEX_0 = 0;
	public static final int ATTRS_117_INDEX_12 = 12;
	public static final int ATTRS_120_INDEX_21 = 21;
	/**
	 * ATTRS_29 has two elements, 2130968825 and 2130968828, so only positions 0 and 1 are valid.
	 */
	public static final int ATTRS_29_INDEX_0 = 0;
	/**
	 * ATTRS_75 holds exactly the pair 2130969540 and 2130969543, at positions 0 and 1.
	 */
	public static final int ATTRS_75_INDEX_0 = 0;
	public static final int ATTRS_104_INDEX_1 = 1;
	public static final int ATTRS_117_INDEX_13 = 13;
	public static final int ATTRS_120_INDEX_22 = 22;
	/**
	 * ATTRS_26 has 42 elements, at positions 0 to 41. Its first seven values are below 17000000,
	 * and the rest are above 2130000000.
	 */
	public static final int ATTRS_26_INDEX_0 = 0;
	public static final int ATTRS_29_INDEX_1 = 1;
	/**
	 * ATTRS_68 has 21 elements, at positions 0 to 20. Its constants here cover positions 0 to 16,
	 * 19 and 20.
	 */
	public static final int ATTRS_68_INDEX_0 = 0;
	public static final int ATTRS_75_INDEX_1 = 1;
	public static final int ATTRS_104_INDEX_2 = 2;
	public static final int ATTRS_117_INDEX_14 = 14;
	public static final int ATTRS_120_INDEX_23 = 23;
	public static final int ATTRS_26_INDEX_1 = 1;
	public static final int ATTRS_68_INDEX_1 = 1;
	public static final int ATTRS_104_INDEX_3 = 3;
	public static final int ATTRS_117_INDEX_15 = 15;
	public static final int ATTRS_120_INDEX_24 = 24;
	public static final int ATTRS_26_INDEX_2 = 2;
	/**
	 * ATTRS_30 has three elements, matched by the constants 0 to 2.
	 */
	public static final int ATTRS_30_INDEX_0 = 0;
	public static final int ATTRS_68_INDEX_2 = 2;
	/**
	 * ATTRS_76 and ATTRS_77 share their values at positions 1 and 2 (16844159 and 2130969300).
	 * They differ at position 0: 16843958 in ATTRS_76 and 16842804 in ATTRS_77.
	 */
	public static final int ATTRS_76_INDEX_0 = 0;
	public static final int ATTRS_104_INDEX_4 = 4;
	public static final int ATTRS_117_INDEX_16 = 16;
	public static final int ATTRS_120_INDEX_25 = 25;
	public static final int ATTRS_26_INDEX_3 = 3;
	public static final int ATTRS_30_INDEX_1 = 1;
	public static final int ATTRS_68_INDEX_3 = 3;
	public static final int ATTRS_76_INDEX_1 = 1;
	public static final int ATTRS_104_INDEX_5 = 5;
	public static final int ATTRS_117_INDEX_17 = 17;
	public static final int ATTRS_120_INDEX_26 = 26;
	/**
	 * ATTRS_11 has eight elements, matched by the constants 0 to 7. ATTRS_11_INDEX_3 selects
	 * 2130968987. That same value sits at position 1 of ATTRS_89, position 6 of ATTRS_108 and
	 * position 9 of ATTRS_68.
	 */
	public static final int ATTRS_11_INDEX_0 = 0;
	public static final int ATTRS_26_INDEX_4 = 4;
	public static final int ATTRS_30_INDEX_2 = 2;
	public static final int ATTRS_68_INDEX_4 = 4;
	public static final int ATTRS_76_INDEX_2 = 2;
	public static final int ATTRS_104_INDEX_6 = 6;
	public static final int ATTRS_117_INDEX_18 = 18;
	public static final int ATTRS_120_INDEX_27 = 27;
	public static final int ATTRS_11_INDEX_1 = 1;
	public static final int ATTRS_26_INDEX_5 = 5;
	public static final int ATTRS_68_INDEX_5 = 5;
	public static final int ATTRS_104_INDEX_7 = 7;
	public static final int ATTRS_117_INDEX_19 = 19;
	public static final int ATTRS_120_INDEX_28 = 28;
	public static final int ATTRS_11_INDEX_2 = 2;
	public static final int ATTRS_26_INDEX_6 = 6;
	public static final int ATTRS_68_INDEX_6 = 6;
	/**
	 * ATTRS_77 has three elements, matched by the constants 0 to 2.
	 */
	public static final int ATTRS_77_INDEX_0 = 0;
	public static final int ATTRS_104_INDEX_8 = 8;
	public static final int ATTRS_117_INDEX_20 = 20;
	public static final int ATTRS_120_INDEX_29 = 29;
	public static final int ATTRS_11_INDEX_3 = 3;
	public static final int ATTRS_26_INDEX_7 = 7;
	public static final int ATTRS_68_INDEX_7 = 7;
	public static final int ATTRS_77_INDEX_1 = 1;
	public static final int ATTRS_104_INDEX_9 = 9;
	public static final int ATTRS_117_INDEX_21 = 21;
	public static final int ATTRS_120_INDEX_30 = 30;
	public static final int ATTRS_11_INDEX_4 = 4;
	public static final int ATTRS_26_INDEX_8 = 8;
	public static final int ATTRS_68_INDEX_8 = 8;
	public static final int ATTRS_77_INDEX_2 = 2;
	public static final int ATTRS_117_INDEX_22 = 22;
	public static final int ATTRS_120_INDEX_31 = 31;
	public static final int ATTRS_11_INDEX_5 = 5;
	public static final int ATTRS_26_INDEX_9 = 9;
	public static final int ATTRS_68_INDEX_9 = 9;
	/**
	 * ATTRS_105 has 11 elements, at positions 0 to 10. Its constants here cover positions 0 to 6,
	 * 9 and 10, and positions 0 to 6 hold values rising from 2130968882 to 2130968888.
	 */
	public static final int ATTRS_105_INDEX_0 = 0;
	public static final int ATTRS_117_INDEX_23 = 23;
	public static final int ATTRS_120_INDEX_32 = 32;
	public static final int ATTRS_11_INDEX_6 = 6;
	public static final int ATTRS_26_INDEX_10 = 10;
	public static final int ATTRS_68_INDEX_10 = 10;
	public static final int ATTRS_105_INDEX_1 = 1;
	public static final int ATTRS_117_INDEX_24 = 24;
	public static final int ATTRS_120_INDEX_33 = 33;
	public static final int ATTRS_11_INDEX_7 = 7;
	public static final int ATTRS_26_INDEX_11 = 11;
	public static final int ATTRS_68_INDEX_11 = 11;
	/**
	 * ATTRS_79 holds only 2130969412, so 0 is its only valid position.
	 */
	public static final int ATTRS_79_INDEX_0 = 0;
	public static final int ATTRS_105_INDEX_2 = 2;
	public static final int ATTRS_117_INDEX_25 = 25;
	public static final int ATTRS_120_INDEX_34 = 34;
	public static final int ATTRS_26_INDEX_12 = 12;
	public static final int ATTRS_68_INDEX_12 = 12;
	public static final int ATTRS_105_INDEX_3 = 3;
	public static final int ATTRS_120_INDEX_35 = 35;
	public static final int ATTRS_26_INDEX_13 = 13;
	public static final int ATTRS_68_INDEX_13 = 13;
	public static final int ATTRS_105_INDEX_4 = 4;
	/**
	 * ATTRS_118[0] is 16842901, the same value found at position 1 of ATTRS_26.
	 */
	public static final int ATTRS_118_INDEX_0 = 0;
	public static final int ATTRS_120_INDEX_36 = 36;
	/**
	 * ATTRS_13 has two consecutive values, 2130969291 and 2130969292, at positions 0 and 1.
	 */
	public static final int ATTRS_13_INDEX_0 = 0;
	public static final int ATTRS_26_INDEX_14 = 14;
	public static final int ATTRS_68_INDEX_14 = 14;
	public static final int ATTRS_105_INDEX_5 = 5;
	public static final int ATTRS_118_INDEX_1 = 1;
	public static final int ATTRS_120_INDEX_37 = 37;
	public static final int ATTRS_13_INDEX_1 = 1;
	public static final int ATTRS_26_INDEX_15 = 15;
	public static final int ATTRS_68_INDEX_15 = 15;
	public static final int ATTRS_105_INDEX_6 = 6;
	public static final int ATTRS_118_INDEX_2 = 2;
	public static final int ATTRS_120_INDEX_38 = 38;
	public static final int ATTRS_26_INDEX_16 = 16;
	public static final int ATTRS_68_INDEX_16 = 16;
	/**
	 * ATTRS_105[9] is 2130969731 and ATTRS_105[10] is 2130969732. The positions just before them,
	 * 7 and 8, hold the pair 2130969540 and 2130969543.
	 */
	public static final int ATTRS_105_INDEX_9 = 9;
	public static final int ATTRS_118_INDEX_3 = 3;
	public static final int ATTRS_120_INDEX_39 = 39;
	public static final int ATTRS_26_INDEX_17 = 17;
	/**
	 * ATTRS_68[19] is 2130969731, and position 20 holds 2130969732. These are the same two values
	 * found at positions 9 and 10 of ATTRS_105.
	 */
	public static final int ATTRS_68_INDEX_19 = 19;
	public static final int ATTRS_105_INDEX_10 = 10;
	public static final int ATTRS_118_INDEX_4 = 4;
	public static final int ATTRS_120_INDEX_40 = 40;
	public static final int ATTRS_26_INDEX_18 = 18;
	public static final int ATTRS_68_INDEX_20 = 20;
	public static final int ATTRS_118_INDEX_5 = 5;
	/**
	 * ATTRS_120_INDEX_41 selects 2130969105, the last of the run 2130969102 to 2130969105 that
	 * fills positions 38 to 41.
	 */
	public static final int ATTRS_120_INDEX_41 = 41;

	// -------- styleables

	public static final int[] ATTRS_1 = {2130968655, 2130968662, 2130968663, 2130968876, 2130968877, 2130968878,
			2130968879, 2130968880, 2130968881, 2130968940, 2130968959, 2130968960, 2130968987, 2130969091, 2130969098,
			2130969106, 2130969107, 2130969110, 2130969166, 2130969187, 2130969318, 2130969413, 2130969467, 2130969475,
			2130969476, 2130969736, 2130969739, 2130969854, 2130969864};
	/**
	 * ATTRS_2 holds only 16842931, the value that also starts ATTRS_40 and ATTRS_62.
	 */
	public static final int[] ATTRS_2 = {16842931};
	public static final int[] ATTRS_3 = {16843071};
	/**
	 * ATTRS_4 has length 0. Any index read from it throws ArrayIndexOutOfBoundsException, and a
	 * loop over it runs zero times.
	 */
	public static final int[] ATTRS_4 = {};
	/**
	 * ATTRS_5 has six elements, and its first two values, 2130968655 and 2130968662, are also the
	 * first two values of ATTRS_1.
	 */
	public static final int[] ATTRS_5 = {2130968655, 2130968662, 2130968836, 2130969091, 2130969739, 2130969864};
	/**
	 * The final modifier fixes only the field's reference. A write such as ATTRS_6[0] = x still
	 * succeeds, and every reader sees the change, because all of them share this one array.
	 */
	public static final int[] ATTRS_6 = {2130969017, 2130969172};
	public static final int[] ATTRS_7 = {16842994, 2130968756, 2130968757, 2130969307, 2130969308, 2130969409,
			2130969622, 2130969634};
	/**
	 * ATTRS_8 has the same six values in the same order as ATTRS_111, but the two are separate
	 * arrays.
	 */
	public static final int[] ATTRS_8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	public static final int[] ATTRS_9 = {16842960, 16843161};
	public static final int[] ATTRS_10 = {16843161, 16843849, 16843850, 16843851};
	public static final int[] ATTRS_11 = {16842964, 16843919, 16844096, 2130968987, 2130969018, 2130969297,
			2130969298, 2130969729};
	public static final int[] ATTRS_12 = {2130969723, 2130969724, 2130969726, 2130969727};
	public static final int[] ATTRS_13 = {2130969291, 2130969292};
	public static final int[] ATTRS_14 = {16843033, 2130969654, 2130969852, 2130969853};
	public static final int[] ATTRS_15 = {16843074, 2130969846, 2130969847, 2130969848};
	public static final int[] ATTRS_16 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
	public static final int[] ATTRS_17 = {16842804, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652,
			2130968971, 2130968972, 2130968973, 2130968974, 2130968976, 2130968977, 2130968978, 2130968979, 2130969042,
			2130969066, 2130969075, 2130969212, 2130969300, 2130969782, 2130969816};
	public static final int[] ATTRS_18 = {16842839, 16842926, 2130968584, 2130968585, 2130968586, 2130968587,
			2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596,
			2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
			2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615,
			2130968616, 2130968620, 2130968623, 2130968624, 2130968625, 2130968626, 2130968646, 2130968731, 2130968749,
			2130968750, 2130968751, 2130968752, 2130968753, 2130968759, 2130968760, 2130968782, 2130968791, 2130968844,
			2130968845, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968857, 2130968858, 2130968865,
			2130968891, 2130968955, 2130968956, 2130968957, 2130968964, 2130968966, 2130968981, 2130968982, 2130968984,
			2130968985, 2130968986, 2130969106, 2130969160, 2130969303, 2130969304, 2130969305, 2130969306, 2130969309,
			2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969441,
			2130969442, 2130969443, 2130969466, 2130969468, 2130969490, 2130969492, 2130969493, 2130969494, 2130969528,
			2130969529, 2130969530, 2130969531, 2130969645, 2130969646, 2130969748, 2130969793, 2130969795, 2130969796,
			2130969797, 2130969799, 2130969800, 2130969801, 2130969802, 2130969810, 2130969811, 2130969866, 2130969867,
			2130969868, 2130969869, 2130969919, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976, 2130969977,
			2130969978, 2130969979, 2130969980, 2130969981};
	public static final int[] ATTRS_19 = {2130968656, 2130968671, 2130968673, 2130969108, 2130969352, 2130969420,
			2130969918};
	public static final int[] ATTRS_20 = {16843065, 2130969096, 2130969167, 2130969370, 2130969612, 2130969614,
			2130969877, 2130969880, 2130969882};
	public static final int[] ATTRS_21 = {2130968664, 2130968987, 2130969029, 2130969030, 2130969031, 2130969032,
			2130969033, 2130969099, 2130969434, 2130969436, 2130969437};
	/**
	 * ATTRS_22 has one element, which is what ATTRS_22_INDEX_0 selects.
	 */
	public static final int[] ATTRS_22 = {2130969182};
	public static final int[] ATTRS_23 = {16843840, 2130968664, 2130968704, 2130968705, 2130968706, 2130968707,
			2130968708, 2130968710, 2130968711, 2130968712, 2130969080, 2130969434, 2130969436, 2130969437, 2130969540,
			2130969543};
	public static final int[] ATTRS_24 = {2130968629};
	public static final int[] ATTRS_25 = {16843071, 16843072, 2130968763, 2130968764, 2130968765, 2130968767,
			2130968768, 2130968769, 2130968882, 2130968883, 2130968885, 2130968886, 2130968888};
	/**
	 * ATTRS_26 has 42 elements. Its index constants in this class cover every position except 38.
	 */
	public static final int[] ATTRS_26 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
			2130968785, 2130968786, 2130968789, 2130968790, 2130968792, 2130968793, 2130968794, 2130968796, 2130968797,
			2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968807, 2130968808, 2130968809, 2130968811,
			2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130969000, 2130969097,
			2130969111, 2130969115, 2130969508, 2130969540, 2130969543, 2130969619, 2130969812, 2130969821};
	/**
	 * ATTRS_27 has seven elements, and its ATTRS_27_INDEX_n constants run from 0 to 6.
	 */
	public static final int[] ATTRS_27 = {2130968784, 2130968803, 2130968804, 2130968805, 2130969533, 2130969635,
			2130969636};
	public static final int[] ATTRS_28 = {2130969168, 2130969170, 2130969171};
	public static final int[] ATTRS_29 = {2130968825, 2130968828};
	public static final int[] ATTRS_30 = {2130968826, 2130969344, 2130969534};
	public static final int[] ATTRS_31 = {2130968840, 2130968841, 2130968889, 2130969020, 2130969021, 2130969022,
			2130969023, 2130969024, 2130969025, 2130969026, 2130969356, 2130969518, 2130969520, 2130969730, 2130969854,
			2130969855, 2130969865};
	public static final int[] ATTRS_32 = {2130969221, 2130969222};
	public static final int[] ATTRS_33 = {16843173, 16843551, 16844359, 2130968630, 2130969208};
	public static final int[] ATTRS_34 = {16843015, 2130968754, 2130968761, 2130968762};
	public static final int[] ATTRS_35 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
			16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
			16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
			2130968633, 2130968634, 2130968699, 2130968700, 2130968701, 2130968781, 2130968871, 2130968872, 2130968970,
			2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054,
			2130969055, 2130969056, 2130969057, 2130969058, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064,
			2130969087, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230,
			2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239,
			2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248,
			2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257,
			2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
			2130969267, 2130969268, 2130969270, 2130969271, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
			2130969280, 2130969281, 2130969284, 2130969296, 2130969403, 2130969404, 2130969449, 2130969456, 2130969464,
			2130969483, 2130969484, 2130969485, 2130969885, 2130969887, 2130969889, 2130969924};
	public static final int[] ATTRS_36 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
			16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
			16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968699, 2130968700,
			2130968701, 2130968781, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968868, 2130968871,
			2130968872, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053,
			2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969060, 2130969061, 2130969062, 2130969063,
			2130969064, 2130969087, 2130969214, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228,
			2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237,
			2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
			2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
			2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
			2130969265, 2130969266, 2130969267, 2130969268, 2130969270, 2130969271, 2130969275, 2130969276, 2130969277,
			2130969278, 2130969279, 2130969280, 2130969281, 2130969284, 2130969289, 2130969296};
	public static final int[] ATTRS_37 = {2130968874, 2130969460};
	public static final int[] ATTRS_38 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
			16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
			16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
			16843770, 16843840, 2130968633, 2130968634, 2130968699, 2130968700, 2130968701, 2130968781, 2130968867,
			2130968871, 2130968872, 2130968954, 2130968970, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050,
			2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969060,
			2130969061, 2130969062, 2130969063, 2130969064, 2130969087, 2130969223, 2130969224, 2130969225, 2130969226,
			2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235,
			2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969242, 2130969243, 2130969244, 2130969245,
			2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254,
			2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263,
			2130969265, 2130969266, 2130969267, 2130969268, 2130969270, 2130969271, 2130969275, 2130969276, 2130969277,
			2130969278, 2130969279, 2130969280, 2130969281, 2130969284, 2130969296, 2130969403, 2130969404, 2130969449,
			2130969456, 2130969464, 2130969485, 2130969887, 2130969889};
	public static final int[] ATTRS_39 = {2130969207, 2130969728};
	public static final int[] ATTRS_40 = {16842931, 2130969218, 2130969219, 2130969220, 2130969269, 2130969282,
			2130969283};
	public static final int[] ATTRS_41 = {2130968644, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938,
			2130968939, 2130968941, 2130968942, 2130968943, 2130969363};
	public static final int[] ATTRS_42 = {2130968641, 2130968642, 2130968696, 2130968843, 2130968975, 2130969079,
			2130969644, 2130969834};
	public static final int[] ATTRS_43 = {2130968839, 2130968987, 2130969027, 2130969097, 2130969619, 2130969632};
	/**
	 * ATTRS_44 has two elements, and ATTRS_46 below holds only the first of them.
	 */
	public static final int[] ATTRS_44 = {2130968702, 2130968703};
	public static final int[] ATTRS_45 = {16842766, 2130968664, 2130968665, 2130968716, 2130968987, 2130969000,
			2130969034, 2130969035, 2130969097, 2130969109, 2130969354, 2130969473, 2130969508, 2130969540, 2130969543,
			2130969619, 2130969913};
	public static final int[] ATTRS_46 = {2130968702};
	public static final int[] ATTRS_47 = {2130969196, 2130969301};
	public static final int[] ATTRS_48 = {2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072,
			2130969073};
	public static final int[] ATTRS_49 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969065, 2130969074,
			2130969075, 2130969076, 2130969894};
	public static final int[] ATTRS_50 = {16843017, 16843264, 2130969077};
	public static final int[] ATTRS_51 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
			16843275, 16844048, 16844049, 16844050, 16844051};
	/**
	 * ATTRS_52 begins with 16843173, the same value that begins ATTRS_33.
	 */
	public static final int[] ATTRS_52 = {16843173, 16844052};
	public static final int[] ATTRS_53 = {2130968632, 2130968713, 2130968747, 2130968890, 2130968916, 2130969161,
			2130969162, 2130969163, 2130969164, 2130969432, 2130969513, 2130969514, 2130969515, 2130969926};
	public static final int[] ATTRS_54 = {2130969434, 2130969436, 2130969437};
	public static final int[] ATTRS_55 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
			16843558, 16843559, 16843560, 16843770, 16843840, 2130968933, 2130969078, 2130969403, 2130969405,
			2130969885, 2130969887, 2130969889};
	public static final int[] ATTRS_56 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
			16843560, 16843770, 16843840, 2130968933, 2130969078, 2130969403, 2130969405, 2130969887, 2130969889,
			2130969928, 2130969929, 2130969930, 2130969931, 2130969932};
	public static final int[] ATTRS_57 = {2130968933, 2130968970, 2130969078, 2130969205, 2130969405, 2130969449,
			2130969451, 2130969452, 2130969453, 2130969454, 2130969637, 2130969887};
	public static final int[] ATTRS_58 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
			16843560, 16843770, 16843840, 2130968933, 2130969078, 2130969403, 2130969405, 2130969887, 2130969889,
			2130969927, 2130969928, 2130969929, 2130969930, 2130969931};
	public static final int[] ATTRS_59 = {2130969078, 2130969405, 2130969406, 2130969407, 2130969422, 2130969424,
			2130969425, 2130969891, 2130969892, 2130969893, 2130969921, 2130969922, 2130969923};
	public static final int[] ATTRS_60 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843701, 16843702, 2130968699, 2130968700, 2130968701, 2130968781, 2130968871, 2130968872, 2130969087,
			2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231,
			2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240,
			2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249,
			2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969258, 2130969259,
			2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
			2130969270, 2130969271, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
			2130969284, 2130969296, 2130969353, 2130969358, 2130969369, 2130969373};
	public static final int[] ATTRS_61 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968960, 2130968965,
			2130969360, 2130969618};
	public static final int[] ATTRS_62 = {16842931, 16842996, 16842997, 16843137};
	public static final int[] ATTRS_63 = {2130969165, 2130969169};
	public static final int[] ATTRS_64 = {16843436, 16843437};
	public static final int[] ATTRS_65 = {2130968657, 2130968658, 2130968659, 2130968660};
	public static final int[] ATTRS_66 = {2130969321, 2130969322, 2130969323, 2130969324, 2130969325};
	public static final int[] ATTRS_67 = {16843296};
	/**
	 * ATTRS_68 has 21 elements, and they are what the ATTRS_68_INDEX_n constants point into.
	 */
	public static final int[] ATTRS_68 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968664,
			2130968665, 2130968899, 2130968987, 2130969110, 2130969112, 2130969113, 2130969114, 2130969116, 2130969117,
			2130969508, 2130969540, 2130969543, 2130969731, 2130969732};
	public static final int[] ATTRS_69 = {2130968783, 2130969533, 2130969636};
	public static final int[] ATTRS_70 = {16843277, 2130968944, 2130968945, 2130968946, 2130968947, 2130969418,
			2130969491, 2130969982, 2130969983, 2130969984};
	public static final int[] ATTRS_71 = {16843191, 16843192, 16843193, 16843194, 2130969180, 2130969189, 2130969190,
			2130969197, 2130969198, 2130969202};
	public static final int[] ATTRS_72 = {16843237, 2130968766, 2130968785, 2130968787, 2130968788, 2130968789,
			2130969508, 2130969540, 2130969543, 2130969725, 2130969731, 2130969732};
	/**
	 * ATTRS_73 and ATTRS_74 each hold the pair 2130968761 and 2130969914, and ATTRS_115 holds the
	 * second value of that pair on its own.
	 */
	public static final int[] ATTRS_73 = {2130968761, 2130969914};
	public static final int[] ATTRS_74 = {2130968761, 2130969914};
	public static final int[] ATTRS_75 = {2130969540, 2130969543};
	public static final int[] ATTRS_76 = {16843958, 16844159, 2130969300};
	public static final int[] ATTRS_77 = {16842804, 16844159, 2130969300};
	public static final int[] ATTRS_78 = {2130968827, 2130969206};
	public static final int[] ATTRS_79 = {2130969412};
	public static final int[] ATTRS_80 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
	public static final int[] ATTRS_81 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
			16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968597, 2130968617, 2130968619, 2130968631,
			2130968875, 2130969116, 2130969117, 2130969421, 2130969613, 2130969871};
	public static final int[] ATTRS_82 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
			2130969472, 2130969734};
	public static final int[] ATTRS_83 = {2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379};
	public static final int[] ATTRS_84 = {2130968633, 2130968634, 2130968970, 2130969402, 2130969404, 2130969449,
			2130969483, 2130969484, 2130969485, 2130969887};
	public static final int[] ATTRS_85 = {2130969423, 2130969426};
	public static final int[] ATTRS_86 = {2130968639, 2130968932, 2130969214, 2130969380, 2130969403, 2130969620};
	public static final int[] ATTRS_87 = {2130968948, 2130969215};
	public static final int[] ATTRS_88 = {2130969779, 2130969780, 2130969781};
	public static final int[] ATTRS_89 = {2130968664, 2130968987, 2130969179, 2130969184, 2130969185, 2130969188,
			2130969200, 2130969201, 2130969202, 2130969211, 2130969361};
	public static final int[] ATTRS_90 = {2130969090, 2130969362};
	public static final int[] ATTRS_91 = {16842964, 16842973, 16843039, 2130968987, 2130969090, 2130969179,
			2130969181, 2130969183, 2130969184, 2130969185, 2130969186, 2130969189, 2130969190, 2130969191, 2130969192,
			2130969193, 2130969194, 2130969195, 2130969199, 2130969202, 2130969361, 2130969540, 2130969543};
	public static final int[] ATTRS_92 = {2130968823, 2130969778};
	public static final int[] ATTRS_93 = {2130968645, 2130968967, 2130968968, 2130968969, 2130969299, 2130969349,
			2130969357, 2130969408, 2130969416, 2130969428, 2130969512, 2130969648, 2130969649, 2130969650, 2130969651,
			2130969652, 2130969872, 2130969873, 2130969874};
	public static final int[] ATTRS_94 = {16843126, 16843465, 2130969431};
	public static final int[] ATTRS_95 = {2130969722};
	public static final int[] ATTRS_96 = {16842972, 16843551, 2130969257, 2130969403, 2130969924};
	public static final int[] ATTRS_97 = {2130969344};
	public static final int[] ATTRS_98 = {2130969371, 2130969917};
	public static final int[] ATTRS_99 = {2130969433, 2130969439};
	public static final int[] ATTRS_100 = {16842948, 16842987, 16842993, 2130969036, 2130969037, 2130969038,
			2130969039, 2130969040, 2130969216, 2130969506, 2130969643, 2130969715};
	public static final int[] ATTRS_101 = {2130969173};
	public static final int[] ATTRS_102 = {2130968709};
	public static final int[] ATTRS_103 = {16842970, 16843039, 16843296, 16843364, 2130968829, 2130968866, 2130968949,
			2130969081, 2130969155, 2130969213, 2130969486, 2130969487, 2130969526, 2130969527, 2130969735, 2130969743,
			2130969925};
	public static final int[] ATTRS_104 = {2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968900,
			2130968901, 2130968902, 2130968903, 2130968904};
	public static final int[] ATTRS_105 = {2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887,
			2130968888, 2130969540, 2130969543, 2130969731, 2130969732};
	public static final int[] ATTRS_106 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969088, 2130969089,
			2130969209, 2130969210, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969843, 2130969844,
			2130969845, 2130969849, 2130969877, 2130969878, 2130969879, 2130969881};
	public static final int[] ATTRS_107 = {2130969639, 2130969640, 2130969641};
	public static final int[] ATTRS_108 = {16843039, 2130968618, 2130968635, 2130968661, 2130968664, 2130968665,
			2130968987, 2130969350};
	public static final int[] ATTRS_109 = {16842930, 16843126, 16843131, 16843362, 2130969467};
	public static final int[] ATTRS_110 = {16842960, 2130968873};
	/**
	 * ATTRS_111 repeats the contents of ATTRS_8. Changing an element in one of them leaves the
	 * other unchanged, because they are two separate arrays.
	 */
	public static final int[] ATTRS_111 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	/**
	 * ATTRS_112 holds only 16843161, which also appears at position 1 of ATTRS_9 and position 0 of
	 * ATTRS_10.
	 */
	public static final int[] ATTRS_112 = {16843161};
	public static final int[] ATTRS_113 = {2130968950};
	public static final int[] ATTRS_114 = {16843044, 16843045, 16843074, 2130969621, 2130969647, 2130969746,
			2130969747, 2130969749, 2130969840, 2130969841, 2130969842, 2130969876, 2130969883, 2130969884};
	public static final int[] ATTRS_115 = {2130969914};
	public static final int[] ATTRS_116 = {16842754, 16842994, 16843087};
	public static final int[] ATTRS_117 = {2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755,
			2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764,
			2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969774,
			2130969775, 2130969776};
	/**
	 * ATTRS_118 has 16 elements, at positions 0 to 15, and this is the array the ATTRS_118_INDEX_n
	 * constants index.
	 */
	public static final int[] ATTRS_118 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
			16843106, 16843107, 16843108, 16843692, 16844165, 2130969066, 2130969075, 2130969782, 2130969816};
	public static final int[] ATTRS_119 = {2130969814};
	/**
	 * ATTRS_120 has 63 elements, which makes it the array with the most index constants in this
	 * class.
	 */
	public static final int[] ATTRS_120 = {16842766, 16842906, 16843088, 2130968736, 2130968737, 2130968738,
			2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968910,
			2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968992, 2130968993, 2130968994, 2130968995,
			2130968996, 2130968997, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007,
			2130969019, 2130969092, 2130969093, 2130969094, 2130969095, 2130969102, 2130969103, 2130969104, 2130969105,
			2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969457, 2130969458, 2130969459, 2130969469,
			2130969470, 2130969471, 2130969540, 2130969543, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721,
			2130969740, 2130969741, 2130969742};
	public static final int[] ATTRS_121 = {16842804, 2130968998, 2130968999};
	public static final int[] ATTRS_122 = {16842927, 16843072, 2130968755, 2130968837, 2130968838, 2130968876,
			2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130969318, 2130969319, 2130969351, 2130969361,
			2130969410, 2130969411, 2130969467, 2130969736, 2130969737, 2130969738, 2130969854, 2130969856, 2130969857,
			2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863};
	public static final int[] ATTRS_123 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968664};
	public static final int[] ATTRS_124 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
			16843559, 16843560, 16843770, 16843840, 2130969885};
	public static final int[] ATTRS_125 = {16842960, 2130968653, 2130968869, 2130968870, 2130968983, 2130969215,
			2130969400, 2130969449, 2130969716, 2130969886, 2130969888};
	public static final int[] ATTRS_126 = {2130968873, 2130969500, 2130969501, 2130969502, 2130969503};
	public static final int[] ATTRS_127 = {16842752, 16842970, 2130969435, 2130969438, 2130969832};
	public static final int[] ATTRS_128 = {16842964, 2130968664, 2130968665};
	public static final int[] ATTRS_129 = {16842948};
	/**
	 * When the class first initializes, Java assigns the arrays in the order they appear in the
	 * source. Every initializer uses only literals and reads no other field, so reordering these
	 * declarations changes no value.
	 */
	public static final int[] ATTRS_130 = {16842960, 16842994, 16842995};

}
