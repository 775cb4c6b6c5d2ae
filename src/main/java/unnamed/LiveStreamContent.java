/*
 * Draws a live event card inside a box scope in one of two layouts. Both paint the background
 * image under a shaded vertical gradient, then a column with the home team, a center icon and the
 * away team, followed by a badge, an optional time and the title. Variant 0 uses the full team
 * layout and a 32 icon, and shows a badge only when the event has a status. Any other variant uses
 * the compact team view and a 28 icon, and always shows a live badge in dynamic palette colors.
 * Each branch skips drawing when the composer reports nothing changed.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

import com.sollevel.mexicotv.R;

import kotlin.Unit;

public final class LiveStreamContent implements SuspendFunctionCollector {

    /**
     * Chosen in invoke: 0 draws the full card, and any other value draws the compact live card.
     */
    public final int variant;
    public final LiveEvent model;
    public LiveStreamContent(LiveEvent model, int variant) {
        this.variant = variant;
        this.model = model;
    }
    /**
     * Receives the box scope, the composer and the changed bits as plain Objects, casts them, and
     * always returns Unit.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        var variant = this.variant;
        var unit = Unit.INSTANCE;
        var modifier = EmptyTheme.INSTANCE;
        var event = this.model;
        switch (variant) {
            case 0: {
                BoxLayoutScope scope = (BoxLayoutScope) o;
                UiComposer composer = (UiComposer) o1;
                int changed = (Integer) o2;
                // When bits 2 and 4 are both clear, the caller gave no verdict on the scope, so
                // the composer is asked: 4 marks it changed and 2 unchanged.
                if ((changed & 6) == 0) {
                    changed |= !((UiComposerImpl) composer).changed(scope) ? 2 : 4;
                }
                // 0x13 masks bits 16, 2 and 1, and only the exact value 18 (16 plus unchanged,
                // with no force bit) allows skipping. For example, changed 18 masks to 18 and
                // gives false, changed 4 masks to 0 and gives true, and changed 19 masks to 19 and
                // gives true.
                boolean mustRun = (changed & 0x13) != 18;
                int forceFlag = changed & 1;
                UiComposerImpl impl = (UiComposerImpl) composer;
                // When the composer declines to execute, the else branch skips to the group end
                // and the UI emitted before stays as it is.
                if (impl.shouldExecute(forceFlag, mustRun)) {
                    ImagePainter background = PainterResources.painterResource(event.backgroundImage, 0, impl);
                    SizeElement fillSize = SizeModifiers.FILL_MAX_SIZE;
                    CommonComposables.image(background, fillSize, null, ScaleModes.DEFAULT, 0.0F, null, impl, 25016, 104);
                    // Gradient overlay over the background image
                    long shade = ColorValue.SHADE;
                    // Three stops come from one base shade: a strong tone at the top, then muted
                    // tones for the middle and the bottom.
                    long strongShade = ColorTones.strong(shade, impl);
                    ColorValue top = new ColorValue(strongShade);
                    long mutedShade = ColorTones.muted(shade, impl);
                    ColorValue middle = new ColorValue(mutedShade);
                    long bottomShade = ColorTones.muted(shade, impl);
                    // The spacer fills the box and carries the gradient as its background; because
                    // it is emitted after the image, it lies over it.
                    SpacerComposables.spacer(impl, ModifierEffects.brushBackground(fillSize, BrushFactory.verticalGradient(ListUtils.listOf(new ColorValue[]{top, middle, new ColorValue(bottomShade)}))));
                    Theme theme = Paddings.paddingSymmetric(fillSize, ThemeValues.dimensions(impl).spacing, 0.0F, 2);
                    LayoutPolicy policy = ColumnPolicies.column(ComposeUtils.fadeSpec, Alignments.COLUMN_ALIGNMENT, impl, 0);
                    long keyHash = impl.compoundKeyHash;
                    // Folds the 64-bit key hash into an int by XOR of its high and low halves. For
                    // example, 0x0000000100000002 becomes 3.
                    int hash = (int) (keyHash ^ keyHash >>> 32);
                    LocalMap localMap = impl.currentLocalMap();
                    Theme materialized = ModifierMaterializer.materialize(impl, theme);
                    NodeFactory factory = NodeSetters.constructor;
                    // Emit the column node holding both teams
                    impl.startReusableNode();
                    // While inserting, a new layout node is built from the factory; on
                    // recomposition the existing node is reused, and the setters below update it.
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    // These setters target the node just started, so they come before any of its
                    // children are emitted.
                    Updaters.set(impl, NodeSetters.setMeasurePolicy, policy);
                    Updaters.set(impl, NodeSetters.setLocalMap, localMap);
                    Integer boxedHash = hash;
                    Updaters.set(impl, NodeSetters.setCompositeKeyHash, boxedHash);
                    Updaters.run(impl, NodeSetters.applyKeyHash);
                    Updaters.set(impl, NodeSetters.setModifier, materialized);
                    String str = event.homeName;
                    String str2 = event.homeLogo;
                    Theme theme2 = WidthModifiers.fillWidth(modifier);
                    HorizontalAlignment teamAlignment = Alignments.TEAM_ALIGNMENT;
                    // The home and away rows get identical padding and alignment arguments, so the
                    // two teams line up.
                    TeamComposables.team(str, str2, Paddings.paddingEach(theme2.then(new AlignElement(teamAlignment)), 0.0F, 0.0F, 0.0F, 28.0F, 7), impl, 0);
                    SpacerComposables.spacer(impl, SizeModifiers.height(modifier, ThemeValues.dimensions(impl).spacing));
                    ImagePainter separator = PainterResources.painterResource(event.centerIcon, 0, impl);
                    long tint = ColorValue.ICON_TINT;
                    Theme theme4 = SizeModifiers.size(modifier, 32.0F);
                    HorizontalAlignment iconAlignment = Alignments.ICON_ALIGNMENT;
                    // The center icon between the teams is size 32 in this variant and is tinted
                    // with ICON_TINT.
                    TintedIcon.draw(separator, null, theme4.then(new AlignElement(iconAlignment)), tint, impl, 3128, 0);
                    SpacerComposables.spacer(impl, SizeModifiers.height(modifier, ThemeValues.dimensions(impl).spacing));
                    TeamComposables.team(event.awayName, event.awayLogo, Paddings.paddingEach(WidthModifiers.fillWidth(modifier).then(new AlignElement(teamAlignment)), 0.0F, 0.0F, 0.0F, 28.0F, 7), impl, 0);
                    // Closes the column node, so the badge, time and title that follow are placed
                    // in the box rather than in the column.
                    impl.end(true);

                    EventStatus availability = event.status;
                    // Null and non-null status open replace groups with different keys, so
                    // switching between them replaces the group content instead of reusing the
                    // other branch's slots. Both paths are closed by the end(false) after the
                    // branch.
                    if (availability == null) {
                        impl.startReplaceGroup(255342134);
                    } else {
                        boolean highlighted = availability.highlighted;
                        impl.startReplaceGroup(255342135);
                        String text = ComposeHelpers.stringResource(impl, availability.labelRes);
                        long containerColor;
                        // A highlighted status takes the palette's container and content colors.
                        // Otherwise the container uses a faded TEXT tone and the content a faded
                        // shade. Each choice sits in its own keyed group, closed right after it.
                        if (highlighted) {
                            impl.startReplaceGroup(171986521);
                            containerColor = ((Palette) impl.consume(PaletteLocals.current)).containerColor;
                        } else {
                            impl.startReplaceGroup(171987269);
                            containerColor = ColorTones.faded(ColorValue.TEXT, impl);
                        }
                        impl.end(false);
                        long contentColor;
                        if (highlighted) {
                            impl.startReplaceGroup(171989723);
                            contentColor = ((Palette) impl.consume(PaletteLocals.current)).contentColor;
                        } else {
                            impl.startReplaceGroup(171990533);
                            contentColor = ColorTones.faded(shade, impl);
                        }
                        impl.end(false);
                        TextStyle badgeStyle = ThemeValues.typography(impl).labelStyle;
                        ThemeValues.badge(text, Paddings.padding(modifier, ThemeValues.dimensions(impl).spacing), contentColor, containerColor, badgeStyle, false, impl, 0, 32);
                    }
                    impl.end(false);

                    final String k = event.time;
                    // The optional time follows the same keyed-group pattern, and with no time
                    // only an empty group is emitted.
                    if (k == null) {
                        impl.startReplaceGroup(255776072);
                    } else {
                        impl.startReplaceGroup(255776073);
                        Theme theme5 = Paddings.padding(BoxLayoutScope.align(modifier, Alignments.TIME_ALIGNMENT), ThemeValues.dimensions(impl).spacing);
                        TimeBadge.show(k, theme5, impl, 0);
                    }
                    impl.end(false);
                    final String f = event.title;
                    // The title uses the body style recolored to a muted TEXT tone.
                    TextStyle titleStyle = TextStyles.copy(ThemeValues.typography(impl).bodyStyle, ColorTones.muted(ColorValue.TEXT, impl), 0L, null, null, 0L, 0L, null, null, 16777214);
                    // It is placed in the box by TITLE_ALIGNMENT, outside the column.
                    TextComposables.text(f, Paddings.paddingEach(BoxLayoutScope.align(modifier, Alignments.TITLE_ALIGNMENT), 0.0F, 0.0F, 0.0F, ThemeValues.dimensions(impl).spacing, 7), 0L, 0L, 0L, new TextAlignment(3), 0L,
                            2, false, 1, 0, titleStyle, impl, 0, 24960, 109564);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            // Compact live layout. Its skip logic matches case 0, but spacing is read straight
            // from the DimensionLocals composition local instead of through ThemeValues.
            default: {
                BoxLayoutScope scope2 = (BoxLayoutScope) o;
                UiComposer composer2 = (UiComposer) o1;
                int changed2 = (Integer) o2;
                if ((changed2 & 6) == 0) {
                    changed2 |= !((UiComposerImpl) composer2).changed(scope2) ? 2 : 4;
                }
                boolean mustRun2 = (changed2 & 0x13) != 18;
                int forceFlag2 = changed2 & 1;
                UiComposerImpl impl2 = (UiComposerImpl) composer2;
                if (impl2.shouldExecute(forceFlag2, mustRun2)) {
                    ImagePainter background2 = PainterResources.painterResource(event.backgroundImage, 0, impl2);
                    SizeElement fillSize2 = SizeModifiers.FILL_MAX_SIZE;
                    CommonComposables.image(background2, fillSize2, null, ScaleModes.DEFAULT, 0.0F, null, impl2, 25016, 104);
                    // Gradient overlay over the background image
                    long shade2 = ColorValue.SHADE;
                    long strongShade2 = ColorTones.strong(shade2, impl2);
                    ColorValue top2 = new ColorValue(strongShade2);
                    long mutedShade2 = ColorTones.muted(shade2, impl2);
                    ColorValue middle2 = new ColorValue(mutedShade2);
                    long bottomShade2 = ColorTones.muted(shade2, impl2);
                    SpacerComposables.spacer(impl2, ModifierEffects.brushBackground(fillSize2, BrushFactory.verticalGradient(ListUtils.listOf(new ColorValue[]{top2, middle2, new ColorValue(bottomShade2)}))));
                    CompositionLocalKey dimensionsKey = DimensionLocals.current;
                    Theme theme6 = Paddings.paddingSymmetric(fillSize2, ((Dimensions) impl2.consume(dimensionsKey)).spacing, 0.0F, 2);
                    LayoutPolicy policy2 = ColumnPolicies.column(ComposeUtils.fadeSpec, Alignments.COLUMN_ALIGNMENT, impl2, 0);
                    long keyHash2 = impl2.compoundKeyHash;
                    int hash2 = (int) (keyHash2 ^ keyHash2 >>> 32);
                    LocalMap localMap2 = impl2.currentLocalMap();
                    Theme materialized2 = ModifierMaterializer.materialize(impl2, theme6);
                    NodeFactory factory2 = NodeSetters.constructor;
                    // Emit the column node holding both teams
                    impl2.startReusableNode();
                    if (impl2.inserting) {
                        impl2.createNode(factory2);
                    } else {
                        impl2.useNode();
                    }
                    Updaters.set(impl2, NodeSetters.setMeasurePolicy, policy2);
                    Updaters.set(impl2, NodeSetters.setLocalMap, localMap2);
                    Integer boxedHash2 = hash2;
                    Updaters.set(impl2, NodeSetters.setCompositeKeyHash, boxedHash2);
                    Updaters.run(impl2, NodeSetters.applyKeyHash);
                    Updaters.set(impl2, NodeSetters.setModifier, materialized2);
                    String str3 = event.homeName;
                    String str4 = event.homeLogo;
                    Theme theme7 = WidthModifiers.fillWidth(modifier);
                    HorizontalAlignment teamAlignment2 = Alignments.TEAM_ALIGNMENT;
                    // Compact team views get the same padding and alignment as in case 0, with a
                    // smaller 28 center icon below.
                    CompactTeamView.show(str3, str4, Paddings.paddingEach(theme7.then(new AlignElement(teamAlignment2)), 0.0F, 0.0F, 0.0F, 28.0F, 7), impl2, 0);
                    SpacerComposables.spacer(impl2, SizeModifiers.height(modifier, ((Dimensions) impl2.consume(dimensionsKey)).spacing));
                    ImagePainter separator2 = PainterResources.painterResource(event.centerIcon, 0, impl2);
                    long tint2 = ColorValue.ICON_TINT;
                    Theme theme9 = SizeModifiers.size(modifier, 28.0F);
                    HorizontalAlignment iconAlignment2 = Alignments.ICON_ALIGNMENT;
                    TintedIcon.draw(separator2, null, theme9.then(new AlignElement(iconAlignment2)), tint2, impl2, 3128, 0);
                    SpacerComposables.spacer(impl2, SizeModifiers.height(modifier, ((Dimensions) impl2.consume(dimensionsKey)).spacing));
                    CompactTeamView.show(event.awayName, event.awayLogo, Paddings.paddingEach(WidthModifiers.fillWidth(modifier).then(new AlignElement(teamAlignment2)), 0.0F, 0.0F, 0.0F, 28.0F, 7), impl2, 0);
                    impl2.end(true);
                    // Unlike case 0, this badge is always shown. Its label comes from the
                    // live_caps string, with the palette accent as content color and a muted
                    // primary as container color.
                    String f2 = ComposeHelpers.stringResource(impl2, R.string.live_caps);
                    CompositionLocalKey paletteKey = DynamicPaletteLocals.current;
                    long primaryColor = ColorTones.muted(((DynamicPalette) impl2.consume(paletteKey)).primary(), impl2);
                    long accentColor = ((ColorValue) ((DynamicPalette) impl2.consume(paletteKey)).accent.getValue()).value;
                    ThemeValues.badge(f2, Paddings.padding(modifier, ((Dimensions) impl2.consume(dimensionsKey)).spacing), accentColor, primaryColor, null, false, impl2, 0, 48);

                    final String k2 = event.time;
                    // The time here uses its own replace-group keys, distinct from case 0's, and
                    // timeLabel instead of TimeBadge.
                    if (k2 == null) {
                        impl2.startReplaceGroup(1620362174);
                    } else {
                        impl2.startReplaceGroup(1620362175);
                        Theme theme10 = Paddings.padding(BoxLayoutScope.align(modifier, Alignments.TIME_ALIGNMENT), ((Dimensions) impl2.consume(dimensionsKey)).spacing);
                        CommonComposables.timeLabel(k2, theme10, impl2, 0);
                    }
                    impl2.end(false);
                    String f3 = event.title;
                    // The title uses the caption style from the type scale local, recolored to
                    // muted TEXT, instead of the body style.
                    TextStyle a = TextStyles.copy(((TypeScale) impl2.consume(TypeScaleLocals.LOCAL_TYPE_SCALE)).caption, ColorTones.muted(ColorValue.TEXT, impl2), 0L, null, null, 0L, 0L, null, null,
                            16777214);
                    TextComposableCompat.text(f3, Paddings.paddingEach(BoxLayoutScope.align(modifier, Alignments.TITLE_ALIGNMENT), 0.0F, 0.0F, 0.0F, ((Dimensions) impl2.consume(dimensionsKey)).spacing, 7), 0L, 0L, 0L,
                            new TextAlignment(3), 0L, 2, false, 1, 0, null, a, impl2, 0, 3120, 54780);
                } else {
                    impl2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
