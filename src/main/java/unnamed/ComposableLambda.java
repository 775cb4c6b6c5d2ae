/*
 * A two-argument Kotlin lambda that serves as a composable function, with caseIndex choosing
 * between two bodies. Branch 0, set by the first constructor, either renders content through
 * ContentRenderer inside a replace group or skips the whole group. Branch 1, set by the second
 * constructor, forwards to scope.draw. Both branches return Unit, and the composer argument
 * arrives as p1 with the changed bits as p2.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ComposableLambda extends Lambda<Object> implements ComposableFunction {
  public final int caseIndex;
  public final ContentScope scope;
  public final ContentModifier composer;
  public final ComposableFunction content;

  public ComposableLambda(ContentModifier composer, ContentScope scope, ComposableFunction content) {
    super(2);
    this.caseIndex = 0;
    this.composer = composer;
    this.scope = scope;
    this.content = content;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    int caseIndex = this.caseIndex;
    Unit unit = Unit.INSTANCE;
    ComposableFunction content = this.content;
    ContentModifier composer = this.composer;
    ContentScope scope = this.scope;
    switch (caseIndex) {
      case 0: {
        Composer composerArg = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // Only the low two bits of changed decide shouldRun. For example, changed 6 (binary 110)
        // gives 2, so shouldRun is false and forceFlag is 0. Changed 5 gives 1, so shouldRun is
        // true and forceFlag is 1.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        MyComposer myComposer = (MyComposer) composerArg;
        if (myComposer.shouldExecute(forceFlag, shouldRun)) {
          // startReplaceGroup and end(false) must stay paired. When shouldExecute says no,
          // skipToGroupEnd is called instead and nothing is rendered.
          myComposer.startReplaceGroup(866651995);
          ContentRenderer.render(composer, scope.layoutConfig, content, myComposer, 0);
          myComposer.end(false);
        } else {
          myComposer.skipToGroupEnd();
        }
        return unit;
      }
      default: {
        Composer composerArg = (Composer) p1;
        ((Number) p2).intValue();
        // The received changed value is read and dropped, and updated flags built from 1 are
        // passed on.
        scope.draw(composer, content, composerArg, ComposeFlags.updateChangedFlags(1));
        return unit;
      }
    }
  }

  public ComposableLambda(ContentScope scope, ContentModifier composer, ComposableFunction content, int caseIndex) {
    super(2);
    // This constructor sets caseIndex to 1, so invoke always takes the default branch.
    this.caseIndex = 1;
    this.scope = scope;
    this.composer = composer;
    this.content = content;
  }
}
