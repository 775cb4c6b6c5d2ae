/*
 * A single Kotlin Lambda class that bundles 30 unrelated one-argument functions. Each shared TYPE
 * instance fixes index, and invoke switches on it to cast the argument and run that case's body.
 * The cases range from identity and fixed answers to reading or setting config keys, posting a
 * pending vsync task, building a content swap or a colour animation vector, and formatting map
 * entries. Each case assumes the argument's type, so a value of the wrong type fails with
 * ClassCastException at the cast.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import androidx.compose.animation.core.AnimationVector4D;
import android.os.Handler;
import android.view.View;

import java.util.Arrays;
import java.util.Map;

public final class SelectorFunction extends Lambda implements Function1 {

    public static final SelectorFunction DEFAULT_TYPE = new SelectorFunction(1, 0);

    public static final SelectorFunction TYPE_1 = new SelectorFunction(1, 1);

    public static final SelectorFunction TYPE_2 = new SelectorFunction(1, 2);

    public static final SelectorFunction TYPE_3 = new SelectorFunction(1, 3);

    public static final SelectorFunction TYPE_4 = new SelectorFunction(1, 4);

    public static final SelectorFunction TYPE_5 = new SelectorFunction(1, 5);

    public static final SelectorFunction TYPE_6 = new SelectorFunction(1, 6);

    public static final SelectorFunction TYPE_7 = new SelectorFunction(1, 7);

    public static final SelectorFunction TYPE_8 = new SelectorFunction(1, 8);

    public static final SelectorFunction TYPE_9 = new SelectorFunction(1, 9);

    public static final SelectorFunction TYPE_10 = new SelectorFunction(1, 10);

    public static final SelectorFunction TYPE_11 = new SelectorFunction(1, 11);

    public static final SelectorFunction TYPE_12 = new SelectorFunction(1, 12);

    public static final SelectorFunction TYPE_13 = new SelectorFunction(1, 13);

    public static final SelectorFunction TYPE_14 = new SelectorFunction(1, 14);

    public static final SelectorFunction TYPE_15 = new SelectorFunction(1, 15);

    public static final SelectorFunction TYPE_16 = new SelectorFunction(1, 16);

    public static final SelectorFunction TYPE_17 = new SelectorFunction(1, 17);

    public static final SelectorFunction TYPE_18 = new SelectorFunction(1, 18);

    public static final SelectorFunction TYPE_19 = new SelectorFunction(1, 19);

    public static final SelectorFunction TYPE_20 = new SelectorFunction(1, 20);

    public static final SelectorFunction TYPE_21 = new SelectorFunction(1, 21);

    public static final SelectorFunction TYPE_22 = new SelectorFunction(1, 22);

    public static final SelectorFunction TYPE_23 = new SelectorFunction(1, 23);

    public static final SelectorFunction TYPE_24 = new SelectorFunction(1, 24);

    public static final SelectorFunction TYPE_25 = new SelectorFunction(1, 25);

    public static final SelectorFunction TYPE_26 = new SelectorFunction(1, 26);

    public static final SelectorFunction TYPE_27 = new SelectorFunction(1, 27);

    public static final SelectorFunction TYPE_28 = new SelectorFunction(1, 28);

    public static final SelectorFunction TYPE_29 = new SelectorFunction(1, 29);
    /**
     * Selects the case in invoke. Values 0 to 28 have their own case, and every other value,
     * including 29 from TYPE_29, runs the default branch.
     */
    public final int index;

    /**
     * The arity is handed to Lambda; every shared instance here uses 1.
     */
    public SelectorFunction(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke(Object o) {
        switch (index) {
            default:
                TreeNode node = (TreeNode) o;
                LayoutNode layoutNode = null;
                if (node instanceof LayoutNode) layoutNode = (LayoutNode) node;
                // Only reports the problem, and the call still returns Unit. A node that is not a
                // LayoutNode is never reported.
                if (layoutNode != null && layoutNode.isDeactivated) Logger.report("Apply is called on deactivated node " + node);
                return Unit.INSTANCE;
            case 0:
                // Ignores the Scope and always answers TRUE.
                Scope scope = (Scope) o;
                return Boolean.TRUE;
            case 1:
                PropertyNode propertyNode = (PropertyNode) o;
                ConfigKey queriedKey = ConfigKeys.QUERIED_KEY;
                // Cases 1 and 3 are identical: both return the value stored under QUERIED_KEY in
                // the node's config values.
                return propertyNode.getConfig().values.get(queriedKey);
            case 2:
                ThemeScope screen = (ThemeScope) o;
                ThemeKey dependencyKey = ThemeKeys.DEPENDENCY_KEY;
                ThemeScope themeScope = (ThemeScope) screen;
                // The dependency lookup's result is discarded; only the Context read under
                // CONTEXT_KEY supplies the returned Resources.
                KtUtils.consume(themeScope, dependencyKey);
                StaticThemeKey contextKey = ThemeKeys.CONTEXT_KEY;
                return ((Context) KtUtils.consume((ThemeScope) screen, contextKey)).getResources();
            case 3:
                PropertyNode otherNode = (PropertyNode) o;
                ConfigKey otherKey = ConfigKeys.QUERIED_KEY;
                return otherNode.getConfig().values.get(otherKey);
            case 4:
                Environment environment = (Environment) o;
                PropertyRef[] delegates = EnvironmentProperties.delegatedProperties;
                ConfigKey flagKey = ConfigKeys.FLAG_KEY;
                // Marks the environment by storing Unit under FLAG_KEY; case 7 does the same with
                // MARKER_KEY.
                environment.set(flagKey, Unit.INSTANCE);
                return Unit.INSTANCE;
            // Cases 5 and 28 only unbox the argument as a long and return Unit. A non-Number fails
            // with ClassCastException and a null fails with NullPointerException.
            case 5:
                ((Number) o).longValue();
                return Unit.INSTANCE;
            // Cases 6, 8, 10, 11 and 12 only cast their argument and return Unit.
            case 6:
                LookupResult lookupResult = (LookupResult) o;
                return Unit.INSTANCE;
            case 7:
                Environment markerEnvironment = (Environment) o;
                PropertyRef[] markerDelegates = EnvironmentProperties.delegatedProperties;
                ConfigKey markerKey = ConfigKeys.MARKER_KEY;
                markerEnvironment.set(markerKey, Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                LookupResult pendingResult = (LookupResult) o;
                return Unit.INSTANCE;
            case 9:
                Vsync vsync = (Vsync) o;
                Handler handler = vsync.getHandler();
                VsyncTask pendingTask = vsync.pendingTask;
                // Posts the vsync's pending task, wrapped, to the vsync's own Handler instead of
                // running it during this call.
                handler.post(new Wrapper(4, pendingTask));
                return Unit.INSTANCE;
            case 10:
                LookupResult lastResult = (LookupResult) o;
                return Unit.INSTANCE;
            case 11:
                Environment plainEnvironment = (Environment) o;
                return Unit.INSTANCE;
            case 12:
                View view = (View) o;
                return Unit.INSTANCE;
            case 13:
                Selection selection = (Selection) o;
                // The enter transition combines two transitions built from equal spec arguments,
                // and the exit transition uses one spec with different arguments.
                EnterSpec enter = Transitions.enter(Sizes.animationSpec(220, 90, null, 4), 2)
                        .plus(Transitions.enterAlternate(Sizes.animationSpec(220, 90, null, 4), 4));
                ExitSpec exit = Transitions.exit(Sizes.animationSpec(90, 0, null, 6), 2);
                return new ContentSwap(enter, exit);
            // Returns its argument unchanged. Case 15 does the same after a Boolean cast, and case
            // 16 also unboxes the value, so only case 16 fails on null.
            case 14:
                return o;
            case 15:
                Boolean flag = (Boolean) o;
                return flag;
            case 16:
                Boolean checkedFlag = (Boolean) o;
                checkedFlag.booleanValue();
                return checkedFlag;
            // Formats one map entry as key=value, printing arrays by their contents; for example,
            // key ids with int[]{1, 2} gives ids=[1, 2]. A null value throws at toString.
            case 17:
                Map.Entry<? extends String, ? extends Object> entry = (Map.Entry<? extends String, ? extends Object>) o;
                String entryKey = (String) entry.getKey();
                Object entryValue = entry.getValue();
                String valueText;
                if (entryValue instanceof boolean[]) {
                    valueText = Arrays.toString((boolean[]) entryValue);
                } else if (entryValue instanceof char[]) {
                    valueText = Arrays.toString((char[]) entryValue);
                } else if (entryValue instanceof byte[]) {
                    valueText = Arrays.toString((byte[]) entryValue);
                } else if (entryValue instanceof short[]) {
                    valueText = Arrays.toString((short[]) entryValue);
                } else if (entryValue instanceof int[]) {
                    valueText = Arrays.toString((int[]) entryValue);
                } else if (entryValue instanceof float[]) {
                    valueText = Arrays.toString((float[]) entryValue);
                } else if (entryValue instanceof long[]) {
                    valueText = Arrays.toString((long[]) entryValue);
                } else if (entryValue instanceof double[]) {
                    valueText = Arrays.toString((double[]) entryValue);
                } else if (entryValue instanceof Object[]) {
                    valueText = Arrays.toString((Object[]) entryValue);
                } else {
                    valueText = entryValue.toString();
                }
                return entryKey + '=' + valueText;
            case 18:
                Element element = (Element) o;
                int flags = Presets.flags;
                // True when the element's name appears in KnownNames.known. Case 19 applies the
                // same test only to Marker elements and answers false for the rest.
                return CollectionsKt.contains((Iterable) KnownNames.known, KtUtils.nameOf(element));
            case 19:
                Element candidate = (Element) o;
                boolean matches = false;
                if (candidate instanceof Marker) {
                    int markerFlags = Presets.flags;
                    if (CollectionsKt.contains((Iterable) KnownNames.known, KtUtils.nameOf(candidate))) {
                        matches = true;
                    }
                }
                return matches;
            case 20:
                // Cases 20 and 21 wrap the given Class in a ClassSelector or a ClassGetter.
                Class selectorClass = (Class) o;
                return new ClassSelector(selectorClass);
            case 21:
                Class getterClass = (Class) o;
                return new ClassGetter(getterClass);
            case 22:
                Expression expression = (TypedExpression) o;
                // True only when the expression's declaration is a ClassModel.
                return expression.getDeclaration() instanceof ClassModel;
            // Cases 23 to 25 null-check a Marker through getClass and then return null.
            case 23:
                ((Marker) o).getClass();
                return null;
            case 24:
                ((Marker) o).getClass();
                return null;
            case 25:
                ((Marker) o).getClass();
                return null;
            case 26:
                Element nodeElement = (Element) o;
                return (KtUtils.nameOf(nodeElement));
            case 27:
                ColorValue color = (ColorValue) o;
                long colorBits = color.value;
                // Converts the colour into Defaults.colorSpace first, then packs its components as
                // alpha, red, green, blue in that order.
                long converted = ColorValue.convert(colorBits, Defaults.colorSpace);
                float red = ColorValue.red(converted);
                float green = ColorValue.green(converted);
                float blue = ColorValue.blue(converted);
                float alpha = ColorValue.alpha(converted);
                return new AnimationVector4D(alpha, red, green, blue);
            case 28:
                ((Number) o).longValue();
                return Unit.INSTANCE;
        }
    }
}
