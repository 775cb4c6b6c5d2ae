/*
 * Provides static helpers of three kinds. The first builds synthesized Kotlin descriptors: enum
 * values, valueOf and entries, getters, setters and receiver parameters, each reporting null
 * arguments through throwNullArgument. The second is a set of Compose composables that share one
 * pattern: open a restart group, decide from packed change bits whether to run or skip, emit
 * layout nodes in nested start and end groups, and register a restarter holding the same
 * arguments. The third covers standalone utilities for Opus packet timing and headers, Android
 * Matrix conversion, clipboard export of styled text, Kotlin class metadata reading, Koin context
 * lookup and awaiting a task from a coroutine. Remembered values are read in slot order, so each
 * pass of a composable must make the same sequence of rememberedValue calls. Checked exceptions
 * leave through sneakyThrow without being wrapped.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.text.TextStyle;

import com.sollevel.mexicotv.R;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.android.error.MissingAndroidContextException;
import org.koin.core.error.NoBeanDefFoundException;
import org.koin.core.scope.Scope;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;

public abstract class ComposeUtils {
    public static volatile CachedValue cachedPrimary;
    public static volatile CachedValue cachedSecondary;
    public static final int NINE;
    public static final int TEN;
    public static final int TWELVE;
    public static final StartArrangement START_ARRANGEMENT;
    public static final EndArrangement END_ARRANGEMENT;
    public static final TopArrangement TOP_ARRANGEMENT;
    public static final KindMarker DEFAULT_MARKER;
    public static final FactoryConstant DEFAULT_FACTORY;
    public static final byte[] VERSION_015;
    public static final byte[] VERSION_010;
    public static final byte[] VERSION_009;
    public static final byte[] VERSION_005;
    public static final byte[] VERSION_001;
    public static final byte[] VERSION_001_SECOND;
    public static final byte[] VERSION_002;
    public static final AnimationSpecConstant DEFAULT_SPEC;
    public static final ProviderConstant DEFAULT_PROVIDER;
    public static final SelectorConstant DEFAULT_SELECTOR;
    /**
     * Monitor used only by awaitLock in the shown code.
     */
    public static final Object lockObject;

    static {
        NINE = 9;
        TEN = 10;
        TWELVE = 12;
        START_ARRANGEMENT = new StartArrangement(14);
        END_ARRANGEMENT = new EndArrangement(14);
        TOP_ARRANGEMENT = new TopArrangement(14);
        DEFAULT_MARKER = new KindMarker(14);
        DEFAULT_FACTORY = new FactoryConstant(17);
        VERSION_015 = new byte[]{48, 49, 53, 0};
        VERSION_010 = new byte[]{48, 49, 48, 0};
        VERSION_009 = new byte[]{48, 48, 57, 0};
        VERSION_005 = new byte[]{48, 48, 53, 0};
        VERSION_001 = new byte[]{48, 48, 49, 0};
        VERSION_001_SECOND = new byte[]{48, 48, 49, 0};
        VERSION_002 = new byte[]{48, 48, 50, 0};
        DEFAULT_SPEC = new AnimationSpecConstant(1022);
        DEFAULT_PROVIDER = new ProviderConstant(25);
        DEFAULT_SELECTOR = new SelectorConstant(24);
        lockObject = new Object();
    }

    /**
     * Builds the synthesized values() method: no parameters, final, public, with a
     * return type made from the enum's own type using INVARIANT variance. A null enumClass throws
     * IllegalArgumentException (index 22).
     */
    public static SimpleFunctionDescriptorImpl createEnumValuesMethod(ClassDescriptor enumClass) {
        if (enumClass == null) {
            throwNullArgument(22);
        }
        // The descriptor is marked SYNTHESIZED and shares the enum class's source element, so it
        // points at the enum declaration rather than at any written method.
        SimpleFunctionDescriptorImpl createEnumValuesFun = SimpleFunctionDescriptorImpl.create(enumClass, StandardNames.ENUM_VALUES, CallableMemberKind.SYNTHESIZED, enumClass.getSource());
        // Both receiver slots of initialize get null, and the three list slots all get this same
        // empty list, since values() has no receivers, type parameters or value parameters.
        List emptyList = Collections.EMPTY_LIST;
        // getArrayType wraps the enum's default type as an INVARIANT argument of the built-in
        // Array type, so for an enum E the return type is Array<E>.
        return createEnumValuesFun.initialize(null, null, emptyList, emptyList, emptyList, KotlinBuiltIns.getBuiltIns(enumClass).getArrayType(VarianceKind.INVARIANT, enumClass.getDefaultType()), Modality.FINAL, DescriptorVisibilities.PUBLIC);
    }

    public static ReceiverParameterDescriptorImpl createExtensionReceiverParameterForCallable(CallableDescriptor owner, KotlinType receiverType, Annotations annotations) {
        // A null receiverType means the callable has no extension receiver, so null is returned
        // and no descriptor is built; owner and annotations are passed on unchecked.
        if (receiverType == null) {
            return null;
        } else {
            return new ReceiverParameterDescriptorImpl(owner, new ExtensionReceiver(owner, receiverType), annotations);
        }
    }

    public static ReceiverParameterDescriptorImpl createContextReceiverParameterForCallable(CallableDescriptor owner, KotlinType receiverType, NameRef name, Annotations annotations, int i) {
        // annotations is checked before receiverType, so a null annotations throws (index 33) even
        // when receiverType is null and nothing would be built.
        if (annotations == null) {
            throwNullArgument(33);
        }
        if (receiverType == null) {
            return null;
        } else {
            // The parameter name is built from i, e.g. i = 2 gives "_context_receiver_2", so each
            // context receiver of one callable gets its own name as long as the callers pass
            // distinct positions.
            return new ReceiverParameterDescriptorImpl(owner, new ContextReceiver(owner, receiverType, name), annotations, NameRef.identifier("_context_receiver_" + i));
        }
    }

    public static PropertyGetterDescriptorImpl createDefaultGetter(PropertyDescriptor propertyDescriptor, Annotations annotations) {
        // Delegates with isDefault set to true and the property's own source element; a null
        // source from the property is then reported by createGetter as index 19.
        return createGetter(propertyDescriptor, annotations, true, propertyDescriptor.getSource());
    }

    public static PropertyGetterDescriptorImpl createGetter(PropertyDescriptor propertyDescriptor, Annotations annotations, boolean isDefault, SourceElement sourceElement) {
        // Both null checks run before anything is constructed, so a null annotations or
        // sourceElement throws IllegalArgumentException (indices 18 and 19) and no getter exists.
        if (annotations == null) {
            throwNullArgument(18);
        }
        if (sourceElement == null) {
            throwNullArgument(19);
        }
        // Modality and visibility are copied from the property, the kind is always DECLARATION,
        // both flags after isDefault are false, and the original descriptor slot is null.
        PropertyGetterDescriptorImpl getter = new PropertyGetterDescriptorImpl(propertyDescriptor, annotations, propertyDescriptor.getModality(), propertyDescriptor.getVisibility(), isDefault, false, false, CallableMemberKind.DECLARATION, null, sourceElement);
        return getter;
    }

    public static PropertySetterDescriptorImpl createDefaultSetter(PropertyDescriptor propertyDescriptor, Annotations annotations) {
        // A default setter always gets empty annotations on its value parameter, while the
        // setter's own annotations are taken as passed.
        EmptyAnnotations emptyAnnotations = AnnotationSets.EMPTY;
        SourceElement sourceElement = propertyDescriptor.getSource();
        // A property without a source element fails here, before createSetter is reached.
        if (sourceElement == null) {
            throwNullArgument(6);
        }
        // isDefault is true and the visibility is the property's, whereas a direct createSetter
        // call takes the visibility from its caller.
        return createSetter(propertyDescriptor, annotations, emptyAnnotations, true, propertyDescriptor.getVisibility(), sourceElement);
    }

    public static PropertySetterDescriptorImpl createSetter(PropertyDescriptor propertyDescriptor, Annotations annotations, Annotations parameterAnnotations, boolean isDefault, DescriptorVisibility visibility, SourceElement sourceElement) {
        // The four checks run in parameter order before construction, so the first null among
        // annotations, parameterAnnotations, visibility and sourceElement decides the reported
        // index, 8 to 11.
        if (annotations == null) {
            throwNullArgument(8);
        }
        if (parameterAnnotations == null) {
            throwNullArgument(9);
        }
        if (visibility == null) {
            throwNullArgument(10);
        }
        if (sourceElement == null) {
            throwNullArgument(11);
        }
        // Modality comes from the property but visibility is the argument, so the setter's
        // visibility can differ from its property's.
        PropertySetterDescriptorImpl setter = new PropertySetterDescriptorImpl(propertyDescriptor, annotations, propertyDescriptor.getModality(), visibility, isDefault, false, false, CallableMemberKind.DECLARATION, null, sourceElement);
        // createValueParameter takes the setter itself as an argument, so this step has to follow
        // construction.
        setter.valueParameter = PropertySetterDescriptorImpl.createValueParameter(setter, propertyDescriptor.getType(), parameterAnnotations);
        return setter;
    }

    /**
     * Returns null when ModuleClasses.find finds no entries class, so callers must allow for a missing
     * property.
     */
    public static PropertyDescriptorImpl createEnumEntriesProperty(ClassDescriptor enumClass) {
        if (enumClass == null) {
            throwNullArgument(26);
        }
        // Looks up the entries class in the module that contains the enum; without it the property
        // would have no type to carry.
        FoundClassDescriptor entriesClass = ModuleClasses.find(DescriptorUtils.getContainingModule(enumClass), StandardClassIds.ENUM_ENTRIES);
        if (entriesClass == null) {
            return null;
        }
        EmptyAnnotations outType = AnnotationSets.EMPTY;
        Modality propertyModality = Modality.FINAL;
        DescriptorVisibility propertyVisibility = DescriptorVisibilities.PUBLIC;
        // The false argument makes the property read-only, which matches passing no setter to
        // initialize below.
        PropertyDescriptorImpl descriptor = PropertyDescriptorImpl.create(enumClass, propertyModality, propertyVisibility, false, StandardNames.ENUM_ENTRIES, CallableMemberKind.SYNTHESIZED, enumClass.getSource());
        // The getter copies the property's modality, visibility and source, carries empty
        // annotations (held in the variable named outType), and has false for its three flags.
        PropertyGetterDescriptorImpl getter = new PropertyGetterDescriptorImpl(descriptor, outType, propertyModality, propertyVisibility, false, false, false, CallableMemberKind.SYNTHESIZED, null, enumClass.getSource());
        // The getter is attached before the type exists; the three null slots leave the setter and
        // the other optional parts unset.
        descriptor.initialize(getter, null, null, null);
        // The type is the entries class applied to a single argument, the enum's default type, and
        // is not nullable; the two lists are empty and both receivers null.
        descriptor.setType(KotlinTypeFactory.simpleType(TypeAttributes.EMPTY, entriesClass.getTypeConstructor(), Collections.singletonList(new SimpleProjection(enumClass.getDefaultType())), false), Collections.EMPTY_LIST, null, null, Collections.EMPTY_LIST);
        // Must follow setType: the getter's return type is read from the property here, so an
        // earlier call would find no type yet.
        getter.initialize(descriptor.getReturnType());
        return descriptor;
    }

    /**
     * Builds the synthesized valueOf: a single parameter named "value" of the built-in String
     * type, returning the enum's type.
     */
    public static SimpleFunctionDescriptorImpl createEnumValueOfMethod(ClassDescriptor enumClass) {
        if (enumClass == null) {
            throwNullArgument(24);
        }
        EmptyAnnotations emptyAnnotations = AnnotationSets.EMPTY;
        SimpleFunctionDescriptorImpl method = SimpleFunctionDescriptorImpl.create(enumClass, StandardNames.ENUM_VALUE_OF, CallableMemberKind.SYNTHESIZED, enumClass.getSource());
        // Index 0, empty annotations and the built-in String type; the three false flags and the
        // null say the parameter has no default value, is neither crossinline nor noinline, and is
        // not vararg.
        ValueParameterDescriptorImpl parameter = new ValueParameterDescriptorImpl(method, null, 0, emptyAnnotations, NameRef.identifier("value"), KotlinBuiltIns.getBuiltIns(enumClass).getStringType(), false, false, false, null, enumClass.getSource());
        List emptyList = Collections.EMPTY_LIST;
        // Same shape as values(): null receivers and empty lists for the unused slots, with the
        // single parameter placed in the value-parameter slot.
        return method.initialize(null, null, emptyList, emptyList, Collections.singletonList(parameter), enumClass.getDefaultType(), Modality.FINAL, DescriptorVisibilities.PUBLIC);
    }

    public static final Theme withScrollAction(Theme modifier, ArgumentCallback onScrollDy) {
        // The scroll element is appended after every element already in modifier rather than
        // replacing any of them; the press and long-press helpers below follow the same rule.
        return modifier.then(new ScrollDeltaElement(onScrollDy));
    }

    public static final Theme withPressAction(Theme modifier, ArgumentCallback onPress) {
        return modifier.then(new PressElement(onPress));
    }

    public static final Theme withLongPressAction(Theme modifier, ArgumentCallback onLongPress) {
        return modifier.then(new LongPressElement(onLongPress));
    }

    public static final void throwUnsupportedCall(ErrorScope scope, CallData data, String method) {
        // Never returns: getClass throws NullPointerException when target() is null, and otherwise
        // throw null raises one; scope and method are not read.
        data.target().getClass();
        throw null;
    }

    /**
     * Never returns. getClass throws NullPointerException when descriptor.value is null, and
     * otherwise throw null raises one.
     */
    public static final void throwIllegalState(ErrorScope scope, StateDescriptor descriptor, Object value) {
        descriptor.value.getClass();
        throw null;
    }

    public static long opusPacketDurationUs(byte tocByte, byte frameCountByte) {
        // Masking to 0..255 keeps the right shift below from dragging in the sign of a negative
        // byte: byte -8 (0xF8) gives config 31 here, where -8 >> 3 would give -1.
        int toc = tocByte & 0xFF;
        // The low two bits of the TOC byte are the frame count code: 0 means one frame, 1 and 2
        // mean two frames, and 3 means the count is read from the next byte.
        int framecode = tocByte & 3;
        long count;
        if (framecode == 0) {
            count = 1;
        } else if (framecode == 1 || framecode == 2) {
            count = 2;
        } else {
            // Code 3: M frames, where M is in bits 0–5 of byte 1.
            count = frameCountByte & 0b00111111;
        }

        // The top five bits form the configuration number, 0 to 31, and its low two bits (period)
        // double the frame size for each step.
        int config = toc >> 3;
        int period = config & 3;
        int frameDurationUs;
        // Example: TOC byte 0xFB has config 31 and period 3, so each frame lasts 2500 << 3 = 20000
        // microseconds.
        if (config >= 16) {
            frameDurationUs = 2500 << period; // 2.5 ms * 2^period
        } else if (config >= 12) {
            frameDurationUs = 10000 << (config & 1); // 10 ms * 2^(config & 1)
        } else if (period == 3) {
            frameDurationUs = 60000; // 60 ms
        } else {
            frameDurationUs = 10000 << period; // 10 ms * 2^period
        }

        // Result in microseconds. Example: TOC 0x01 is config 0 with code 1, so 2 × 10000 = 20000;
        // a code 3 packet whose count byte has zero in its low six bits gives 0.
        return count * frameDurationUs;
    }

    /**
     * Climbs while both the parent and the parent's lookahead root are non-null, ending at the highest
     * node reachable that way. getClass throws NullPointerException if the coordinates are null.
     */
    public static final LookaheadCoordinates findRootCoordinates(LookaheadCoordinates coordinates) {
        // The climb starts from the layout node behind the lookahead delegate of the given
        // coordinates.
        RootSearchNode node = coordinates.lookaheadDelegate.layoutNode;
        while (true) {
            RootSearchNode parent = node.getParent();
            // Stops at the first node whose parent is null or has no lookahead root; otherwise it
            // jumps straight to the parent's lookahead root, which may skip several levels in one
            // step.
            if ((parent != null ? parent.lookaheadRoot : null) == null) {
                break;
            }
            node = node.getParent().lookaheadRoot;
        }
        // The cast expects the top node's inner coordinator to be a LookaheadDelegate; any other
        // type throws ClassCastException.
        LookaheadCoordinates root = ((LookaheadDelegate) node.nodes.innerCoordinator).getCoordinates();
        root.getClass();
        return root;
    }

    /**
     * True only for synthesized descriptors whose containing declaration is an ENUM_CLASS.
     */
    public static boolean isEnumClass(MemberDescriptor descriptor) {
        return descriptor.getKind() == CallableMemberKind.SYNTHESIZED && DescriptorUtils.isKind(descriptor.getContainingDeclaration(), DeclarationKind.ENUM_CLASS);
    }

    /**
     * Centers the given sizes inside totalSize and writes the start position of each one,
     * walking the sizes from last to first when reverse is set.
     */
    public static void distributeSpacing(int totalSize, int[] sizes, int[] positions, boolean reverse) {
        // childrenSpace may exceed totalSize, which makes the start offset negative so the items
        // overflow by the same amount on both ends.
        int childrenSpace = 0;
        for (int size : sizes) childrenSpace += size;

        // Example: totalSize 101 with sizes {20, 30} gives 50 of content and a start of 25.5,
        // which Math.round turns into 26.
        float current = (totalSize - childrenSpace) / 2.0F;

        // positions must be at least as long as sizes; both branches write positions[i] for
        // sizes[i], so only the walking order differs.
        if (!reverse) {
            int i = 0;
            int length1 = sizes.length;
            int position = 0;
            // Forward: totalSize 100 with sizes {20, 30} gives positions {25, 45}, each start
            // being the previous start plus the previous size.
            while (i < length1) {
                int size = sizes[i];
                positions[position] = Math.round(current);
                current += (float) size;
                position++;
                i++;
            }
        } else {
            // Reverse places the last item first: the same input gives positions {55, 25}, so
            // sizes[1] starts at 25 and sizes[0] follows it.
            for (int i = sizes.length - 1; -1 < i; i--) {
                int child = sizes[i];
                positions[i] = Math.round(current);
                current += (float) child;
            }
        }
    }

    public static final IntRect toIntRect(FloatRect rect) {
        // Each edge is rounded on its own, and Math.round rounds halves up, so 1.5 becomes 2 and
        // -1.5 becomes -1; the integer width and height can therefore differ from the rounded
        // float size.
        return new IntRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }

    /**
     * Loads a 4x4 array into a 3x3 Android Matrix, using the first nine slots of values as
     * scratch. values must hold at least 16 floats, read column by column: entries 0, 4 and 12
     * make the first row.
     */
    public static final void applyTransposedMatrix(Matrix matrix, float[] values) {
        float f0 = values[0];
        float f1 = values[1];
        float f2 = values[2];
        float f3 = values[3];
        float f4 = values[4];
        float f5 = values[5];
        float f6 = values[6];
        float f7 = values[7];
        float f8 = values[8];
        // Row and column 2 are dropped; only positions 0, 1 and 3 of each row and column are kept,
        // so the translation at 12 and 13 lands in slots 2 and 5.
        float f12 = values[12];
        float f13 = values[13];
        float f15 = values[15];
        values[0] = f0;
        values[1] = f4;
        values[2] = f12;
        values[3] = f1;
        values[4] = f5;
        values[5] = f13;
        values[6] = f3;
        values[7] = f7;
        values[8] = f15;
        // setValues takes nine values in row order, with translate x in slot 2 and translate y in
        // slot 5, which is why the slots are rearranged in place first.
        matrix.setValues(values);
        // The first nine slots are put back after the call, so the caller's array leaves
        // unchanged; f2, f6 and f8 are read only for this restore.
        values[0] = f0;
        values[1] = f1;
        values[2] = f2;
        values[3] = f3;
        values[4] = f4;
        values[5] = f5;
        values[6] = f6;
        values[7] = f7;
        values[8] = f8;
    }

    /**
     * Expands a 3x3 Matrix into a 16-float array in the column-by-column layout
     * applyTransposedMatrix reads, overwriting all 16 slots; values must hold at least 16 floats.
     */
    public static final void getMatrix4x4Values(Matrix matrix, float[] values) {
        // getValues fills the first nine slots in row order; they are copied into locals before
        // being overwritten.
        matrix.getValues(values);
        float f0 = values[0];
        float f1 = values[1];
        float f2 = values[2];
        float f3 = values[3];
        float f4 = values[4];
        float f5 = values[5];
        float f6 = values[6];
        float f7 = values[7];
        float f8 = values[8];
        values[0] = f0;
        values[1] = f3;
        // The third row and column are filled as identity, zeros with 1 at index 10. Example: an
        // identity matrix translated by (tx, ty) yields 1 at 0, 5, 10 and 15, tx at 12 and ty at
        // 13.
        values[2] = 0.0F;
        values[3] = f6;
        values[4] = f1;
        values[5] = f4;
        values[6] = 0.0F;
        values[7] = f7;
        values[8] = 0.0F;
        values[9] = 0.0F;
        values[10] = 1.0F;
        values[11] = 0.0F;
        values[12] = f2;
        values[13] = f5;
        values[14] = 0.0F;
        values[15] = f8;
    }

    /**
     * Copies text to a ClipData; each span style becomes an Annotation span whose value is a
     * Base64 parcel holding the style's set fields, each preceded by a one-byte tag from 1 to 12.
     */
    public static final ClipEntryValue buildClipDataFromText(AnnotatedClipText text) {
        List annotations = text.spanStyles;
        EmptyList emptyList = EmptyList.INSTANCE;
        // A null span list counts as empty, and with no styles the plain CharSequence goes into
        // the clip unchanged.
        List spanStyles = annotations == null ? emptyList : annotations;
        CharSequence clipText = text.text;
        if (!spanStyles.isEmpty()) {
            SpannableString spannable = new SpannableString(clipText);
            SpanParcelWriter encoder = new SpanParcelWriter();
            // This first parcel is recycled at the top of the loop before anything is written, so
            // every range starts from a fresh parcel.
            encoder.parcel = Parcel.obtain();
            if (annotations == null) {
                annotations = emptyList;
            }
            int size = annotations.size();
            for (int index = 0; index < size; index++) {
                StyleRange range = (StyleRange) annotations.get(index);
                SpanStyleValue style = (SpanStyleValue) range.style;
                int start = range.start;
                int end = range.end;
                // A fresh parcel per range keeps one range's fields out of the next range's
                // annotation.
                encoder.parcel.recycle();
                encoder.parcel = Parcel.obtain();
                ForegroundStyle foreground = style.foreground;
                long background = style.background;
                long letterSpacing = style.letterSpacing;
                long fontSize = style.fontSize;
                long color = foreground.color;
                long unspecifiedColor = BoxedColor.Unspecified;
                // Only fields that differ from their unspecified or null value are written, always
                // in tag order 1 to 12; an absent field leaves no bytes, so a reader has to go by
                // the tags.
                if (!BoxedColor.equal(color, unspecifiedColor)) {
                    encoder.writeByte((byte) 1);
                    long colorValue = style.foreground.color;
                    encoder.parcel.writeLong(colorValue);
                }
                long unspecifiedUnit = PackedTextUnits.Unspecified;
                boolean fontSizeUnspecified = PackedTextUnits.equal(fontSize, unspecifiedUnit);
                // synthesisCode starts at 2, and a font synthesis value of 1 writes that 2, since
                // its branch never reassigns it.
                int synthesisCode = 2;
                if (!fontSizeUnspecified) {
                    encoder.writeByte((byte) 2);
                    encoder.writeTextUnit(fontSize);
                }
                FontWeightValue fontWeight = style.fontWeight;
                if (fontWeight != null) {
                    encoder.writeByte((byte) 3);
                    int weightValue = fontWeight.weight;
                    encoder.parcel.writeInt(weightValue);
                }
                FontStyleValue fontStyle = style.fontStyle;
                if (fontStyle != null) {
                    int styleValue = fontStyle.value;
                    encoder.writeByte((byte) 4);
                    // Only a style value of exactly 1 writes 1; 0 and every other value write 0.
                    encoder.writeByte(styleValue == 0 || styleValue != 1 ? (byte) 0 : (byte) 1);
                }
                FontSynthesisValue fontSynthesis = style.fontSynthesis;
                if (fontSynthesis != null) {
                    int synthesisValue = fontSynthesis.value;
                    encoder.writeByte((byte) 5);
                    // Mapping of synthesis values to codes: 0 gives 0, 65535 gives 1, 1 gives 2, 2
                    // gives 3, and any other value gives 0.
                    if (synthesisValue != 0) {
                        if (synthesisValue == 65535) {
                            synthesisCode = 1;
                        } else if (synthesisValue != 1) {
                            if (synthesisValue == 2) {
                                synthesisCode = 3;
                            } else {
                                synthesisCode = 0;
                            }
                        }
                    } else {
                        synthesisCode = 0;
                    }
                    encoder.writeByte((byte) synthesisCode);
                }
                String featureSettings = style.fontFeatureSettings;
                if (featureSettings != null) {
                    encoder.writeByte((byte) 6);
                    encoder.parcel.writeString(featureSettings);
                }
                // Letter spacing is compared with the same unspecified text unit as font size.
                if (!PackedTextUnits.equal(letterSpacing, unspecifiedUnit)) {
                    encoder.writeByte((byte) 7);
                    encoder.writeTextUnit(letterSpacing);
                }
                BaselineShiftValue baselineShift = style.baselineShift;
                if (baselineShift != null) {
                    float shiftValue = baselineShift.multiplier;
                    encoder.writeByte((byte) 8);
                    // The baseline shift multiplier is written as a single float after tag 8.
                    encoder.writeFloat(shiftValue);
                }
                TextTransform transform = style.textTransform;
                if (transform != null) {
                    encoder.writeByte((byte) 9);
                    encoder.writeFloat(transform.scaleX);
                    // Two floats follow tag 9, scaleX before skewX.
                    encoder.writeFloat(transform.skewX);
                }
                // Background reuses the unspecified color read above; it gets tag 10 after the
                // transform even though it was read at the start.
                if (!BoxedColor.equal(background, unspecifiedColor)) {
                    encoder.writeByte((byte) 10);
                    encoder.parcel.writeLong(background);
                }
                TextDecorationMask decoration = style.textDecoration;
                if (decoration != null) {
                    encoder.writeByte((byte) 11);
                    int decorationValue = decoration.mask;
                    // The decoration mask is written as a plain int after tag 11.
                    encoder.parcel.writeInt(decorationValue);
                }
                ShadowValue shadow = style.shadow;
                if (shadow != null) {
                    encoder.writeByte((byte) 12);
                    long shadowColor = shadow.color;
                    encoder.parcel.writeLong(shadowColor);
                    long offset = shadow.offset;
                    // the offset packs x in the high and y in the low 32 bits
                    encoder.writeFloat(Float.intBitsToFloat((int) (offset >> 32)));
                    encoder.writeFloat(Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                    // Shadow: tag 12, a long color, then x and y offset and blur radius as three
                    // floats.
                    encoder.writeFloat(shadow.blurRadius);
                }
                // Flag 0 is Base64.DEFAULT, which wraps long output with line breaks.
                String encoded = Base64.encodeToString(encoder.parcel.marshall(), 0);
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the annotation covers exactly
                // start to end and does not grow when text is inserted at its edges.
                spannable.setSpan(new Annotation("androidx.compose.text.SpanStyle", encoded), start, end, 33);
            }
            clipText = spannable;
        }
        // The label is fixed; clipText is either the original text or the SpannableString carrying
        // one annotation per styled range.
        ClipData data = ClipData.newPlainText("plain text", clipText);
        return new ClipEntryValue(data);
    }

    public static void awaitLock() {
        // Returns as soon as lockObject can be acquired and releases it at once, so the call only
        // waits out a thread that holds the lock at that moment.
        synchronized (lockObject) {
            return;
        }
    }

    public static void throwNullArgument(int index) {
        // Indices 12, 23 and 25 are return-value checks with a two-slot format and an
        // IllegalStateException; every other index is a parameter check with three slots and an
        // IllegalArgumentException.
        String format = index != 12 && index != 23 && index != 25 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        Object[] args = new Object[index != 12 && index != 23 && index != 25 ? 3 : 2];
        // args[0] is the parameter name, or for the three return checks the class path; indices 0,
        // 3, 7, 13, 15, 17 and any out of range fall to the default, propertyDescriptor.
        switch (index) {
            case 1:
            case 4:
            case 8:
            case 14:
            case 16:
            case 18:
            case 31:
            case 33:
            case 35:
                args[0] = "annotations";
                break;
            case 2:
            case 5:
            case 9:
                args[0] = "parameterAnnotations";
                break;
            case 6:
            case 11:
            case 19:
                args[0] = "sourceElement";
                break;
            case 10:
                args[0] = "visibility";
                break;
            case 12:
            case 23:
            case 25:
                args[0] = "kotlin/reflect/jvm/internal/impl/resolve/DescriptorFactory";
                break;
            case 20:
                args[0] = "containingClass";
                break;
            case 21:
                args[0] = "source";
                break;
            case 22:
            case 24:
            case 26:
                args[0] = "enumClass";
                break;
            case 27:
            case 28:
            case 29:
                args[0] = "descriptor";
                break;
            case 30:
            case 32:
            case 34:
                args[0] = "owner";
                break;
            default:
                args[0] = "propertyDescriptor";
                break;
        }
        // args[1] is the class path for parameter checks and the method name for return checks;
        // index 12 yields "@NotNull method
        // kotlin/reflect/jvm/internal/impl/resolve/DescriptorFactory.createSetter must not return
        // null".
        if (index != 12) {
            if (index != 23) {
                if (index != 25) {
                    args[1] = "kotlin/reflect/jvm/internal/impl/resolve/DescriptorFactory";
                } else {
                    args[1] = "createEnumValueOfMethod";
                }
            } else {
                args[1] = "createEnumValuesMethod";
            }
        } else {
            args[1] = "createSetter";
        }
        // args[2] holds the method of a parameter check and stays unset for 12, 23 and 25, whose
        // format has only two slots; 0, 1, 2 and any out-of-range index fall to
        // createDefaultSetter.
        switch (index) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                args[2] = "createSetter";
                break;
            case 12:
            case 23:
            case 25:
                break;
            case 13:
            case 14:
                args[2] = "createDefaultGetter";
                break;
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                args[2] = "createGetter";
                break;
            case 20:
            case 21:
                args[2] = "createPrimaryConstructorForObject";
                break;
            case 22:
                args[2] = "createEnumValuesMethod";
                break;
            case 24:
                args[2] = "createEnumValueOfMethod";
                break;
            case 26:
                args[2] = "createEnumEntriesProperty";
                break;
            case 27:
                args[2] = "isEnumValuesMethod";
                break;
            case 28:
                args[2] = "isEnumValueOfMethod";
                break;
            case 29:
                args[2] = "isEnumSpecialMethod";
                break;
            case 30:
            case 31:
                args[2] = "createExtensionReceiverParameterForCallable";
                break;
            case 32:
            case 33:
                args[2] = "createContextReceiverParameterForCallable";
                break;
            case 34:
            case 35:
                args[2] = "createContextReceiverParameterForClass";
                break;
            default:
                args[2] = "createDefaultSetter";
                break;
        }
        String message = String.format(format, args);
        throw index != 12 && index != 23 && index != 25 ? new IllegalArgumentException(message) : new IllegalStateException(message);
    }

    /**
     * Emits one spacer that carries the given modifier followed by a scroll-delta element bound to
     * onScrollDy.
     */
    public static final void ShowCard(int changed, Composer composer, ArgumentCallback onScrollDy, Theme modifier) {
        ComposerRuntime comp = (ComposerRuntime) composer;
        comp.startRestartGroup(-932836462);
        // Slot 0 (bits 1 to 3) holds modifier as 4 when comp.changed reports a change and 2 when
        // not; slot 1 (bits 4 to 6) holds onScrollDy as 32 or 16, and the caller's bits are kept.
        int dirty = (comp.changed(modifier) ? 4 : 2) | changed | (comp.changedInstance(onScrollDy) ? 32 : 16);
        // The body is skipped only when bit 0 is clear and both slots read "same": 2 | 16 = 18
        // equals the value masked by 0x13, while a changed modifier gives 4 | 16, masked to 16, so
        // the body runs.
        if (comp.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Spacers.spacer(comp, withScrollAction(modifier, onScrollDy));
        } else {
            comp.skipToGroupEnd();
        }
        // The restarter stores the same arguments, letting the runtime rerun ShowCard for this
        // group alone when it is invalidated.
        RestartScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ShowCardRestarter(modifier, onScrollDy, changed);
        }
    }

    /**
     * Lays out a row with a thin line, the title and a second thin line, padded and spaced by
     * theme spacing tokens.
     */
    public static final void SectionTitle(String title, Theme modifier, Composer composer, int changed) {
        ComposerRuntime comp = (ComposerRuntime) composer;
        comp.startRestartGroup(-732986949);
        // Only title is compared; modifier has no comparison here, so the skip test at bit 4
        // relies on the bits the caller put in changed.
        int dirty = changed | (comp.changed(title) ? 4 : 2);
        if (comp.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            VerticalBiasAlignment centerVertically = Alignments.centerVertically;
            CompositionLocalKey dimens = SpacingLocal.key;
            float spacing = ((SpacingTokens) comp.consume(dimens)).c;
            SpacedArrangement arrangement = new SpacedArrangement(spacing, true, new ArrangementAlignment(1));
            Theme paddedModifier = Paddings.paddingSymmetric(modifier, ((SpacingTokens) comp.consume(dimens)).d, ((SpacingTokens) comp.consume(dimens)).g, 0);
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(arrangement, centerVertically, comp, 48);
            long rowKey = comp.compoundKeyHash;
            // Folds the 64-bit compound key into an int the way Long.hashCode does: a key of
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int rowHash = (int) (rowKey ^ rowKey >>> 32);
            LocalMap rowLocals = comp.currentLocalMap();
            Theme rowMaterialized = ModifierMaterializer.materialize(comp, paddedModifier);
            NodeFactory nodeFactory = NodeSetters.constructor;
            // startNode opens the row node and endGroup(true) closes it; everything emitted in
            // between becomes the row's children, so this bracket order has to be kept.
            comp.startNode();
            if (comp.inserting) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            Updaters.set(comp, NodeSetters.setMeasurePolicy, rowPolicy);
            Updaters.set(comp, NodeSetters.setLocalMap, rowLocals);
            Integer rowHashValue = rowHash;
            Updaters.set(comp, NodeSetters.setCompositeKeyHash, rowHashValue);
            Updaters.run(comp, NodeSetters.applyKeyHash);
            // The materialized modifier is set last, after the key hash has been set and applied.
            Updaters.set(comp, NodeSetters.setModifier, rowMaterialized);
            ModifierChain base = ModifierChain.EMPTY;
            // A full-width bar 2 units high, drawn in the faint content color on a rectangle; an
            // identical bar follows the title.
            Theme lineModifier = Sizes.height(Sizes.fillWidth(base, 1.0F), 2.0F);
            CompositionLocalKey colors = ContentColorsLocal.key;
            long lineColor = Emphasis.faint(((ContentColors) comp.consume(colors)).content, comp);
            ShapeValue rectangle = BasicShapes.Rectangle;
            Spacers.spacer(comp, ModifierEffects.background(lineModifier, lineColor, rectangle));
            // Passes title's change bits on as the text's first slot with dirty & 0xe and marks
            // its second slot with 0x30.
            TextComposables.text(title, base, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    TextStyles.copy(((TextStyleTokens) comp.consume(TextStylesLocal.key)).title, Emphasis.high(((ContentColors) comp.consume(colors)).content, comp), 0L, null, null, 0L, 0L, null, null,
                    16777214), comp, dirty & 0xe | 0x30, 0, 131068);
            Spacers.spacer(comp, ModifierEffects.background(Sizes.height(Sizes.fillWidth(base, 1.0F), 2.0F), Emphasis.faint(((ContentColors) comp.consume(colors)).content, comp), rectangle));
            comp.endGroup(true);
        } else {
            comp.skipToGroupEnd();
        }
        RestartScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SectionTitleRestarter(title, modifier, changed, 2);
        }
    }

    /**
     * Builds a clickable card row from a GuideShow with three parts: a column with time and
     * channel title, a status column with an icon and a progress bar, and a detail column with an
     * optional live badge, the name and the description.
     */
    public static final void EventCard(GuideShow event, NoArgCallback onClick, Theme modifier, Composer composer, int changed) {
        ComposerRuntime comp = (ComposerRuntime) composer;
        comp.startRestartGroup(455259792);
        // Only event and onClick are compared; modifier's slot comes only from changed, and the
        // skip test needs its bit 7 set there as "same".
        int dirty = changed | (comp.changed(event) ? 4 : 2) | (comp.changedInstance(onClick) ? 32 : 16);
        if (comp.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            CompositionLocalKey colors = ContentColorsLocal.key;
            long cardColor = Emphasis.faint(((ContentColors) comp.consume(colors)).accent, comp);
            Theme minHeightModifier = IntrinsicSizes.heightIntrinsic(modifier, IntrinsicKind.Min);
            int eventDirty = dirty & 0xe;
            // The action is rebuilt when event changed (slot 0 equals 4) or comp.changed(cardColor) is
            // true. The single | evaluates both sides every time.
            boolean scrollInvalid = eventDirty == 4 | comp.changed(cardColor);
            Object scrollAction = comp.rememberedValue();
            KindMarker empty = ComposerSlots.EMPTY;
            // Remembered values are read in call order: this slot holds the scroll action, the
            // next one the interaction source.
            if (scrollInvalid || scrollAction == empty) {
                scrollAction = new EventCardDrawing(event, cardColor, 0);
                comp.updateRememberedValue(scrollAction);
            }
            Theme scrollModifier = withScrollAction(minHeightModifier, (ArgumentCallback) scrollAction);
            Object interactionSource = comp.rememberedValue();
            // When the interaction-source slot is still empty, InteractionSources.remember
            // supplies the source; otherwise the stored one is reused.
            Theme clickableModifier = UiFunctions.clickable(scrollModifier, (MutableInteractionSource) (interactionSource == empty ? InteractionSources.remember(comp) : interactionSource),
                    Ripples.ripple(0.0F, 3, ((ContentColors) comp.consume(colors)).content, false), false, onClick, 28);
            float smallSpacing = ThemeTokens.spacing(comp).b;
            Theme cardModifier = Paddings.paddingSymmetric(clickableModifier, ThemeTokens.spacing(comp).d, smallSpacing, 0);
            VerticalBiasAlignment centerVertically = Alignments.centerVertically;
            RowPolicy cardPolicy = RowPolicies.rowMeasurePolicy(START_ARRANGEMENT, centerVertically, comp, 0);
            long cardKey = comp.compoundKeyHash;
            int cardHash = (int) (cardKey ^ cardKey >>> 32);
            LocalMap cardLocals = comp.currentLocalMap();
            Theme cardMaterialized = ModifierMaterializer.materialize(comp, cardModifier);
            NodeFactory nodeFactory = NodeSetters.constructor;
            // Opens the card row; the time, status and detail columns below are its children until
            // the final endGroup(true).
            comp.startNode();
            if (comp.inserting) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updaters.set(comp, setMeasurePolicy, cardPolicy);
            NodeSetter setLocals = NodeSetters.setLocalMap;
            Updaters.set(comp, setLocals, cardLocals);
            Integer cardHashValue = cardHash;
            NodeSetter setCompositeKey = NodeSetters.setCompositeKeyHash;
            Updaters.set(comp, setCompositeKey, cardHashValue);
            UpdateAction applyCompositeKey = NodeSetters.applyKeyHash;
            Updaters.run(comp, applyCompositeKey);
            NodeSetter setModifier = NodeSetters.setModifier;
            Updaters.set(comp, setModifier, cardMaterialized);
            HorizontalAlign alignStart = Alignments.start;
            float tinySpacing = ThemeTokens.spacing(comp).a;
            ModifierChain base = ModifierChain.EMPTY;
            Theme timeColumnModifier = Paddings.paddingEach(base, 0.0F, tinySpacing, 0.0F, 0.0F, 13);
            ColumnPolicy timeColumnPolicy = ColumnPolicies.columnMeasurePolicy(TOP_ARRANGEMENT, alignStart, comp, 48);
            long timeColumnKey = comp.compoundKeyHash;
            int timeColumnHash = (int) (timeColumnKey ^ timeColumnKey >>> 32);
            LocalMap timeColumnLocals = comp.currentLocalMap();
            Theme timeColumnMaterialized = ModifierMaterializer.materialize(comp, timeColumnModifier);
            // Opens the time column nested in the card row, closed by the endGroup(true) after the
            // channel title.
            comp.startNode();
            if (comp.inserting) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            Updaters.set(comp, setMeasurePolicy, timeColumnPolicy);
            Updaters.set(comp, setLocals, timeColumnLocals);
            ComposeInline.setHashAndApply(timeColumnHash, comp, setCompositeKey, comp, applyCompositeKey);
            Updaters.set(comp, setModifier, timeColumnMaterialized);
            String time = event.time;
            ShowTiming status = event.timing;
            TextStyle timeStyle = TextStyles.copy(ThemeTokens.textStyles(comp).n, Emphasis.medium(((ContentColors) comp.consume(colors)).content, comp), 0L, null, null, 0L, 0L, null, null, 16777214);
            TextComposables.text(time, Paddings.paddingSymmetric(base, ThemeTokens.spacing(comp).c, 0.0F, 2), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, timeStyle, comp, 0, 0, 131068);
            Spacers.spacer(comp, Sizes.height(base, ThemeTokens.spacing(comp).b));
            TextComposables.text(event.channelTitle, base, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    TextStyles.copy(ThemeTokens.textStyles(comp).body, Emphasis.high(((ContentColors) comp.consume(colors)).content, comp), 0L, null, null, 0L, 0L, null, null, 16777214), comp,
                    48, 0, 131068);
            // Closes the time column, so the spacer and status column that follow are siblings
            // inside the card row.
            comp.endGroup(true);
            Spacers.spacer(comp, SizeModifiers.width(base, ThemeTokens.spacing(comp).c));
            float statusSpacing = ThemeTokens.spacing(comp).b;
            ColumnPolicy statusPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(statusSpacing, true, new ArrangementAlignment(1)), alignStart, comp, 48);
            long statusKey = comp.compoundKeyHash;
            int statusHash = (int) (statusKey ^ statusKey >>> 32);
            LocalMap statusLocals = comp.currentLocalMap();
            Theme statusMaterialized = ModifierMaterializer.materialize(comp, base);
            comp.startNode();
            if (comp.inserting) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            Updaters.set(comp, setMeasurePolicy, statusPolicy);
            Updaters.set(comp, setLocals, statusLocals);
            ComposeInline.setHashAndApply(statusHash, comp, setCompositeKey, comp, applyCompositeKey);
            Updaters.set(comp, setModifier, statusMaterialized);
            long statusColor;
            // Each timing branch sits in its own replace group with a distinct key, so the runtime
            // keeps their slots apart when the status changes between passes.
            switch (status) {
                case PAST:
                    comp.startReplaceGroup(-257593276);
                    statusColor = Emphasis.medium(((ContentColors) comp.consume(colors)).muted, comp);
                    comp.endGroup(false);
                    break;
                case LIVE:
                    comp.startReplaceGroup(-257590841);
                    statusColor = Emphasis.full(((ContentColors) comp.consume(colors)).accent, comp);
                    comp.endGroup(false);
                    break;
                case FUTURE:
                    comp.startReplaceGroup(-257588157);
                    statusColor = Emphasis.faint(((ContentColors) comp.consume(colors)).content, comp);
                    comp.endGroup(false);
                    break;
                // Any other value calls Checks.noWhenBranchMatched and the method returns right
                // after it.
                default:
                    comp.startReplaceGroup(-257595552);
                    comp.endGroup(false);
                    Checks.noWhenBranchMatched();
                    return;
            }
            // The icon resource comes from the timing value, and the tint is the color picked by
            // the switch.
            IconComposables.icon(PainterResources.painterResource(status.getIconRes(), 0, comp), null, SizeModifiers.size(base, 16.0F), statusColor, comp, 440, 0);
            WeightModifier weight = new WeightModifier(1.0F, true);
            // The progress lambda is rebuilt only when event changed; a new onClick or color keeps
            // the remembered one.
            boolean progressInvalid = eventDirty == 4;
            Object progress = comp.rememberedValue();
            if (progressInvalid || progress == empty) {
                progress = new ShowProviders(event, 3);
                comp.updateRememberedValue(progress);
            }
            ProgressIndicators.linearProgress((NoArgCallback) progress, weight, 8.0F, null, 0L, 0L, comp, 3072);
            // Closes the status column.
            comp.endGroup(true);
            Spacers.spacer(comp, SizeModifiers.width(base, ThemeTokens.spacing(comp).c));
            float detailSpacing = ThemeTokens.spacing(comp).c;
            SpacedArrangement detailArrangement = new SpacedArrangement(detailSpacing, true, new ArrangementAlignment(1));
            Theme detailModifier = Paddings.paddingEach(Sizes.fillWidth(base, 1.0F), 0.0F, 0.0F, 0.0F, ThemeTokens.spacing(comp).e, 7);
            ColumnPolicy detailPolicy = ColumnPolicies.columnMeasurePolicy(detailArrangement, Alignments.start, comp, 0);
            long detailKey = comp.compoundKeyHash;
            int detailHash = (int) (detailKey ^ detailKey >>> 32);
            LocalMap detailLocals = comp.currentLocalMap();
            Theme detailMaterialized = ModifierMaterializer.materialize(comp, detailModifier);
            comp.startNode();
            if (comp.inserting) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            Updaters.set(comp, setMeasurePolicy, detailPolicy);
            Updaters.set(comp, setLocals, detailLocals);
            ComposeInline.setHashAndApply(detailHash, comp, setCompositeKey, comp, applyCompositeKey);
            Updaters.set(comp, setModifier, detailMaterialized);
            float titleSpacing = ThemeTokens.spacing(comp).b;
            SpacedArrangement titleArrangement = new SpacedArrangement(titleSpacing, true, new ArrangementAlignment(1));
            float titleTopPadding = ThemeTokens.spacing(comp).a;
            Theme titleModifier = Paddings.paddingEach(base, ThemeTokens.spacing(comp).c, titleTopPadding, 0.0F, 0.0F, 12);
            RowPolicy titlePolicy = RowPolicies.rowMeasurePolicy(titleArrangement, centerVertically, comp, 48);
            long titleKey = comp.compoundKeyHash;
            int titleHash = (int) (titleKey ^ titleKey >>> 32);
            LocalMap titleLocals = comp.currentLocalMap();
            Theme titleMaterialized = ModifierMaterializer.materialize(comp, titleModifier);
            comp.startNode();
            if (comp.inserting) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            Updaters.set(comp, setMeasurePolicy, titlePolicy);
            Updaters.set(comp, setLocals, titleLocals);
            ComposeInline.setHashAndApply(titleHash, comp, setCompositeKey, comp, applyCompositeKey);
            Updaters.set(comp, setModifier, titleMaterialized);
            // A live event gets a badge inside one replace group; otherwise an empty group with
            // another key is opened, so both paths reach the same endGroup(false).
            if (event.isLive) {
                comp.startReplaceGroup(1216134058);
                ThemeTokens.liveBadge(ComposeHelpers.stringResource(comp, R.string.live_caps), Paddings.paddingEach(base, 0.0F, ThemeTokens.spacing(comp).a, 0.0F, 0.0F, 13), 0L, 0L, null, false,
                        comp, 0, 60);
            } else {
                comp.startReplaceGroup(1205242952);
            }
            comp.endGroup(false);
            TextComposables.text(event.name, base, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    TextStyles.copy(ThemeTokens.textStyles(comp).n, Emphasis.full(((ContentColors) comp.consume(colors)).content, comp), 0L, null, null, 0L, 0L, null, null, 16777214), comp,
                    48, 0, 131068);
            // Closes the title row; the description follows inside the detail column.
            comp.endGroup(true);
            String description = event.description;
            TextStyle descriptionStyle = TextStyles.copy(ThemeTokens.textStyles(comp).body, Emphasis.medium(((ContentColors) comp.consume(colors)).content, comp), 0L, null, null, 0L, 0L, null, null, 16777214);
            TextComposables.text(description, Paddings.paddingSymmetric(base, ThemeTokens.spacing(comp).c, 0.0F, 2), 0L, 0L, 0L, null, 0L, 2, false, 4, 2, descriptionStyle, comp, 0, 221568, 77820);
            // These two endGroup calls close the detail column and then the card row, the two
            // nodes still open at this point.
            comp.endGroup(true);
            comp.endGroup(true);
        } else {
            comp.skipToGroupEnd();
        }
        RestartScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new EventCardRestarter(event, onClick, modifier, changed, 0);
        }
    }

    /**
     * Draws the loading skeleton of an event card: placeholder boxes coloured by colorProvider,
     * laid out in three columns like EventCard.
     */
    public static final void EventCardPlaceholder(NoArgCallback colorProvider, Theme modifier, Composer composer, int changed) {
        ComposerRuntime comp = (ComposerRuntime) composer;
        comp.startRestartGroup(637339334);
        // 0x30 fixes slot 1, the modifier, as static, so only colorProvider's slot can make the
        // body rerun.
        int dirty = (comp.changedInstance(colorProvider) ? 4 : 2) | changed | 0x30;
        Theme usedModifier;
        if (comp.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            float largeSpacing = ThemeTokens.spacing(comp).d;
            SpacedArrangement cardArrangement = new SpacedArrangement(largeSpacing, true, new ArrangementAlignment(1));
            IntrinsicKind min = IntrinsicKind.Min;
            // The body builds on ModifierChain.EMPTY rather than on the modifier argument.
            ModifierChain base = ModifierChain.EMPTY;
            Theme cardModifier = Paddings.paddingSymmetric(IntrinsicSizes.heightIntrinsic(base, min), 0.0F, ThemeTokens.spacing(comp).b, 1);
            RowPolicy cardPolicy = RowPolicies.rowMeasurePolicy(cardArrangement, Alignments.centerVertically, comp, 0);
            long cardKey = comp.compoundKeyHash;
            int cardHash = (int) (cardKey ^ cardKey >>> 32);
            LocalMap cardLocals = comp.currentLocalMap();
            Theme cardMaterialized = ModifierMaterializer.materialize(comp, cardModifier);
            NodeFactory nodeFactory = NodeSetters.constructor;
            comp.startNode();
            if (comp.inserting) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updaters.set(comp, setMeasurePolicy, cardPolicy);
            NodeSetter setLocals = NodeSetters.setLocalMap;
            Updaters.set(comp, setLocals, cardLocals);
            Integer cardHashValue = cardHash;
            NodeSetter setCompositeKey = NodeSetters.setCompositeKeyHash;
            Updaters.set(comp, setCompositeKey, cardHashValue);
            UpdateAction applyCompositeKey = NodeSetters.applyKeyHash;
            Updaters.run(comp, applyCompositeKey);
            NodeSetter setModifier = NodeSetters.setModifier;
            Updaters.set(comp, setModifier, cardMaterialized);
            HorizontalAlign alignStart = Alignments.start;
            float smallSpacing = ThemeTokens.spacing(comp).b;
            SpacedArrangement timeArrangement = new SpacedArrangement(smallSpacing, true, new ArrangementAlignment(1));
            float tinySpacing = ThemeTokens.spacing(comp).a;
            Theme timeModifier = Paddings.paddingSymmetric(base, ThemeTokens.spacing(comp).b, tinySpacing, 0);
            ColumnPolicy timePolicy = ColumnPolicies.columnMeasurePolicy(timeArrangement, alignStart, comp, 48);
            long timeKey = comp.compoundKeyHash;
            int timeHash = (int) (timeKey ^ timeKey >>> 32);
            LocalMap timeLocals = comp.currentLocalMap();
            Theme timeMaterialized = ModifierMaterializer.materialize(comp, timeModifier);
            comp.startNode();
            if (comp.inserting) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            Updaters.set(comp, setMeasurePolicy, timePolicy);
            Updaters.set(comp, setLocals, timeLocals);
            ComposeInline.setHashAndApply(timeHash, comp, setCompositeKey, comp, applyCompositeKey);
            Updaters.set(comp, setModifier, timeMaterialized);
            DpValue timeWidth = new DpValue(32.0F);
            DpValue timeHeight = new DpValue(14.0F);
            // providerDirty forwards colorProvider's change bits as the first slot of every
            // placeholder box below.
            int providerDirty = dirty & 0xe;
            int sizedFlags = providerDirty | 0xdb0;
            // Time column: two boxes, 32 by 14 and 40 by 12.
            Placeholders.placeholderBox(colorProvider, base, timeWidth, timeHeight, null, comp, sizedFlags, 16);
            Placeholders.placeholderBox(colorProvider, base, new DpValue(40.0F), new DpValue(12.0F), null, comp, sizedFlags, 16);
            comp.endGroup(true);
            float statusSpacing = ThemeTokens.spacing(comp).b;
            ColumnPolicy statusPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(statusSpacing, true, new ArrangementAlignment(1)), alignStart, comp, 48);
            long statusKey = comp.compoundKeyHash;
            int statusHash = (int) (statusKey ^ statusKey >>> 32);
            LocalMap statusLocals = comp.currentLocalMap();
            Theme statusMaterialized = ModifierMaterializer.materialize(comp, base);
            comp.startNode();
            if (comp.inserting) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            Updaters.set(comp, setMeasurePolicy, statusPolicy);
            Updaters.set(comp, setLocals, statusLocals);
            ComposeInline.setHashAndApply(statusHash, comp, setCompositeKey, comp, applyCompositeKey);
            Updaters.set(comp, setModifier, statusMaterialized);
            DpValue iconWidth = new DpValue(14.0F);
            DpValue iconHeight = new DpValue(14.0F);
            ShapeValue iconShape = ThemeTokens.shapes(comp).j;
            int shapedFlags = providerDirty | 0xd80;
            // usedModifier is what the restarter receives: EMPTY after the body runs, or the
            // original argument after a skip.
            usedModifier = base;
            // Status column: a 14 by 14 box and a 10 by 80 box, each with a theme shape.
            Placeholders.placeholderBox(colorProvider, null, iconWidth, iconHeight, iconShape, comp, shapedFlags, 2);
            Placeholders.placeholderBox(colorProvider, null, new DpValue(10.0F), new DpValue(80.0F), ThemeTokens.shapes(comp).d, comp, shapedFlags, 2);
            comp.endGroup(true);
            float detailSpacing = ThemeTokens.spacing(comp).c;
            SpacedArrangement detailArrangement = new SpacedArrangement(detailSpacing, true, new ArrangementAlignment(1));
            Theme detailModifier = Paddings.paddingEach(usedModifier, 0.0F, ThemeTokens.spacing(comp).a, 0.0F, 0.0F, 13);
            ColumnPolicy detailPolicy = ColumnPolicies.columnMeasurePolicy(detailArrangement, Alignments.start, comp, 0);
            long detailKey = comp.compoundKeyHash;
            int detailHash = (int) (detailKey ^ detailKey >>> 32);
            LocalMap detailLocals = comp.currentLocalMap();
            Theme detailMaterialized = ModifierMaterializer.materialize(comp, detailModifier);
            comp.startNode();
            if (comp.inserting) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            Updaters.set(comp, setMeasurePolicy, detailPolicy);
            Updaters.set(comp, setLocals, detailLocals);
            ComposeInline.setHashAndApply(detailHash, comp, setCompositeKey, comp, applyCompositeKey);
            Updaters.set(comp, setModifier, detailMaterialized);
            // Detail column: a 160 by 14 box, then a full-width box 60 high.
            Placeholders.placeholderBox(colorProvider, null, new DpValue(160.0F), new DpValue(14.0F), null, comp, shapedFlags, 18);
            Placeholders.placeholderBox(colorProvider, Sizes.height(Sizes.fillWidth(usedModifier, 1.0F), 60.0F), null, null, null, comp, providerDirty | 0x30, 28);
            comp.endGroup(true);
            // Closes the card row after the detail column.
            comp.endGroup(true);
        } else {
            comp.skipToGroupEnd();
            usedModifier = modifier;
        }
        RestartScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new EventCardPlaceholderRestarter(colorProvider, usedModifier, changed, 0);
        }
    }

    public static final void ButtonRow(ButtonRowState row, ArgumentCallback onClick, String viewAllLabel, Theme modifier, Composer composer, int changed) {
        ComposerRuntime comp = (ComposerRuntime) composer;
        comp.startRestartGroup(388731901);
        // Slots 0 to 2 hold row (4 or 2), onClick (32 or 16) and viewAllLabel (256 or 128).
        int dirty = (comp.changed(row) ? 4 : 2) | changed | (comp.changedInstance(onClick) ? 32 : 16) | (comp.changed(viewAllLabel) ? 256 : 128);
        // Modifier's slot (bits 10 to 12) is compared only when the caller left it at 0; otherwise
        // the caller's bits stand.
        if ((changed & 0xc00) == 0) {
            dirty |= comp.changed(modifier) ? 2048 : 1024;
        }
        // 1170 is 2 + 16 + 128 + 1024, so all four slots must read "same" for the body to be
        // skipped.
        if (comp.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // Starts one item before the selected index, clamped at 0. Example: a selected index of 5
            // starts at index 4, and 0 or less starts at 0.
            int initialIndex = row.selectedIndex - 1;
            if (initialIndex < 0) {
                initialIndex = 0;
            }
            LazyListIndexState listState = LazyListStates.remember(initialIndex, 2, comp);
            Integer indexKey = initialIndex;
            // The scroll effect is rebuilt when the list state object or the start index changes;
            // the single | evaluates both calls.
            boolean scrollInvalid = comp.changed(listState) | comp.changed(initialIndex);
            Object scrollEffect = comp.rememberedValue();
            KindMarker empty = ComposerSlots.EMPTY;
            if (scrollInvalid || scrollEffect == empty) {
                scrollEffect = new ScrollToIndexEffect(listState, initialIndex, null, 2);
                comp.updateRememberedValue(scrollEffect);
            }
            // Keyed on the start index, so the effect is relaunched each time the index changes.
            ModifierEffects.launchedEffect(comp, (ComposableFunction) scrollEffect, indexKey);
            // The list content is rebuilt when row, onClick or viewAllLabel changed, each tested
            // in its own slot.
            boolean contentInvalid = (dirty & 0xe) == 4 | (dirty & 0x70) == 32 | (dirty & 0x380) == 256;
            Object content = comp.rememberedValue();
            if (contentInvalid || content == empty) {
                content = new ButtonRowContent(row, onClick, viewAllLabel, 9);
                comp.updateRememberedValue(content);
            }
            // dirty >> 9 & 0xe moves modifier's slot down to slot 0, the modifier parameter of
            // lazyColumn; e.g. 2048 becomes 4.
            LazyLists.lazyColumn(modifier, listState, null, null, null, null, false, null, (ArgumentCallback) content, comp, dirty >> 9 & 0xe, 508);
        } else {
            comp.skipToGroupEnd();
        }
        RestartScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ButtonRowRestarter(row, onClick, viewAllLabel, modifier, changed, 4);
        }
    }

    public static final void LoadingDots(Theme modifier, Composer composer, int changed, int defaults) {
        ComposerRuntime comp = (ComposerRuntime) composer;
        comp.startRestartGroup(1022467454);
        int modifierDefault = defaults & 1;
        int dirty;
        // Bit 0 of defaults means modifier was omitted. Slot 0 is then forced to 6, and ModifierChain.EMPTY is
        // used as the modifier.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else {
            dirty = (comp.changed(modifier) ? 4 : 2) | changed;
        }
        // With one slot the mask is 3: a slot value of 2 ("same") or 6 (defaulted) leaves 2, so a
        // skip is possible when bit 0 is clear.
        if (comp.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            if (modifierDefault != 0) {
                // The default is applied only when the body runs; on a skip modifier stays as
                // passed, and the restarter also gets defaults so the next call applies it again.
                modifier = ModifierChain.EMPTY;
            }
            ColorState placeholderColor = PlaceholderColorState.remember(0L, 0L, comp, 3);
            CompositionLocalKey dimens = SpacingLocal.key;
            float spacing = ((SpacingTokens) comp.consume(dimens)).b;
            SpacedArrangement arrangement = new SpacedArrangement(spacing, true, new ArrangementAlignment(1));
            Theme paddedModifier = Paddings.paddingSymmetric(modifier, ((SpacingTokens) comp.consume(dimens)).d, 0.0F, 2);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, Alignments.start, comp, 0);
            long columnKey = comp.compoundKeyHash;
            int columnHash = (int) (columnKey ^ columnKey >>> 32);
            LocalMap columnLocals = comp.currentLocalMap();
            Theme columnMaterialized = ModifierMaterializer.materialize(comp, paddedModifier);
            NodeFactory nodeFactory = NodeSetters.constructor;
            comp.startNode();
            if (comp.inserting) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            Updaters.set(comp, NodeSetters.setMeasurePolicy, columnPolicy);
            Updaters.set(comp, NodeSetters.setLocalMap, columnLocals);
            Integer columnHashValue = columnHash;
            Updaters.set(comp, NodeSetters.setCompositeKeyHash, columnHashValue);
            Updaters.run(comp, NodeSetters.applyKeyHash);
            Updaters.set(comp, NodeSetters.setModifier, columnMaterialized);
            comp.startReplaceGroup(151710);
            // Five placeholder cards are emitted inside one replace group, and each iteration
            // reads and updates its own remembered slot in turn.
            for (int index = 0; index < 5; index++) {
                boolean invalid = comp.changed(placeholderColor);
                Object colorProvider = comp.rememberedValue();
                if (invalid || colorProvider == ComposerSlots.EMPTY) {
                    colorProvider = new PlaceholderColorProvider(placeholderColor, 0);
                    comp.updateRememberedValue(colorProvider);
                }
                // Passes a null modifier and no flags; EventCardPlaceholder builds on
                // ModifierChain.EMPTY when it runs.
                EventCardPlaceholder((NoArgCallback) colorProvider, null, comp, 0);
            }
            comp.endGroup(false);
            comp.endGroup(true);
        } else {
            comp.skipToGroupEnd();
        }
        RestartScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LoadingDotsRestarter(modifier, changed, defaults, 2);
        }
    }

    /**
     * Runs a scaffold whose two lambdas are a tab bar bound to onSelect and content built from
     * tabs and onSelect.
     */
    public static final void TabLayout(TabState tabs, ArgumentCallback onSelect, Composer composer, int changed) {
        ComposerRuntime comp = (ComposerRuntime) composer;
        comp.startRestartGroup(420241018);
        int dirty = (comp.changed(tabs) ? 4 : 2) | changed | (comp.changedInstance(onSelect) ? 32 : 16);
        if (comp.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Each composableLambda gets a fixed key that identifies it across passes.
            Scaffolds.scaffold(false, ComposeLambdas.composableLambda(-1271220620, new TabBarContent(onSelect, 3, (byte) 0), comp), ComposeLambdas.composableLambda(-194667211, new TabLayoutLambda(tabs, onSelect), comp), comp,
                    432);
        } else {
            comp.skipToGroupEnd();
        }
        RestartScope scope = comp.endRestartGroup();
        if (scope != null) {
            // The restarter uses the TabLayoutLambda constructor that also carries changed.
            scope.updateBlock = new TabLayoutLambda(changed, onSelect, tabs);
        }
    }

    public static final void ProfileHeader(ChannelHeaderItem item, NoArgCallback onClick, Theme modifier, Composer composer, int changed) {
        ComposerRuntime comp = (ComposerRuntime) composer;
        comp.startRestartGroup(-1660731903);
        // Three slots are compared: item, onClick and modifier; 146 is 2 + 16 + 128.
        int dirty = changed | (comp.changed(item) ? 4 : 2) | (comp.changedInstance(onClick) ? 32 : 16) | (comp.changed(modifier) ? 256 : 128);
        if (comp.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            VerticalBiasAlignment centerVertically = Alignments.centerVertically;
            Theme clippedModifier = ClipModifiers.clip(Sizes.fillWidth(modifier, 1.0F), ThemeTokens.shapes(comp).d);
            CompositionLocalKey colors = ContentColorsLocal.key;
            RippleIndication indication = Ripples.ripple(0.0F, 3, ((ContentColors) comp.consume(colors)).content, false);
            Object interactionSource = comp.rememberedValue();
            KindMarker empty = ComposerSlots.EMPTY;
            // Width fill and clip come before clickable, so the ripple stays inside the shape, and
            // padding is added after clickable, so it lies within the touch area.
            Theme paddedModifier = Paddings.padding(UiFunctions.clickable(clippedModifier, (MutableInteractionSource) (interactionSource == empty ? InteractionSources.remember(comp) : interactionSource), indication, false, onClick, 28), ThemeTokens.spacing(comp).c);
            StartArrangement startArrangement = START_ARRANGEMENT;
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, comp, 48);
            long rowKey = comp.compoundKeyHash;
            int rowHash = (int) (rowKey ^ rowKey >>> 32);
            LocalMap rowLocals = comp.currentLocalMap();
            Theme rowMaterialized = ModifierMaterializer.materialize(comp, paddedModifier);
            NodeFactory nodeFactory = NodeSetters.constructor;
            comp.startNode();
            if (comp.inserting) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updaters.set(comp, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = NodeSetters.setLocalMap;
            Updaters.set(comp, setLocals, rowLocals);
            Integer rowHashValue = rowHash;
            NodeSetter setCompositeKey = NodeSetters.setCompositeKeyHash;
            Updaters.set(comp, setCompositeKey, rowHashValue);
            UpdateAction applyCompositeKey = NodeSetters.applyKeyHash;
            Updaters.run(comp, applyCompositeKey);
            NodeSetter setModifier = NodeSetters.setModifier;
            Updaters.set(comp, setModifier, rowMaterialized);
            String imageUrl = item.imageUrl;
            String title = item.title;
            ChannelCategory category = item.category;
            UrlImageRequest imageRequest = new UrlImageRequest(imageUrl);
            ShapeValue imageShape = ThemeTokens.shapes(comp).d;
            ModifierChain base = ModifierChain.EMPTY;
            // A 48-unit square image loaded from imageUrl, cropped to fit and given imageShape.
            AsyncImages.asyncImage(imageRequest, SizeModifiers.size(base, 48.0F), ContentScales.Crop, null, null, null, imageShape, null, null, comp, 432, 8120);
            Spacers.spacer(comp, SizeModifiers.width(base, ThemeTokens.spacing(comp).d));
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(TOP_ARRANGEMENT, Alignments.start, comp, 0);
            long columnKey = comp.compoundKeyHash;
            int columnHash = (int) (columnKey ^ columnKey >>> 32);
            LocalMap columnLocals = comp.currentLocalMap();
            // The text column takes the weight modifier alone, so it fills the row's remaining
            // width.
            Theme columnMaterialized = ModifierMaterializer.materialize(comp, weight);
            comp.startNode();
            if (comp.inserting) {
                comp.k(nodeFactory);
            } else {
                comp.k0();
            }
            Updaters.set(comp, setMeasurePolicy, columnPolicy);
            Updaters.set(comp, setLocals, columnLocals);
            ComposeInline.setHashAndApply(columnHash, comp, setCompositeKey, comp, applyCompositeKey);
            Updaters.set(comp, setModifier, columnMaterialized);
            // item.k chooses between two layouts, each in a replace group with its own key.
            if (item.k) {
                comp.startReplaceGroup(-1545125587);
                RowPolicy headerPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, comp, 48);
                long headerKey = comp.compoundKeyHash;
                int headerHash = (int) (headerKey ^ headerKey >>> 32);
                LocalMap headerLocals = comp.currentLocalMap();
                Theme headerMaterialized = ModifierMaterializer.materialize(comp, base);
                comp.startNode();
                if (comp.inserting) {
                    comp.k(nodeFactory);
                } else {
                    comp.k0();
                }
                Updaters.set(comp, setMeasurePolicy, headerPolicy);
                Updaters.set(comp, setLocals, headerLocals);
                ComposeInline.setHashAndApply(headerHash, comp, setCompositeKey, comp, applyCompositeKey);
                Updaters.set(comp, setModifier, headerMaterialized);
                LabelChips.labelChip(ComposeHelpers.stringResource(comp, category.getTextRes()), null, 0L, 0L, null, 0.0F, 0.0F, comp, 0, 126);
                Spacers.spacer(comp, SizeModifiers.width(base, ThemeTokens.spacing(comp).b));
                TextComposables.text(title, base, 0L, 0L, 0L, null, 0L, 2, false, 1, 0,
                        TextStyles.copy(ThemeTokens.textStyles(comp).n, ((ContentColors) comp.consume(colors)).strongText, 0L, null, null, 0L, 0L, null, null, 16777214), comp, 48,
                        24960, 110588);
                comp.endGroup(true);
                Spacers.spacer(comp, Sizes.height(base, ThemeTokens.spacing(comp).b));
                GuideShow event = item.showOnNow;
                // With no event, ShowRows.noShowOn is shown in its place.
                if (event == null) {
                    comp.startReplaceGroup(-1544421887);
                    ShowRows.noShowOn(null, comp, 0);
                    comp.endGroup(false);
                } else {
                    comp.startReplaceGroup(-1544344728);
                    boolean isLive = event.isLive;
                    boolean eventFlag = event.highlighted;
                    String name = event.name;
                    String time = event.time;
                    String detail = event.detail;
                    boolean invalid = comp.changed(event);
                    Object eventClick = comp.rememberedValue();
                    // The click callback is remembered per event, so a different event gets a new
                    // callback.
                    if (invalid || eventClick == empty) {
                        eventClick = new ShowProviders(event, 4);
                        comp.updateRememberedValue(eventClick);
                    }
                    ShowRows.showOnNow(isLive, eventFlag, name, time, detail, (NoArgCallback) eventClick, base, null, comp, 14155776);
                    comp.endGroup(false);
                }
                // Closes the outer replace group opened for this layout.
                comp.endGroup(false);
            } else {
                comp.startReplaceGroup(-1543830376);
                LabelChips.labelChip(ComposeHelpers.stringResource(comp, category.getTextRes()), null, 0L, 0L, null, 0.0F, 0.0F, comp, 0, 126);
                Spacers.spacer(comp, Sizes.height(base, ThemeTokens.spacing(comp).b));
                TextStyle titleStyle = TextStyles.copy(ThemeTokens.textStyles(comp).n, ((ContentColors) comp.consume(colors)).strongText, 0L, null, null, 0L, 0L, null, null, 16777214);
                TextComposables.text(title, Paddings.paddingEach(base, ThemeTokens.spacing(comp).a, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, 0L, null, 0L, 2, false, 1, 0, titleStyle, comp, 0,
                        24960, 110588);
                comp.endGroup(false);
            }
            // Closes the text column and then the row.
            comp.endGroup(true);
            comp.endGroup(true);
        } else {
            comp.skipToGroupEnd();
        }
        RestartScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new HeaderOrListRestarter(changed, 12, item, onClick, modifier);
        }
    }

    public static final void SearchField(String query, ArgumentCallback onQueryChange, NoArgCallback onClear, NoArgCallback onAction, Theme modifier, Composer composer, int changed) {
        ComposerRuntime comp = (ComposerRuntime) composer;
        comp.startRestartGroup(1516082357);
        // Five slots: query, onQueryChange, onClear, onAction and modifier, each holding a
        // "changed" or "same" value; 9362 is 2 + 16 + 128 + 1024 + 8192.
        int dirty = changed | (comp.changed(query) ? 4 : 2) | (comp.changedInstance(onQueryChange) ? 32 : 16) | (comp.changedInstance(onClear) ? 256 : 128) | (comp.changedInstance(onAction) ? 2048 : 1024)
                | (comp.changed(modifier) ? 16384 : 8192);
        if (comp.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object cachedRequester = comp.rememberedValue();
            KindMarker empty = ComposerSlots.EMPTY;
            // The focus requester and the focus effect are created once and never replaced, since
            // neither depends on an argument.
            if (cachedRequester == empty) {
                cachedRequester = new StandInFocusRequester();
                comp.updateRememberedValue(cachedRequester);
            }
            StandInFocusRequester focusRequester = (StandInFocusRequester) cachedRequester;
            Object focusEffect = comp.rememberedValue();
            if (focusEffect == empty) {
                focusEffect = new RequestFocusEffect(focusRequester, null, 12);
                comp.updateRememberedValue(focusEffect);
            }
            // Keyed on Unit, so the focus effect runs once when the field first enters
            // composition.
            ModifierEffects.launchedEffect(comp, (ComposableFunction) focusEffect, Unit.INSTANCE);
            ShapeValue rectangle = BasicShapes.Rectangle;
            TextFieldColors defaultColors = TextFieldDefaults.colors(comp);
            long transparent = BoxedColor.Transparent;
            CompositionLocalKey colors = ContentColorsLocal.key;
            // Default field colors copied with the strong text color for two slots and transparent
            // for three others.
            TextFieldColors fieldColors = TextFieldColors.copy(defaultColors, ((ContentColors) comp.consume(colors)).strongText, ((ContentColors) comp.consume(colors)).strongText, transparent, transparent, transparent, null, 0L, 0L, 0L, -116);
            TextStyle textStyle = TextStyles.copy(((TextStyleTokens) comp.consume(TextStylesLocal.key)).fieldText, ((ContentColors) comp.consume(colors)).strongText, 0L, null, null, 0L, 0L, null, null, 16777214);
            // The field draws its background and attaches the focus requester on top of the given
            // modifier; query's and onQueryChange's change bits are passed on unchanged.
            TextFields.textField(query, onQueryChange, FocusModifiers.focusRequester(ModifierEffects.background(modifier, ((ContentColors) comp.consume(colors)).fieldBackground, rectangle), focusRequester), fieldColors, null, false, 0, 0, 200L, rectangle, null, textStyle,
                    ComposeLambdas.composableLambda(358441286, new SearchClearContent(18, query, onClear), comp), ComposeLambdas.composableLambda(-303148187, new SearchActionContent(3, onAction), comp), comp,
                    dirty & 0xe | 0x30000000 | dirty & 0x70);
        } else {
            comp.skipToGroupEnd();
        }
        RestartScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SearchFieldRestarter(query, onQueryChange, onClear, onAction, modifier, changed, 2);
        }
    }

    public static final void ContentList(ContentListModel content, ArgumentCallback onItemClick, Theme modifier, Composer composer, int changed) {
        ComposerRuntime comp = (ComposerRuntime) composer;
        comp.startRestartGroup(282955427);
        int dirty = changed | (comp.changed(content) ? 4 : 2) | (comp.changedInstance(onItemClick) ? 32 : 16);
        if (comp.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The list state starts at index 0.
            LazyListIndexState listState = LazyListStates.remember(0, 3, comp);
            boolean invalid = comp.changed(listState);
            Object scrollEffect = comp.rememberedValue();
            KindMarker empty = ComposerSlots.EMPTY;
            if (invalid || scrollEffect == empty) {
                scrollEffect = new ScrollToTopEffect(listState, null);
                comp.updateRememberedValue(scrollEffect);
            }
            // Keyed on content, so each new content relaunches the scroll-to-top effect; the
            // effect object itself is rebuilt only when the list state changes.
            ModifierEffects.launchedEffect(comp, (ComposableFunction) scrollEffect, content);
            CompositionLocalKey dimens = SpacingLocal.key;
            float spacing = ((SpacingTokens) comp.consume(dimens)).c;
            SpacedArrangement arrangement = new SpacedArrangement(spacing, true, new ArrangementAlignment(1));
            float verticalPadding = ((SpacingTokens) comp.consume(dimens)).c;
            float horizontalPadding = ((SpacingTokens) comp.consume(dimens)).c;
            // All four sides use the same spacing value.
            PaddingSpec padding = new PaddingSpec(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            boolean contentInvalid = (dirty & 0xe) == 4 | (dirty & 0x70) == 32;
            Object itemContent = comp.rememberedValue();
            if (contentInvalid || itemContent == empty) {
                itemContent = new ContentListContent(15, content, onItemClick);
                comp.updateRememberedValue(itemContent);
            }
            // The flags are the constants 6 and 488 rather than bits taken from dirty.
            LazyLists.lazyColumn(modifier, listState, padding, arrangement, null, null, false, null, (ArgumentCallback) itemContent, comp, 6, 488);
        } else {
            comp.skipToGroupEnd();
        }
        RestartScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new HeaderOrListRestarter(changed, 11, content, onItemClick, modifier);
        }
    }

    public static final void ContentScaffold(ScaffoldModel state, ArgumentCallback onAction, Composer composer, int changed) {
        ComposerRuntime comp = (ComposerRuntime) composer;
        comp.startRestartGroup(363135551);
        int dirty = (comp.changed(state) ? 4 : 2) | changed | (comp.changedInstance(onAction) ? 32 : 16);
        if (comp.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Both scaffold slots get ContentScaffoldLambda over the same state and onAction,
            // distinguished only by the int argument 1 or 0.
            Scaffolds.scaffold(false, ComposeLambdas.composableLambda(-45353287, new ContentScaffoldLambda(state, onAction, 1, (byte) 0), comp),
                    ComposeLambdas.composableLambda(-1329264454, new ContentScaffoldLambda(state, onAction, 0, (byte) 0), comp), comp, 432);
        } else {
            comp.skipToGroupEnd();
        }
        RestartScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentScaffoldLambda(state, onAction, changed);
        }
    }

    public static final void AnimatedSlot(AnimatedSlotScope itemScope, Object container, int index, Object item, Composer composer, int changed) {
        ComposerRuntime comp = (ComposerRuntime) composer;
        comp.startRestartGroup(1439843069);
        int dirty = (comp.changed(itemScope) ? 4 : 2) | changed | (comp.changed(container) ? 32 : 16) | (comp.changed(index) ? 256 : 128) | (comp.changed(item) ? 2048 : 1024);
        // 1170 requires all four slots, itemScope, container, index and item, to read "same" for a
        // skip; container is cast to AnimatedContainer when the body runs, so any other type
        // throws ClassCastException.
        if (comp.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ((AnimatedContainer) container).show(item, ComposeLambdas.composableLambda(980966366, new AnimatedSlotContent(index, itemScope, item), comp), comp, 48);
        } else {
            comp.skipToGroupEnd();
        }
        RestartScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new AnimatedSlotRestarter(itemScope, container, index, item, changed, 9);
        }
    }

    /**
     * Any failure other than NoBeanDefFoundException propagates unchanged. NoBeanDefFoundException
     * is turned into MissingAndroidContextException with a configuration hint.
     */
    public static final Context androidContext(Scope scope) {
        try {
            try {
                if (false) {
                    throw (NoBeanDefFoundException) null;
                }
                // Asks the Koin scope for the Context binding with no qualifier and no parameters.
                return (Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null);
            } catch (NoBeanDefFoundException exception) {
                throw new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final ColorState AnimatedColor(TransitionState transition, long initialColor, long targetColor, FiniteAnimationSpec animationSpec, Composer composer, int changed) {
        ComposerRuntime comp = (ComposerRuntime) composer;
        Object cachedConverter = comp.rememberedValue();
        // The converter is built once, from the color space of targetColor on the first pass;
        // later passes reuse it whatever their target color.
        if (cachedConverter == ComposerSlots.EMPTY) {
            ColorSpaceRef colorSpace = BoxedColor.colorSpace(targetColor);
            UpdateAction converterFactory = UpdateAction.COLOR_TO_VECTOR;
            ColorVectorConverter colorConverter = new ColorVectorConverter(18, colorSpace);
            cachedConverter = new TwoWayConverter(converterFactory, colorConverter);
            comp.updateRememberedValue(cachedConverter);
        }
        TwoWayConverter typeConverter = (TwoWayConverter) cachedConverter;
        // The colors are boxed because animateValue takes its start and end values as objects.
        BoxedColor initial = new BoxedColor(initialColor);
        BoxedColor target = new BoxedColor(targetColor);
        int shifted = changed << 3;
        // The flags keep the caller's bits for the first three parameters, add 8 and 0x8000, and
        // take the shifted changed bits for the later slots.
        return Placeholders.animateValue(transition, initial, target, typeConverter, animationSpec, "ColorAnimation", comp,
                changed & 0xe | 8 | changed & 0x70 | changed & 0x380 | 0x8000 | 0xe000 & shifted | shifted & 0x70000);
    }

    public static Object truncateStrings(int maxLength, Object value) {
        // Integer.MAX_VALUE means no limit, and the value comes back untouched.
        if (maxLength != Integer.MAX_VALUE) {
            if (value instanceof List) {
                List list = (List) value;
                // Lists are copied even when nothing is cut, each element handled recursively;
                // with maxLength 3, ["ab", ["wxyz"]] becomes ["ab", ["wxy"]].
                ArrayList truncated = new ArrayList<>(list.size());
                for (Object element : list) {
                    truncated.add(truncateStrings(maxLength, element));
                }
                return truncated;
            }
            if (value instanceof String) {
                String string = (String) value;
                // Shorter strings come back as the same object; a string of exactly maxLength goes
                // through substring with its full length, keeping its content. A negative
                // maxLength makes substring throw StringIndexOutOfBoundsException.
                if (string.length() < maxLength) {
                    return value;
                }
                return string.substring(0, maxLength);
            }
        }
        // Values that are neither lists nor strings, including null, are returned as they are.
        return value;
    }

    /**
     * For a completed task, its exception is rethrown first, a cancelled task then gives
     * CancellationException, and otherwise its result is returned. For an unfinished task, a
     * completion callback is registered on the direct executor and the waiter's result or the
     * suspension marker is returned.
     */
    public static final Object awaitTask(PlayServicesTask task, Continuation<Object> continuation) {
        try {
            if (task.isComplete()) {
                Exception exception = task.getException();
                if (exception != null) {
                    // The task's exception is thrown as it is and leaves through the catch below
                    // unwrapped, even when it is checked.
                    throw exception;
                }
                if (task.canceled) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }
                return task.getResult();
            }
            CancellableWaiter cancellable = new CancellableWaiter(1, IntrinsicsKt.intercepted(continuation));
            cancellable.initCancellability();
            // The direct executor runs the listener on whichever thread completes the task.
            task.addOnCompleteListener(DirectExecutorImpl.INSTANCE, new AwaitCompletionListener(cancellable));
            // Either the result, when the listener has already resumed the waiter, or the
            // suspension marker, which makes the calling coroutine suspend.
            Object result = cancellable.resultOrSuspended();
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads the surface colors five times from the same composition local and passes them in the
     * order highlight, base, highlight, base, base, followed by 3.0F.
     */
    public static PlaceholderColors createDefaultColors(Composer composer) {
        CompositionLocalKey colors = SurfaceColorsLocal.key;
        ComposerRuntime comp = (ComposerRuntime) composer;
        long highlight = ((SurfaceColors) comp.consume(colors)).highlight();
        long base = ((SurfaceColors) comp.consume(colors)).base();
        long highlight2 = ((SurfaceColors) comp.consume(colors)).highlight();
        long base2 = ((SurfaceColors) comp.consume(colors)).base();
        long base3 = ((SurfaceColors) comp.consume(colors)).base();
        return new PlaceholderColors(highlight, base, highlight2, base2, base3, 3.0F);
    }

    public static ArrayList buildOpusHeaders(byte[] head) {
        // Bytes 10 and 11 form a little-endian sample count at 48000 per second, turned into
        // nanoseconds: 0x38 at 10 and 0x01 at 11 give 312 samples and 6500000 ns. head needs at
        // least 12 bytes, and the multiply runs in long, so 65535 samples still fit.
        long preSkipNanos = ((head[11] & 0xff) << 8 | head[10] & 0xff) * 1000000000L / 48000L;

        ArrayList<byte[]> headers = new ArrayList<>(3);
        // The array itself is added, so later changes to head show in the list.
        headers.add(head); // Identification header
        // Each long is written in the platform's native byte order, which a reader of these eight
        // bytes has to match.
        headers.add(ByteBuffer.allocate(8)
                .order(ByteOrder.nativeOrder())
                .putLong(preSkipNanos)
                .array()); // Pre-skip in ns

        headers.add(ByteBuffer.allocate(8)
                .order(ByteOrder.nativeOrder())
                .putLong(80000000L)
                .array()); // Seek pre-roll (80ms)
        return headers;
    }

    public static final void copyToClipboard(Context context, String value) {
        ClipboardManager manager = null;
        Object systemService;
        if (context != null) {
            // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
            systemService = context.getSystemService("clipboard");
        } else {
            systemService = null;
        }
        if (systemService instanceof ClipboardManager) {
            manager = (ClipboardManager) systemService;
        }
        // With a null context or no clipboard service available, the call does nothing.
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("AdminX", value));
        }
    }

    /**
     * Returns null in three cases: no known kind annotation was seen, no version array was seen,
     * or a compatible CLASS, FILE_FACADE or MULTIFILE_CLASS_PART header has no data.
     */
    public static ReflectKotlinClass readKotlinMetadata(Class klass) {
        ClassHeaderReader visitor = new ClassHeaderReader();
        // Every field the header is built from starts empty before the annotations are scanned.
        visitor.metadataVersion = null;
        visitor.extraString = null;
        visitor.extraInt = 0;
        visitor.data = null;
        visitor.strings = null;
        visitor.incompatibleData = null;
        visitor.headerKind = null;
        visitor.serializedIrFields = null;
        java.lang.annotation.Annotation[] declaredAnnotations = klass.getDeclaredAnnotations();
        for (java.lang.annotation.Annotation annotation : declaredAnnotations) {
            Class annotationClass = KotlinClasses.javaClass(KotlinClasses.annotationClass(annotation));
            ClassId classId = ClassIds.of(annotationClass);
            FqName fqName = classId.fqName();
            AnnotationArgumentVisitor annotationVisitor;
            // The Metadata and SerializedIr annotations each get their own argument visitor
            // writing into this reader.
            if (fqName.equals(JvmAnnotationNames.METADATA)) {
                annotationVisitor = new MetadataArgumentsVisitor(28, visitor);
            } else if (fqName.equals(JvmAnnotationNames.SERIALIZED_IR)) {
                annotationVisitor = new SerializedIrArgumentsVisitor(26, visitor);
            } else if (!ClassHeaderReader.IGNORE_OLD_METADATA && visitor.headerKind == null) {
                KotlinClassKind kind = (KotlinClassKind) ClassHeaderReader.OLD_KIND_ANNOTATIONS.get(classId);
                if (kind != null) {
                    visitor.headerKind = kind;
                    annotationVisitor = new OldKindArgumentsVisitor(visitor);
                } else {
                    annotationVisitor = null;
                }
            } else {
                annotationVisitor = null;
            }
            if (annotationVisitor != null) {
                AnnotationArguments.visit(annotationVisitor, annotation, annotationClass);
            }
        }
        JvmMetadataVersion defaultVersion = JvmMetadataVersion.INSTANCE;
        KotlinClassHeader header;
        build: {
            // A header needs both a kind and a version array; either missing yields null.
            if (visitor.headerKind != null && visitor.metadataVersion != null) {
                int[] versionArray = visitor.metadataVersion;
                // Bit 3 (value 8) of the extra int selects strict version semantics.
                boolean strictSemantics = (visitor.extraInt & 8) != 0;
                JvmMetadataVersion version = new JvmMetadataVersion(versionArray, strictSemantics);
                if (!version.isCompatible(defaultVersion)) {
                    // incompatible metadata: keep the data only as incompatible data
                    visitor.incompatibleData = visitor.data;
                    visitor.data = null;
                } else {
                    KotlinClassKind kind = visitor.headerKind;
                    // Reached only for compatible versions. Incompatible metadata has already
                    // moved its data into the incompatible data and still gets a header below.
                    if ((kind == KotlinClassKind.CLASS || kind == KotlinClassKind.FILE_FACADE || kind == KotlinClassKind.MULTIFILE_CLASS_PART) && visitor.data == null) {
                        header = null;
                        break build;
                    }
                }
                String[] strings = visitor.serializedIrFields;
                if (strings != null) {
                    BitEncoding.decodeBytes(strings);
                }
                KotlinClassKind headerKind = visitor.headerKind;
                // The header carries the kind, version, data, incompatible data, strings and both
                // extra values.
                header = new KotlinClassHeader(headerKind, version, visitor.data, visitor.incompatibleData, visitor.strings, visitor.extraString, visitor.extraInt);
            } else {
                header = null;
            }
        }
        if (header == null) {
            return null;
        }
        return new ReflectKotlinClass(klass, header);
    }

    /** The Android autofill hints of a content type. */
    public static String[] autofillHints(ContentKind contentType) {
        return contentType.hints.toArray(new String[0]);
    }

    /**
     * Compose's rememberUpdatedState: a state remembered across passes that always holds the
     * latest value given.
     */
    public static StateRef rememberUpdated(Object value, Composer composer) {
        ComposerImpl state = (ComposerImpl) composer;
        Object remembered = state.rememberedValue();
        if (remembered == ComposerSlots.EMPTY) {
            remembered = new StateRef(value);
            state.updateRememberedValue(remembered);
        }
        StateRef ref = (StateRef) remembered;
        // setValue runs on every call, including the one that created the state, so it always
        // holds the value from the latest pass.
        ref.setValue(value);
        return ref;
    }

    /**
     * Rethrows any throwable, checked or not, without wrapping; the return type lets callers write
     * "throw sneakyThrow(t)" although the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** A scaffold around an action (renderer stand-in: shows nothing). */
    public static void ScaffoldLayout(ActionCallbacks onAction, Theme modifier, Composer composer, int changed) {
    }

    /** The arrangement the content lambdas give their rows and columns: centred. */
    public static final Object fadeSpec = Arrangements.center;
    /**
     * The same object as fadeSpec.
     */
    public static final Object scaleSpec = fadeSpec;
}
