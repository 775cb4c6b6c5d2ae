/*
 * Gathers unrelated static helpers for an Android app built on Jetpack Compose. Their jobs are
 * copying Compose semantics into an autofill ViewStructure, pairing coroutine thread-context entry
 * and exit with trace sections, substituting type parameters with numbered null-argument errors,
 * emitting composables, and small array, string, offset, URI, intent and exporter utilities. The
 * static holders at the top are shared state. updateThreadContext and restoreThreadContext use
 * noThreadElements and the three ThreadContextStep instances, and the value returned by
 * updateThreadContext must be handed back to restoreThreadContext. Each composable follows the
 * same composer order: start a restart group, compute dirty bits, run or skip the body, end the
 * group, then install a restart lambda. Subclasses only need to supply the three abstract loading
 * callbacks.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Trace;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollevel.mexicotv.R;

import kotlin.Unit;
import kotlinx.coroutines.ThreadContextElement;

import java.time.Duration;
import java.util.Objects;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;

/**
 * Abstract only because of the three callback methods at the end; every helper is static and needs
 * no instance.
 */
public abstract class CommonHelpers {
    public static final DefaultConfig defaultConfig = new DefaultConfig();
    public static final String[] EASING_NAMES = {"standard", "accelerate", "decelerate", "linear"};
    public static final SlotFactory twoSlotHolder = new SlotFactory(2);
    /**
     * The sentinel that updateThreadContext returns when there is nothing to install.
     * restoreThreadContext compares against it by identity, so both methods must see this single
     * shared instance.
     */
    public static final NamedMarker noThreadElements = new NamedMarker("NO_THREAD_ELEMENTS", 4);
    /**
     * Fold step used by getDefaultValue, starting from a boxed zero, to produce the count that
     * updateThreadContext treats as the number of elements.
     */
    public static final ThreadContextStep sizeTwentyHolder = new ThreadContextStep(20);
    /**
     * Fold step used by restoreThreadContext to find the single context element in the
     * single-element case.
     */
    public static final ThreadContextStep sizeTwentyOneHolder = new ThreadContextStep(21);
    /**
     * Fold step used by updateThreadContext to fill a ThreadStateSnapshot when the count is an
     * Integer other than zero.
     */
    public static final ThreadContextStep sizeTwentyTwoHolder = new ThreadContextStep(22);
    public static final IndexedFactory sixHolder = new IndexedFactory(6);
    public static final IndexedSupplier twentySevenHolder = new IndexedSupplier(27);
    public static final KeyFunction oneHolderA = new KeyFunction(1);
    /**
     * Installed as the key policy of every builder produced by buildKeyConfig.
     */
    public static final KeyPolicy oneHolderB = new KeyPolicy(1);

    /**
     * Opens the app's listing through the market: scheme first. If UrlLauncher.open reports false,
     * meaning that launch did not happen, it retries with the web store page for the same package
     * name.
     */
    public static final void openStoreListing(Context context) {
        // The package name comes from the context, so the same code serves any build of the app
        // without a hard-coded id.
        if (!UrlLauncher.open(context, "market://details?id=" + context.getPackageName())) {
            UrlLauncher.open(context, "http://play.google.com/store/apps/details?id=" + context.getPackageName());
        }
    }

    /**
     * Fills an autofill ViewStructure for one Compose layout node. The first pass reads only the
     * node's own semantics and records flags; some entries (description, focus, click actions) are
     * written to the structure at once. A second pass reads a config merged with descendants for
     * the disabled state and text. Id, data type, value, hints, bounds, checked state,
     * sensitivity, visibility and class name are then derived from the recorded values. Class
     * names are set in the order TextView, role class, EditText, so the later one wins.
     */
    public static final void populateViewStructure(ViewStructure structure, LayoutNode node, AutofillId autofillId, String idPackage, RectTracker rectTracker) {
        SemanticsConfig config = node.getSemanticsConfig();
        ObjectMap properties;
        // Starts true, so a node is reported as sensitive unless a sensitiveData entry sets it
        // false or the password checks below force it on.
        boolean isSensitiveData = true;
        ContentDataKind contentDataType = null;
        // Used as a boolean flag (0 or 1). It becomes 1 only when the node exposes a setText
        // action, and it later selects the text data type and the EditText class.
        int hasSetTextAction = 0;
        ToggleState toggleState = null;
        AnnotatedText editableText = null;
        FillableData fillableData = null;
        ContentKind contentType = null;
        Boolean selected = null;
        RoleValue role = null;
        int isPassword = 0;
        Number maxTextLength = null;
        // With no config or no property map, every recorded value keeps its default and only the
        // steps after the merge run.
        if (config != null && (properties = config.properties) != null) {
            Object[] keys = properties.keys;
            Object[] values = properties.values;
            long[] metadata = properties.metadata;
            // Groups 0 through metadata.length - 2 are scanned. For example, a metadata array of 3
            // longs gives lastGroup 1, so words 0 and 1 are visited and the final word never is.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    // Skips groups whose slots are all empty or deleted
                    if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                        // Gives 8 slots for every group before the last and 7 for the last. For
                        // group 0 with lastGroup 1, ~(0-1) is 0 and >>>31 yields 0, so 8 slots.
                        // For group 1, ~0 is -1, >>>31 yields 1, so 7 slots.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // Each slot has one control byte, taken from the low 8 bits. Only a
                            // byte below 128 (high bit clear) is an occupied slot whose key and
                            // value are read; the high-bit patterns are the ones the group test
                            // above filters out.
                            if ((slots & 0xffL) < 128L) {
                                // Key and value arrays are indexed by group * 8 + slot. For
                                // example, group 2, slot 3 reads index 19.
                                int index = (group << 3) + slot;
                                SemanticsKey key = (SemanticsKey) keys[index];
                                Object value = values[index];
                                // Only the first matching key branch runs for an entry. Most
                                // branches just record a value, so the derivations below see the
                                // final state no matter in what order the map yields entries.
                                if (ObjectChecks.areEqual(key, SemanticsKeys.contentDataType)) {
                                    contentDataType = (ContentDataKind) value;
                                } else if (ObjectChecks.areEqual(key, SemanticsKeys.contentDescription)) {
                                    // Only the first description in the list is used; an empty
                                    // list leaves the structure's description untouched.
                                    String description = (String) ListUtils.firstOrNull((List) value);
                                    if (description != null) {
                                        structure.setContentDescription(description);
                                    }
                                } else if (ObjectChecks.areEqual(key, SemanticsKeys.contentType)) {
                                    contentType = (ContentKind) value;
                                } else if (ObjectChecks.areEqual(key, SemanticsKeys.fillableData)) {
                                    fillableData = (FillableData) value;
                                } else if (ObjectChecks.areEqual(key, SemanticsKeys.editableText)) {
                                    editableText = (AnnotatedText) value;
                                } else if (ObjectChecks.areEqual(key, SemanticsKeys.focused)) {
                                    structure.setFocused((Boolean) value);
                                } else if (ObjectChecks.areEqual(key, SemanticsKeys.maxTextLength)) {
                                    maxTextLength = (Integer) value;
                                } else if (ObjectChecks.areEqual(key, SemanticsKeys.password)) {
                                    // The presence of the password key is enough; its value is
                                    // never read.
                                    isPassword = 1;
                                } else if (ObjectChecks.areEqual(key, SemanticsKeys.sensitiveData)) {
                                    isSensitiveData = (Boolean) value;
                                } else if (ObjectChecks.areEqual(key, SemanticsKeys.role)) {
                                    role = (RoleValue) value;
                                } else if (ObjectChecks.areEqual(key, SemanticsKeys.selected)) {
                                    selected = (Boolean) value;
                                } else if (ObjectChecks.areEqual(key, SemanticsKeys.toggleState)) {
                                    toggleState = (ToggleState) value;
                                } else if (ObjectChecks.areEqual(key, ActionKeys.onClick)) {
                                    structure.setClickable(true);
                                } else if (ObjectChecks.areEqual(key, ActionKeys.onLongClick)) {
                                    structure.setLongClickable(true);
                                } else if (ObjectChecks.areEqual(key, ActionKeys.requestFocus)) {
                                    structure.setFocusable(true);
                                } else if (ObjectChecks.areEqual(key, ActionKeys.setText)) {
                                    // Also marks the node as text-editable for the data type and
                                    // class-name steps further down.
                                    hasSetTextAction = 1;
                                }
                            }
                            // Moves the next slot's control byte into the low 8 bits for the test
                            // at the top of the loop.
                            slots >>= 8;
                        }
                        // A group shorter than 8 slots is the last one, so the scan ends here
                        // instead of at the group == lastGroup check.
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }

