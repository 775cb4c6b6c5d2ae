/*
 * Gathers unrelated top-level helpers: hashing and hex encoding, stream and file reading, Android
 * device and resource queries, ad request setup, and several Compose screens written directly
 * against the composer API. Each composable opens a restart group and folds the caller's changed
 * bits with its own equality checks into a dirty mask. It then either emits layout nodes or skips,
 * and finally hands the restart scope an object holding its arguments so it can be called again
 * alone. Node emission always runs beginNode, insert or reuse, the measure policy, locals, key
 * hash and modifier setters, then children, then endGroup(true). The non-UI helpers stand alone
 * and can be called in any order.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Debug
import android.util.Log
import android.util.TypedValue
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSchemeDataSource
import androidx.media3.datasource.DataSpec
import com.google.ads.interactivemedia.v3.impl.AdsRequestImpl
import com.google.ads.interactivemedia.v3.impl.AdsRequestImpl.AutoPlayState
import com.google.ads.interactivemedia.v3.impl.AdsRequestImpl.ContinuousPlayState
import com.google.ads.interactivemedia.v3.impl.AdsRequestImpl.MutePlayState
import com.google.ads.interactivemedia.v3.internal.zzpl
import com.sollevel.mexicotv.R
import kotlinx.serialization.SerializationException
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.Proxy
import java.math.RoundingMode
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Scanner
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.TypeIntrinsics
import kotlin.reflect.KClass

/**
 * Lookup table for toHex: index n holds the lowercase hex digit for the nibble value n, 0 through
 * 15.
 */
@JvmField
val HEX_DIGITS: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * Holds the same sixteen characters as HEX_DIGITS; toHex reads only HEX_DIGITS.
 */
@JvmField
val LOWER_HEX_DIGITS: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

@JvmField
val keyedLambda: KeyedLambda = KeyedLambda(1650855259, LambdaContent(7), false)

@JvmField
val sharedFactory: SharedFactory = SharedFactory(1)

@JvmField
val sharedProvider: SharedProvider = SharedProvider(0)

@JvmField
val clientTelemetryFeature: ApiFeature = ApiFeature("CLIENT_TELEMETRY")

/**
 * One-element array holding the same ApiFeature instance as clientTelemetryFeature.
 */
@JvmField
val clientTelemetryFeatures: Array<ApiFeature> = arrayOf(clientTelemetryFeature)

@JvmField
val sharedHandler: SharedHandler = SharedHandler(7)

@JvmField
val sharedCallback: SharedCallback = SharedCallback(13)

/**
 * Interpolates each part of a text shadow by the same fraction: the color, the blur radius, and
 * the offset. The offset Long packs the x float's raw bits in its high 32 bits and the y float's
 * raw bits in its low 32 bits.
 */
fun lerpValues(start: TextShadow, stop: TextShadow, fraction: Float): TextShadow {
    val color = UiFunctions.lerpColor(fraction, start.color, stop.color)
    // Unpacks x by shifting the high word down and reinterpreting its bits as a Float, so the
    // offset is never converted numerically.
    val shader = UiSupport.lerp(
        Float.fromBits((start.offset shr 32).toInt()),
        Float.fromBits((stop.offset shr 32).toInt()),
        fraction,
    )
    // Repacks the result with x in the high word. The y bits are masked with 0xFFFFFFFF so that a
    // negative Int from toRawBits cannot sign-extend over x. For example, y = -1.0f has raw bits
    // 0xBF800000, which as a Long would fill the top half with ones without the mask.
    val center = (shader.toRawBits().toLong() shl 32) or (
        UiSupport.lerp(
            Float.fromBits((start.offset and 0xFFFFFFFFL).toInt()),
            Float.fromBits((stop.offset and 0xFFFFFFFFL).toInt()),
            fraction,
        ).toRawBits().toLong() and 0xFFFFFFFFL
    )
    return TextShadow(UiSupport.lerp(start.blurRadius, stop.blurRadius, fraction), color, center)
}

/**
 * Appends a CallbackElement after whatever elements theme already holds and returns the combined
 * chain.
 */
fun withCallback(theme: Theme, callback: ResultCallback): Theme =
    theme.then(CallbackElement(callback))

// Bit 4 of flags turns on case adjustment of the remaining part, bit 8 drops the replacement prefix.
fun resolveRelative(name: IdentifierName, prefix: String, relPath: String?, flags: Int): IdentifierName? {
    // Returns a new identifier derived from what follows prefix. It returns null when name is
    // special, does not start with prefix, equals prefix, or leads to an invalid identifier.
    val adjustCase = (flags and 4) != 0
    var replacement = relPath
    // With bit 8 set, the relPath replacement is never used, so the case rules below decide the
    // result instead.
    if ((flags and 8) != 0) {
        replacement = null
    }
    if (!name.special) {
        val path = name.asText()
        // The prefix match is case-sensitive. A name exactly equal to the prefix has nothing left
        // to work with, so it yields null.
        if (path.startsWith(prefix, false) && path.length != prefix.length) {
            val next = path[prefix.length]
            // Rejects names whose next character is a lowercase ASCII letter ('{' follows 'z').
            // With prefix "get", the name "getName" continues, but "getter" returns null.
            if ('a' > next || next >= '{') {
                if (replacement != null) {
                    // For example, prefix "get", relPath "set" and name "getName" give "setName";
                    // the case of the remainder is kept as it is.
                    return IdentifierName.identifier(replacement + path.removePrefix(prefix))
                }
                // With no replacement and no case adjustment, the original name object comes back
                // unchanged.
                if (!adjustCase) {
                    return name
                }
                var suffix = path.removePrefix(prefix)
                if (suffix.isNotEmpty() && CommonHelpers.isUpperAsciiAt(0, suffix)) {
                    // A run of two or more capitals at the start is treated as an acronym.
                    if (suffix.length != 1 && CommonHelpers.isUpperAsciiAt(1, suffix)) {
                        // Index of the first character that is not upper case. It cannot be 0,
                        // because index 0 was just checked.
                        val firstLower = (0..suffix.length - 1).firstOrNull { !CommonHelpers.isUpperAsciiAt(it, suffix) }
                        if (firstLower != null) {
                            // Keeps the last capital of the run as the start of the next word.
                            // "URLValue" has its first lowercase letter at 4, so cut is 3, giving
                            // "url" + "Value" = "urlValue".
                            val cut = firstLower - 1
                            suffix = CommonHelpers.toLowerCaseAscii(suffix.substring(0, cut)) + suffix.substring(cut)
                        } else {
                            // A remainder made only of capitals, such as "URL", is lowered whole
                            // to "url".
                            suffix = CommonHelpers.toLowerCaseAscii(suffix)
                        }
                    } else if (suffix.isNotEmpty()) {
                        val first = suffix[0]
                        // Reached for a one-letter remainder or when the second letter is not a
                        // capital. Only A to Z ('[' follows 'Z') is lowered, so "Name" becomes
                        // "name" and "X" becomes "x".
                        if ('A' <= first && first < '[') {
                            suffix = Character.toLowerCase(first).toString() + suffix.substring(1)
                        }
                    }
                }
                // The adjusted remainder must still be a valid identifier. Otherwise, and after
                // every failed check above, control falls through to null.
                if (IdentifierName.isValidIdentifier(suffix)) return IdentifierName.identifier(suffix)
            }
        }
    }
    return null
}

