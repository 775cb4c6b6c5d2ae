/*
 * Fans log calls out to each logger in LogTrees.treeArray, in array order, giving each its own
 * copy of the arguments so no logger sees another's changes; logAssertion is not supported and
 * throws AssertionError.
 */
package unnamed;

import java.util.Arrays;

public final class CompositeLogger extends BaseLogger {
    @Override
    public void logVerbose(String message, Object... args) {
        BaseLogger[] loggers = LogTrees.treeArray;
        for (BaseLogger log : loggers) {
            log.logVerbose(message, Arrays.copyOf(args, args.length));
        }
    }

    @Override
    public void logInfo(String message, Object... args) {
        BaseLogger[] loggers = LogTrees.treeArray;
        for (BaseLogger log : loggers) {
            log.logInfo(message, Arrays.copyOf(args, args.length));
        }
    }

    @Override
    public void logAssertion(String tag, int priority, String message) {
        throw new AssertionError();
    }
}
