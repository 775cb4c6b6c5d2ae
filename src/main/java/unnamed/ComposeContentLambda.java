/*
 * Renders one of three composable item layouts, chosen by index, as a two-argument lambda that
 * receives a composer and a boxed changed-flags int. Indexes 0 and 1 draw a channel from a
 * ChannelItem by nesting layout nodes (column, row, inner columns). Each node is created or
 * reused, then gets its measure policy, locals, folded key hash and modifier, and is closed with
 * end(true) in the reverse order of opening. Both channel layouts show an image, a category label,
 * the name, a toggle, an optional action button and, when the item is enabled and the channel
 * expanded, the current program's details or a placeholder. Index 2 passes two strings on to a
 * shared item composable. On every path each start call is matched by an end call, which keeps the
 * composer's group nesting balanced.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

/**
 * Holds either two strings (index 2) or a channel plus two callback sets (index 0 or 1); first and
 * second are typed Object so both shapes fit the same fields.
 */
public final class ComposeContentLambda implements ComposableFunction {

    /**
     * Selects the branch in invoke: 0 and 1 are the two channel layouts, and any other value runs
     * the string item composable.
     */
    public final int index;
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final ActionCallbacks onAction;

    /**
     * Always sets index to 2, so invoke takes the default branch and reads first and second as the
     * two strings.
     */
    public ComposeContentLambda(String first, String second, boolean enabled, ActionCallbacks onAction, int variant) {
        this.index = 2;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.onAction = onAction;
    }