@Suppress("UNCHECKED_CAST")
fun createViewModel(
    modelClass: KClassRef,
    store: ViewModelStore,
    extras: CreationExtras,
    factory: ViewModelProvider.Factory,
): ViewModel? {
    // Wraps factory in FactoryAdapter so the provider builds the model through it, scoped to store
    // and using extras.
    val provider = ViewModelProvider(store, FactoryAdapter(modelClass, factory), extras)
    modelClass.qualifiedName()
    // The key follows the format ViewModelProvider uses for its own default key, a fixed prefix
    // plus the class's qualified name.
    val key = modelClass.qualifiedName()
    if (key != null) {
        // The provider returns the model already held under this key in store, or creates one
        // through the adapter.
        return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + key, (modelClass.kotlinClass as KClass<ViewModel>).java)
    }
    // Local and anonymous classes have no qualified name and so get no key. failArgument is
    // reached, and the function returns null if that call comes back.
    Checks.failArgument("Local and anonymous classes can not be ViewModels")
    return null
}

/**
 * Returns the SHA-1 digest of input's UTF-8 bytes as 40 lowercase hex characters.
 */
fun sha1Hex(input: String): String {
    val bytes = input.toByteArray()
    val digest = try {
        MessageDigest.getInstance("SHA-1")
    } catch (e: NoSuchAlgorithmException) {
        // A platform without SHA-1 is logged under the FirebaseCrashlytics tag, and an empty
        // string is returned instead of an exception.
        Log.e("FirebaseCrashlytics", "Could not create hashing algorithm: SHA-1, returning empty string.", e)
        return ""
    }
    digest.update(bytes)
    return toHex(digest.digest())
}

/**
 * Reads the whole stream as one string: the \\A delimiter matches only at the start of input, so
 * the first token spans everything. An empty stream yields "". Closing the scanner through use
 * also closes inputStream.
 */
fun readStreamFully(inputStream: FileInputStream): String =
    Scanner(inputStream).useDelimiter("\\A").use { scanner ->
        if (scanner.hasNext()) scanner.next() else ""
    }

/**
 * Reads the Resources instance from the composition local and looks up resId. The cast requires
 * composer to be a ComposerEngine.
 */
fun resourceString(composer: ComposerHandle, resId: Int): String =
    ((composer as ComposerEngine).readLocal(PlatformLocals.localResources) as Resources).getString(resId)

/**
 * Always throws SerializationException. A non-null subclassName produces a multi-line message
 * naming the subclass and what registering it needs; null means the class discriminator itself was
 * missing.
 */
fun throwSubclassNotFound(baseClass: KClassRef, subclassName: String?) {
    val where = "in the polymorphic scope of '${baseClass.simpleName()}'"
    val message = subclassName?.let {
        buildString {
            append("Serializer for subclass '")
            append(it)
            append("' is not found ")
            append(where)
            appendLine(".")
            appendLine("Check if class with serial name '$it' exists and serializer is registered in a corresponding SerializersModule.")
            append("To be registered automatically, class '")
            append(it)
            append("' has to be '@Serializable', and the base class '")
            append(baseClass.simpleName())
            append("' has to be sealed and '@Serializable'.")
        }.toString()
    } ?: "Class discriminator was missing and no default serializers were registered $where."
    throw SerializationException(message)
}

/**
 * Scales the span from startUs to timeUs by 1,000,000 over divisor, rounding down, and adds the
 * result to base. With divisor 1000, base 10 and a span of 3, the result is 10 + 3 * 1,000,000 /
 * 1000 = 3010.
 */
fun addScaledDuration(divisor: Int, base: Long, timeUs: Long, startUs: Long): Long =
    base + Util.scaleLargeValue(timeUs - startUs, 1_000_000L, divisor.toLong(), RoundingMode.DOWN)

// Runs the block in the given context without dispatching, restoring the thread context afterwards.
@Suppress("UNCHECKED_CAST")
suspend fun withLockSuspend(context: ExecutionContext, value: Any?, threadState: Any?, block: BiCallback): Any? =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        val previous = CommonHelpers.updateThreadContext(context, threadState)
        val result: Any?
        try {
            // The block is started with frame rather than with the raw continuation, so any
            // resumption passes through the ContextContinuation wrapper built from context.
            val frame = ContextContinuation(context, continuation)
            // There are two call paths. Blocks that FunctionChecks does not treat as directly
            // invocable are started as suspend lambdas with value as receiver. The others are
            // checked to take two arguments and are invoked with value and frame.
            if (!FunctionChecks.isDirectInvocable(block)) {
                result = (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(value, frame)
            } else {
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)
                result = block.invoke(value, frame)
            }
        } finally {
            // Restoring in finally puts the previous thread context back whether the block
            // returns, throws or suspends. If it suspends, result is the suspension marker and the
            // coroutine continues later through frame.
            CommonHelpers.restoreThreadContext(context, previous)
        }
        result
    }

/**
 * Draws a full-width button, 56 high, inside a top-centred box. The box is padded at the top by
 * the theme's large spacing, and the button's content comes from ButtonContents.defaultContent.
 */
fun primaryButton(onClick: ActionCallbacks, modifier: Theme, composer: ComposerHandle, changed: Int) {
    val engine = composer as ComposerEngine
    engine.beginRestartGroup(711217028)
    // onClick owns bits 1 to 3 of the dirty mask: 4 when the instance differs from the last
    // composition, 2 when it is the same. Bits for modifier come only from changed.
    val dirty = (if (engine.instanceChanged(onClick)) 4 else 2) or changed
    // The second argument is false only when dirty masked with 0x13 equals 18: bit 0 clear and
    // both parameter slots holding the unchanged marker. For example, onClick unchanged (2) with
    // changed = 16 gives 18.
    if (engine.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
        val padded = Paddings.paddingEach(
            modifier, 0.0f, (engine.readLocal(SpacingLocals.localSpacing) as SpacingSet).large, 0.0f, 0.0f, 13,
        )
        val policy = BoxLayouts.measurePolicy(Alignments.topCenter, false)
        val hash = engine.compoundHash
        // Folds the 64-bit compound hash into an Int by xoring its halves; a hash of
        // 0x0000000100000002 gives 3.
        val keyHash = (hash xor (hash ushr 32)).toInt()
        val locals = engine.localsMap()
        val materialized = ModifierMaterializer.materialize(engine, padded)
        val factory = NodeSetters.constructor
        // A node is created only while the composer is inserting. Otherwise the node already at
        // this position is reused, and the setters below update it.
        engine.beginNode()
        if (engine.inserting) {
            engine.insertNode(factory)
        } else {
            engine.reuseNode()
        }
        NodeUpdater.update(engine, NodeSetters.setMeasurePolicy, policy)
        NodeUpdater.update(engine, NodeSetters.setLocalMap, locals)
        NodeUpdater.update(engine, NodeSetters.setCompositeKeyHash, keyHash)
        NodeUpdater.reconcile(engine, NodeSetters.applyKeyHash)
        NodeUpdater.update(engine, NodeSetters.setModifier, materialized)
        val colorsKey = ThemeLocals.localColors
        val colors = ButtonStyles.colors(
            ColorFunctions.contentColorOn((engine.readLocal(colorsKey) as AppColors).primary, engine),
            (engine.readLocal(colorsKey) as AppColors).primary,
            engine,
        )
        val shape = (engine.readLocal(ShapeLocals.localShapes) as ShapeSet).largeShape
        // The low bits of the last masks pass onClick's change state into the button's first
        // parameter slot.
        ComposeSupport.button(
            onClick, SizeModifiers.height(SizeModifiers.fillWidth(ModifierRoot.empty, 1.0f), 56.0f), false, shape, colors,
            null, null, null, ButtonContents.defaultContent, engine, (dirty and 0xe) or 0x30000030, 484,
        )
        // endGroup(true) closes the node opened by beginNode.
        engine.endGroup(true)
    } else {
        engine.skipGroup()
    }
    // When a restart scope exists, it receives a RestartLambda holding the same arguments, so this
    // function can be composed again on its own.
    val scope = engine.finishRestartGroup()
    if (scope != null) {
        scope.updateBlock = RestartLambda(onClick, modifier, changed, 3)
    }
}

