/*
 * Composes one of several player screen sections, chosen by the mode given at construction, from
 * the shared PlayerScreenState. The single callback is wrapped in small binding objects that the
 * UI elements invoke. Modes 0 and 3 draw a background with conditional error, dialog and control
 * sections. Mode 1 builds a column with the message, channel header, banner and program info rows.
 * Mode 2 and any other value each hand the whole state to one composable. Each conditional section
 * opens a keyed group that endGroup closes, and cached bindings are read from composer slots in a
 * fixed order, so the call sequence must match on every recomposition.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.ui.text.TextStyle;

import com.sollevel.mexicotv.R;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ScreenContentLambda implements ComposableFunction {
  /**
   * Branch selector for invoke: 0, 1, 2 and 3 have their own cases, and any other value takes the
   * default case.
   */
  public final int mode;
  /**
   * Read on each invoke; its flags decide which sections appear, and its fields feed their values.
   */
  public final PlayerScreenState state;
  /**
   * Single event sink that every binding built in invoke wraps, together with a number or extra
   * values; m.changed on it decides when those bindings are rebuilt.
   */
  public final OneArgFunction callback;

  public ScreenContentLambda(PlayerScreenState state, OneArgFunction callback, int mode) {
    this.mode = mode;
    this.state = state;
    this.callback = callback;
  }

  /**
   * obj is the Composer and obj2 the Integer changed flags; every branch returns Unit.INSTANCE.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    // mode selects which screen section this lambda composes
    switch (this.mode) {
      case 0: {
        ComposerImpl m = (ComposerImpl)((Composer)obj);
        int i = ((Integer)obj2).intValue();
        // shouldExecute decides from bit 0 and from whether (i & 3) differs from 2; when it
        // returns false, skipToGroupEnd in the else branch keeps what was composed before.
        // Example: i = 2 gives 0 for the first argument and false for the second.
        if (m.shouldExecute(i & 1, ((i & 3) != 2))) {
          ComposeFlags.background(BackgroundDefaults.SCREEN, 0L, m, 6, 2);
          ScreenContentLambda errorBg = this;
          if (errorBg.state.error != null) {
            // The present and absent branches use different group keys so the composer can tell
            // which branch it composed last time; the else branch opens an empty group so the
            // shared endGroup below always has a group to close.
            m.startReplaceGroup(1024171199);
            // changed compares the callback with the value in its slot, and rememberedValue reads
            // the next slot; a new binding is stored only on first composition (EMPTY) or after
            // the callback changed, so later recompositions pass the same binding object.
            boolean invalidated = m.changed(errorBg.callback);
            Object slotValue = m.rememberedValue();
            if (invalidated || slotValue == ComposerSlots.EMPTY) {
              slotValue = new ActionBinding(errorBg.callback, 8);
              m.updateRememberedValue(slotValue);
            }
            ScreenHelpers.errorDialog(errorBg.state.error, (NoArgFunction)slotValue, m, 0);
          } else {
            m.startReplaceGroup(1024171198);
          }
          m.endGroup(false);
          ScreenContentLambda errorBar = this;
          // The channel dialog receives the list, selectedIndex and two remembered bindings, a
          // ConsumerBinding and an ActionBinding, each rebuilt only when the callback changes.
          if (errorBar.state.channelDialogVisible) {
            m.startReplaceGroup(1024416099);
            ChannelListState title = errorBar.state.channelList;
            PlayerScreenState currentState = errorBar.state;
            int windowInfo = currentState.selectedIndex;
            boolean invalidated = m.changed(errorBar.callback);
            Object slotValue = m.rememberedValue();
            if (invalidated || slotValue == ComposerSlots.EMPTY) {
              slotValue = new ConsumerBinding(errorBar.callback, 16);
              m.updateRememberedValue(slotValue);
            }
            OneArgFunction lambdaInvoke = (OneArgFunction)slotValue;
            boolean invalidated2 = m.changed(errorBar.callback);
            Object slotValue2 = m.rememberedValue();
            if (invalidated2 || slotValue2 == ComposerSlots.EMPTY) {
              slotValue2 = new ActionBinding(errorBar.callback, 9);
              m.updateRememberedValue(slotValue2);
            }
            ChannelDialog.show(title, lambdaInvoke, windowInfo, (NoArgFunction)slotValue2, m, 0, 0);
          } else {
            // The key 1019484216 is shared by the absent branches of the channel dialog, controls
            // and input dialog and by the landscape case; each opens an empty group.
            m.startReplaceGroup(1019484216);
          }
          m.endGroup(false);
          ScreenContentLambda selectionRow = this;
          if (selectionRow.state.controlsVisible) {
            m.startReplaceGroup(1024839528);
            // Four bindings are remembered here in a fixed order; their slot positions depend on
            // that order, so adding or removing one shifts the slots of the rest.
            boolean invalidated = m.changed(selectionRow.callback);
            Object slotValue = m.rememberedValue();
            if (invalidated || slotValue == ComposerSlots.EMPTY) {
              slotValue = new ActionBinding(selectionRow.callback, 10);
              m.updateRememberedValue(slotValue);
            }
            NoArgFunction onPlayCallback = (NoArgFunction)slotValue;
            boolean isPlaying = selectionRow.state.playing;
            boolean invalidated2 = m.changed(selectionRow.callback);
            Object slotValue2 = m.rememberedValue();
            if (invalidated2 || slotValue2 == ComposerSlots.EMPTY) {
              slotValue2 = new ConsumerBinding(selectionRow.callback, 17);
              m.updateRememberedValue(slotValue2);
            }
            OneArgFunction onItemSelected = (OneArgFunction)slotValue2;
            // playerControls gets the number of streams of the current channel and the current
            // streamIndex, so channel and its stream list must be present whenever controls are
            // visible.
            int displayMode = selectionRow.state.channel.streams.size();
            int nextMode = selectionRow.state.streamIndex;
            boolean invalidated3 = m.changed(selectionRow.callback);
            Object slotValue3 = m.rememberedValue();
            if (invalidated3 || slotValue3 == ComposerSlots.EMPTY) {
              slotValue3 = new ConsumerBinding(selectionRow.callback, 18);
              m.updateRememberedValue(slotValue3);
            }
            OneArgFunction onSkipCallback = (OneArgFunction)slotValue3;
            boolean invalidated4 = m.changed(selectionRow.callback);
            Object slotValue4 = m.rememberedValue();
            if (invalidated4 || slotValue4 == ComposerSlots.EMPTY) {
              slotValue4 = new ActionBinding(selectionRow.callback, 11);
              m.updateRememberedValue(slotValue4);
            }
            AppTheme.playerControls(onPlayCallback, isPlaying, onItemSelected, displayMode, nextMode, onSkipCallback, (NoArgFunction)slotValue4, m, 0);
          } else {
            m.startReplaceGroup(1019484216);
          }
          m.endGroup(false);
          ScreenContentLambda description = this;
          // The input dialog gets an ActionBinding and a ConsumerBinding, both remembered against
          // the callback.
          if (description.state.dialogVisible) {
            m.startReplaceGroup(1025456025);
            boolean invalidated = m.changed(description.callback);
            Object slotValue = m.rememberedValue();
            if (invalidated || slotValue == ComposerSlots.EMPTY) {
              slotValue = new ActionBinding(description.callback, 12);
              m.updateRememberedValue(slotValue);
            }
            NoArgFunction descriptionInput = (NoArgFunction)slotValue;
            boolean invalidated2 = m.changed(description.callback);
            Object slotValue2 = m.rememberedValue();
            if (invalidated2 || slotValue2 == ComposerSlots.EMPTY) {
              slotValue2 = new ConsumerBinding(description.callback, 13);
              m.updateRememberedValue(slotValue2);
            }
            DialogViews.inputDialog(descriptionInput, (OneArgFunction)slotValue2, m, 0);
          } else {
            m.startReplaceGroup(1019484216);
          }
          m.endGroup(false);
          // The Configuration comes from a composition local; the landscape test below is
          // remembered and recomputed only when the Configuration object changes.
          Configuration configuration = (Configuration) m.consume(AndroidLocals.CONFIGURATION);
          boolean cfgInvalidated = m.changed(configuration);
          Object cfgSlot = m.rememberedValue();
          if (cfgInvalidated || cfgSlot == ComposerSlots.EMPTY) {
            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, so the cached value is true in
            // landscape and false for portrait or undefined orientation.
            cfgSlot = configuration.orientation == 2;
            m.updateRememberedValue(cfgSlot);
          }
          // In landscape only an empty group is emitted, so neither the loading indicator nor the
          // channel content appears; any other orientation composes one of the two.
          if ((Boolean)cfgSlot) {
            m.startReplaceGroup(1019484216);
          } else {
            m.startReplaceGroup(1025799629);
            ScreenContentLambda uiState = this;
            // While loading, a centered Box filling the screen holds the indicator; otherwise
            // channelContent receives the whole state and callback.
            if (uiState.state.loading) {
              m.startReplaceGroup(1025883453);
              BoxAlign alignment = Alignments.CENTER;
              SizeElement modifier = SizeModifiers.FILL_MAX_SIZE;
              LayoutPolicy boxMeasure = BoxLayouts.boxPolicy(alignment, false);
              long boxKeyHash = m.compoundKeyHash;
              // Folds the 64-bit compound key hash into an int by XOR of its halves; for
              // 0x0000000100000002 the result is 1 ^ 2 = 3.
              int boxMeasurePolicy = (int)(boxKeyHash ^ (boxKeyHash >>> 32));
              LocalsMap boxMeasureBlocks = m.currentLocals();
              Theme boxMeasureMods = ModifierMaterializer.materialize(m, modifier);
              NodeFactory.Companion.getClass();
              NodeFactory boxMeasureNode = NodeSetters.constructor;
              m.startNode();
              // On first composition at this position a new node is created from the factory; on
              // recomposition the existing node is reused, and the setters below update it in
              // place.
              if (m.inserting) {
                m.createNode(boxMeasureNode);
              } else {
                m.useNode();
              }
              // Setters run in this order: measure policy, locals, compound key hash with its
              // apply step, then the materialized modifier.
              NodeUpdater.set(m, NodeSetters.setMeasurePolicy, boxMeasure);
              NodeUpdater.set(m, NodeSetters.setLocalMap, boxMeasureBlocks);
              Integer boxMeasurePolicyInt = boxMeasurePolicy;
              NodeUpdater.set(m, NodeSetters.setCompositeKeyHash, boxMeasurePolicyInt);
              UpdateAction boxMeasurePolicyBlock = NodeSetters.applyKeyHash;
              NodeUpdater.apply(m, boxMeasurePolicyBlock);
              NodeSetter boxContentBlock = NodeSetters.setModifier;
              NodeUpdater.set(m, boxContentBlock, boxMeasureMods);
              // When ScreenLayout.isWide reports true, the indicator width is bounded between 0
              // and 480; otherwise it fills the full width.
              PlayerViews.loadingIndicator(ScreenLayout.isWide(m) ? SizeModifiers.widthIn(ModifierRoot.INSTANCE, 0.0F, 480.0F, 1) : SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), m, 0);
              // endGroup(true) closes the Box node and endGroup(false) then closes the loading
              // replace group; dropping either leaves the groups unbalanced.
              m.endGroup(true);
              m.endGroup(false);
            } else {
              m.startReplaceGroup(1026315624);
              OneArgFunction handler = uiState.callback;
              PlayerViews.channelContent(uiState.state, handler, SizeModifiers.FILL_MAX_SIZE, m, 384);
              m.endGroup(false);
            }
          }
          // Closes the orientation group opened by either branch above.
          m.endGroup(false);
        } else {
          m.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }

      case 1: {
        ComposerImpl m = (ComposerImpl)((Composer)obj);
        int i = ((Integer)obj2).intValue();
        // This vertical centering is reused by the header row and the title row below.
        VerticalAlignment d = Alignments.CENTER_VERTICALLY;
        if (m.shouldExecute(i & 1, ((i & 3) != 2))) {
          ComposerImpl m0 = m;
          HorizontalAlignment alignment = Alignments.CENTER_HORIZONTALLY;
          Theme layoutMods = SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F);
          // Outer column filling the width with children centered horizontally; its node factory
          // and setter handles are kept in locals and reused for every nested node in this case.
          ColumnPolicy layoutPolicy = ColumnLayouts.columnPolicy(ComposeUtils.scaleSpec, alignment, m0, 48);
          long layoutId = m0.compoundKeyHash;
          int layoutKey = (int)(layoutId ^ (layoutId >>> 32));
          LocalsMap layoutMeasureBlocks = m0.currentLocals();
          Theme layoutApply = ModifierMaterializer.materialize(m0, layoutMods);
          NodeFactory.Companion.getClass();
          NodeFactory layoutApplier = NodeSetters.constructor;
          m0.startNode();
          if (m0.inserting) {
            m0.createNode(layoutApplier);
          } else {
            m0.useNode();
          }
          NodeSetter epSlot = NodeSetters.setMeasurePolicy;
          NodeUpdater.set(m0, epSlot, layoutPolicy);
          NodeSetter epMeasureBlocks = NodeSetters.setLocalMap;
          NodeUpdater.set(m0, epMeasureBlocks, layoutMeasureBlocks);
          Integer layoutKeyInt = layoutKey;
          NodeSetter keySlot = NodeSetters.setCompositeKeyHash;
          NodeUpdater.set(m0, keySlot, layoutKeyInt);
          UpdateAction hBlock = NodeSetters.applyKeyHash;
          NodeUpdater.apply(m0, hBlock);
          NodeSetter applySlot = NodeSetters.setModifier;
          NodeUpdater.set(m0, applySlot, layoutApply);
          ScreenContentLambda playState = this;
          boolean stateFlagP = playState.state.messageVisible;
          ChannelDetails programInfo = playState.state.channel;
          // The message view needs both messageVisible and a non-null message; a visible flag with
          // a null message opens only an empty inner group.
          if (stateFlagP) {
            m0.startReplaceGroup(-212248556);
            String value = playState.state.message;
            if (value == null) {
              m0.startReplaceGroup(2010271083);
              m0.endGroup(false);
            } else {
              m0.startReplaceGroup(2010271084);
              // Using | rather than || makes both changed calls run every time, so the comparisons
              // and slot reads keep the same order even when the first already reports a change.
              boolean valueOnChange = m0.changed(playState.callback) | m0.changed(value);
              Object cachedValue = m0.rememberedValue();
              if (valueOnChange || cachedValue == ComposerSlots.EMPTY) {
                cachedValue = new TextActionBinding(playState.callback, value, 0);
                m0.updateRememberedValue(cachedValue);
              }
              NoArgFunction onValueChange = (NoArgFunction)cachedValue;
              // This binding depends on the callback, the state and the message, so a change to
              // any of the three rebuilds it.
              boolean valueOnChange2 = m0.changed(playState.callback) | m0.changed(playState.state) | m0.changed(value);
              Object cachedValue2 = m0.rememberedValue();
              if (valueOnChange2 || cachedValue2 == ComposerSlots.EMPTY) {
                cachedValue2 = new StateTextActionBinding(playState.callback, playState.state, value, 10);
                m0.updateRememberedValue(cachedValue2);
              }
              NoArgFunction onSubmit = (NoArgFunction)cachedValue2;
              Theme input = Paddings.padding(ModifierRoot.INSTANCE, ((Dimensions)m0.consume(DimensionLocals.LOCAL)).medium);
              PlayerViews.messageView(value, onValueChange, onSubmit, input, m0, 0);
              m0.endGroup(false);
            }
          } else {
            m0.startReplaceGroup(2002580325);
          }
          m0.endGroup(false);
          ScreenContentLambda header = this;
          // The header row appears only when the channel list has items; with an empty list an
          // empty group is opened instead.
          if (!header.state.channelList.items.isEmpty()) {
            m0.startReplaceGroup(2011072775);
            Theme headerModifier = ScreenLayout.safePadding(m0, ModifierRoot.INSTANCE);
            RowPolicy res = RowLayouts.rowPolicy(ComposeUtils.fadeSpec, d, m0, 48);
            long headerId = m0.compoundKeyHash;
            int headerKey = (int)(headerId ^ (headerId >>> 32));
            LocalsMap screen = m0.currentLocals();
            Theme localDp = ModifierMaterializer.materialize(m0, headerModifier);
            m0.startNode();
            if (m0.inserting) {
              m0.createNode(layoutApplier);
            } else {
              m0.useNode();
            }
            NodeUpdater.set(m0, epSlot, res);
            NodeUpdater.set(m0, epMeasureBlocks, screen);
            // Sets the compound key hash and runs its apply step in one call, the same work done
            // as two separate calls for the outer column.
            ComposeInline.setHashAndApply(headerKey, m0, keySlot, m0, hBlock);
            NodeUpdater.set(m0, applySlot, localDp);
            ChannelListState dataClass2 = header.state.channelList;
            int drawableRes = programInfo.number;
            int contentDescriptionRes = header.state.selectedIndex;
            // Weight 1 with fill true lets the selector take the width left over after the two
            // spacers and the icon button.
            WeightModifier d2 = new WeightModifier(1.0f, true);
            boolean onValueChange = m0.changed(header.callback);
            Object cachedValue = m0.rememberedValue();
            if (onValueChange || cachedValue == ComposerSlots.EMPTY) {
              cachedValue = new ConsumerBinding(header.callback, 15);
              m0.updateRememberedValue(cachedValue);
            }
            ChannelViews.channelSelector(dataClass2, (OneArgFunction)cachedValue, contentDescriptionRes, drawableRes, d2, m0, 0);
            LocalKey paddingTokens = DimensionLocals.LOCAL;
            SpacerComposables.spacer(m0, SizeModifiers.width(ModifierRoot.INSTANCE, ((Dimensions)m0.consume(paddingTokens)).medium));
            LocalKey colorTokens = ColorLocals.LOCAL;
            long fillColor = ((AppColors)m0.consume(colorTokens)).primary;
            // The remote button background uses a container colour derived from the primary
            // colour, drawn in the medium shape and padded by the small dimension.
            Theme paddingMod = Paddings.padding(ModifierEffects.background(ModifierRoot.INSTANCE, ColorUtil.containerColor(((AppColors)m0.consume(colorTokens)).primary, m0), ((ShapeSet)m0.consume(ShapeLocals.localShapes)).mediumShape), ((Dimensions)m0.consume(paddingTokens)).small);
            int remoteRes = R.drawable.ic_remote_control;
            boolean paddingInvalidated = m0.changed(header.callback);
            Object paddingValue = m0.rememberedValue();
            if (paddingInvalidated || paddingValue == ComposerSlots.EMPTY) {
              paddingValue = new ActionBinding(header.callback, 7);
              m0.updateRememberedValue(paddingValue);
            }
            IconButtons.iconButton(remoteRes, (NoArgFunction)paddingValue, paddingMod, fillColor, m0, 0);
            SpacerComposables.spacer(m0, SizeModifiers.width(ModifierRoot.INSTANCE, ((Dimensions)m0.consume(paddingTokens)).medium));
            // Closes the header row node.
            m0.endGroup(true);
          } else {
            m0.startReplaceGroup(2002580325);
          }
          m0.endGroup(false);
          ScreenContentLambda isSearchProvided = this;
          if (isSearchProvided.state.bannerVisible) {
            m0.startReplaceGroup(2012502867);
            // The banner is fixed at width 480 on wide layouts, whereas the loading indicator only
            // caps its width; otherwise it fills the full width.
            Theme searchField = ScreenLayout.isWide(m0) ? SizeModifiers.width(ModifierRoot.INSTANCE, 480.0F) : SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F);
            PlayerViews.banner(searchField, m0, 0);
          } else {
            m0.startReplaceGroup(2002580325);
          }
          m0.endGroup(false);
          // Title row: children spaced by the large spacing and padded symmetrically by the large
          // and medium spacing inside the safe padding.
          float titleBankSize = AppTheme.spacing(m0).large;
          SpacedArrangement titleBank = new SpacedArrangement(titleBankSize, true, new ArrangementAlignment(1));
          Theme titleLayout = PaddingModifiers.paddingSymmetric(ScreenLayout.safePadding(m0, ModifierRoot.INSTANCE), AppTheme.spacing(m0).large, AppTheme.spacing(m0).medium);
          RowPolicy titleExpand = RowLayouts.rowPolicy(titleBank, d, m0, 48);
          long titleVisibility = m0.compoundKeyHash;
          int titleAlignment = (int)(titleVisibility ^ (titleVisibility >>> 32));
          LocalsMap titleColor = m0.currentLocals();
          Theme titleBackground = ModifierMaterializer.materialize(m0, titleLayout);
          m0.startNode();
          if (m0.inserting) {
            m0.createNode(layoutApplier);
          } else {
            m0.useNode();
          }
          NodeUpdater.set(m0, epSlot, titleExpand);
          NodeUpdater.set(m0, epMeasureBlocks, titleColor);
          ComposeInline.setHashAndApply(titleAlignment, m0, keySlot, m0, hBlock);
          NodeUpdater.set(m0, applySlot, titleBackground);
          // The program logo is loaded from logoUrl and drawn 48 square in the avatar shape.
          String genre = programInfo.logoUrl;
          RemoteImage genretext = new RemoteImage(genre);
          ShapeValue json = AppTheme.shapes(m0).avatarShape;
          Theme verticalRow = SizeModifiers.size(ModifierRoot.INSTANCE, 48.0F);
          ImageViews.image(genretext, verticalRow, ScaleModes.DEFAULT, null, null, null, json, null, null, m0, 432, 8120);
          float spacer = AppTheme.spacing(m0).small;
          SpacedArrangement spaceHorizontalBank = new SpacedArrangement(spacer, true, new ArrangementAlignment(1));
          WeightModifier title2 = new WeightModifier(1.0f, true);
          // Inner column, weighted to fill the row beside the logo, stacks the category, the name
          // and an optional website link with small spacing.
          ColumnPolicy titleBackgroundRecomp = ColumnLayouts.columnPolicy(spaceHorizontalBank, Alignments.START, m0, 0);
          long description = m0.compoundKeyHash;
          int alignmentY = (int)(description ^ (description >>> 32));
          LocalsMap descriptionInput = m0.currentLocals();
          Theme descriptionText = ModifierMaterializer.materialize(m0, title2);
          m0.startNode();
          if (m0.inserting) {
            m0.createNode(layoutApplier);
          } else {
            m0.useNode();
          }
          NodeUpdater.set(m0, epSlot, titleBackgroundRecomp);
          NodeUpdater.set(m0, epMeasureBlocks, descriptionInput);
          ComposeInline.setHashAndApply(alignmentY, m0, keySlot, m0, hBlock);
          NodeUpdater.set(m0, applySlot, descriptionText);
          // The category text comes from the category's string resource in the muted colour; the
          // name follows in body style recoloured with primaryText.
          String pluralPercent = ComposeHelpers.stringResource(m0, programInfo.category.getTextRes());
          LocalKey colorTokensPercent = ColorLocals.LOCAL;
          long percentTokenColor = ((AppColors)m0.consume(colorTokensPercent)).mutedContent;
          TextViews.text(pluralPercent, null, percentTokenColor, 0L, null, 0.0F, 0.0F, m0, 0, 122);
          StyledTexts.text(programInfo.name, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.copy(AppTheme.typography(m0).bodyStyle, ((AppColors)m0.consume(colorTokensPercent)).primaryText, 0L, null, null, 0L, 0L, null, null, 16777214), m0, 0, 0, 131070);
          String url = programInfo.website;
          // A website made only of whitespace, such as three spaces, counts as absent, and then
          // only an empty group is opened, so no link is drawn.
          Object nullable = StringsKt.isBlank(url) ? null : url;
          if (nullable == null) {
            m0.startReplaceGroup(1708546800);
            m0.endGroup(false);
          } else {
            m0.startReplaceGroup(1708546801);
            TextStyle linkStyle = TextStyles.copy(AppTheme.typography(m0).labelStyle, ColorUtil.contentColor(((AppColors)m0.consume(colorTokensPercent)).link, m0), 0L, null, null, 0L, 0L, null, null, 16777214);
            float linkSpacing = AppTheme.spacing(m0).small;
            // playState is this, so the link binding wraps the same callback and is rebuilt when
            // the callback or the url changes.
            boolean globeColorInvalidated = m0.changed(playState.callback) | m0.changed(url);
            Object globeBinding = m0.rememberedValue();
            if (globeColorInvalidated || globeBinding == ComposerSlots.EMPTY) {
              globeBinding = new TextActionBinding(playState.callback, url, 1);
              m0.updateRememberedValue(globeBinding);
            }
            NoArgFunction globeBinding2 = (NoArgFunction)globeBinding;
            // The whole link row is clickable and invokes the remembered binding.
            Theme args = ClickModifiers.clickable(ModifierRoot.INSTANCE, false, null, globeBinding2, 15);
            int imgRes = R.drawable.ic_website;
            int imgPadding = 1;
            int imgSpacing = 0;
            float clickableArea = 12.0f;
            ChannelViews.linkText(url, imgRes, args, linkStyle, imgPadding, imgSpacing, null, clickableArea, 0L, linkSpacing, m0, 12607488, 352);
            m0.endGroup(false);
          }
          // Closes the inner column; the next two endGroup(true) calls close the title row and
          // then the outer column.
          m0.endGroup(true);
          ScreenContentLambda actions = this;
          // The favourite toggle shows channel.favorite; its binding is built from the callback
          // and the state, so it is rebuilt when either changes.
          boolean visible = programInfo.favorite;
          boolean pipActionDescription = m0.changed(actions.callback);
          boolean pipActionVisibility = m0.changed(actions.state);
          Object cachedValue2 = m0.rememberedValue();
          if (pipActionDescription | pipActionVisibility || cachedValue2 == ComposerSlots.EMPTY) {
            cachedValue2 = new PairActionBinding(24, actions.callback, actions.state);
            m0.updateRememberedValue(cachedValue2);
          }
          ToggleViews.favoriteToggle(visible, (NoArgFunction)cachedValue2, null, false, 0.0F, 0.0F, m0, 0, 60);
          m0.endGroup(true);
          m0.endGroup(true);
        } else {
          m.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }

      case 2: {
        ScreenContentLambda playerView = this;
        ((Integer)obj2).intValue();
        // The delegate receives the whole state and callback with updateChangedFlags(1) instead of
        // the incoming flags.
        PlayerViews.screen(playerView.state, playerView.callback, (Composer)obj, ComposeFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
      }

      case 3: {
        // Same structure as mode 0 but with only the error section and the player controls; the
        // error uses ScreenLayout.errorView, and the group keys and binding numbers differ.
        ComposerImpl m = (ComposerImpl)((Composer)obj);
        int i = ((Integer)obj2).intValue();
        if (m.shouldExecute(i & 1, ((i & 3) != 2))) {
          ComposeFlags.background(BackgroundDefaults.SCREEN, 0L, m, 6, 2);
          ScreenContentLambda errorBg = this;
          if (errorBg.state.error != null) {
            m.startReplaceGroup(1202008610);
            boolean invalidated = m.changed(errorBg.callback);
            Object slotValue = m.rememberedValue();
            if (invalidated || slotValue == ComposerSlots.EMPTY) {
              slotValue = new ActionBinding(errorBg.callback, 13);
              m.updateRememberedValue(slotValue);
            }
            ScreenLayout.errorView(errorBg.state.error, (NoArgFunction)slotValue, m, 0);
          } else {
            m.startReplaceGroup(1202008609);
          }
          m.endGroup(false);
          ScreenContentLambda selectionRow = this;
          if (selectionRow.state.controlsVisible) {
            m.startReplaceGroup(1202259059);
            boolean invalidated2 = m.changed(selectionRow.callback);
            Object slotValue = m.rememberedValue();
            if (invalidated2 || slotValue == ComposerSlots.EMPTY) {
              slotValue = new ActionBinding(selectionRow.callback, 14);
              m.updateRememberedValue(slotValue);
            }
            NoArgFunction onPlayCallback = (NoArgFunction)slotValue;
            boolean isPlaying = selectionRow.state.playing;
            boolean invalidated3 = m.changed(selectionRow.callback);
            Object slotValue2 = m.rememberedValue();
            if (invalidated3 || slotValue2 == ComposerSlots.EMPTY) {
              slotValue2 = new ConsumerBinding(selectionRow.callback, 19);
              m.updateRememberedValue(slotValue2);
            }
            OneArgFunction onItemSelected = (OneArgFunction)slotValue2;
            int displayMode = selectionRow.state.channel.streams.size();
            int nextMode = selectionRow.state.streamIndex;
            boolean invalidated4 = m.changed(selectionRow.callback);
            Object slotValue3 = m.rememberedValue();
            if (invalidated4 || slotValue3 == ComposerSlots.EMPTY) {
              slotValue3 = new ConsumerBinding(selectionRow.callback, 20);
              m.updateRememberedValue(slotValue3);
            }
            OneArgFunction onSkipCallback = (OneArgFunction)slotValue3;
            boolean invalidated5 = m.changed(selectionRow.callback);
            Object slotValue4 = m.rememberedValue();
            if (invalidated5 || slotValue4 == ComposerSlots.EMPTY) {
              slotValue4 = new ActionBinding(selectionRow.callback, 15);
              m.updateRememberedValue(slotValue4);
            }
            AppTheme.playerControls(onPlayCallback, isPlaying, onItemSelected, displayMode, nextMode, onSkipCallback, (NoArgFunction)slotValue4, m, 0);
          } else {
            m.startReplaceGroup(1199297443);
          }
          m.endGroup(false);
        } else {
          m.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }

      default: {
        ScreenContentLambda playerView = this;
        ((Integer)obj2).intValue();
        // Any mode other than 0 to 3 composes RangeMath.render with the state and callback.
        RangeMath.render(playerView.state, playerView.callback, (Composer)obj, ComposeFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Sets the same three fields as the three-argument constructor; overloadMarker is not stored.
   */
  public ScreenContentLambda(PlayerScreenState state, OneArgFunction callback, int overloadMarker, int mode) {
    this.mode = mode;
    this.state = state;
    this.callback = callback;
  }
}
