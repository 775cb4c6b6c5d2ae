/*
 * Bundles unrelated roles into one class, and the integer kind fixed at construction picks the
 * behavior where roles share a method: message marshaling, value transforms and toString.
 * Marshaling takes two passes. getSerializedSize computes sizes, reserves size slots and keeps
 * copied bytes in the MarshalContext, and writeTo must then visit the same values in the same
 * order to read them back through nextSize and getData. Most type-system methods forward to
 * TypeSystemOps, passing this as context where that call takes one. The companion holds the shared
 * instances, including valueCodec, which both passes use for array elements.
 */
package unnamed

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import androidx.compose.ui.text.TextLayoutResult
import java.time.Clock
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

// One class serving several roles; `kind` selects the behavior where the roles overlap.
class TypeResolver(val kind: Int) :
        FieldMarshaler,
        WindowBoundsCalculator,
        ComponentFactory,
        InstrumentBuilder,
        WordBoundaryProvider,
        RecorderFactory,
        ResultFunction,
        Describable,
        TypeCheckerContext,
        TypeSystemContext,
        TypeSystemInferenceContext,
        TypeSystemCommonContext {
    override fun possibleIntegerTypes(type: SimpleTypeRef): Collection<*> = TypeSystemOps.possibleIntegerTypes(this, type)
    override fun isSingleClassifierType(type: SimpleTypeRef): Boolean = TypeSystemOps.isSingleClassifierType(type)
    override fun captureStatus(captured: CapturedTypeRef): CaptureStatusKind = TypeSystemOps.captureStatus(captured)
    override fun original(type: DefinitelyNotNullRef): SimpleTypeImpl = type.original
    /**
     * True only when the type is simple and also definitely-not-null; flexible or other types give
     * false.
     */
    override fun isDefinitelyNotNullType(type: TypeRef): Boolean {
        return TypeSystemOps.asSimpleType(type)?.let { TypeSystemOps.asDefinitelyNotNullType(it) } != null
    }
    override fun validateSimpleType(type: SimpleTypeRef) = TypeSystemOps.validateSimpleType(type)
    override fun substitutionSupertypePolicy(type: SimpleTypeRef): SupertypesPolicy = TypeSystemOps.substitutionSupertypePolicy(this, type)

    /**
     * Kind 1 sizes a ValueRecord as a single field chosen by its type, and every other kind treats
     * the message as a bare Double field. Each result is the tag size plus the payload length.
     */
    override fun getSerializedSize(message: Any, context: MarshalContext): Int =
            when (kind) {
                1 -> {
                    message as ValueRecord
                    var f = 0
                    when (message.type) {
                        ValueType.STRING -> {
                            val v = message.value as String
                            f = MarshalerSizes.sizeString(ValueFields.STRING_VALUE, v, context)
                        }
                        ValueType.BOOLEAN -> {
                            val v = message.value as Boolean
                            // A bool takes one payload byte after its tag.
                            f = ValueFields.BOOL_VALUE.tagSize + 1
                        }
                        ValueType.LONG -> {
                            val v = message.value as Long
                            // An int64 is variable-length, so its size depends on the value.
                            f = ValueFields.INT_VALUE.tagSize + ProtoSizes.int64Size(v)
                        }
                        ValueType.DOUBLE -> {
                            val v = message.value as Double
                            // A double has a fixed width: the tag plus 8 bytes, whatever the
                            // value.
                            f = ValueFields.DOUBLE_VALUE.tagSize + 8
                        }
                        ValueType.ARRAY -> {
                            val v = message.value as List<*>
                            // Reserve a slot so the nested size can be reused when writing.
                            val p = context.reserveSizeSlot()
                            // Element sizes come from valueCodec, which is this same kind-1 sizing
                            // applied to each element.
                            val size =
                                    MarshalerSizes.sizeRepeatedMessage(
                                            ArrayValueFields.VALUES,
                                            v,
                                            valueCodec,
                                            context
                                    )
                            // Length-delimited: the tag, then the length as a uint32, then the
                            // nested bytes. E.g. 10 nested bytes cost tagSize + uint32Size(10) +
                            // 10.
                            f = ValueFields.ARRAY_VALUE.tagSize + ProtoSizes.uint32Size(size) + size
                            // Fills the slot reserved before the nested sizes were computed, so
                            // the slot order matches the order in which writeTo later reads sizes
                            // with nextSize.
                            context.sizes[p] = size
                        }
                        ValueType.KEY_VALUE_LIST -> {
                            val v = message.value as List<*>
                            // Follows the same reserve-then-fill pattern as ARRAY, with entries
                            // sized by SharedMarshalers.KEY_VALUE.
                            val p = context.reserveSizeSlot()
                            val size =
                                    MarshalerSizes.sizeRepeatedMessage(
                                            KeyValueListFields.VALUES,
                                            v,
                                            SharedMarshalers.KEY_VALUE,
                                            context
                                    )
                            f = ValueFields.KVLIST_VALUE.tagSize + ProtoSizes.uint32Size(size) + size
                            context.sizes[p] = size
                        }
                        ValueType.BYTES -> {
                            val v = message.value as ByteBuffer
                            val remaining = v.remaining()
                            val bytes = ByteArray(remaining)
                            // Copying moves the buffer's position to its limit, so the bytes
                            // cannot be read from the buffer a second time; the copy is kept in
                            // the context for writeTo.
                            v.get(bytes)
                            context.addData(bytes)
                            // E.g. 5 remaining bytes give tagSize + uint32Size(5) + 5.
                            f = ValueFields.BYTES_VALUE.tagSize + ProtoSizes.uint32Size(remaining) + remaining
                        }
                        else -> {
                            Preconditions.illegalArgument("Unsupported value type.")
                        }
                    }
                    f
                }
                else -> {
                    // Kinds other than 1 expect a Double and size it the same way as the DOUBLE
                    // case.
                    val v = message as Double
                    ValueFields.DOUBLE_VALUE.tagSize + 8
                }
            }

    override fun withNullability(type: SimpleTypeRef, nullable: Boolean): SimpleTypeImpl = TypeSystemOps.withNullability(type, nullable)
    override fun argumentVariance(argument: TypeArgumentRef): VarianceKind = TypeSystemOps.varianceOf(argument)

    override fun create(container: DependencyContainer): Any {
        val dependency = container.get(QualifiedKey(ExecutorQualifier::class.java, Executor::class.java))
        return ExecutorWrapper(dependency as Executor)
    }

    override fun getTypeParameterClassifier(variable: TypeVariableConstructorRef): TypeParameterRef? = null
    override fun isClassType(type: SimpleTypeRef): Boolean = TypeSystemOps.isClassConstructor(TypeSystemOps.typeConstructor(type))
    override fun makeNotNull(type: TypeRef): UnwrappedTypeRef = TypeSystemOps.makeNotNull(type)
    override fun argumentType(argument: TypeArgumentRef): UnwrappedTypeRef = TypeSystemOps.argumentType(argument)

    /**
     * Must run after getSerializedSize on the same context. The ARRAY, KEY_VALUE_LIST and BYTES
     * branches read what that pass stored, so skipping it or writing in a different order pairs
     * values with the wrong sizes or bytes.
     */
    override fun writeTo(output: Serializer, message: Any, context: MarshalContext) {
        when (kind) {
            1 -> {
                message as ValueRecord
                when (message.type) {
                    ValueType.STRING -> {
                        val v = message.value as String
                        output.serializeString(ValueFields.STRING_VALUE, v, context)
                    }
                    ValueType.BOOLEAN -> {
                        val v = message.value as Boolean
                        output.serializeBool(ValueFields.BOOL_VALUE, v)
                    }
                    ValueType.LONG -> {
                        val v = message.value as Long
                        output.serializeInt64(ValueFields.INT_VALUE, v)
                    }
                    ValueType.DOUBLE -> {
                        val v = message.value as Double
                        output.serializeDouble(ValueFields.DOUBLE_VALUE, v)
                    }
                    ValueType.ARRAY -> {
                        val v = message.value as List<*>
                        // nextSize yields the nested length stored during sizing, and it is
                        // written ahead of the nested fields.
                        output.writeStartMessage(ValueFields.ARRAY_VALUE, context.nextSize())
                        output.serializeRepeatedMessage(ArrayValueFields.VALUES, v, valueCodec, context)
                        output.writeEndMessage()
                    }
                    ValueType.KEY_VALUE_LIST -> {
                        val v = message.value as List<*>
                        output.writeStartMessage(ValueFields.KVLIST_VALUE, context.nextSize())
                        output.serializeRepeatedMessage(KeyValueListFields.VALUES, v, SharedMarshalers.KEY_VALUE, context)
                        output.writeEndMessage()
                    }
                    ValueType.BYTES -> {
                        val v = message.value as ByteBuffer
                        // The bytes were copied out while computing the size.
                        val bytes = context.getData(ByteArray::class.java) as ByteArray
                        // The ByteBuffer itself is not read here, since sizing already moved its
                        // position to the limit.
                        output.serializeBytes(ValueFields.BYTES_VALUE, bytes)
                    }
                    else -> {
                        Preconditions.illegalArgument("Unsupported value type.")
                    }
                }
            }
            else -> {
                // Other kinds write the message as one Double field, matching the size computed
                // for them.
                val value = message as Double
                output.serializeDouble(ValueFields.DOUBLE_VALUE, value)
            }
        }
    }

    override fun parametersCount(constructor: TypeConstructorRef): Int = TypeSystemOps.parametersCount(constructor)
    override fun hasRecursiveBounds(parameter: TypeParameterRef, constructor: TypeConstructorRef): Boolean = TypeSystemOps.hasRecursiveBounds(parameter, constructor)
    override fun upperBoundIfFlexible(type: TypeRef): SimpleTypeImpl {
        // A flexible type yields its upper bound. Otherwise the type must be simple, or the !!
        // throws NullPointerException.
        return TypeSystemOps.asFlexibleType(type)?.let { TypeSystemOps.upperBound(it) } ?: TypeSystemOps.asSimpleType(type)!!
    }
    override fun typeConstructor(type: SimpleTypeRef): ConcreteTypeConstructor = TypeSystemOps.typeConstructor(type)
    override fun isCapturedType(type: SimpleTypeRef): Boolean {
        return TypeSystemOps.asSimpleType(type)?.let { TypeSystemOps.asCapturedType(this, it) } != null
    }
    override fun asCapturedType(type: SimpleTypeRef): CapturedTypeRef? = TypeSystemOps.asCapturedType(this, type)
    /**
     * Nothing? does not count: the constructor must be Nothing and the type must not be nullable.
     */
    override fun isNothing(type: SimpleTypeRef): Boolean = TypeSystemOps.isNothingConstructor(typeConstructorOfType(type)) && !TypeSystemOps.isNullableType(type)
    /**
     * A one-element list returns that element unchanged. An empty list reports an illegal state
     * and yields null.
     */
    override fun intersectTypes(list: ArrayList<*>): UnwrappedTypeRef? {
        return when (list.size) {
            1 -> list[0] as UnwrappedTypeRef
            0 -> {
                Preconditions.illegalState("Expected some types")
                null
            }
            else -> {
                // Error types are found here but reported only after the mapping below, so an
                // element that is neither simple nor flexible still ends in null first.
                val checkTypes = list.any { MiscUtils.isErrorType(it as UnwrappedTypeRef) }

                var sigTypes = false

                val newList =
                        list.map {
                            when (it) {
                                is SimpleTypeImpl -> it
                                is FlexibleTypeRef -> {
                                    sigTypes = true
                                    it.lowerBound
                                }
                                else -> {
                                    Failures.noWhenBranchMatched()
                                    // map is inline, so this return leaves intersectTypes itself
                                    // with null.
                                    return null
                                }
                            }
                        }

                if (checkTypes) {
                    // Any error type in the input turns the whole intersection into one error type
                    // that names the list.
                    return ErrorTypes.createErrorType(ErrorKind.INTERSECTION_OF_ERROR_TYPES, list.toString())
                }

                val tableEditor = TypeIntersection.INSTANCE
                // With no flexible inputs, the plain intersection of the simple types is the
                // result.
                if (!sigTypes) {
                    tableEditor.intersect(newList)
                } else {
                    val signatureSupertypes =
                            list.map {
                                FlexibleTypes.upperIfFlexible(it as UnwrappedTypeRef)
                            }
                    // With any flexible input the result is flexible: its lower bound intersects
                    // the lower bounds and its upper bound intersects the upper bounds. E.g. [A,
                    // (B..B?)] gives (A & B .. A & B?).
                    TypeFactory.flexibleType(tableEditor.intersect(newList), tableEditor.intersect(signatureSupertypes))
                }
            }
        }
    }

    override fun asDynamicType(type: TypeRef): DynamicTypeRef = TypeSystemOps.asDynamicType(type)
    override fun getParameter(constructor: TypeConstructorRef, index: Int): TypeParameterRef = TypeSystemOps.getParameter(constructor, index)
    /**
     * Returns a new DefaultRecorder on each call; index is not used.
     */
    override fun newRecorder(index: Int): Recorder = DefaultRecorder()
    override fun areEqualTypeConstructors(constructor: TypeConstructorRef, other: TypeConstructorRef): Boolean = TypeSystemOps.areEqualTypeConstructors(constructor, other)
    /**
     * Ignores the URL and returns this so chained builder calls keep working; build then returns
     * the shared requestNotificationPermission instrument.
     */
    override fun setSchemaUrl(value: String): InstrumentBuilder = this
    override fun identicalArguments(type: SimpleTypeRef, other: SimpleTypeRef): Boolean = TypeSystemOps.identicalArguments(type, other)
    override fun build(): Instrument = requestNotificationPermission
    override fun captureFromArguments(type: SimpleTypeRef, status: CaptureStatusKind): SimpleTypeImpl = TypeSystemOps.captureFromArguments(type, status)
    override fun isStubType(type: TypeRef): Boolean = type is StubTypeRef
    override fun setInstrumentationVersion(value: String): InstrumentBuilder = this
    override fun isMarkedNullable(type: SimpleTypeRef): Boolean = TypeSystemOps.isMarkedNullable(type)
    override fun argumentsCount(type: TypeRef): Int = TypeSystemOps.argumentsCount(type)
    /**
     * Bounds-checked access: an index below 0, or at or past the argument count, gives null
     * instead of calling getArgument.
     */
    override fun getArgumentOrNull(type: SimpleTypeRef, index: Int): TypeArgumentRef? =
            if (0 <= index && index < TypeSystemOps.argumentsCount(type)) TypeSystemOps.getArgument(type, index) else null
    override fun isNewCapturedType(captured: CapturedTypeRef): Boolean = captured is NewCapturedTypeRef
    /**
     * Requires layoutResult to be a TextLayoutResult. Finds the word start and end around offset
     * in its plain text and packs both into one Long.
     */
    override fun getWordRange(holder: TextLayoutHolder, offset: Int): Long {
        val text = (holder.layoutResult as TextLayoutResult).layoutInput.annotatedText.plainText
        return CommonFunctions.packRange(MiscUtils.wordStart(text, offset), MiscUtils.wordEnd(text, offset))
    }
    override fun argumentListSize(arguments: TypeArgumentListRef): Int {
        // A simple type counts its own arguments and an ArgumentList gives its size. Anything else
        // reports the unknown kind and, if that call returns, yields 0.
        return when (arguments) {
            is SimpleTypeRef -> TypeSystemOps.argumentsCount(arguments)
            is ArgumentList -> arguments.size
            else -> {
                Failures.failWithDetails(
                        StringBuilder("unknown type argument list type: ").append(arguments),
                        ", ",
                        arguments::class
                )
                0
            }
        }
    }
    override fun isStarProjection(argument: TypeArgumentRef): Boolean = TypeSystemOps.isStarProjection(argument)
    override fun asArgumentList(type: SimpleTypeRef): TypeArgumentListRef = TypeSystemOps.asArgumentList(type)
    override fun asFlexibleType(type: TypeRef): FlexibleTypeRef? = TypeSystemOps.asFlexibleType(type)
    override fun inspectFlexibleType(type: TypeRef) {
        TypeSystemOps.asFlexibleType(type)
    }
    override fun typeConstructorOfType(type: TypeRef): ConcreteTypeConstructor {
        // Uses the type itself when it is simple and the lower bound of a flexible type otherwise;
        // lowerBoundIfFlexible throws if it is neither.
        return TypeSystemOps.typeConstructor(TypeSystemOps.asSimpleType(type) ?: lowerBoundIfFlexible(type))
    }
    override fun isIntersectionConstructor(constructor: TypeConstructorRef): Boolean = TypeSystemOps.isIntersectionConstructor(constructor)
    override fun isClassTypeConstructor(constructor: TypeConstructorRef): Boolean = TypeSystemOps.isClassConstructor(constructor)
    override fun validateTypeArguments(type: SimpleTypeRef) = TypeSystemOps.validateTypeArguments(type)

    fun makeNullable(type: TypeRef): TypeRef {
        // Only simple types are made nullable; any other type comes back unchanged.
        return TypeSystemOps.asSimpleType(type)?.let { TypeSystemOps.withNullability(it, true) } ?: type
    }

    override fun capturedTypeConstructor(captured: CapturedTypeRef): NewCapturedConstructorRef = TypeSystemOps.capturedTypeConstructor(captured)
    override fun isDenotable(constructor: TypeConstructorRef): Boolean = TypeSystemOps.isDenotable(constructor)
    override fun parameterVariance(parameter: TypeParameterRef): VarianceKind {
        val variance = parameter.projectionVariance()
        return MiscUtils.toVarianceKind(variance)
    }
    override fun isOldCapturedType(captured: CapturedTypeRef): Boolean = TypeSystemOps.isOldCapturedType(captured)
    /**
     * Builds a rect at the origin spanning the display's real size in pixels, e.g. a real size of
     * 1080 x 2400 gives Rect(0, 0, 1080, 2400).
     */
    override fun computeMaximumBounds(activity: Activity): Rect {
        val display = activity.windowManager.defaultDisplay
        val displaySize = Point()
        display.getRealSize(displaySize)

        return Rect().run {
            // getRealSize is used only when both dimensions are non-zero.
            if (displaySize.x != 0 && displaySize.y != 0) {
                right = displaySize.x
                bottom = displaySize.y
                return@run this
            }

            // Fall back to the display's reported rectangle when the real size is unknown.
            display.getRectSize(this)
            return@run this
        }
    }
    override fun isNothingConstructor(constructor: TypeConstructorRef): Boolean = TypeSystemOps.isNothingConstructor(constructor)
    override fun isAnyType(type: SimpleTypeRef): Boolean = TypeSystemOps.isAnyConstructor(TypeSystemOps.typeConstructor(type))
    override fun asSimpleType(type: TypeRef): SimpleTypeImpl? = TypeSystemOps.asSimpleType(type)
    override fun argumentAt(arguments: TypeArgumentListRef, index: Int): TypeArgumentRef? {
        // Dispatches the same way as argumentListSize. The ArgumentList branch casts the element
        // to TypeArgumentRef, and the unknown branch yields null.
        return when (arguments) {
            is SimpleTypeRef -> TypeSystemOps.getArgument(arguments, index)
            is ArgumentList -> arguments[index] as TypeArgumentRef
            else -> {
                Failures.failWithDetails(
                        StringBuilder("unknown type argument list type: ").append(arguments),
                        ", ",
                        arguments::class
                )
                null
            }
        }
    }
    override fun projection(constructor: CapturedTypeConstructorRef): TypeArgumentRef = TypeSystemOps.projection(constructor)
    override fun isCommonFinalClassConstructor(constructor: TypeConstructorRef): Boolean = TypeSystemOps.isCommonFinalClassConstructor(constructor)
    /**
     * Kind 3 closes the ValueSource and returns Unit. Every other kind reads its current value as
     * a Double without closing it.
     */
    override fun transform(value: Any): Any =
            when (kind) {
                3 -> {
                    value as ValueSource
                    value.close()
                    Unit
                }
                else -> {
                    value as ValueSource
                    value.currentValue().toDouble()
                }
            }
    override fun originalIfDefinitelyNotNull(type: SimpleTypeRef): SimpleTypeRef =
            TypeSystemOps.asDefinitelyNotNullType(type)?.let { it.original } ?: type
    override fun isAnyConstructor(constructor: TypeConstructorRef): Boolean = TypeSystemOps.isAnyConstructor(constructor)
    override fun getArgument(type: TypeRef, index: Int): TypeArgumentRef = TypeSystemOps.getArgument(type, index)
    /**
     * True when the bounds disagree on marked nullability, as in (T..T?). For a simple type both
     * bounds are the type itself, so the answer is false.
     */
    override fun hasFlexibleNullability(type: UnwrappedTypeRef): Boolean =
            TypeSystemOps.isMarkedNullable(lowerBoundIfFlexible(type)) != TypeSystemOps.isMarkedNullable(upperBoundIfFlexible(type))

    suspend fun askNotificationPermission() {
        // Every Throwable is caught, wrapped in an Exception and passed to ErrorReporter, so
        // failures in the lookup or the request never reach the caller.
        try {
            val notifications = (ServiceRegistry.lazyInstance.value as NotificationHost).notifications
            notifications.requestPermission(true)
        } catch (e: Throwable) {
            ErrorReporter.report(Exception(e))
        }
    }

    /**
     * Only kinds 19 and 22 have fixed names; other kinds use the default object string.
     */
    override fun toString(): String {
        return when (kind) {
            19 -> "SystemClock{}"
            22 -> "NoDeclaredBrand"
            else -> super.toString()
        }
    }

    override fun upperBound(type: FlexibleTypeRef): SimpleTypeImpl = TypeSystemOps.upperBound(type)
    override fun recordConstructor(type: SimpleTypeRef, constructor: TypeConstructorRef) = Unit
    override fun lowerBoundIfFlexible(type: TypeRef): SimpleTypeImpl {
        // Mirrors upperBoundIfFlexible: a flexible type gives its lower bound, a simple type gives
        // itself, and anything else throws from the !!.
        return TypeSystemOps.asFlexibleType(type)?.let { TypeSystemOps.lowerBound(it) } ?: TypeSystemOps.asSimpleType(type)!!
    }
    override fun createFlexibleType(type: SimpleTypeRef, other: SimpleTypeRef): UnwrappedTypeRef = TypeSystemOps.createFlexibleType(this, type, other)
    override fun lowerType(captured: CapturedTypeRef): UnwrappedTypeRef = TypeSystemOps.lowerType(captured)
    override fun refineType(type: TypeRef): TypeRef = TypeSystemOps.refineType(this, type)
    override fun supertypes(constructor: TypeConstructorRef): Collection<*> = TypeSystemOps.supertypes(constructor)
    override fun asDefinitelyNotNullType(type: SimpleTypeRef): DefinitelyNotNullRef? = TypeSystemOps.asDefinitelyNotNullType(type)
    override fun isIntegerLiteralConstructor(constructor: TypeConstructorRef): Boolean = TypeSystemOps.isIntegerLiteralConstructor(constructor)
    override fun lowerBound(type: FlexibleTypeRef): SimpleTypeImpl = TypeSystemOps.lowerBound(type)

    companion object {
        // The ValueRecord marshaler. The ARRAY branch sizes and writes each element through it, so
        // it must stay kind 1.
        @JvmField val valueCodec = TypeResolver(1)

        @JvmField val secondCodec = TypeResolver(2)

        @JvmField val thirdCodec = TypeResolver(3)

        @JvmField val systemClock = SharedClock(1)

        @JvmField val fixedClock = SharedClock(2)

        // The same shared instance is returned by every build() call.
        @JvmField val requestNotificationPermission = DefaultInstrument()

        @JvmField val sixthCodec = TypeResolver(6)

        @JvmField val seventhCodec = TypeResolver(7)

        @JvmField val eighthCodec = TypeResolver(8)

        @JvmField val ninthCodec = TypeResolver(9)

        @JvmField val tenthCodec = TypeResolver(10)

        @JvmField val eleventhCodec = TypeResolver(11)

        @JvmField val twelfthCodec = TypeResolver(12)

        @JvmField val thirteenthCodec = TypeResolver(13)

        @JvmField val fourteenthCodec = TypeResolver(14)

        @JvmField val fifteenthCodec = TypeResolver(15)

        @JvmField val sixteenthCodec = TypeResolver(16)

        @JvmField val seventeenthCodec = TypeResolver(17)

        @JvmField val eighteenthCodec = TypeResolver(18)

        // Kind 19, whose toString reports SystemClock{}.
        @JvmField val nanoClock = TypeResolver(19)

        @JvmField val twentiethCodec = TypeResolver(20)

        @JvmField val noopHandler = NoopHandler()

        // Kind 22, whose toString reports NoDeclaredBrand.
        @JvmField val noDeclaredBrand = TypeResolver(22)

        @JvmField val twentyThirdCodec = TypeResolver(23)

        @JvmField val twentyFourthCodec = TypeResolver(24)

        @JvmField val twentyFifthCodec = TypeResolver(25)

        @JvmField val twentySixthCodec = TypeResolver(26)

        @JvmField val twentySeventhCodec = TypeResolver(27)

        @JvmField val twentyEighthCodec = TypeResolver(28)

        @JvmField val twentyNinthCodec = TypeResolver(29)

        @JvmStatic
        fun nowNanos(policy: Boolean): Long =
                if (policy) {
                    val now = Clock.systemUTC().instant()
                    // The seconds are converted first and the nano-of-second added after, since
                    // Instant keeps time in those two fields.
                    TimeUnit.SECONDS.toNanos(now.getEpochSecond()) + now.nano
                } else TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis())
    }
}