/**
 * Returns a JobNode built with true and attached to a null parent.
 */
fun newDefaultHolder(): JobNode =
    JobNode(true).apply { attachParent(null) }

/**
 * Shows a full-width row with the theme's error background and row shape. A message takes the
 * remaining width, and a clickable retry label calls onRetry.
 */
fun epgErrorBanner(onRetry: ActionCallbacks, modifier: Theme, composer: ComposerHandle, changed: Int) {
    val engine = composer as ComposerEngine
    engine.beginRestartGroup(-1024498300)
    // Tracks onRetry by instance in bits 1 to 3 and modifier by equality in bits 4 to 6.
    val dirty = (if (engine.instanceChanged(onRetry)) 4 else 2) or changed or (if (engine.valueChanged(modifier)) 32 else 16)
    if (engine.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
        val vertical = Alignments.centerVertically
        val filled = SizeModifiers.fillWidth(modifier, 1.0f)
        val colorsKey = ThemeLocals.localColors
        val background = ModifierEffects.background(
            filled, (engine.readLocal(colorsKey) as AppColors).errorBackground, AppTheme.shapes(engine).rowShape,
        )
        val verticalPadding = AppTheme.dimens(engine).spacing
        val padded = PaddingModifiers.paddingSymmetric(background, AppTheme.dimens(engine).spacing, verticalPadding)
        val policy = RowLayouts.measurePolicy(Arrangements.start, vertical, engine, 48)
        val hash = engine.compoundHash
        val keyHash = (hash xor (hash ushr 32)).toInt()
        val locals = engine.localsMap()
        val materialized = ModifierMaterializer.materialize(engine, padded)
        val factory = NodeSetters.constructor
        engine.beginNode()
        if (engine.inserting) {
            engine.insertNode(factory)
        } else {
            engine.reuseNode()
        }
        NodeUpdater.update(engine, NodeSetters.setMeasurePolicy, policy)
        NodeUpdater.update(engine, NodeSetters.setLocalMap, locals)
        NodeUpdater.update(engine, NodeSetters.setCompositeKeyHash, keyHash)
        NodeUpdater.reconcile(engine, NodeSetters.applyKeyHash)
        NodeUpdater.update(engine, NodeSetters.setModifier, materialized)
        val message = resourceString(engine, R.string.epg_failed_to_load)
        val messageStyle = TextStyle.copyWith(
            AppTheme.typography(engine).bodyStyle, (engine.readLocal(colorsKey) as AppColors).errorText,
            0L, null, null, 0L, 0L, null, null, 16777214,
        )
        // WeightModifier(1.0f, true) lets the message fill all the width the retry label leaves
        // free.
        TextComposables.text(
            message, WeightModifier(1.0f, true), 0L, 0L, 0L, null, 0L, 0, false, 2, 0, messageStyle, engine, 0, 24576, 114684,
        )
        val retryLabel = resourceString(engine, R.string.try_again)
        val retryStyle = TextStyle.copyWith(
            AppTheme.typography(engine).labelStyle, (engine.readLocal(colorsKey) as AppColors).secondary,
            0L, null, null, 0L, 0L, null, null, 16777214,
        )
        val buttonColor = (engine.readLocal(colorsKey) as AppColors).primary
        val buttonShape = AppTheme.shapes(engine).buttonShape
        val buttonBackground = ModifierEffects.background(ModifierRoot.empty, buttonColor, buttonShape)
        val indication = Ripples.ripple(0.0f, 3, (engine.readLocal(colorsKey) as AppColors).secondary, false)
        // The interaction source comes from the stored slot when one exists. On first composition
        // the slot reads EMPTY, and createInteractionSource supplies one instead.
        val stored = engine.storedValue()
        TextComposables.text(
            retryLabel,
            PaddingModifiers.paddingSymmetric(
                UiFunctions.clickable(
                    buttonBackground,
                    (if (stored === ComposerSlots.EMPTY) ComposeInline.createInteractionSource(engine) else stored) as MutableInteractionSource,
                    indication,
                    false,
                    onRetry,
                    28,
                ),
                AppTheme.dimens(engine).spacingLarge,
                AppTheme.dimens(engine).spacing,
            ),
            0L, 0L, 0L, null, 0L, 0, false, 0, 0, retryStyle, engine, 0, 0, 131068,
        )
        engine.endGroup(true)
    } else {
        engine.skipGroup()
    }
    val scope = engine.finishRestartGroup()
    if (scope != null) {
        scope.updateBlock = RestartLambda(onRetry, modifier, changed, 2)
    }
}

/**
 * Lays out the channels column: a category bar, an optional EPG error banner, then either an
 * empty-state view or the channel grid with its scroll effects.
 */