    /**
     * Index should be 0 or 1 here, because the default branch casts first and second to String and
     * these fields hold a ChannelItem and callbacks.
     */
    public ComposeContentLambda(boolean enabled, ChannelItem channel, ActionCallbacks onAction,
                                ActionCallbacks secondCallbacks, int index) {
        this.index = index;
        this.enabled = enabled;
        this.first = channel;
        this.onAction = onAction;
        this.second = secondCallbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Sentinel that rememberedValue returns while nothing has been stored at the current slot;
        // it is compared by identity further down.
        Object empty = ComposerSlots.EMPTY;
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0 -> {
                ChannelItem channel = (ChannelItem) this.first;
                ActionCallbacks secondCallbacks = (ActionCallbacks) this.second;
                // obj is the composer and obj2 the boxed changed-flags int.
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The body runs unless the composer reports it may skip. The second argument is
                // false only when the low two bits of the flags equal 2; for example flags 6 gives
                // 6 & 3 = 2. When the body is skipped, skipToGroupEnd keeps the content composed
                // earlier.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object centerArrangement = Arrangements.center;
                    BaseModifier modifier = BaseModifier.instance;
                    // The outer column fills the width with a minimum width of 80 and takes large
                    // padding from the spacing local; the center arrangement centers its children
                    // vertically.
                    ModifierChain sizeModifier = SizeModifiers.fillWidth(SizeModifiers.minWidth(modifier, 80.0f, 0.0f, 2), 1.0f);
                    CompositionKey spacingKey = DimensLocals.spacing;
                    ModifierChain paddedModifier = Paddings.padding(sizeModifier, ((Spacing) composerImpl.consume(spacingKey)).large);
                    HorizontalAlignment horizontalStart = Alignments.start;
                    ColumnPolicy columnPolicy = Columns.measurePolicy(centerArrangement, horizontalStart, composerImpl, 6);
                    long keyHash = composerImpl.compoundKeyHash;
                    // Folds the 64-bit compound key hash into an int by XORing its high half into
                    // its low half; for example 0x0000000300000005 gives 3 ^ 5 = 6.
                    int hash = (int) (keyHash ^ keyHash >>> 32);
                    LocalMap locals = composerImpl.currentLocals();
                    ModifierChain materialized = ModifierMaterializer.materialize(composerImpl, paddedModifier);
                    NodeFactory constructor = NodeSetters.constructor;
                    // Opens a layout node: a new one is created while the composer is inserting,
                    // otherwise the node already at this slot is reused. The end(true) at the end
                    // of this case closes it.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    // The node gets its measure policy, locals, key hash and modifier in this
                    // order, and applyKeyHash runs right after the hash is set.
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    Updaters.set(composerImpl, setMeasurePolicy, columnPolicy);
                    NodeSetter setLocals = NodeSetters.setLocalMap;
                    Updaters.set(composerImpl, setLocals, locals);
                    Integer hashValue = hash;
                    NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                    Updaters.set(composerImpl, setKeyHash, hashValue);
                    UpdateAction checkNode = NodeSetters.applyKeyHash;
                    Updaters.run(composerImpl, checkNode);
                    NodeSetter setModifier = NodeSetters.setModifier;
                    Updaters.set(composerImpl, setModifier, materialized);
                    VerticalAlignment centerVertically = new VerticalAlignment(Alignments.centerVertically);
                    // The row places the image, the text column, a flexible spacer and the
                    // trailing controls side by side, centered vertically.
                    RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composerImpl, 48);
                    long rowKeyHash = composerImpl.compoundKeyHash;
                    int rowHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                    LocalMap rowLocals = composerImpl.currentLocals();
                    ModifierChain rowModifier = ModifierMaterializer.materialize(composerImpl, modifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updaters.set(composerImpl, setMeasurePolicy, rowPolicy);
                    Updaters.set(composerImpl, setLocals, rowLocals);
                    // Performs the same set-hash-then-apply step that is written out inline for
                    // the outer column.
                    ComposeInline.setHashAndApply(rowHash, composerImpl, setKeyHash, composerImpl, checkNode);
                    Updaters.set(composerImpl, setModifier, rowModifier);
                    String imageUrl = channel.imageUrl;
                    boolean expanded = channel.expanded;
                    RemoteImage image = new RemoteImage(imageUrl);
                    ShapeValue shape = ((ShapeSet) composerImpl.consume(ShapeLocals.localShapes)).mediumShape;
                    // A 56-unit channel image, cropped and shaped with the theme's medium shape.
                    ImageViews.image(image, SizeModifiers.size(modifier, 56.0f), ScaleModes.crop, null, null, null, shape, null, null, composerImpl, 432, 8120);
                    SpacerComposables.spacer(composerImpl, SizeModifiers.width(modifier, ((Spacing) composerImpl.consume(spacingKey)).large));
                    ColumnPolicy textColumnPolicy = Columns.measurePolicy(Arrangements.top, horizontalStart, composerImpl, 6);
                    long textKeyHash = composerImpl.compoundKeyHash;
                    int textHash = (int) (textKeyHash ^ textKeyHash >>> 32);
                    LocalMap textLocals = composerImpl.currentLocals();
                    ModifierChain textModifier = ModifierMaterializer.materialize(composerImpl, modifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updaters.set(composerImpl, setMeasurePolicy, textColumnPolicy);
                    Updaters.set(composerImpl, setLocals, textLocals);
                    ComposeInline.setHashAndApply(textHash, composerImpl, setKeyHash, composerImpl, checkNode);
                    Updaters.set(composerImpl, setModifier, textModifier);
                    // Text column: the category label in the muted color, a small spacer, then the
                    // channel name.
                    String categoryText = ComposeHelpers.stringResource(composerImpl, channel.category.getTextRes());
                    CompositionLocalKey colorsKey = ColorLocals.LOCAL_COLORS;
                    Labels.label(categoryText, null, ((AppColors) composerImpl.consume(colorsKey)).mutedContent, 0L, null, 0.0f, 0.0f, composerImpl, 0, 122);
                    SpacerComposables.spacer(composerImpl, SizeModifiers.height(modifier, ((Spacing) composerImpl.consume(spacingKey)).small));
                    String name = channel.name;
                    // The name style is the theme body style with its color replaced by
                    // primaryText.
                    TextStyle nameStyle = TextStyles.copy(((TypeScale) composerImpl.consume(TypeScaleLocals.LOCAL_TYPE_SCALE)).body, ((AppColors) composerImpl.consume(colorsKey)).primaryText, 0L, null, null, 0L, 0L, null, null,
                            16777214);
                    TextComposables.text(name, TextModifiers.forText(modifier), 0L, 0L, 0L, null, 0L, 2, false, 1, 0, nameStyle, composerImpl, 48, 24960, 110588);
                    // Closes the text column node.
                    composerImpl.end(true);
                    // The weighted spacer takes the remaining row width and pushes the action
                    // button and toggle to the end of the row.
                    SpacerComposables.spacer(composerImpl, new WeightModifier(1.0f, true));
                    // The action button appears only for an enabled, expanded, actionable channel.
                    // Each branch opens a group with its own key, the shared end(false) below
                    // closes whichever one was opened, and the distinct keys keep the two cases
                    // apart.
                    if (this.enabled && expanded && channel.actionable) {
                        composerImpl.startGroup(1288996777);
                        ComposeHelpers.actionButton(this.onAction, null, 0.0f, 0.0f, composerImpl, 0);
                    } else {
                        composerImpl.startGroup(1283680184);
                    }
                    composerImpl.end(false);
                    // The toggle shows channel.toggleState and reports through the second callback
                    // set.
                    Toggles.toggle(channel.toggleState, secondCallbacks, modifier, false, 0.0f, 0.0f, composerImpl, 384, 56);
                    // Closes the row node.
                    composerImpl.end(true);
                    // The program section appears only when the item is enabled and the channel
                    // expanded; every branch opens exactly one group, which the end(false) below
                    // closes.
                    if (this.enabled && expanded) {
                        composerImpl.startGroup(1477625122);
                        SpacerComposables.spacer(composerImpl, SizeModifiers.height(modifier, ((Spacing) composerImpl.consume(spacingKey)).medium));
                        ProgramInfo program = channel.currentProgram;
                        // With no current program, a placeholder is shown instead of the details.
                        if (program == null) {
                            composerImpl.startGroup(1477755322);
                            ProgramViews.placeholder(null, composerImpl, 0);
                            composerImpl.end(false);
                        } else {
                            composerImpl.startGroup(1477833194);
                            boolean live = program.live;
                            boolean recording = program.recording;
                            String title = program.title;
                            String startTime = program.startTime;
                            String endTime = program.endTime;
                            ProgramInfo nextProgram = channel.nextProgram;
                            // Null when there is no next program; details receives it as is.
                            String nextTitle = nextProgram != null ? nextProgram.title : null;
                            // The callback is rebuilt only when the slot is still empty or the
                            // program differs from the one seen last time. Otherwise the stored
                            // instance is reused, so details gets the same object across
                            // recompositions.
                            boolean programChanged = composerImpl.changed(program);
                            Object callback = composerImpl.rememberedValue();
                            if (programChanged || callback == empty) {
                                callback = new ProgramCallback(program, 1);
                                composerImpl.updateRememberedValue(callback);
                            }
                            ProgramViews.details(live, recording, title, startTime, endTime, (ActionCallbacks) callback, modifier, nextTitle, composerImpl, 1572864);
                            composerImpl.end(false);
                        }
                    } else {
                        composerImpl.startGroup(1471948340);
                    }
                    composerImpl.end(false);
                    // Closes the outer column node opened at the start of this case.
                    composerImpl.end(true);
                } else {
                    // Skipping keeps the nodes emitted earlier; both paths return Unit.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Taller card variant: a 72-unit image with the toggle and action button stacked at
            // the far end of the top row. The category and name go below that row instead of
            // beside the image.
            case 1 -> {
                ChannelItem channel = (ChannelItem) this.first;
                ActionCallbacks secondCallbacks = (ActionCallbacks) this.second;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    CompositionKey spacingKey = DimensLocals.spacing;
                    float largeSpacing = ((Spacing) composerImpl.consume(spacingKey)).large;
                    BaseModifier modifier = BaseModifier.instance;
                    // The outer column gets large padding on all sides and stacks its children
                    // from the top.
                    ModifierChain paddedModifier = Paddings.padding(modifier, largeSpacing);
                    Object topArrangement = Arrangements.top;
                    HorizontalAlignment horizontalStart = Alignments.start;
                    ColumnPolicy columnPolicy = Columns.measurePolicy(topArrangement, horizontalStart, composerImpl, 0);
                    long keyHash = composerImpl.compoundKeyHash;
                    int hash = (int) (keyHash ^ keyHash >>> 32);
                    LocalMap locals = composerImpl.currentLocals();
                    ModifierChain materialized = ModifierMaterializer.materialize(composerImpl, paddedModifier);
                    NodeFactory constructor = NodeSetters.constructor;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    Updaters.set(composerImpl, setMeasurePolicy, columnPolicy);
                    NodeSetter setLocals = NodeSetters.setLocalMap;
                    Updaters.set(composerImpl, setLocals, locals);
                    Integer hashValue = hash;
                    NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                    Updaters.set(composerImpl, setKeyHash, hashValue);
                    UpdateAction checkNode = NodeSetters.applyKeyHash;
                    Updaters.run(composerImpl, checkNode);
                    NodeSetter setModifier = NodeSetters.setModifier;
                    Updaters.set(composerImpl, setModifier, materialized);
                    RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.start, Alignments.top, composerImpl, 0);
                    long rowKeyHash = composerImpl.compoundKeyHash;
                    int rowHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                    LocalMap rowLocals = composerImpl.currentLocals();
                    ModifierChain rowModifier = ModifierMaterializer.materialize(composerImpl, modifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updaters.set(composerImpl, setMeasurePolicy, rowPolicy);
                    Updaters.set(composerImpl, setLocals, rowLocals);
                    ComposeInline.setHashAndApply(rowHash, composerImpl, setKeyHash, composerImpl, checkNode);
                    Updaters.set(composerImpl, setModifier, rowModifier);
                    String imageUrl = channel.imageUrl;
                    boolean expanded = channel.expanded;
                    RemoteImage image = new RemoteImage(imageUrl);
                    ShapeValue shape = ((ShapeSet) composerImpl.consume(ShapeLocals.localShapes)).mediumShape;
                    ImageViews.image(image, SizeModifiers.size(modifier, 72.0f), ScaleModes.crop, null, null, null, shape, null, null, composerImpl, 432, 8120);
                    // The weighted spacer separates the image from the control column at the end
                    // of the row.
                    SpacerComposables.spacer(composerImpl, new WeightModifier(1.0f, true));
                    ColumnPolicy innerColumnPolicy = Columns.measurePolicy(topArrangement, horizontalStart, composerImpl, 0);
                    long innerKeyHash = composerImpl.compoundKeyHash;
                    int innerHash = (int) (innerKeyHash ^ innerKeyHash >>> 32);
                    LocalMap innerLocals = composerImpl.currentLocals();
                    ModifierChain innerModifier = ModifierMaterializer.materialize(composerImpl, modifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updaters.set(composerImpl, setMeasurePolicy, innerColumnPolicy);
                    Updaters.set(composerImpl, setLocals, innerLocals);
                    ComposeInline.setHashAndApply(innerHash, composerImpl, setKeyHash, composerImpl, checkNode);
                    Updaters.set(composerImpl, setModifier, innerModifier);
                    // Here the toggle reports through onAction and the action button through the
                    // second callbacks, the reverse of the index 0 layout.
                    Toggles.toggle(channel.toggleState, this.onAction, null, false, 0.0f, 0.0f, composerImpl, 0, 60);
                    if (this.enabled && expanded && channel.actionable) {
                        composerImpl.startGroup(-1242281761);
                        ComposeHelpers.actionButton(secondCallbacks, null, 0.0f, 0.0f, composerImpl, 0);
                    } else {
                        composerImpl.startGroup(-1249840522);
                    }
                    composerImpl.end(false);
                    // These two end(true) calls close the control column and then the top row, in
                    // reverse order of opening.
                    composerImpl.end(true);
                    composerImpl.end(true);
                    SpacerComposables.spacer(composerImpl, SizeModifiers.height(modifier, ((Spacing) composerImpl.consume(spacingKey)).medium));
                    float smallSpacing = ((Spacing) composerImpl.consume(spacingKey)).small;
                    // The info column spaces its children by the small spacing value, so no
                    // explicit spacer sits between the label and the name.
                    ColumnPolicy infoColumnPolicy = Columns.measurePolicy(new SpacedArrangement(smallSpacing, true, new ArrangementAlignment(1)), horizontalStart, composerImpl, 0);
                    long infoKeyHash = composerImpl.compoundKeyHash;
                    int infoHash = (int) (infoKeyHash ^ infoKeyHash >>> 32);
                    LocalMap infoLocals = composerImpl.currentLocals();
                    ModifierChain infoModifier = ModifierMaterializer.materialize(composerImpl, modifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updaters.set(composerImpl, setMeasurePolicy, infoColumnPolicy);
                    Updaters.set(composerImpl, setLocals, infoLocals);
                    ComposeInline.setHashAndApply(infoHash, composerImpl, setKeyHash, composerImpl, checkNode);
                    Updaters.set(composerImpl, setModifier, infoModifier);
                    String categoryText = ComposeHelpers.stringResource(composerImpl, channel.category.getTextRes());
                    CompositionLocalKey colorsKey = ColorLocals.LOCAL_COLORS;
                    Labels.label(categoryText, null, ((AppColors) composerImpl.consume(colorsKey)).mutedContent, 0L, null, 0.0f, 0.0f, composerImpl, 0, 122);
                    String name = channel.name;
                    TextStyle nameStyle = TextStyles.copy(((TypeScale) composerImpl.consume(TypeScaleLocals.LOCAL_TYPE_SCALE)).body, ((AppColors) composerImpl.consume(colorsKey)).primaryText, 0L, null, null, 0L, 0L, null, null,
                            16777214);
                    // The name's modifier adds xSmall padding through paddingEach, with the other
                    // three padding values zero.
                    TextComposables.text(name, TextModifiers.forText(Paddings.paddingEach(modifier, ((Spacing) composerImpl.consume(spacingKey)).xSmall, 0.0f, 0.0f, 0.0f, 14)), 0L, 0L, 0L, null, 0L, 0,
                            false, 1, 0, nameStyle, composerImpl, 0, 24576, 114684);
                    // Closes the info column; the outer column stays open for the program section.
                    composerImpl.end(true);
                    if (this.enabled && expanded) {
                        composerImpl.startGroup(-1559137364);
                        // In this variant a large spacing, not a medium one, separates the program
                        // section.
                        SpacerComposables.spacer(composerImpl, SizeModifiers.height(modifier, ((Spacing) composerImpl.consume(spacingKey)).large));
                        ProgramInfo program = channel.currentProgram;
                        if (program == null) {
                            composerImpl.startGroup(-1559008094);
                            ProgramViews.placeholder(null, composerImpl, 0);
                            composerImpl.end(false);
                        } else {
                            composerImpl.startGroup(-1558930222);
                            boolean live = program.live;
                            boolean recording = program.recording;
                            String title = program.title;
                            String startTime = program.startTime;
                            String endTime = program.endTime;
                            ProgramInfo nextProgram = channel.nextProgram;
                            String nextTitle = nextProgram != null ? nextProgram.title : null;
                            boolean programChanged = composerImpl.changed(program);
                            Object callback = composerImpl.rememberedValue();
                            if (programChanged || callback == empty) {
                                // Same remembered-callback rule as index 0, except that
                                // ProgramCallback is built with 0 here instead of 1.
                                callback = new ProgramCallback(program, 0);
                                composerImpl.updateRememberedValue(callback);
                            }
                            ProgramViews.details(live, recording, title, startTime, endTime, (ActionCallbacks) callback, modifier, nextTitle, composerImpl, 1572864);
                            composerImpl.end(false);
                        }
                    } else {
                        composerImpl.startGroup(-1567588708);
                    }
                    composerImpl.end(false);
                    // Closes the outer column.
                    composerImpl.end(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default -> {
                // Passes the two strings, the enabled flag and the callbacks to itemContent
                // together with the composer and fixed changed flags; no group handling happens in
                // this branch.
                ComposeFunctions.itemContent((String) this.first, (String) this.second, this.enabled, this.onAction, (Composer) obj, ComposeFlags.updateChangedFlags(385));
                return unit;
            }
        }
    }
}
