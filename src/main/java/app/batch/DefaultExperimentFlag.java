package app.batch;

/**
 * The flag ExperimentGate wraps: answers the default every measurement flag here is built with
 * (false), as nothing sets it.
 */
public final class DefaultExperimentFlag implements ExperimentFlag {
    @Override
    public boolean isEnabled() {
        return false;
    }
}