        // Merges the semantics of descendants that do not merge their own
        SemanticsConfig mergedConfig = node.getSemanticsConfig();
        // Merging only happens when the node merges descendants and does not clear children.
        // Merged values go into the object returned by copy(), not into the config the node keeps
        // for the first pass.
        if (mergedConfig != null && mergedConfig.mergesDescendants && !mergedConfig.clearsChildren) {
            mergedConfig = mergedConfig.copy();
            // A LIFO stack sized by the direct child count. Taking from the end visits the subtree
            // depth-first, starting with the last child.
            NodeStack stack = new NodeStack(((NodeVector) ((ChildList) node.getChildren()).vector).size);
            stack.addAll(node.getChildren());
            while (stack.isNotEmpty()) {
                LayoutNode child = (LayoutNode) stack.removeAt(stack.size - 1);
                SemanticsConfig childConfig = child.getSemanticsConfig();
                // A child with no config, or one that merges its own descendants, is skipped
                // together with its whole subtree. Its semantics belong to its own merged node
                // instead.
                if (childConfig != null && !childConfig.mergesDescendants) {
                    mergedConfig.mergeChild(childConfig);
                    // A child that clears children contributes its own config, but nothing beneath
                    // it is pushed.
                    if (!childConfig.clearsChildren) {
                        stack.addAll(child.getChildren());
                    }
                }
            }
        }

        List texts;
        // The labelled block lets a successful scan break out past the fallback assignment. texts
        // therefore ends either as the merged text list or null.
        mergedLookup: {
            if (mergedConfig != null) {
                ObjectMap mergedProperties = mergedConfig.properties;
                if (mergedProperties != null) {
                    Object[] keys = mergedProperties.keys;
                    Object[] values = mergedProperties.values;
                    long[] metadata = mergedProperties.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        texts = null;
                        while (true) {
                            long slots = metadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        int index = (group << 3) + slot;
                                        SemanticsKey key = (SemanticsKey) keys[index];
                                        Object value = values[index];
                                        // A disabled entry anywhere in the merged semantics
                                        // disables the whole structure.
                                        if (ObjectChecks.areEqual(key, SemanticsKeys.disabled)) {
                                            structure.setEnabled(false);
                                        } else if (ObjectChecks.areEqual(key, SemanticsKeys.text)) {
                                            // Only the list is kept here; it is joined into one
                                            // string near the end.
                                            texts = (List) value;
                                        }
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                        break mergedLookup;
                    }
                }
            }
            texts = null;
        }

        Integer semanticsId = node.semanticsId;
        // A node with no attached owner is reported with id -1 even if it has a semantics id. For
        // example, semanticsId 17 on a detached node still yields -1.
        if (node.getAttachedOwner() == null) {
            semanticsId = null;
        }
        int resolvedId;
        if (semanticsId != null) {
            resolvedId = semanticsId;
        } else {
            resolvedId = -1;
        }
        // The same resolved id goes to both the autofill id and setId, so the two always agree.
        AutofillApi.setAutofillId(structure, autofillId, resolvedId);
        structure.setId(resolvedId, idPackage, null, null);

        // The first applicable source wins. An explicit content data type comes first; then a
        // setText action gives 1 (View.AUTOFILL_TYPE_TEXT); then a toggle state gives 2
        // (View.AUTOFILL_TYPE_TOGGLE). With none of these, no data type is set.
        Number dataType;
        if (contentDataType != null) {
            dataType = contentDataType.dataType;
        } else if (hasSetTextAction != 0) {
            dataType = 1;
        } else if (toggleState != null) {
            dataType = 2;
        } else {
            dataType = null;
        }
        if (dataType != null) {
            AutofillApi.setDataType(structure, dataType.intValue());
        }

        if (editableText != null) {
            AutofillApi.setAutofillValue(structure, AutofillApi.textValue(editableText.text));
        }
        // Runs after the editable-text value, so fillable data replaces it when a node has both.
        if (fillableData != null) {
            AutofillApi.setAutofillValue(structure, fillableData.autofillValue);
        }

        if (contentType != null) {
            String[] hints = ComposeUtils.autofillHints(contentType);
            if (hints != null) {
                AutofillApi.setAutofillHints(structure, hints);
            }
        }

        // Bounds are resolved by semantics id through the rect tracker, and the callback writes
        // them into this structure.
        rectTracker.rectList.withRect(node.semanticsId, new BoundsCallback(1, structure));

        if (selected != null) {
            structure.setSelected(selected);
        }

        // 4 is View.INVISIBLE; the visible case below passes 0, which is View.VISIBLE.
        int invisible = 4;
        // A toggle state takes precedence and is checked only when On. Otherwise a selected value
        // makes the node checkable unless its role value is 4.
        if (toggleState != null) {
            structure.setCheckable(true);
            structure.setChecked(toggleState == ToggleState.On);
        } else if (selected != null && (role == null || role.value != 4)) {
            structure.setCheckable(true);
            structure.setChecked(selected);
        }

        // A content type counts as a password when its autofill hints include the first hint of
        // the password content kind.
        String passwordHint = (String) ArrayUtils.firstOrNull(ComposeUtils.autofillHints(ContentKinds.password));
        String[] hints;
        int isPasswordContent;
        if (contentType != null && (hints = ComposeUtils.autofillHints(contentType)) != null && ArrayUtils.contains(passwordHint, hints)) {
            isPasswordContent = 1;
        } else {
            isPasswordContent = 0;
        }

        int isPasswordField;
        if (isPassword == 0 && isPasswordContent == 0) {
            isPasswordField = 0;
        } else {
            isPasswordField = 1;
        }

        // Sensitive when either password source applies or when the sensitiveData flag, which
        // defaults to true, is still set.
        AutofillApi.setDataIsSensitive(structure, isPasswordField != 0 || isSensitiveData);
        // Hidden-ness comes from the node's outer layer only, not from ancestors.
        structure.setVisibility(!((NodeLayer) node.nodes.outerLayer).isHidden() ? 0 : invisible);

        // Every text entry is concatenated with newline characters into one string, and the
        // structure is then classed as a TextView. The two steps below may override that class.
        if (texts != null) {
            int size = texts.size();
            String joined = "";
            for (int i = 0; i < size; i++) {
                AnnotatedText text = (AnnotatedText) texts.get(i);
                joined = StringConcat.appendToString(StringConcat.newBuilder(joined), text.text, '\n');
            }
            structure.setText(joined);
            structure.setClassName("android.widget.TextView");
        }

        // The role-based class applies only to leaf nodes, and only when classNameForRole returns
        // a name for the role value.
        if (((ChildList) node.getChildren()).isEmpty() && role != null) {
            String className = UiHelpers.classNameForRole(role.value);
            if (className != null) {
                structure.setClassName(className);
            }
        }

