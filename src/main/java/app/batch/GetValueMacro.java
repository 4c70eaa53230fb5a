/*
 * A two-argument getValue function: it evaluates both arguments, looks up the string form of the
 * first, and returns any match as a StringValue or else the evaluated second argument.
 */
package app.batch;

import java.util.List;

public final class GetValueMacro extends BaseFunction {
    public final ValueLookup lookup;

    public GetValueMacro(MacroOwner unused, String name, ValueLookup lookup) {
        super("getValue");
        this.lookup = lookup;
    }

    @Override
    public final EvalValue call(Scope runtimeScope, List args) {
        EvalValue fallback;
        ArgChecks.checkArgCount("getValue", 2, args);
        EvalValue key = runtimeScope.evaluate((EvalValue) args.get(0));
        // The fallback is evaluated even when the lookup succeeds, so its side effects always
        // happen.
        fallback = runtimeScope.evaluate((EvalValue) args.get(1));
        String stringValue = key.stringValue();
        String look = this.lookup.get(stringValue);
        return look != null ? new StringValue(look) : fallback;
    }
}