fun channelsContent(changed: Int, composer: ComposerHandle, onEvent: ResultCallback, state: ChannelsUiState, modifier: Theme) {
    val engine = composer as ComposerEngine
    engine.beginRestartGroup(1732353714)
    // The engine is consulted for a parameter only when the caller left that slot of changed at
    // zero. modifier uses bits 1 to 3, state bits 4 to 6, and onEvent bits 7 to 9.
    var dirty = if ((changed and 6) == 0) {
        (if (engine.valueChanged(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (engine.valueChanged(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (engine.instanceChanged(onEvent)) 256 else 128)
    }
    // 0x93 covers bit 0 and the low bit of each of the three slots. 146 (0x92) means all three are
    // unchanged and bit 0 is clear, which is the only case where skipping is allowed.
    if (engine.shouldRun(dirty and 1, (dirty and 0x93) != 146)) {
        val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.startHorizontally, engine, 0)
        val hash = engine.compoundHash
        val keyHash = (hash xor (hash ushr 32)).toInt()
        val locals = engine.localsMap()
        val materialized = ModifierMaterializer.materialize(engine, modifier)
        val factory = NodeSetters.constructor
        engine.beginNode()
        if (engine.inserting) {
            engine.insertNode(factory)
        } else {
            engine.reuseNode()
        }
        val setPolicy = NodeSetters.setMeasurePolicy
        NodeUpdater.update(engine, setPolicy, columnPolicy)
        val setLocals = NodeSetters.setLocalMap
        NodeUpdater.update(engine, setLocals, locals)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        NodeUpdater.update(engine, setKeyHash, keyHash)
        val onAttach = NodeSetters.applyKeyHash
        NodeUpdater.reconcile(engine, onAttach)
        val setModifier = NodeSetters.setModifier
        NodeUpdater.update(engine, setModifier, materialized)
        val empty = ComposerSlots.EMPTY
        // Stored values are read back by position, so the storedValue and storeValue pairs below
        // must run in the same order on every composition. EMPTY marks a slot that has never been
        // written.
        var storedInitial = engine.storedValue()
        if (storedInitial === empty) {
            // Starts as true. The holder is handed to both scroll effects, and its value is the
            // second key of the category effect.
            storedInitial = StateFactory.mutableState(true)
            engine.storeValue(storedInitial)
        }
        val initialScroll = storedInitial as MutableStateHolder
        var storedCategory = engine.storedValue()
        if (storedCategory === empty) {
            // Seeded from state.category only once. Later values of state.category do not reset
            // it, because the slot is no longer EMPTY.
            storedCategory = StateFactory.mutableState(state.category)
            engine.storeValue(storedCategory)
        }
        val shownCategory = storedCategory as MutableStateHolder
        val gridState = GridStates.remember(engine)
        val group = state.categoryGroup
        val category = state.category
        val gridChanged = engine.valueChanged(gridState)
        val eventBits = dirty and 0x380
        // eventBits == 256 means onEvent's slot holds the changed marker, so callbacks capturing
        // onEvent are rebuilt. A different gridState has the same effect.
        val refresh = gridChanged or (eventBits == 256)
        var storedCallback = engine.storedValue()
        if (refresh || storedCallback === empty) {
            storedCallback = GridCallback(gridState, onEvent, shownCategory, 11)
            engine.storeValue(storedCallback)
        }
        val categoryCallback = storedCallback as ResultCallback
        val topPadding = AppTheme.dimens(engine).spacing
        val root = ModifierRoot.empty
        ChannelWidgets.categoryBar(
            group, category, categoryCallback,
            Paddings.paddingEach(root, 0.0f, topPadding, 0.0f, 0.0f, 13), engine, 0,
        )
        // Each branch opens a replace group with its own key, so switching between showing and
        // hiding the banner discards the other branch's slots instead of reusing them. Both paths
        // share the endGroup that follows.
        if (state.epgFailed) {
            engine.beginReplaceGroup(-448979993)
            val eventChanged = eventBits == 256
            var storedRetry = engine.storedValue()
            if (eventChanged || storedRetry === empty) {
                storedRetry = ForwardingAction(onEvent, 10)
                engine.storeValue(storedRetry)
            }
            val onRetry = storedRetry as ActionCallbacks
            val startPadding = AppTheme.dimens(engine).spacing
            val endPadding = AppTheme.dimens(engine).spacing
            epgErrorBanner(
                onRetry,
                Paddings.paddingEach(root, startPadding, AppTheme.dimens(engine).spacing, endPadding, 0.0f, 8),
                engine,
                0,
            )
        } else {
            engine.beginReplaceGroup(-454649242)
        }
        engine.endGroup(false)
        CommonSupport.spacer(engine, SizeModifiers.height(root, AppTheme.dimens(engine).spacing))
        // An empty channel list shows a centred, full-size box instead of the grid.
        if (state.channels.items.isEmpty()) {
            engine.beginReplaceGroup(-448511831)
            val center = Alignments.center
            val fillSize = SizeModifiers.fillMaxSizeModifier
            val boxPolicy = BoxLayouts.measurePolicy(center, false)
            val boxHash = engine.compoundHash
            val boxKeyHash = (boxHash xor (boxHash ushr 32)).toInt()
            val boxLocals = engine.localsMap()
            val boxModifier = ModifierMaterializer.materialize(engine, fillSize)
            engine.beginNode()
            if (engine.inserting) {
                engine.insertNode(factory)
            } else {
                engine.reuseNode()
            }
            NodeUpdater.update(engine, setPolicy, boxPolicy)
            NodeUpdater.update(engine, setLocals, boxLocals)
            ComposeInline.setHashAndApply(boxKeyHash, engine, setKeyHash, engine, onAttach)
            NodeUpdater.update(engine, setModifier, boxModifier)
            // Favorites get an empty state with a fading message and an action; any other category
            // gets a retry state that forwards to onEvent.
            if (category == ChannelCategory.FAVORITES) {
                engine.beginReplaceGroup(355519014)
                var storedAlpha = engine.storedValue()
                if (storedAlpha === empty) {
                    storedAlpha = FloatState(0.0f)
                    engine.storeValue(storedAlpha)
                }
                val alphaTarget = storedAlpha as FloatState
                val alpha = Animations.animateFloat(alphaTarget.currentValue(), null, "alpha", null, engine, 3072, 22)
                var storedEffect = engine.storedValue()
                if (storedEffect === empty) {
                    storedEffect = AlphaEffect(alphaTarget, null, 0)
                    engine.storeValue(storedEffect)
                }
                // AlphaEffect receives the alpha holder and is launched with Unit as its key.
                // animateFloat above follows the holder's current value, which starts at 0.
                ModifierEffects.launchedEffect(engine, storedEffect as BiCallback, Unit)
                val message = resourceString(engine, R.string.your_favorites_will_appear_here)
                val icon = ResourceSupport.vectorIcon(R.drawable.ic_star_empty, 0, engine)
                val actionLabel = resourceString(engine, R.string.all_channels)
                val widthModifier = SizeModifiers.fillWidth(root, 0.8f)
                val alphaChanged = engine.valueChanged(alpha)
                var storedLayer = engine.storedValue()
                if (alphaChanged || storedLayer === empty) {
                    // The layer callback is rebuilt whenever the animated alpha value differs from
                    // the last composition.
                    storedLayer = AlphaLayer(alpha, 5)
                    engine.storeValue(storedLayer)
                }
                val messageModifier = Paddings.paddingEach(
                    LayerModifiers.graphicsLayer(widthModifier, storedLayer as ResultCallback),
                    0.0f, AppTheme.dimens(engine).spacingHuge, 0.0f, 0.0f, 13,
                )
                // (dirty and 0x70) == 32 means state changed; either that or a changed onEvent
                // rebuilds the action.
                val actionChanged = ((dirty and 0x70) == 32) or (eventBits == 256)
                var storedAction = engine.storedValue()
                if (actionChanged || storedAction === empty) {
                    storedAction = CategoryAction(1, onEvent, state)
                    engine.storeValue(storedAction)
                }
                EmptyStates.withAction(
                    messageModifier, actionLabel, storedAction as ActionCallbacks, message, icon, 0L, 0.0f, engine, 32768, 96,
                )
                engine.endGroup(false)
            } else {
                engine.beginReplaceGroup(356542045)
                val message = resourceString(engine, R.string.channels_not_found)
                val icon = ResourceSupport.vectorIcon(R.drawable.ic_sync_failed, 0, engine)
                val eventChanged = eventBits == 256
                var storedRetry = engine.storedValue()
                if (eventChanged || storedRetry === empty) {
                    storedRetry = ForwardingAction(onEvent, 11)
                    engine.storeValue(storedRetry)
                }
                EmptyStates.withRetry(null, storedRetry as ActionCallbacks, message, icon, engine, 4096, 1)
                engine.endGroup(false)
            }
            // Closes the box node, then the empty-list replace group.
            engine.endGroup(true)
            engine.endGroup(false)
        } else {
            engine.beginReplaceGroup(-446771460)
            val rowGap = AppTheme.dimens(engine).spacing
            val verticalArrangement = SpacedArrangement(rowGap, true, ArrangementAlignment(1))
            val columnGap = AppTheme.dimens(engine).spacing
            val horizontalArrangement = SpacedArrangement(columnGap, true, ArrangementAlignment(1))
            val startInset = AppTheme.dimens(engine).spacing
            val endInset = AppTheme.dimens(engine).spacing
            val topInset = AppTheme.dimens(engine).spacing
            val bottomInset = AppTheme.dimens(engine).bottomPadding
            val contentPadding = EdgeInsets(startInset, topInset, endInset, bottomInset)
            // The grid's initial position is the index from state.scrollTarget.
            val position = GridPosition(state.scrollTarget.index)
            val weight = WeightModifier(1.0f, true)
            val stateBits = dirty and 0x70
            val clickChanged = (stateBits == 32) or (eventBits == 256)
            var storedClick = engine.storedValue()
            if (clickChanged || storedClick === empty) {
                storedClick = ChannelClickAction(18, state, onEvent)
                engine.storeValue(storedClick)
            }
            ChannelGrid.grid(
                position, weight, gridState, contentPadding, verticalArrangement, horizontalArrangement,
                null, false, null, storedClick as ResultCallback, engine, 0, 912,
            )
            val pendingCategory = state.pendingCategory
            val pendingScroll = state.pendingScroll
            val stateChanged = stateBits == 32
            // The scroll effect is rebuilt when gridState, state or onEvent change. It is keyed on
            // pendingCategory and pendingScroll.
            val scrollChanged = engine.valueChanged(gridState) or stateChanged or (eventBits == 256)
            var storedScroll = engine.storedValue()
            if (scrollChanged || storedScroll === empty) {
                storedScroll = ScrollEffect(state, gridState, onEvent, initialScroll, null, 5)
                engine.storeValue(storedScroll)
            }
            ModifierEffects.keyedEffect(pendingCategory, pendingScroll, storedScroll as BiCallback, engine)
            // The holder's value is read at this point, so the category effect is keyed on
            // category together with the current initialScroll value.
            val initial = initialScroll.value as Boolean
            val categoryChanged = (stateBits == 32) or engine.valueChanged(gridState) or (eventBits == 256)
            var storedCategoryEffect = engine.storedValue()
            if (categoryChanged || storedCategoryEffect === empty) {
                storedCategoryEffect = CategoryScrollEffect(state, initialScroll, gridState, onEvent, shownCategory, null, 4)
                engine.storeValue(storedCategoryEffect)
            }
            ModifierEffects.keyedEffect(category, initial, storedCategoryEffect as BiCallback, engine)
            engine.endGroup(false)
        }
        engine.endGroup(true)
    } else {
        engine.skipGroup()
    }
    val scope = engine.finishRestartGroup()
    if (scope != null) {
        // The restarter receives changed together with modifier, state and onEvent, so it can call
        // this function again with the same inputs.
        scope.updateBlock = ContentRestarter(changed, 8, modifier, state, onEvent)
    }
}

/**
 * Uses a two-pane layout when state.wideLayout is set; otherwise it renders channelsContent in
 * place.
 */
fun channelsScreen(changed: Int, composer: ComposerHandle, onEvent: ResultCallback, state: ChannelsUiState, modifier: Theme) {
    val engine = composer as ComposerEngine
    engine.beginRestartGroup(-819287871)
    // Slots here are state (bits 1 to 3), onEvent (4 to 6) and modifier (7 to 9), an order that
    // differs from channelsContent's.
    val dirty = (if (engine.valueChanged(state)) 4 else 2) or changed or
        (if (engine.instanceChanged(onEvent)) 32 else 16) or (if (engine.valueChanged(modifier)) 256 else 128)
    if (engine.shouldRun(dirty and 1, (dirty and 0x93) != 146)) {
        if (state.wideLayout) {
            engine.beginReplaceGroup(894343222)
            // Both panes are composable lambdas with fixed keys that capture state and onEvent;
            // only the detail pane also receives modifier.
            UiSupport.twoPane(
                ComposeLambdas.composableLambda(1938075764, WideListPane(state, onEvent), engine),
                ComposeLambdas.composableLambda(2131006965, WideDetailPane(modifier, state, onEvent), engine),
                null,
                null,
                0.0f,
                engine,
                54,
            )
            engine.endGroup(false)
        } else {
            engine.beginReplaceGroup(894886807)
            // Remaps the mask to channelsContent's order of modifier, state, onEvent. Shifting
            // left by 3 moves state to bits 4 to 6 and onEvent to 7 to 9; shifting right by 6
            // moves modifier down to 1 to 3. For example, a changed state (4) becomes 32 in the
            // callee's mask.
            val shifted = dirty shl 3
            channelsContent(
                (shifted and 0x380) or (((dirty shr 6) and 0xe) or (shifted and 0x70)), engine, onEvent, state, modifier,
            )
            engine.endGroup(false)
        }
    } else {
        engine.skipGroup()
    }
    val scope = engine.finishRestartGroup()
    if (scope != null) {
        scope.updateBlock = ScreenRestarter(changed, 4, state, onEvent, modifier)
    }
}

/**
 * Lays out an optional icon beside a column holding label above text. Tint, minimum lines and row
 * spacing come from the theme when defaults apply.
 */
fun iconLabelColumn(
    text: String,
    modifier: Theme,
    label: String,
    iconRes: Int?,
    textStyle: TextStyle,
    labelStyle: TextStyle,
    maxLines: Int,
    minLines: Int,
    iconTint: Long,
    iconSize: Float,
    spacing: Float,
    composer: ComposerHandle,
    changed: Int,
) {
    var lines = minLines
    var tint = iconTint
    var gap = spacing
    val engine = composer as ComposerEngine
    engine.beginRestartGroup(-343065335)
    // Three-bit slots from bit 1 upward hold text, modifier, label, iconRes, textStyle, labelStyle
    // and maxLines, in that order. A slot is checked here only when changed left it at zero.
    var dirty = if ((changed and 6) == 0) {
        (if (engine.valueChanged(text)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (engine.valueChanged(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (engine.valueChanged(label)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (engine.valueChanged(iconRes)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (engine.valueChanged(textStyle)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (engine.valueChanged(labelStyle)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (engine.intChanged(maxLines)) 1048576 else 524288)
    }
    // 0xc00000 fills the minLines slot (bits 22 to 24) with fixed bits. 0x2000000 puts the
    // unchanged marker into the iconTint slot (bit 25) when the caller gave none, so neither value
    // is compared.
    var flags = 0xc00000 or dirty
    if ((0x6000000 and changed) == 0) {
        flags = 0x2c00000 or dirty
    }
    if ((0x30000000 and changed) == 0) {
        // iconSize uses bits 28 to 30; spacing has no slot in this mask.
        flags = flags or (if (engine.floatChanged(iconSize)) 536870912 else 268435456)
    }
    // 0x12492493 selects bit 0 and the low bit of every slot from text to iconSize. 0x12492492
    // means each of those slots holds the unchanged marker and bit 0 is clear.
    if (engine.shouldRun(flags and 1, (0x12492493 and flags) != 306783378)) {
        engine.beginDefaults()
        val resolved: Int
        // When the caller marks defaults as resolved and they are still valid, the earlier tint,
        // gap and lines are kept. Otherwise tint comes from the theme's iconTint, gap from medium
        // spacing, and lines is set to 1.
        if ((changed and 1) != 0 && !engine.defaultsInvalid()) {
            engine.skipGroup()
            // Clearing bits 25 to 27 drops the iconTint slot from the resolved mask.
            resolved = flags and 0xf1ffffff.toInt()
        } else {
            tint = ColorFunctions.themedColor((engine.readLocal(ThemeLocals.localColors) as AppColors).iconTint, engine)
            gap = (engine.readLocal(SpacingLocals.localSpacing) as SpacingSet).medium
            resolved = flags and 0xf1ffffff.toInt()
            lines = 1
        }
        engine.endDefaults()
        val vertical = Alignments.centerVertically
        val rowPolicy = RowLayouts.measurePolicy(SpacedArrangement(gap, true, ArrangementAlignment(1)), vertical, engine, 48)
        val hash = engine.compoundHash
        val keyHash = (hash xor (hash ushr 32)).toInt()
        val locals = engine.localsMap()
        val materialized = ModifierMaterializer.materialize(engine, modifier)
        val factory = NodeSetters.constructor
        engine.beginNode()
        if (engine.inserting) {
            engine.insertNode(factory)
        } else {
            engine.reuseNode()
        }
        val setPolicy = NodeSetters.setMeasurePolicy
        NodeUpdater.update(engine, setPolicy, rowPolicy)
        val setLocals = NodeSetters.setLocalMap
        NodeUpdater.update(engine, setLocals, locals)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        NodeUpdater.update(engine, setKeyHash, keyHash)
        val onAttach = NodeSetters.applyKeyHash
        NodeUpdater.reconcile(engine, onAttach)
        val setModifier = NodeSetters.setModifier
        NodeUpdater.update(engine, setModifier, materialized)
        val root = ModifierRoot.empty
        // A null icon still opens and closes an empty replace group under its own key, so the
        // positions of later slots stay the same whichever branch runs.
        if (iconRes == null) {
            engine.beginReplaceGroup(683333361)
            engine.endGroup(false)
        } else {
            engine.beginReplaceGroup(683333362)
            // (resolved shr 9) and 0xe moves iconRes's slot (bits 10 to 12) into painterResource's
            // first slot.
            IconComposables.icon(
                PainterResources.painterResource(iconRes, (resolved shr 9) and 0xe, engine), null,
                SizeModifiers.size(root, iconSize), tint, engine, 56, 0,
            )
            engine.endGroup(false)
        }
        val columnGap = (engine.readLocal(SpacingLocals.localSpacing) as SpacingSet).small
        val columnPolicy = ColumnLayouts.measurePolicy(
            SpacedArrangement(columnGap, true, ArrangementAlignment(1)), Alignments.startHorizontally, engine, 0,
        )
        val columnHash = engine.compoundHash
        val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
        val columnLocals = engine.localsMap()
        val columnModifier = ModifierMaterializer.materialize(engine, root)
        engine.beginNode()
        if (engine.inserting) {
            engine.insertNode(factory)
        } else {
            engine.reuseNode()
        }
        NodeUpdater.update(engine, setPolicy, columnPolicy)
        NodeUpdater.update(engine, setLocals, columnLocals)
        ComposeInline.setHashAndApply(columnKeyHash, engine, setKeyHash, engine, onAttach)
        NodeUpdater.update(engine, setModifier, columnModifier)
        // shifted moves every slot down six bits, so label's bits 7 to 9 land in 1 to 3 for the
        // first text call. labelStyle's bits 16 to 18 are moved up into 22 to 24 by the shl 6.
        val shifted = resolved shr 6
        TextComposables.text(
            label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, engine,
            shifted and 0xe, (resolved shl 6) and 0x1c00000, 131070,
        )
        // For the body text, text's own slot passes unchanged. maxLines (bits 19 to 21) and
        // minLines (22 to 24) drop by six into 13 to 18, and textStyle (13 to 15) rises by nine
        // into 22 to 24.
        TextComposables.text(
            text, null, 0L, 0L, 0L, null, 0L, 2, false, maxLines, lines, textStyle, engine, resolved and 0xe,
            (shifted and 0x70000) or ((0xe000 and shifted) or 0x180) or ((resolved shl 9) and 0x1c00000), 77822,
        )
        // The two closes end the column node and then the row node, the reverse of the order they
        // were opened.
        engine.endGroup(true)
        engine.endGroup(true)
    } else {
        engine.skipGroup()
    }
    val scope = engine.finishRestartGroup()
    if (scope != null) {
        // The restarter receives the resolved lines, tint and gap rather than the values the
        // caller passed.
        scope.updateBlock = LabelRestarter(
            text, modifier, label, iconRes, textStyle, labelStyle, maxLines, lines, tint, iconSize, gap, changed,
        )
    }
}

/**
 * Draws a column whose background fades vertically from the theme primary, through a shade of it,
 * to transparent. A spacer and the item list follow.
 */
fun gradientPanel(content: ListContent, onItem: ResultCallback, modifier: Theme, composer: ComposerHandle, changed: Int) {
    val engine = composer as ComposerEngine
    engine.beginRestartGroup(1670159983)
    val dirty = (if (engine.valueChanged(content)) 4 else 2) or changed or (if (engine.instanceChanged(onItem)) 32 else 16)
    if (engine.shouldRun(dirty and 1, (dirty and 0x93) != 146)) {
        val colorsKey = ThemeLocals.localColors
        val primary = (engine.readLocal(colorsKey) as AppColors).primary
        val topColor = ColorValue(primary)
        val shade = ColorFunctions.shadeColor((engine.readLocal(colorsKey) as AppColors).primary, engine)
        val middleColor = ColorValue(shade)
        val transparent = ColorValue.transparent
        val gradient = ModifierEffects.brushBackground(
            modifier,
            BrushFactory.verticalGradient(ListFactory.listOf(arrayOf(topColor, middleColor, ColorValue(transparent)))),
        )
        val policy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.startHorizontally, engine, 0)
        val hash = engine.compoundHash
        val keyHash = (hash xor (hash ushr 32)).toInt()
        val locals = engine.localsMap()
        val materialized = ModifierMaterializer.materialize(engine, gradient)
        val factory = NodeSetters.constructor
        engine.beginNode()
        if (engine.inserting) {
            engine.insertNode(factory)
        } else {
            engine.reuseNode()
        }
        NodeUpdater.update(engine, NodeSetters.setMeasurePolicy, policy)
        NodeUpdater.update(engine, NodeSetters.setLocalMap, locals)
        NodeUpdater.update(engine, NodeSetters.setCompositeKeyHash, keyHash)
        NodeUpdater.reconcile(engine, NodeSetters.applyKeyHash)
        NodeUpdater.update(engine, NodeSetters.setModifier, materialized)
        val gap = (engine.readLocal(SpacingLocals.localSpacing) as SpacingSet).medium
        val root = ModifierRoot.empty
        CommonSupport.spacer(engine, SizeModifiers.height(root, gap))
        // Bits 4 to 6 hold onItem's change state. 32 means a new instance, so the wrapping
        // ItemCallback is rebuilt.
        val callbackChanged = (dirty and 0x70) == 32
        var stored = engine.storedValue()
        if (callbackChanged || stored === ComposerSlots.EMPTY) {
            stored = ItemCallback(onItem, 1)
            engine.storeValue(stored)
        }
        // (dirty and 0xe) forwards content's change slot to the list's first parameter.
        ListComposables.itemList(
            content, stored as ResultCallback, SizeModifiers.fillWidth(root, 1.0f), engine, (dirty and 0xe) or 0x180,
        )
        engine.endGroup(true)
    } else {
        engine.skipGroup()
    }
    val scope = engine.finishRestartGroup()
    if (scope != null) {
        scope.updateBlock = PanelRestarter(content, onItem, modifier, changed, 0)
    }
}

/**
 * Builds a ParagraphLayout from a ParagraphMeasure of text and style, with two empty lists, the
 * given font resolver and density, maxLines and constraints.
 */
fun newStyledText(
    text: String,
    style: TextStyle,
    constraints: Long,
    density: DensityInfo,
    fontResolver: FontResolver,
    maxLines: Int,
    flags: Int,
): ParagraphLayout =
    ParagraphLayout(ParagraphMeasure(text, style, emptyList(), emptyList(), fontResolver, density), maxLines, 1, constraints)

/**
 * Shows a modal sheet whose content lambda captures title, body and highlighted; onDismiss is
 * passed as the sheet's dismiss action.
 */
fun infoSheet(title: String, body: String, highlighted: Boolean, onDismiss: ActionCallbacks, composer: ComposerHandle, changed: Int) {
    val engine = composer as ComposerEngine
    engine.beginRestartGroup(-1156474148)
    // title takes bits 1 to 3, body 4 to 6 and onDismiss 10 to 12. highlighted's slot (7 to 9)
    // gets no engine check, so only changed can supply its unchanged marker. The 0x493 == 1170
    // test needs that bit too before the body can be skipped.
    val dirty = changed or (if (engine.valueChanged(title)) 4 else 2) or (if (engine.valueChanged(body)) 32 else 16) or
        (if (engine.instanceChanged(onDismiss)) 2048 else 1024)
    if (engine.shouldRun(dirty and 1, (dirty and 0x493) != 1170)) {
        // (dirty shr 9) and 0xe moves onDismiss's slot down to modalSheet's first slot.
        SheetHost.modalSheet(
            onDismiss, null, SheetHost.rememberSheetState(6, 2, engine), 0.0f, false, null, 0L, 0L, 0L, null, null, null,
            ComposeLambdas.composableLambda(1373127486, SheetContent(2, title, body, highlighted), engine),
            engine, (dirty shr 9) and 0xe, 3072, 8186,
        )
    } else {
        engine.skipGroup()
    }
    val scope = engine.finishRestartGroup()
    if (scope != null) {
        scope.updateBlock = SheetRestarter(title, body, highlighted, onDismiss, changed)
    }
}

// Runs the block and turns I/O failures into errors that describe the file.
suspend fun readFileSuspend(file: File, block: ResultCallback): Any? =
    try {
        // The block receives the caller's continuation directly and may return a value or suspend.
        // An exception delivered on resumption also surfaces here, inside the try.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block.invoke(continuation) }
    } catch (e: IOException) {
        // A FileAccessException is rethrown unchanged. Any other IOException is replaced by the
        // exception that ResourceSupport.fileError builds from the file and the cause.
        if (e !is FileAccessException) {
            throw if (file.exists()) {
                if (file.isFile) {
                    if (file.canRead()) {
                        if (file.canWrite()) ResourceSupport.fileError(file, e) else ResourceSupport.fileError(file, e)
                    } else {
                        if (file.canWrite()) ResourceSupport.fileError(file, e) else ResourceSupport.fileError(file, e)
                    }
                } else {
                    if (file.canRead()) {
                        if (file.canWrite()) ResourceSupport.fileError(file, e) else ResourceSupport.fileError(file, e)
                    } else {
                        if (file.canWrite()) ResourceSupport.fileError(file, e) else ResourceSupport.fileError(file, e)
                    }
                }
            } else {
                ResourceSupport.fileError(file, e)
            }
        }
        throw e
    }

// Finds the nearest ancestor node that can reveal a rectangle and forwards the request to it.
suspend fun dispatchToAncestors(node: NodeDelegate, rectProvider: ActionCallbacks) {
    // For an unattached node the function does nothing.
    if ((node as UiNode).node.attached) {
        val self = node as UiNode
        if (!self.node.attached) {
            Checks.fail("visitAncestors called on an unattached node")
        }
        var current: UiNode? = self.node.parent
        var layout: LayoutNode? = NodeTraversal.layoutNodeOf(node)
        var found: ViewRevealer? = null
        // Walks outward one layout node at a time. Within each, current climbs the modifier chain
        // through parent links, starting from this node's parent and later from each ancestor
        // layout's chain tail.
        outer@ while (layout != null) {
            // aggregateKindSet lets a whole layout node be passed over when nothing in its chain
            // carries kind bit 0x80000.
            if (((layout.chain.head as UiNode).aggregateKindSet and 0x80000) != 0) {
                while (current != null) {
                    if ((current.kindSet and 0x80000) != 0) {
                        var candidate: UiNode? = current
                        var pending: NodeVector? = null
                        while (candidate != null) {
                            // The first ViewRevealer met ends the entire search.
                            if (candidate is ViewRevealer) {
                                found = candidate
                                break@outer
                            }
                            // For a delegating node, the delegates carrying the kind bit are
                            // inspected. Exactly one becomes the next candidate directly. With two
                            // or more, the current candidate and every later match go onto
                            // pending, a vector of capacity 16 created on demand.
                            if ((candidate.kindSet and 0x80000) != 0 && candidate is DelegatingUiNode) {
                                var delegate: UiNode? = candidate.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x80000) != 0) {
                                        if (++count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (pending == null) {
                                                pending = NodeVector(arrayOfNulls<UiNode>(16))
                                            }
                                            if (candidate != null) {
                                                pending.add(candidate)
                                                candidate = null
                                            }
                                            pending.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Pops the next saved node, or gets null once pending is empty, which
                            // moves the walk up the chain.
                            candidate = NodeTraversal.popOrNull(pending)
                        }
                    }
                    current = current.parent
                }
            }
            layout = layout.parentLayout()
            current = layout?.chain?.tail as TailNode?
        }
        val revealer = found
        if (revealer != null) {
            val coordinates = NodeTraversal.coordinatesOf(node)
            // The revealer receives this node's coordinates and a BoundLambda over rectProvider
            // and those coordinates. When no revealer is found, nothing happens.
            revealer.reveal(coordinates, BoundLambda(4, rectProvider, coordinates))
        }
    }
}

@Synchronized
fun getTotalMemory(context: Context): Long {
    val outInfo = ActivityManager.MemoryInfo()
    val activityManager = context.getSystemService("activity") as ActivityManager
    activityManager.getMemoryInfo(outInfo)
    return outInfo.totalMem
}

/**
 * Accepts 1 and above. Zero or a negative level reaches Checks.rejectArgument with the value in
 * the message.
 */
fun Int.checkParallelism() {
    if (this >= 1) return
    Checks.rejectArgument("Expected positive parallelism level, but got $this")
}

/**
 * Does nothing for a null closeable. An IOException from close is logged under message instead of
 * thrown; other exceptions are not caught.
 */
fun closeQuietly(closeable: Closeable?, message: String?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}

/**
 * All four edges count as inside: with left 0 and right 10, both x = 0 and x = 10 pass. A NaN
 * coordinate fails every comparison and returns false.
 */
fun containsPoint(bounds: Bounds, x: Float, y: Float): Boolean {
    val left = bounds.left
    if (x <= bounds.right && left <= x) {
        val top = bounds.top
        if (y <= bounds.bottom && top <= y) {
            return true
        }
    }
    return false
}

/**
 * Returns a dynamic proxy that implements only packageClass. Every call goes to
 * AnnotationProxyHandler, which also receives two lazily evaluated values built from stripImplDef.
 */
fun createProxy(packageClass: Class<*>, stripImplDef: Map<*, *>, ignored: List<*>): Any {
    val shellRaw = ValuesLambda(4, stripImplDef)
    val shell = LazyRef(shellRaw)
    val implRaw = BoundLambda(3, packageClass, stripImplDef)
    val impl = LazyRef(implRaw)
    return Proxy.newProxyInstance(
        packageClass.classLoader,
        arrayOf(packageClass),
        AnnotationProxyHandler(packageClass, stripImplDef, impl, shell, ignored),
    )!!
}

// A value of -1 goes to the last slot as Long.MIN_VALUE; the others become sorted microseconds.
fun toSortedTimestamps(values: List<Float>): LongArray {
    // An empty list yields a single zero entry, not an empty array.
    if (values.isEmpty()) {
        return longArrayOf(0L)
    }
    val size = values.size
    val result = LongArray(size)
    var count = 0
    // count tracks the next free front slot, so ordinary values fill from index 0 while -1 writes
    // the last slot. For example, [0.5, -1, 0.25] puts 500000 and 250000 in slots 0 and 1 and
    // Long.MIN_VALUE in slot 2.
    for (index in 0 until size) {
        val value = values[index].toDouble()
        if (value == -1.0) {
            result[size - 1] = Long.MIN_VALUE
        } else {
            // Seconds become rounded microseconds, so 0.25 becomes 250000.
            result[count] = Math.round(value * 1E06)
            count++
        }
    }
    // Only the first count entries are sorted, so the last-slot marker and any unfilled zeros
    // before it stay in place. [0.5, -1, 0.25] ends as [250000, 500000, Long.MIN_VALUE].
    Arrays.sort(result, 0, count)
    return result
}

/**
 * Fills a new ads request with UNKNOWN play states and an unset option state. A data: URI is then
 * read into adsResponse; any other URI is stored as adTagUrl.
 */
fun buildAdRequest(host: Any, vastUri: DataSpec): AdsRequestImpl {
    AdsFactoryHolder.instance()
    val adRequest = AdsRequestImpl()
    adRequest.adSlots = zzpl.f()
    zzpl.f<Any>()
    adRequest.autoPlayState = AutoPlayState.UNKNOWN
    adRequest.mutePlayState = MutePlayState.UNKNOWN
    adRequest.continuousPlayState = ContinuousPlayState.UNKNOWN
    adRequest.signals = zzpl.f()
    adRequest.optionState = OptionState.UNSET
    if ("data" == vastUri.uri.scheme) {
        var read = 0
        val source = DataSchemeDataSource()
        try {
            source.open(vastUri)
            var buffer = ByteArray(1024)
            var offset = 0
            // The buffer starts at 1024 bytes and doubles whenever it is full, so payloads of any
            // size fit. The loop ends when read returns -1, with offset holding the total byte
            // count.
            while (read != -1) {
                if (offset == buffer.size) buffer = Arrays.copyOf(buffer, buffer.size * 2)
                read = source.read(buffer, offset, buffer.size - offset)
                if (read != -1) offset += read
            }
            // Only the first offset bytes are decoded as UTF-8, which drops the unused tail of the
            // buffer.
            adRequest.adsResponse = Util.fromUtf8Bytes(Arrays.copyOf(buffer, offset))
        } finally {
            // close runs in finally, so the source is closed even when open or read throws.
            source.close()
        }
        return adRequest
    }
    adRequest.adTagUrl = vastUri.uri.toString()
    return adRequest
}

/**
 * Bit 1 marks an emulator, bit 2 a rooted device, and bit 4 a debugger that is attached or
 * awaited. A rooted phone with a debugger attached returns 6.
 */
fun getDebugFlags(): Int {
    var flags = if (isEmulator()) 1 else 0
    if (isRooted()) flags = flags or 2
    return if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) flags or 4 else flags
}

/**
 * Portrait, where width is less than height, reads the minor fixed width; otherwise the major one
 * is read. Passing true follows resource references to the final value.
 */
fun getDialogWidth(context: Context): Int {
    val dm = context.resources.displayMetrics
    val isPortrait = dm.widthPixels < dm.heightPixels
    val res = context.resources
    val value = TypedValue()
    res.getValue(if (isPortrait) R.dimen.mr_dialog_fixed_width_minor else R.dimen.mr_dialog_fixed_width_major, value, true)
    // Type 5 is TypedValue.TYPE_DIMENSION, converted to pixels with the display metrics. Type 6 is
    // TYPE_FRACTION, taken of the screen width, so 50% on a 1080-pixel-wide screen gives 540. Any
    // other type returns -2.
    val fVal = when (value.type) {
        5 -> value.getDimension(dm)
        6 -> dm.widthPixels.toFloat().let { width -> value.getFraction(width, width) }
        else -> return -2
    }
    // toInt truncates toward zero, so 539.9 becomes 539.
    return fVal.toInt()
}

/**
 * Looks up a resource id by name and type in the package that owns the app's icon. It falls back
 * to the app's package name when there is no icon, the icon id is not found, or the icon belongs
 * to the "android" package. getIdentifier returns 0 when nothing matches.
 */
fun getResourceIdentifier(context: Context, resourceName: String?, defType: String?): Int {
    val resources = context.resources
    val iconRes = context.applicationContext.applicationInfo.icon
    val pkg = if (iconRes > 0) {
        try {
            var p = context.resources.getResourcePackageName(iconRes)
            if ("android" == p) p = context.packageName
            p
        } catch (e: Resources.NotFoundException) {
            context.packageName
        }
    } else {
        context.packageName
    }
    return resources.getIdentifier(resourceName, defType, pkg)
}

/**
 * Writes two characters per byte, high nibble first, so the output is twice as long as the input.
 */
fun toHex(bytes: ByteArray): String {
    val chars = CharArray(bytes.size * 2)
    for (index in bytes.indices) {
        val value = bytes[index].toInt()
        val position = index * 2
        val digits = HEX_DIGITS
        // Masking with 0xff before the shift drops the sign extension of negative bytes. Byte -1
        // becomes 255, whose high nibble 15 maps to 'f'. The low nibble needs no extra mask,
        // because and 0xf already clears the other bits.
        chars[position] = digits[(value and 0xff) ushr 4]
        chars[position + 1] = digits[value and 0xf]
    }
    return String(chars)
}

/**
 * Only an attached node has the layer of its coordinator, obtained from NodeTraversal with
 * argument 1, invalidated.
 */
fun invalidateNode(node: InvalidatableNode) {
    if ((node as UiNode).node.attached) {
        NodeTraversal.coordinatorFor(node, 1).invalidateLayer()
    }
}

/**
 * Decides from build strings alone: the product name contains "sdk", or the hardware name contains
 * "goldfish" or "ranchu".
 */
fun isEmulator(): Boolean =
    Build.PRODUCT.contains("sdk")
        || Build.HARDWARE.contains("goldfish")
        || Build.HARDWARE.contains("ranchu")

/**
 * True when the descriptor returns no getter.
 */
fun hasNoGetter(property: PropertyDescriptor): Boolean =
    property.getGetter() == null

/**
 * Reports rooted in three cases: Build.TAGS contains test-keys on a non-emulator,
 * /system/app/Superuser.apk exists on any device, or /system/xbin/su exists on a non-emulator.
 */
fun isRooted(): Boolean {
    val emulator = isEmulator()
    val tags = Build.TAGS
    if (!emulator && tags != null && tags.contains("test-keys")) {
        return true
    }
    if (File("/system/app/Superuser.apk").exists()) {
        return true
    }
    val suBinary = File("/system/xbin/su")
    return !emulator && suBinary.exists()
}
