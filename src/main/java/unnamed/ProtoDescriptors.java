/*
 * Holds converters built once in the static initializer. Each pairs a save lambda object with a
 * restore lambda object picked by index. Every KindedConverter also takes a first argument, 17 in
 * all cases here, while PairConverter takes only the pair. Each field name gives the save index
 * and then the restore index: an EXTRA prefix marks an ExtraSaveLambdas save side and SHARED marks
 * a SharedLambdas restore side. convertOrFalse applies a converter to a value, with Boolean.FALSE
 * as the fallback.
 */
package unnamed;

public abstract class ProtoDescriptors {
    /**
     * The declared type of each field must match the constructor used below: KindedConverter
     * fields get the 17 argument, and PairConverter fields get none.
     */
    public static final KindedConverter CONVERTER_14_12;
    public static final KindedConverter CONVERTER_26_24;
    public static final KindedConverter CONVERTER_EXTRA3_26;
    public static final KindedConverter CONVERTER_EXTRA5_27;
    public static final KindedConverter CONVERTER_12_9;
    public static final KindedConverter CONVERTER_23_20;
    public static final KindedConverter CONVERTER_EXTRA4_28;
    public static final KindedConverter CONVERTER_EXTRA6_29;
    public static final KindedConverter CONVERTER_EXTRA7_SHARED29;
    public static final KindedConverter CONVERTER_8_1;
    public static final KindedConverter CONVERTER_9_2;
    public static final KindedConverter CONVERTER_10_3;
    public static final KindedConverter CONVERTER_11_4;
    public static final KindedConverter CONVERTER_13_5;
    public static final KindedConverter CONVERTER_16_7;
    /**
     * DEFAULT_CONVERTER is the only converter built from the DefaultSaveLambdas.SAVE and
     * DefaultRestoreLambdas.RESTORE constants rather than from new indexed lambda objects.
     */
    public static final PairConverter DEFAULT_CONVERTER;
    public static final PairConverter CONVERTER_17_8;
    public static final PairConverter CONVERTER_18_10;
    public static final PairConverter CONVERTER_19_11;
    public static final KindedConverter CONVERTER_20_13;
    public static final KindedConverter CONVERTER_21_14;
    public static final PairConverter CONVERTER_22_15;
    public static final PairConverter CONVERTER_24_16;
    public static final PairConverter CONVERTER_25_17;
    public static final KindedConverter CONVERTER_27_18;
    public static final KindedConverter CONVERTER_28_19;
    public static final KindedConverter CONVERTER_29_21;
    public static final PairConverter CONVERTER_EXTRA0_22;
    public static final PairConverter CONVERTER_EXTRA1_23;
    public static final PairConverter CONVERTER_EXTRA2_25;

