// Stand-in for firebase-perf's com.google.firebase.perf.session.PerfSession (firebase-perf is not
// served): app.perf.SessionUpdater only names the type.
package com.google.firebase.perf.session;

public class PerfSession {
}
