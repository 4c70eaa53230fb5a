package app.util;

import java.util.concurrent.TimeUnit;

public class RateConfig {
    /**
     * The tokens available in each period.
     */
    public long tokens;

    /**
     * The period during which the tokens are available.
     */
    public long period;

    /**
     * The time unit for the period.
     */
    public TimeUnit timeUnit;

    public RateConfig(long tokens, long period, TimeUnit timeUnit) {
        this.tokens = tokens;
        this.period = period;
        this.timeUnit = timeUnit;
    }

    /**
     * Compute the number of tokens per second.
     *
     * @return the number of tokens per second.
     */
    public double getTokensPerSeconds() {
        // Sub-second units scale the per-unit rate up to seconds, e.g. 5 tokens per 500
        // MILLISECONDS gives 5 / 500 * 1000 = 10.
        switch (timeUnit) {
            case NANOSECONDS:
                return tokens / (double) period * TimeUnit.SECONDS.toNanos(1);
            case MICROSECONDS:
                return tokens / (double) period * TimeUnit.SECONDS.toMicros(1);
            case MILLISECONDS:
                return tokens / (double) period * TimeUnit.SECONDS.toMillis(1);
            // Coarser units convert the period to seconds, e.g. 120 tokens per 2 MINUTES gives 120
            // / 120 = 1.
            case SECONDS:
            case MINUTES:
            case HOURS:
            case DAYS:
            default:
                // A zero period gives Infinity, or NaN when tokens is also zero.
                return tokens / (double) timeUnit.toSeconds(period);
        }
    }
}