    static {
        // Built but not kept in a field.
        SaveLambdas save7 = new SaveLambdas(7);
        RestoreLambdas restore0 = new RestoreLambdas(0);
        // This save 7 / restore 0 converter is discarded right after construction and no field
        // refers to it. Removing it matters only if the constructor does more than store its
        // arguments.
        new KindedConverter(17, save7, restore0);
        SaveLambdas save14 = new SaveLambdas(14);
        RestoreLambdas restore12 = new RestoreLambdas(12);
        // Each converter gets its own new lambda objects. Across the whole block, each
        // RestoreLambdas index from 0 to 29 is used exactly once, SaveLambdas indices 7 to 29 are
        // each used once, and ExtraSaveLambdas indices 0 to 7 are each used once.
        CONVERTER_14_12 = new KindedConverter(17, save14, restore12);
        SaveLambdas save26 = new SaveLambdas(26);
        RestoreLambdas restore24 = new RestoreLambdas(24);
        CONVERTER_26_24 = new KindedConverter(17, save26, restore24);
        ExtraSaveLambdas extraSave3 = new ExtraSaveLambdas(3);
        RestoreLambdas restore26 = new RestoreLambdas(26);
        CONVERTER_EXTRA3_26 = new KindedConverter(17, extraSave3, restore26);
        ExtraSaveLambdas extraSave5 = new ExtraSaveLambdas(5);
        RestoreLambdas restore27 = new RestoreLambdas(27);
        CONVERTER_EXTRA5_27 = new KindedConverter(17, extraSave5, restore27);
        SaveLambdas save12 = new SaveLambdas(12);
        RestoreLambdas restore9 = new RestoreLambdas(9);
        CONVERTER_12_9 = new KindedConverter(17, save12, restore9);
        SaveLambdas save23 = new SaveLambdas(23);
        RestoreLambdas restore20 = new RestoreLambdas(20);
        CONVERTER_23_20 = new KindedConverter(17, save23, restore20);
        ExtraSaveLambdas extraSave4 = new ExtraSaveLambdas(4);
        RestoreLambdas restore28 = new RestoreLambdas(28);
        CONVERTER_EXTRA4_28 = new KindedConverter(17, extraSave4, restore28);
        ExtraSaveLambdas extraSave6 = new ExtraSaveLambdas(6);
        RestoreLambdas restore29 = new RestoreLambdas(29);
        CONVERTER_EXTRA6_29 = new KindedConverter(17, extraSave6, restore29);
        ExtraSaveLambdas extraSave7 = new ExtraSaveLambdas(7);
        SharedLambdas shared29 = new SharedLambdas(29);
        // This is the only converter whose restore side is a SharedLambdas rather than a
        // RestoreLambdas. Its index 29 is separate from RestoreLambdas(29), which
        // CONVERTER_EXTRA6_29 uses.
        CONVERTER_EXTRA7_SHARED29 = new KindedConverter(17, extraSave7, shared29);
        SaveLambdas save8 = new SaveLambdas(8);
        RestoreLambdas restore1 = new RestoreLambdas(1);
        CONVERTER_8_1 = new KindedConverter(17, save8, restore1);
        SaveLambdas save9 = new SaveLambdas(9);
        RestoreLambdas restore2 = new RestoreLambdas(2);
        CONVERTER_9_2 = new KindedConverter(17, save9, restore2);
        SaveLambdas save10 = new SaveLambdas(10);
        RestoreLambdas restore3 = new RestoreLambdas(3);
        CONVERTER_10_3 = new KindedConverter(17, save10, restore3);
        SaveLambdas save11 = new SaveLambdas(11);
        RestoreLambdas restore4 = new RestoreLambdas(4);
        CONVERTER_11_4 = new KindedConverter(17, save11, restore4);
        SaveLambdas save13 = new SaveLambdas(13);
        RestoreLambdas restore5 = new RestoreLambdas(5);
        CONVERTER_13_5 = new KindedConverter(17, save13, restore5);
        // Built but not kept in a field.
        SaveLambdas save15 = new SaveLambdas(15);
        RestoreLambdas restore6 = new RestoreLambdas(6);
        // The second discarded converter holds save 15 and restore 6, so those two indices appear
        // in no field name.
        new KindedConverter(17, save15, restore6);
        SaveLambdas save16 = new SaveLambdas(16);
        RestoreLambdas restore7 = new RestoreLambdas(7);
        CONVERTER_16_7 = new KindedConverter(17, save16, restore7);
        DefaultSaveLambdas defaultSave = DefaultSaveLambdas.SAVE;
        DefaultRestoreLambdas defaultRestore = DefaultRestoreLambdas.RESTORE;
        // From here the block switches between the two converter kinds: 17_8, 18_10, 19_11, 22_15,
        // 24_16, 25_17 and the three EXTRA0 to EXTRA2 fields use PairConverter, while 20_13,
        // 21_14, 27_18, 28_19 and 29_21 keep the 17 argument.
        DEFAULT_CONVERTER = new PairConverter(defaultSave, defaultRestore);
        SaveLambdas save17 = new SaveLambdas(17);
        RestoreLambdas restore8 = new RestoreLambdas(8);
        CONVERTER_17_8 = new PairConverter(save17, restore8);
        SaveLambdas save18 = new SaveLambdas(18);
        RestoreLambdas restore10 = new RestoreLambdas(10);
        CONVERTER_18_10 = new PairConverter(save18, restore10);
        SaveLambdas save19 = new SaveLambdas(19);
        RestoreLambdas restore11 = new RestoreLambdas(11);
        CONVERTER_19_11 = new PairConverter(save19, restore11);
        SaveLambdas save20 = new SaveLambdas(20);
        RestoreLambdas restore13 = new RestoreLambdas(13);
        CONVERTER_20_13 = new KindedConverter(17, save20, restore13);
        SaveLambdas save21 = new SaveLambdas(21);
        RestoreLambdas restore14 = new RestoreLambdas(14);
        CONVERTER_21_14 = new KindedConverter(17, save21, restore14);
        SaveLambdas save22 = new SaveLambdas(22);
        RestoreLambdas restore15 = new RestoreLambdas(15);
        CONVERTER_22_15 = new PairConverter(save22, restore15);
        SaveLambdas save24 = new SaveLambdas(24);
        RestoreLambdas restore16 = new RestoreLambdas(16);
        CONVERTER_24_16 = new PairConverter(save24, restore16);
        SaveLambdas save25 = new SaveLambdas(25);
        RestoreLambdas restore17 = new RestoreLambdas(17);
        CONVERTER_25_17 = new PairConverter(save25, restore17);
        SaveLambdas save27 = new SaveLambdas(27);
        RestoreLambdas restore18 = new RestoreLambdas(18);
        CONVERTER_27_18 = new KindedConverter(17, save27, restore18);
        SaveLambdas save28 = new SaveLambdas(28);
        RestoreLambdas restore19 = new RestoreLambdas(19);
        CONVERTER_28_19 = new KindedConverter(17, save28, restore19);
        SaveLambdas save29 = new SaveLambdas(29);
        RestoreLambdas restore21 = new RestoreLambdas(21);
        CONVERTER_29_21 = new KindedConverter(17, save29, restore21);
        ExtraSaveLambdas extraSave0 = new ExtraSaveLambdas(0);
        RestoreLambdas restore22 = new RestoreLambdas(22);
        CONVERTER_EXTRA0_22 = new PairConverter(extraSave0, restore22);
        ExtraSaveLambdas extraSave1 = new ExtraSaveLambdas(1);
        RestoreLambdas restore23 = new RestoreLambdas(23);
        CONVERTER_EXTRA1_23 = new PairConverter(extraSave1, restore23);
        ExtraSaveLambdas extraSave2 = new ExtraSaveLambdas(2);
        RestoreLambdas restore25 = new RestoreLambdas(25);
        // The static initializer assigns the thirty final fields in textual order, once each, when
        // the class is first loaded.
        CONVERTER_EXTRA2_25 = new PairConverter(extraSave2, restore25);
    }

    /**
     * Returns the converter's result when it is not null. A null value, which means the converter
     * is never called, and a null result both yield Boolean.FALSE, so callers cannot tell these
     * cases apart from a real FALSE result.
     */
    public static final Object convertOrFalse(Object value, ValueConverter converter, ConversionScope scope) {
        if (value != null) {
            Object result = converter.convert(scope, value);
            if (result != null) {
                return result;
            }
            return Boolean.FALSE;
        }
        return Boolean.FALSE;
    }
}
