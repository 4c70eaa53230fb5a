/*
 * Single-method callback handed a Firebase Performance PerfSession through updateSession.
 */
package app.perf;

import com.google.firebase.perf.session.PerfSession;

public interface SessionUpdater {
    void updateSession(PerfSession perfSession);
}
