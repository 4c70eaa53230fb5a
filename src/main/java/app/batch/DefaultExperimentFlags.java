package app.batch;

/**
 * The flags SyntheticGate wraps: both checks answer the default false, as nothing sets them.
 */
public final class DefaultExperimentFlags implements ExperimentFlags {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isOverridden() {
        return false;
    }
}