        // Last class assignment, so a node with a setText action is always an EditText, whatever
        // text or role it has.
        if (hasSetTextAction != 0) {
            structure.setClassName("android.widget.EditText");
            // ViewStructure.setMaxTextLength exists only from API 28, so older devices skip the
            // limit.
            if (Build.VERSION.SDK_INT >= 28 && maxTextLength != null) {
                AutofillApi28.setMaxTextLength(structure, maxTextLength.intValue());
            }
            // Password marking is applied only to text inputs, although sensitivity above covers
            // every node.
            if (isPasswordField != 0) {
                AutofillApi.markPassword(structure);
            }
        }
    }

    /**
     * Tasks for the direct executor stay unwrapped. Any other executor is wrapped together with
     * the future in a PropagatingExecutor with mode 0.
     */
    public static Executor wrapExecutor(Executor executor, FutureBase future) {
        if (executor == DirectExecutorImpl.INSTANCE) {
            return executor;
        }
        return new PropagatingExecutor(executor, future, 0);
    }

    /**
     * Removes every CMCD query parameter and rebuilds the rest. Values of a repeated name end up
     * next to each other in the order getQueryParameterNames yields names. For example,
     * a=1&b=2&a=3&CMCD=z becomes a=1&a=3&b=2. Non-hierarchical URIs, and URIs with no CMCD
     * parameter, are returned unchanged. The name match is case-sensitive.
     */
    public static Uri stripCmcdQuery(Uri uri) {
        if (uri.isHierarchical() && uri.getQueryParameter("CMCD") != null) {
            Uri.Builder builder = uri.buildUpon();
            // The query is cleared first because Uri.Builder can only append parameters, not
            // remove one.
            builder.clearQuery();
            for (String name : uri.getQueryParameterNames()) {
                if (!name.equals("CMCD")) {
                    for (String value : uri.getQueryParameters(name)) {
                        builder.appendQueryParameter(name, value);
                    }
                }
            }
            uri = builder.build();
        }
        return uri;
    }

    /**
     * Undoes updateThreadContext. The marker means nothing was set up. A single-element state closes one
     * trace section, and a snapshot closes one section per element, last element first.
     */
    public static final void restoreThreadContext(CoroutineCtx context, Object oldState) {
        // The sentinel means updateThreadContext set nothing up, so there is nothing to end.
        if (oldState != noThreadElements) {
            // A non-snapshot state is the Unit returned by the single-element path of
            // updateThreadContext, which opened exactly one trace section.
            if (!(oldState instanceof ThreadStateSnapshot)) {
                Object found = context.fold(sizeTwentyOneHolder, null);
                found.getClass();
                ThreadContextElement element = (ThreadContextElement) found;
                Unit unit = (Unit) oldState;
                // Android trace sections must end on the same thread that began them, which is why
                // this runs in the restore step paired with updateThreadContext.
                Trace.endSection();
                return;
            }
            ThreadStateSnapshot snapshot = (ThreadStateSnapshot) oldState;
            ThreadContextElement[] elements = snapshot.elements;
            // Walks from the last element to the first, ending one section per element. For
            // example, 3 elements end sections at indices 2, 1, then 0, so nested sections close
            // innermost first.
            int i = elements.length - 1;
            if (i >= 0) {
                while (true) {
                    int next = i - 1;
                    elements[i].getClass();
                    Unit unit = (Unit) snapshot.values[i];
                    Trace.endSection();
                    if (next < 0) {
                        return;
                    }
                    i = next;
                }
            }
        }
    }

    /**
     * Checks three arguments with error codes 1 to 3, then calls substitute without change
     * tracking. A null result is reported through Checks.fail, so callers get a substitutor or an
     * error. typeParameters itself is not null-checked here.
     */
    public static Substitutor substituteTypeParameters(List typeParameters, Substitution originalSubstitution, DeclarationRef newContainingDeclaration, ArrayList result) {
        if (originalSubstitution == null) {
            throwArgumentError(1);
            throw null;
        }
        if (newContainingDeclaration == null) {
            throwArgumentError(2);
            throw null;
        }
        if (result == null) {
            throwArgumentError(3);
            throw null;
        }
        Substitutor substitutor = substitute(typeParameters, originalSubstitution, newContainingDeclaration, result, null);
        if (substitutor != null) {
            return substitutor;
        }
        Checks.fail("Substitution failed");
        return null;
    }

    /**
     * Works in two passes. The first creates one fresh mutable type parameter per original, owned
     * by the new declaration, and maps each original type constructor to the new default type. The
     * second substitutes every upper bound through a chained substitutor and fills the new
     * parameters' bounds. Returns null as soon as a bound cannot be substituted; result may by
     * then already hold the new parameters. Null arguments use error codes 6 to 8.
     */
    public static Substitutor substitute(List typeParameters, Substitution originalSubstitution, DeclarationRef newContainingDeclaration, List result, boolean[] wereChanges) {
        if (originalSubstitution == null) {
            throwArgumentError(6);
            throw null;
        }
        if (newContainingDeclaration == null) {
            throwArgumentError(7);
            throw null;
        }
        if (result == null) {
            throwArgumentError(8);
            throw null;
        }
        // Keyed by type constructor. If two descriptors shared a constructor, the later one would
        // replace the earlier mapping.
        HashMap substitutionContext = new HashMap<>();
        HashMap substitutedByOriginal = new HashMap<>();
        // New parameters are numbered 0..n-1 in list order. For example, [T, R] yields T' at index
        // 0 and R' at index 1.
        int index = 0;
        for (TypeParamDescriptor descriptor : (List<TypeParamDescriptor>) typeParameters) {
            BaseTypeParam substituted = MutableTypeParam.createMutable(newContainingDeclaration, descriptor.getAnnotations(),
                    descriptor.isReified(), descriptor.getVariance(), descriptor.getName(), index, descriptor.getStorageManager());
            // Each original's type constructor maps to a projection of its replacement's default
            // type, so bounds that mention T are rewritten to mention T'.
            substitutionContext.put(descriptor.getTypeConstructor(), new SimpleProjection(substituted.getDefaultType()));
            substitutedByOriginal.put(descriptor, substituted);
            result.add(substituted);
            index++;
        }
        MapSubstitution mapSubstitution = new MapSubstitution(1, substitutionContext);
        // The original substitution is applied first, then the new-parameter mapping.
        Substitutor substitutor = Substitutor.createChained(originalSubstitution, mapSubstitution);
        // Same chain, but its first step wraps the original substitution. It is used for bounds
        // that are not recursive type parameters.
        Substitutor varianceSafeSubstitutor = Substitutor.createChained(new WrappedSubstitution(originalSubstitution, 1), mapSubstitution);
        for (TypeParamDescriptor descriptor : (List<TypeParamDescriptor>) typeParameters) {
            MutableTypeParam substituted = (MutableTypeParam) substitutedByOriginal.get(descriptor);
            for (TypeRef upperBound : (List<TypeRef>) descriptor.getUpperBounds()) {
                ClassifierRef classifier = upperBound.getConstructor().getDescriptor();
                // A bound whose classifier is a type parameter with recursive bounds goes through
                // the plain chain; every other bound goes through the wrapped chain. Both
                // substitute in OUT_VARIANCE position.
                TypeRef substitutedBound = (classifier instanceof TypeParamDescriptor
                        && TypeParamChecks.hasRecursiveBounds((TypeParamDescriptor) classifier, null, 6)
                        ? substitutor : varianceSafeSubstitutor).substitute(upperBound, VarianceKind.OUT_VARIANCE);
                if (substitutedBound == null) {
                    return null;
                }
                // Change is detected by identity: an unchanged bound is expected to come back as
                // the same object. The flag is only ever set to true, never cleared.
                if (substitutedBound != upperBound && wereChanges != null) {
                    wereChanges[0] = true;
                }
                if (!substituted.initialized) {
                    // Error-typed bounds are dropped instead of being added to the new parameter.
                    if (TypeErrors.isError(substitutedBound)) {
                        continue;
                    }
                    substituted.upperBounds.add(substitutedBound);
                    continue;
                }
                Checks.failState("Type parameter descriptor is already initialized: ".concat(substituted.describe()));
                return null;
            }
            // A parameter is marked initialized only after all its bounds are added. Meeting one
            // that is already initialized means a descriptor appeared twice, which fails.
            if (!substituted.initialized) {
                substituted.initialized = true;
                continue;
            }
            Checks.failState("Type parameter descriptor is already initialized: ".concat(substituted.describe()));
            return null;
        }
        return substitutor;
    }

    /**
     * Folds the context starting from boxed zero. The getClass call forces a NullPointerException
     * if the fold yields null.
     */
    public static final Object getDefaultValue(CoroutineCtx context) {
        Integer initial = 0;
        Object count = context.fold(sizeTwentyHolder, initial);
        count.getClass();
        return count;
    }

    /**
     * Lowers only 'A' through 'Z' ('[' is the character just after 'Z'), so the result does not
     * depend on locale. For example, "ÄBc" becomes "Äbc".
     */
    public static final String toLowerCaseAscii(String value) {
        StringBuilder builder = new StringBuilder(value.length());
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char charAt = value.charAt(i);
            if ('A' <= charAt && charAt < '[') {
                charAt = Character.toLowerCase(charAt);
            }
            builder.append(charAt);
        }
        return builder.toString();
    }

    /**
     * Always throws IllegalArgumentException. For "Painter" the message reads: Unsupported type:
     * Painter. If you wish to display this Painter, use androidx.compose.foundation.Image.
     */
    public static void throwUnsupportedImage(String type) {
        String hint = StringConcat.concat3("If you wish to display this ", type, ", use androidx.compose.foundation.Image.");
        throw new IllegalArgumentException(StringConcat.concat4("Unsupported type: ", type, ". ", hint));
    }

    /**
     * Returns one of three states that restoreThreadContext must receive back: the sentinel, a
     * filled snapshot, or Unit after beginning one trace section. A null argument is first
     * replaced by the element count from getDefaultValue.
     */
    public static final Object updateThreadContext(CoroutineCtx context, Object countOrElement) {
        if (countOrElement == null) {
            countOrElement = getDefaultValue(context);
        }
        // Compared by identity. This works because Integer.valueOf and autoboxing share cached
        // instances for values from -128 to 127, so a boxed zero is the same object.
        if (countOrElement == Integer.valueOf(0)) {
            return noThreadElements;
        }
        if (countOrElement instanceof Integer) {
            // The snapshot is sized by the count, then filled by folding the context with the step
            // holder.
            ThreadStateSnapshot snapshot = new ThreadStateSnapshot(((Number) countOrElement).intValue(), context);
            return context.fold(sizeTwentyTwoHolder, snapshot);
        }
        ThreadContextElement element = (ThreadContextElement) countOrElement;
        Trace.beginSection(null);
        return Unit.INSTANCE;
    }

    /**
     * Rejects data that is an unbuilt ImageRequest.Builder, an ImageBitmap, an ImageVector or a
     * Painter, and rejects a non-null target. The builder check runs first. Any other data with a
     * null target passes silently.
     */
    public static final void checkImageRequest(ImageRequestData request) {
        Object data = request.data;
        if (!(data instanceof ImageRequestBuilder)) {
            if (data instanceof ImageBitmap) {
                throwUnsupportedImage("ImageBitmap");
                throw null;
            }
            if (data instanceof ImageVector) {
                throwUnsupportedImage("ImageVector");
                throw null;
            }
            if (data instanceof Painter) {
                throwUnsupportedImage("Painter");
                throw null;
            }
            if (request.target == null) {
                return;
            }
            Checks.failArgument("request.target must be null.");
            return;
        }
        Checks.failArgument("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?");
    }

    /**
     * Sorts each key into exactly one of two maps. Repeating keys go to the repeated map with
     * REPEATED_MARKER and are removed from the single map; all other keys do the opposite with
     * SINGLE_MARKER. A null key fails checkNotNull.
     */
    public static KeyedValueBuilder buildKeyConfig(Set keys) {
        KeyedValueBuilder builder = new KeyedValueBuilder(1);
        builder.keyPolicy = oneHolderB;
        for (RepeatableKey key : (Set<RepeatableKey>) keys) {
            HashMap repeatedValues = (HashMap) builder.repeatedValues;
            HashMap singleValues = (HashMap) builder.singleValues;
            Checks.checkNotNull(key, "key");
            boolean repeating = key.repeating;
            if (repeating) {
                if (repeating) {
                    singleValues.remove(key);
                    repeatedValues.put(key, KeyedValueBuilder.REPEATED_MARKER);
                    continue;
                }
                Checks.failArgument("key must be repeating");
                return null;
            }
            repeatedValues.remove(key);
            singleValues.put(key, KeyedValueBuilder.SINGLE_MARKER);
        }
        return builder;
    }

    /**
     * Looks up a generated registry loader class by name and, if none is found, collects
     * candidates from an iterator. One collected registry is returned as is, none yields null, and
     * several are merged through RegistryLite's static combine(Collection), called reflectively.
     */
    public static RegistryLite loadExtensionRegistry() {
        ClassLoader classLoader = CommonHelpers.class.getClassLoader();
        if (RegistryLite.class.equals(RegistryLite.class)) {
            lookup: {
                Class loaderClass;
                try {
                    // Passing true initializes the class when it is found. A
                    // ClassNotFoundException just leaves the labelled block and moves on to the
                    // iterator path.
                    loaderClass = Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true,
                            classLoader);
                } catch (ClassNotFoundException e) {
                    break lookup;
                }
                try {
                    if (loaderClass.getConstructor().newInstance() != null) {
                        throw new ClassCastException();
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                throw null;
            }
        }
        Iterator iterator;
        try {
            iterator = Arrays.asList(new CommonHelpers[0]).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        ArrayList loaded = new ArrayList<>();
        while (iterator.hasNext()) {
            try {
                if (iterator.next() != null) {
                    throw new ClassCastException();
                }
            } catch (ServiceConfigurationError e) {
                Logger.getLogger(RegistryLoader.class.getName())
                        .logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load",
                        "Unable to load ".concat(RegistryLite.class.getSimpleName()), e);
                continue;
            }
            throw null;
        }
        if (loaded.size() == 1) {
            return (RegistryLite) loaded.get(0);
        }
        if (loaded.size() == 0) {
            return null;
        }
        try {
            // combine is looked up by name with a single Collection parameter. Any reflective
            // failure is rethrown unchecked through Rethrow.asRuntime.
            return (RegistryLite) RegistryLite.class.getMethod("combine", Collection.class).invoke(null, loaded);
        } catch (ReflectiveOperationException e) {
            Rethrow.asRuntime(e);
            return null;
        }
    }

    public static void throwArgumentError(int index) {
        String format = index != 4 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        // The return-value message has only two placeholders, so code 4 needs one fewer argument.
        Object[] args = new Object[index != 4 ? 3 : 2];
        switch (index) {
            case 1:
            case 6:
                args[0] = "originalSubstitution";
                break;
            case 2:
            case 7:
                args[0] = "newContainingDeclaration";
                break;
            case 3:
            case 8:
                args[0] = "result";
                break;
            case 4:
                args[0] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor";
                break;
            default:
                args[0] = "typeParameters";
                break;
        }
        if (index != 4) {
            args[1] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor";
        } else {
            args[1] = "substituteTypeParameters";
        }
        if (index != 4) {
            args[2] = "substituteTypeParameters";
        }
        String message = String.format(format, args);
        throw index != 4 ? new IllegalArgumentException(message) : new IllegalStateException(message);
    }

    /**
     * Shows a modal sheet whose body is a composable lambda built from the model, handler and
     * title. onDismiss goes straight to the sheet host.
     */
    public static final void bottomSheet(SheetModel model, SheetHandler handler, NoArgCallback onDismiss, String title, ComposerApi composer, int changed) {
        ComposerState state = (ComposerState) composer;
        state.startRestartGroup(1738255682);
        // Each parameter gets a bit group. A changed parameter sets its higher bit (4, 32, 256,
        // 2048), an unchanged one its lower bit (2, 16, 128, 1024). Caller-supplied bits in
        // changed are ORed in.
        int dirty = changed | (state.changed(model) ? 4 : 2) | (state.changedInstance(handler) ? 32 : 16)
                | (state.changedInstance(onDismiss) ? 256 : 128) | (state.changed(title) ? 2048 : 1024);
        // 0x493 masks bit 0 plus the four lower bits. The value equals 1170 only when bit 0 is
        // clear and all four parameters read as unchanged; only then may the body be skipped.
        if (state.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            SheetHost.modalSheet(onDismiss, null, SheetHost.rememberSheetState(6, 2, state), 0.0F, false, null, 0L, 0L, 0L, null, null, null,
                    ComposeLambdas.composableLambda(-1461255132, new SheetBody(model, handler, title), state), state, dirty >> 6 & 0xe, 3072, 8186);
        } else {
            state.skipToGroupEnd();
        }
        // The restart scope is null when nothing in the group was read in a way that needs
        // recomposition. Otherwise the lambda re-invokes this function with the same arguments.
        RestartScope scope = state.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartLambda(model, handler, onDismiss, title, changed);
        }
    }

    /**
     * Same restart pattern as bottomSheet, with three compared parameters. modifier is not
     * compared, so its bits (including bit 10 in the 0x493 mask) come only from the caller's
     * changed value.
     */
    public static final void sheetSurface(SheetModel model, SheetHandler handler, String title, UiModifier modifier, ComposerApi composer, int changed) {
        ComposerState state = (ComposerState) composer;
        state.startRestartGroup(1123956248);
        int dirty = changed | (state.changed(model) ? 4 : 2) | (state.changedInstance(handler) ? 32 : 16) | (state.changed(title) ? 256 : 128);
        if (state.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The surface takes the large shape from the composition-local shape set; its content
            // is a lambda over model, handler and title.
            Surfaces.surface(modifier, ((ShapeSet) state.consume(ShapeLocals.localShapes)).largeShape, 0L, 0L, 0.0F, 0.0F,
                    ComposeLambdas.composableLambda(-2061888931, new SurfaceBody(model, handler, title, 0), state), state,
                    12582918, 124);
        } else {
            state.skipToGroupEnd();
        }
        RestartScope scope = state.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartLambda(model, handler, title, modifier, changed, 3);
        }
    }

    /**
     * Draws a shimmer skeleton inside an outer padded row. The left column is weighted and holds a
     * header row (a 40x40 avatar and an 80x20 title line), optionally a scrollable row of three
     * 16:9 thumbnails, and a weighted row with a column of ten 92x32 labels beside a column of six
     * 150-high full-width boxes. The right column takes 45% width and holds a spacer and a 16:9
     * poster. Each startNode has a matching endGroup(true) in nesting order.
     */
    public static final void loadingPlaceholder(boolean showThumbnails, UiModifier modifier, ComposerApi composer, int changed) {
        VerticalBiasAlignment top = Alignments.top;
        HorizontalAlign start = Alignments.start;
        ComposerState state = (ComposerState) composer;
        state.startRestartGroup(-437048770);
        // Two bit groups: showThumbnails at 4/2 and modifier at 32/16. The mask 0x13 with target
        // 18 allows a skip only when both read as unchanged and bit 0 is clear.
        int dirty = changed | (state.changedBoolean(showThumbnails) ? 4 : 2) | (state.changed(modifier) ? 32 : 16);
        if (state.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // One shimmer state is shared by every placeholder, so they animate together. Each
            // box's remembered callback is rebuilt whenever this state changes.
            ShimmerState shimmer = ComposeLambdas.rememberShimmer(state);
            float rowSpacing = UiSupport.spacing(state).extraLarge;
            SpacedArrangement rowArrangement = new SpacedArrangement(rowSpacing, true, new ArrangementAlignment(1));
            UiModifier paddedModifier = Paddings.padding(modifier, UiSupport.spacing(state).medium);
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, top, state, 0);
            long rowKey = state.compoundKeyHash;
            // Folds the 64-bit compound key into 32 bits by XORing the high half into the low
            // half, the same way Long.hashCode does.
            int rowHash = (int) (rowKey ^ rowKey >>> 32);
            LocalMap rowLocals = state.currentLocalMap();
            UiModifier rowModifier = ModifierMaterializer.materialize(state, paddedModifier);
            NodeFactory factory = NodeSetters.constructor;
            state.startNode();
            // While inserting, a new layout node is created. On recomposition the existing node at
            // this position is reused, and the setters below only update it.
            if (state.inserting) {
                state.createNode(factory);
            } else {
                state.useNode();
            }
            NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
            // Measure policy, locals, key hash and modifier are set on the current node before any
            // child is started, so children attach under a fully configured parent.
            Updaters.set(state, setPolicy, rowPolicy);
            NodeSetter setLocals = NodeSetters.setLocalMap;
            Updaters.set(state, setLocals, rowLocals);
            Integer rowHashValue = rowHash;
            NodeSetter setHash = NodeSetters.setCompositeKeyHash;
            Updaters.set(state, setHash, rowHashValue);
            UpdateAction applyHash = NodeSetters.applyKeyHash;
            Updaters.run(state, applyHash);
            NodeSetter setModifier = NodeSetters.setModifier;
            Updaters.set(state, setModifier, rowModifier);
            WeightModifier leftWeight = new WeightModifier(1.0F, true);
            ColumnPolicy leftPolicy = ColumnPolicies.columnMeasurePolicy(VerticalArrangements.top, start, state, 0);
            long leftKey = state.compoundKeyHash;
            int leftHash = (int) (leftKey ^ leftKey >>> 32);
            LocalMap leftLocals = state.currentLocalMap();
            UiModifier leftModifier = ModifierMaterializer.materialize(state, leftWeight);
            state.startNode();
            if (state.inserting) {
                state.createNode(factory);
            } else {
                state.useNode();
            }
            Updaters.set(state, setPolicy, leftPolicy);
            Updaters.set(state, setLocals, leftLocals);
            ComposeInline.setHashAndApply(leftHash, state, setHash, state, applyHash);
            Updaters.set(state, setModifier, leftModifier);
            VerticalBiasAlignment centerVertically = Alignments.centerVertically;
            float headerSpacing = UiSupport.spacing(state).medium;
            SpacedArrangement headerArrangement = new SpacedArrangement(headerSpacing, true, new ArrangementAlignment(1));
            float headerStart = UiSupport.spacing(state).large;
            EmptyModifier empty = EmptyModifier.INSTANCE;
            UiModifier headerPadding = Paddings.paddingEach(empty, headerStart, 0.0F, 0.0F, 0.0F, 14);
            RowPolicy headerPolicy = RowPolicies.rowMeasurePolicy(headerArrangement, centerVertically, state, 48);
            long headerKey = state.compoundKeyHash;
            int headerHash = (int) (headerKey ^ headerKey >>> 32);
            LocalMap headerLocals = state.currentLocalMap();
            UiModifier headerModifier = ModifierMaterializer.materialize(state, headerPadding);
            state.startNode();
            if (state.inserting) {
                state.createNode(factory);
            } else {
                state.useNode();
            }
            Updaters.set(state, setPolicy, headerPolicy);
            Updaters.set(state, setLocals, headerLocals);
            ComposeInline.setHashAndApply(headerHash, state, setHash, state, applyHash);
            Updaters.set(state, setModifier, headerModifier);
            ShapeValue avatarShape = UiSupport.shapes(state).avatarShape;
            boolean shimmerChanged = state.changed(shimmer);
            Object avatarCallback = state.rememberedValue();
            SlotMarker emptySlot = ComposerSlots.EMPTY;
            // The callback is rebuilt when the shimmer changed or the slot is still empty on first
            // composition. Otherwise the remembered instance is reused, so the placeholder sees a
            // stable lambda.
            if (shimmerChanged || avatarCallback == emptySlot) {
                avatarCallback = new ShimmerCallback(shimmer, 5);
                state.updateRememberedValue(avatarCallback);
            }
            PlaceholderBoxes.placeholderBox((NoArgCallback) avatarCallback, null, new DpValue(40.0F), new DpValue(40.0F), avatarShape, state, 3456, 2);
            ShapeValue lineShape = UiSupport.shapes(state).lineShape;
            boolean shimmerChanged2 = state.changed(shimmer);
            Object titleCallback = state.rememberedValue();
            if (shimmerChanged2 || titleCallback == emptySlot) {
                titleCallback = new ShimmerCallback(shimmer, 6);
                state.updateRememberedValue(titleCallback);
            }
            PlaceholderBoxes.placeholderBox((NoArgCallback) titleCallback, null, new DpValue(80.0F), new DpValue(20.0F), lineShape, state, 3456, 2);
            state.endGroup(true);
            // The two branches open replace groups with different keys, so toggling showThumbnails
            // replaces that part of the tree instead of reusing slots across shapes.
            if (showThumbnails) {
                state.startReplaceGroup(1067840966);
                float thumbSpacing = UiSupport.spacing(state).medium;
                SpacedArrangement thumbArrangement = new SpacedArrangement(thumbSpacing, true, new ArrangementAlignment(1));
                // Full width, horizontally scrollable with a remembered scroll state, and padded
                // vertically by the medium spacing.
                UiModifier thumbPadding = Paddings.paddingSymmetric(UiHelpers.horizontalScroll(Sizes.fillWidth(empty, 1.0F), UiHelpers.rememberScrollState(state), false), 0.0F, UiSupport.spacing(state).medium, 1);
                RowPolicy thumbPolicy = RowPolicies.rowMeasurePolicy(thumbArrangement, top, state, 0);
                long thumbKey = state.compoundKeyHash;
                int thumbHash = (int) (thumbKey ^ thumbKey >>> 32);
                LocalMap thumbLocals = state.currentLocalMap();
                UiModifier thumbModifier = ModifierMaterializer.materialize(state, thumbPadding);
                state.startNode();
                if (state.inserting) {
                    state.createNode(factory);
                } else {
                    state.useNode();
                }
                Updaters.set(state, setPolicy, thumbPolicy);
                Updaters.set(state, setLocals, thumbLocals);
                ComposeInline.setHashAndApply(thumbHash, state, setHash, state, applyHash);
                Updaters.set(state, setModifier, thumbModifier);
                state.startReplaceGroup(2068909147);
                // Remembered slots are taken in call order, so each of the three iterations keeps
                // its own callback slot across recompositions as long as the count stays 3.
                for (int i = 0; i < 3; i++) {
                    ShapeValue thumbShape = ((ShapeSet) state.consume(ShapeLocals.localShapes)).mediumShape;
                    // Height 116 with aspect ratio 1.7777778 (16:9) gives each thumbnail a width
                    // of about 206.
                    UiModifier thumbSize = AspectRatios.aspectRatio(Sizes.height(empty, 116.0F), 1.7777778F, true);
                    boolean shimmerChanged3 = state.changed(shimmer);
                    Object thumbCallback = state.rememberedValue();
                    if (shimmerChanged3 || thumbCallback == emptySlot) {
                        thumbCallback = new ShimmerCallback(shimmer, 7);
                        state.updateRememberedValue(thumbCallback);
                    }
                    PlaceholderBoxes.placeholderBox((NoArgCallback) thumbCallback, thumbSize, null, null, thumbShape, state, 48, 12);
                }
                // Closes the loop's replace group (false, no node), then the thumbnail row node
                // (true).
                state.endGroup(false);
                state.endGroup(true);
            } else {
                state.startReplaceGroup(1065097962);
            }
            state.endGroup(false);
            LocalKey dimensLocal = DimenLocals.localDimens;
            float listSpacing = ((Dimens) state.consume(dimensLocal)).medium;
            SpacedArrangement listArrangement = new SpacedArrangement(listSpacing, true, new ArrangementAlignment(1));
            // The weight makes this row fill the left column's remaining height; only its top
            // padding is set, to the medium dimension.
            UiModifier listPadding = Paddings.paddingEach(new WeightModifier(1.0F, true), 0.0F, ((Dimens) state.consume(dimensLocal)).medium, 0.0F, 0.0F, 13);
            RowPolicy listPolicy = RowPolicies.rowMeasurePolicy(listArrangement, top, state, 0);
            long listKey = state.compoundKeyHash;
            int listHash = (int) (listKey ^ listKey >>> 32);
            LocalMap listLocals = state.currentLocalMap();
            UiModifier listModifier = ModifierMaterializer.materialize(state, listPadding);
            NodeFactory listFactory = NodeSetters.constructor;
            state.startNode();
            if (state.inserting) {
                state.createNode(listFactory);
            } else {
                state.useNode();
            }
            NodeSetter listSetPolicy = NodeSetters.setMeasurePolicy;
            Updaters.set(state, listSetPolicy, listPolicy);
            NodeSetter listSetLocals = NodeSetters.setLocalMap;
            Updaters.set(state, listSetLocals, listLocals);
            Integer listHashValue = listHash;
            NodeSetter listSetHash = NodeSetters.setCompositeKeyHash;
            Updaters.set(state, listSetHash, listHashValue);
            UpdateAction listApplyHash = NodeSetters.applyKeyHash;
            Updaters.run(state, listApplyHash);
            NodeSetter listSetModifier = NodeSetters.setModifier;
            Updaters.set(state, listSetModifier, listModifier);
            float labelSpacing = ((Dimens) state.consume(dimensLocal)).small;
            ColumnPolicy labelPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(labelSpacing, true, new ArrangementAlignment(1)), start, state, 0);
            long labelKey = state.compoundKeyHash;
            int labelHash = (int) (labelKey ^ labelKey >>> 32);
            LocalMap labelLocals = state.currentLocalMap();
            UiModifier labelModifier = ModifierMaterializer.materialize(state, empty);
            state.startNode();
            if (state.inserting) {
                state.createNode(listFactory);
            } else {
                state.useNode();
            }
            Updaters.set(state, listSetPolicy, labelPolicy);
            Updaters.set(state, listSetLocals, labelLocals);
            ComposeInline.setHashAndApply(labelHash, state, listSetHash, state, listApplyHash);
            Updaters.set(state, listSetModifier, labelModifier);
            state.startReplaceGroup(-680904244);
            // Ten label boxes, each with its own remembered callback slot taken in loop order.
            for (int i = 0; i < 10; i++) {
                ShapeValue labelShape = ((ShapeSet) state.consume(ShapeLocals.localShapes)).smallShape;
                boolean shimmerChanged4 = state.changed(shimmer);
                Object labelCallback = state.rememberedValue();
                if (shimmerChanged4 || labelCallback == emptySlot) {
                    labelCallback = new ShimmerCallback(shimmer, 8);
                    state.updateRememberedValue(labelCallback);
                }
                PlaceholderBoxes.placeholderBox((NoArgCallback) labelCallback, null, new DpValue(92.0F), new DpValue(32.0F), labelShape, state, 3456, 2);
            }
            state.endGroup(false);
            state.endGroup(true);
            float valueSpacing = ((Dimens) state.consume(DimenLocals.localDimens)).small;
            ColumnPolicy valuePolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(valueSpacing, true, new ArrangementAlignment(1)), start, state, 0);
            long valueKey = state.compoundKeyHash;
            int valueHash = (int) (valueKey ^ valueKey >>> 32);
            LocalMap valueLocals = state.currentLocalMap();
            UiModifier valueModifier = ModifierMaterializer.materialize(state, empty);
            NodeFactory valueFactory = NodeSetters.constructor;
            state.startNode();
            if (state.inserting) {
                state.createNode(valueFactory);
            } else {
                state.useNode();
            }
            Updaters.set(state, NodeSetters.setMeasurePolicy, valuePolicy);
            Updaters.set(state, NodeSetters.setLocalMap, valueLocals);
            Integer valueHashValue = valueHash;
            Updaters.set(state, NodeSetters.setCompositeKeyHash, valueHashValue);
            Updaters.run(state, NodeSetters.applyKeyHash);
            Updaters.set(state, NodeSetters.setModifier, valueModifier);
            state.startReplaceGroup(-142350857);
            for (int i = 0; i < 6; i++) {
                ShapeValue valueShape = ((ShapeSet) state.consume(ShapeLocals.localShapes)).mediumShape;
                UiModifier fullWidth = Sizes.fillWidth(empty, 1.0F);
                boolean shimmerChanged5 = state.changed(shimmer);
                Object valueCallback = state.rememberedValue();
                if (shimmerChanged5 || valueCallback == emptySlot) {
                    valueCallback = new ShimmerCallback(shimmer, 9);
                    state.updateRememberedValue(valueCallback);
                }
                PlaceholderBoxes.placeholderBox((NoArgCallback) valueCallback, fullWidth, null, new DpValue(150.0F), valueShape, state, 3120, 4);
            }
            state.endGroup(false);
            state.endGroup(true);
            // These two closes end the weighted list row and then the left column, returning to
            // the outer row for the side column.
            state.endGroup(true);
            state.endGroup(true);
            LocalKey sideDimensLocal = DimenLocals.localDimens;
            float sideSpacing = ((Dimens) state.consume(sideDimensLocal)).small;
            SpacedArrangement sideArrangement = new SpacedArrangement(sideSpacing, true, new ArrangementAlignment(1));
            HorizontalAlign centerHorizontally = Alignments.centerHorizontally;
            UiModifier sideWidth = Sizes.fillWidth(empty, 0.45F);
            ColumnPolicy sidePolicy = ColumnPolicies.columnMeasurePolicy(sideArrangement, centerHorizontally, state, 48);
            long sideKey = state.compoundKeyHash;
            int sideHash = (int) (sideKey ^ sideKey >>> 32);
            LocalMap sideLocals = state.currentLocalMap();
            UiModifier sideModifier = ModifierMaterializer.materialize(state, sideWidth);
            NodeFactory sideFactory = NodeSetters.constructor;
            state.startNode();
            if (state.inserting) {
                state.createNode(sideFactory);
            } else {
                state.useNode();
            }
            Updaters.set(state, NodeSetters.setMeasurePolicy, sidePolicy);
            Updaters.set(state, NodeSetters.setLocalMap, sideLocals);
            Integer sideHashValue = sideHash;
            Updaters.set(state, NodeSetters.setCompositeKeyHash, sideHashValue);
            Updaters.run(state, NodeSetters.applyKeyHash);
            Updaters.set(state, NodeSetters.setModifier, sideModifier);
            // The spacer pushes the poster down by the large dimension.
            spacer(state, Sizes.height(empty, ((Dimens) state.consume(sideDimensLocal)).large));
            ShapeValue posterShape = ((ShapeSet) state.consume(ShapeLocals.localShapes)).largeShape;
            // Full width with a 16:9 ratio, so the poster height follows the side column's 45%
            // width.
            UiModifier posterModifier = AspectRatios.aspectRatio(Sizes.fillWidth(empty, 1.0F), 1.7777778F, false);
            boolean shimmerChanged6 = state.changed(shimmer);
            Object posterCallback = state.rememberedValue();
            if (shimmerChanged6 || posterCallback == emptySlot) {
                posterCallback = new ShimmerCallback(shimmer, 10);
                state.updateRememberedValue(posterCallback);
            }
            PlaceholderBoxes.placeholderBox((NoArgCallback) posterCallback, posterModifier, null, null, posterShape, state, 48, 12);
            state.endGroup(true);
            // Closes the outer row opened at the start of the body, balancing the first startNode.
            state.endGroup(true);
        } else {
            state.skipToGroupEnd();
        }
        RestartScope scope = state.endRestartGroup();
        if (scope != null) {
            // Re-invokes the placeholder with the same flag, modifier and changed bits when
            // recomposition restarts this scope.
            scope.updateBlock = new PlaceholderRestart(showThumbnails, modifier, changed);
        }
    }

    /**
     * Puts value in the high 32 bits and zeros in the low 32. For example, 3 gives 12884901888.
     * The sign-extended upper bits are shifted out, so -1 gives 0xFFFFFFFF00000000.
     */
    public static final long packHigh(int value) {
        return (long) value << 32;
    }

    /**
     * Hosts content built from options, modifier and slots. The callback is wrapped by
     * rememberUpdated, so the content lambda always calls the latest callback without being
     * rebuilt when only the callback changes.
     */
    public static final void hostContent(NoArgCallback callback, UiModifier modifier, HostOptions options, HostSlots slots, ComposerApi composer, int changed) {
        ComposerState state = (ComposerState) composer;
        state.startRestartGroup(1055276397);
        int dirty = (state.changedInstance(callback) ? 4 : 2) | changed | (state.changed(modifier) ? 32 : 16)
                | (state.changed(options) ? 256 : 128) | (state.changed(slots) ? 2048 : 1024);
        if (state.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            StateRef latestCallback = ComposeUtils.rememberUpdated(callback, state);
            ContentHost.host(ComposeLambdas.composableLambda(-933153643, new HostContent(options, modifier, slots, latestCallback, 0), state), state, 6);
        } else {
            state.skipToGroupEnd();
        }
        RestartScope scope = state.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartLambda(callback, modifier, options, slots, changed);
        }
    }

    /**
     * Flags 7 combine ANTI_ALIAS_FLAG (1), FILTER_BITMAP_FLAG (2) and DITHER_FLAG (4).
     */
    public static final PaintWrapper createPaint() {
        return new PaintWrapper(new Paint(7));
    }

    /**
     * Lays out content in a row whose items overlap by spacing, since the arrangement uses
     * -spacing. The row's height is capped at 40 and sized to its minimum intrinsic height.
     */
    public static final void actionRow(UiModifier modifier, float spacing, ScopedContentLambda content, ComposerApi composer, int changed) {
        ComposerState state = (ComposerState) composer;
        state.startRestartGroup(2041406825);
        // 0x30 always sets the spacing parameter's bits, so spacing never counts as unchanged.
        // With mask 0x93 and target 146, only modifier and content can let the body skip.
        int dirty = changed | 0x30;
        if (state.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // When the body runs, spacing comes from RowDefaults.spacing, and that value is what
            // the restart lambda captures below.
            spacing = RowDefaults.spacing;
            UiModifier semanticModifier = SemanticsModifiers.semantics(modifier, false, new SemanticsBlock(8));
            UiModifier sizedModifier = IntrinsicSizes.heightIntrinsic(Sizes.heightRange(semanticModifier, Float.NaN, 40.0F), IntrinsicKind.Min);
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(-spacing, true, new ArrangementAlignment(1)), Alignments.centerVertically, state, 48);
            int keyHash = KeyHashes.current(state);
            LocalMap locals = state.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(state, sizedModifier);
            NodeFactory factory = NodeSetters.constructor;
            state.startNode();
            if (state.inserting) {
                state.createNode(factory);
            } else {
                state.useNode();
            }
            Updaters.set(state, NodeSetters.setMeasurePolicy, rowPolicy);
            Updaters.set(state, NodeSetters.setLocalMap, locals);
            NodeSetter setHash = NodeSetters.setCompositeKeyHash;
            // The key hash is written only on insert or when it differs from the remembered one,
            // which avoids an update on every recomposition.
            if (state.inserting || !ObjectChecks.areEqual(state.rememberedValue(), keyHash)) {
                NodeHashes.updateKeyHash(keyHash, state, keyHash, setHash);
            }
            Updaters.set(state, NodeSetters.setModifier, materialized);
            // The row scope is created once, on the first composition, and reused afterwards, so
            // content always gets the same scope instance.
            Object scope = state.rememberedValue();
            if (scope == ComposerSlots.EMPTY) {
                scope = new RowScopeImpl();
                state.updateRememberedValue(scope);
            }
            content.invoke((RowScopeImpl) scope, state, Integer.valueOf(54));
            state.endGroup(true);
        } else {
            state.skipToGroupEnd();
        }
        RestartScope restartScope = state.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ActionRowRestart(modifier, spacing, content, changed);
        }
    }

    /**
     * Emits one childless layout node with the spacer measure policy, so the modifier alone
     * decides its size. It uses the caller's group and has no restart scope of its own.
     */
    public static final void spacer(ComposerApi composer, UiModifier modifier) {
        SpacerPolicy policy = SpacerPolicy.INSTANCE;
        ComposerState state = (ComposerState) composer;
        long key = state.compoundKeyHash;
        int keyHash = (int) (key ^ key >>> 32);
        // The modifier is materialized against the composer before the node starts, so
        // composition-local reads inside it resolve in the caller's scope.
        UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
        LocalMap locals = state.currentLocalMap();
        NodeFactory factory = NodeSetters.constructor;
        ComposerState nodeState = (ComposerState) composer;
        nodeState.startNode();
        if (nodeState.inserting) {
            nodeState.createNode(factory);
        } else {
            nodeState.useNode();
        }
        Updaters.set(composer, NodeSetters.setMeasurePolicy, policy);
        Updaters.set(composer, NodeSetters.setLocalMap, locals);
        Updaters.run(composer, NodeSetters.applyKeyHash);
        Updaters.set(composer, NodeSetters.setModifier, materialized);
        Integer keyHashValue = keyHash;
        Updaters.set(composer, NodeSetters.setCompositeKeyHash, keyHashValue);
        nodeState.endGroup(true);
    }

    public static final long colorValue(ObservedState state) {
        // Unwraps the packed long from the ColorValue currently held by the observed state.
        // Reading getValue inside composition records a read of that state.
        return ((ColorValue) state.getValue()).value;
    }

    /**
     * Matcher.find(int) resets the matcher and searches from the given index. It throws
     * IndexOutOfBoundsException when the index is outside the input. No match gives null instead
     * of an empty result.
     */
    public static final RegexMatch findMatch(Matcher matcher, int from, CharSequence input) {
        if (!matcher.find(from)) {
            return null;
        }
        return new RegexMatch(matcher, input);
    }

    /**
     * Returns a new array two longer with first and second at index and index + 1. Elements from
     * index onward are shifted right by two. For example, [a, b, c] with index 1 becomes [a,
     * first, second, b, c]. index may range from 0 to array.length.
     */
    public static final Object[] insertPair(Object[] array, int index, Object first, Object second) {
        Object[] result = new Object[array.length + 2];
        ArrayUtils.copyIntoWithDefaults(0, index, 6, array, result);
        ArrayUtils.copyInto(index + 2, index, array.length, array, result);
        result[index] = first;
        result[index + 1] = second;
        return result;
    }

    /**
     * Returns a new array two shorter without the pair at index and index + 1. For example, [a, b,
     * c, d] with index 1 becomes [a, d]. The input must hold at least two elements from index.
     */
    public static final Object[] removePair(Object[] array, int index) {
        Object[] result = new Object[array.length - 2];
        ArrayUtils.copyIntoWithDefaults(0, index, 6, array, result);
        ArrayUtils.copyInto(index, index + 2, array.length, array, result);
        return result;
    }

    /**
     * Returns a new array one shorter without the element at index. For example, [a, b, c] with
     * index 1 becomes [a, c].
     */
    public static final Object[] removeAt(Object[] array, int index) {
        Object[] result = new Object[array.length - 1];
        ArrayUtils.copyIntoWithDefaults(0, index, 6, array, result);
        ArrayUtils.copyInto(index, index + 1, array.length, array, result);
        return result;
    }

    /**
     * Maps an offset against the range start to end, in one of two modes. When start >= end,
     * fromEnd returns 0 and otherwise end - start. For example, start 5, end 10 without fromEnd
     * maps offset 7 to 2 but returns offset 3 unchanged. With fromEnd, offset 3 is returned
     * unchanged, while offset 7 gives 7 - 5 = 2.
     */
    public static final int adjustOffset(int offset, int start, int end, boolean fromEnd) {
        if (start >= end) {
            if (fromEnd) {
                return 0;
            }
            return end - start;
        }
        if (!fromEnd ? start <= offset : end - start > offset) {
            if (!fromEnd) {
                return offset - start;
            }
        } else {
            // Reached only when the first test failed. For example, with fromEnd, start 5 and end
            // 6, offset 3 fails 1 > 3, then passes 5 > 3, so the length 1 is returned.
            if (fromEnd ? start > offset : end - start <= offset) {
                if (!fromEnd) {
                    return 0;
                }
                return end - start;
            }
            if (fromEnd) {
                return offset - start;
            }
        }
        return offset;
    }

    /**
     * Gives a HashMap capacity large enough that expectedSize entries stay under the default 0.75
     * load factor. Sizes 0 to 2 return size + 1 after a non-negative check. For example, 10 gives
     * ceil(13.33) = 14 and 12 gives 16. From 2^30 on, the result is Integer.MAX_VALUE, since the
     * division could exceed an int.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            Counts.checkNonNegative(expectedSize, "expectedSize");
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) Math.ceil(expectedSize / 0.75);
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Uppercases only a first character from 'a' to 'z' ('{' is the character just after 'z').
     * "hello" becomes "Hello", while "élan" and the empty string are returned unchanged.
     */
    public static final String capitalizeAscii(String value) {
        if (value.length() == 0) {
            return value;
        }
        char charAt = value.charAt(0);
        return 'a' <= charAt && charAt < '{' ? Character.toUpperCase(charAt) + value.substring(1) : value;
    }

    /**
     * Builds a log exporter for the endpoint formed by appending sdk/log?app_id= and appId to
     * baseUrl, so baseUrl must already end with a slash. Every header is copied into the sender
     * config before the URL is checked. Only http and https schemes are accepted. When async is
     * set, the exporter is wrapped so exports run asynchronously.
     */
    public static LogExporterBase buildLogEndpoint(Map headers, String appId, String baseUrl, boolean async) {
        String endpoint = baseUrl + "sdk/log?app_id=" + appId;
        ExporterBuilder builder = new ExporterBuilder();
        for (Object item : headers.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            builder.config.headers.put(key, value);
        }
        SenderConfig config = builder.config;
        URI uri;
        try {
            uri = new URI(endpoint);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Invalid endpoint, must be a URL: ".concat(endpoint), e);
        }
        if (uri.getScheme() != null && (uri.getScheme().equals("http") || uri.getScheme().equals("https"))) {
            config.endpoint = uri.toString();
            // A fixed 10-second timeout, stored as 10,000,000,000 nanoseconds. A zero timeout
            // would be stored as Long.MAX_VALUE, meaning no limit, and a negative one fails the
            // check.
            Duration duration = Duration.ofSeconds(10L);
            Objects.requireNonNull(duration, "timeout");
            long toNanos = duration.toNanos();
            Objects.requireNonNull(TimeUnit.NANOSECONDS, "unit");
            Checks.check("timeout must be non-negative", toNanos >= 0L);
            config.timeoutNanos = toNanos == 0L ? Long.MAX_VALUE : toNanos;
            // The exporter is built from the config and from its snapshot, taken after the
            // endpoint and timeout are set, so it sees the final values.
            LogExporter exporter = new LogExporter(config, config.snapshot(), builder.options);
            if (async) {
                return new AsyncLogExporter(exporter);
            }
            return exporter;
        }
        Rethrow.invalidArgument(uri, "Invalid endpoint, must start with http:// or https://: ");
        return null;
    }

    public static final FontResolver createFontResolver(Context context) {
        ContextFontLoader loader = new ContextFontLoader(context, 0);
        // The system font weight adjustment exists only from API 31. Older devices use 0, so the
        // interceptor leaves weights unchanged there.
        int adjustment = Build.VERSION.SDK_INT >= 31 ? FontWeightApi31.INSTANCE.adjustment(context) : 0;
        WeightInterceptor interceptor = new WeightInterceptor(adjustment);
        return new FontResolver(loader, interceptor);
    }

    /**
     * Opens a chooser for an email with the report body, addressed to the developer address from
     * string resources. Any failure to start the activity, such as no matching app, is printed and
     * swallowed, so callers never see an exception.
     */
    public static void sendStreamReport(Context context, String body) {
        Intent selector = new Intent("android.intent.action.SENDTO");
        selector.setData(Uri.parse("mailto:"));
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{context.getString(R.string.developer_email)});
        intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.report_stream_subject));
        intent.putExtra("android.intent.extra.TEXT", body);
        // The mailto: SENDTO selector limits the chooser to email apps, while the SEND intent
        // carries the address, subject and body extras.
        intent.setSelector(selector);
        try {
            context.startActivity(Intent.createChooser(intent, "Send E-Mail..."));
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Compares a map with any object: true for the same instance, otherwise equality of entry
     * sets, and false for anything that is not a Map.
     */
    public static boolean mapEquals(Object other, Map map) {
        if (map == other) {
            return true;
        }
        if (other instanceof Map) {
            Map otherMap = (Map) other;
            return map.entrySet().equals(otherMap.entrySet());
        }
        return false;
    }

    public static final Paint asNativePaint(PaintWrapper paint) {
        // Anything that is not a PaintWrapper is reported through PaintErrors.fail with its Kotlin
        // qualified class name. Otherwise the wrapped Android Paint is returned.
        if (!(paint instanceof PaintWrapper)) {
            Class type = paint.getClass();
            PaintErrors.fail("Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received "
                    + ReflectionFactoryHolder.factory.kotlinClass(type).qualifiedName());
        }
        return paint.paint;
    }

    /**
     * Extracts the 5-bit chunk of hash starting at bit shift, always in 0 to 31. For example, hash
     * 928 with shift 5 gives 928 >> 5 = 29, and 29 & 31 = 29. The arithmetic shift brings in sign
     * bits for negative hashes, but the mask keeps only 5 of them.
     */
    public static final int indexSegment(int hash, int shift) {
        return hash >> shift & 0x1f;
    }

    /**
     * True only for 'A' through 'Z'; an index outside the string throws from charAt.
     */
    public static final boolean isUpperAsciiAt(int index, String value) {
        char charAt = value.charAt(index);
        return 'A' <= charAt && charAt < '[';
    }

    /**
     * Wraps the key, node state and handler into a modifier element that can be chained like any
     * other modifier.
     */
    public static final UiModifier handlerElement(NodeKey key, NodeState nodeState, NodeHandler handler) {
        return new HandlerElement(key, nodeState, handler);
    }

    /**
     * Called by subclasses' loaders when a typeface is ready. cached tells whether it came from an
     * existing cache rather than a fresh load.
     */
    public abstract void onTypefaceLoaded(Typeface typeface, boolean cached);

    public abstract void onItemsLoaded(ArrayList items);

    /**
     * Failure callback carrying an integer reason code chosen by the implementation.
     */
    public abstract void onFailed(int reason);
}
