package app.batch;

/**
 * The owner a macro is created for; GetValueMacro accepts it and does not use it.
 */
public interface MacroOwner {
}
