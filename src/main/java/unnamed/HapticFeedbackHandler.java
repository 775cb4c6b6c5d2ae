package unnamed;

/** Gives haptic feedback (Compose's HapticFeedback). */
public interface HapticFeedbackHandler {}
