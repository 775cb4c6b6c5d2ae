/*
 * Lookup tables indexed by enum ordinal, each mapping a constant to a 1-based case number for use
 * in switch statements. A slot not written keeps the value 0.
 */
package unnamed;

public abstract class InstrumentSwitchMaps {
    /**
     * The array size comes from the enum's constant count at run time, so every ordinal has a
     * slot.
     */
    public static final int[] $SwitchMap$unnamed$AudioEncoderError = new int[AudioEncoderError.values().length];
    public static final int[] $SwitchMap$unnamed$TransformerState;

    static {
        try {
        // If a constant is absent from the enum at run time, NoSuchFieldError is thrown and
        // caught. Its slot then stays 0, so a switch using this table falls to its default branch.
        InstrumentSwitchMaps.$SwitchMap$unnamed$AudioEncoderError[AudioEncoderError.COUNTER.ordinal()] = 1;
        }
        catch(NoSuchFieldError unused_ex) {
        }
        try {
        InstrumentSwitchMaps.$SwitchMap$unnamed$AudioEncoderError[AudioEncoderError.OBSERVABLE_COUNTER.ordinal()] = 2;
        }
        catch(NoSuchFieldError unused_ex) {
        }
        try {
        InstrumentSwitchMaps.$SwitchMap$unnamed$AudioEncoderError[AudioEncoderError.UP_DOWN_COUNTER.ordinal()] = 3;
        }
        catch(NoSuchFieldError unused_ex) {
        }
        try {
        InstrumentSwitchMaps.$SwitchMap$unnamed$AudioEncoderError[AudioEncoderError.OBSERVABLE_UP_DOWN_COUNTER.ordinal()] = 4;
        }
        catch(NoSuchFieldError unused_ex) {
        }
        try {
        InstrumentSwitchMaps.$SwitchMap$unnamed$AudioEncoderError[AudioEncoderError.HISTOGRAM.ordinal()] = 5;
        }
        catch(NoSuchFieldError unused_ex) {
        }
        // The second table is filled the same way: LONG maps to 1 and DOUBLE maps to 2.
        $SwitchMap$unnamed$TransformerState = new int[TransformerState.values().length];
        try {
        InstrumentSwitchMaps.$SwitchMap$unnamed$TransformerState[TransformerState.LONG.ordinal()] = 1;
        }
        catch(NoSuchFieldError unused_ex) {
        }
        try {
        InstrumentSwitchMaps.$SwitchMap$unnamed$TransformerState[TransformerState.DOUBLE.ordinal()] = 2;
        }
        catch(NoSuchFieldError unused_ex) {
        }
    }
}
