/*
 * A user-defined function. The constructor stores parameter names as strings together with the
 * body statements. call binds arguments in a fresh child of the captured scope and runs the
 * statements in order. A ControlValue result ends the call with that value's getValue, and running
 * off the end yields UNDEFINED. copy duplicates both lists but shares the captured scope.
 */
package app.batch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MacroFunction extends BaseFunction {
    public final List paramNames;
    public Scope scope;
    public final List statements;

    public MacroFunction(String name, List paramNames, List statements, Scope closureScope) {
        super(name);
        this.paramNames = new ArrayList();
        this.scope = closureScope;
        if (!paramNames.isEmpty()) {
            Iterator it = paramNames.iterator();
            while (it.hasNext()) {
                this.paramNames.add(((EvalValue) it.next()).stringValue());
            }
        }
        // The statement list is copied, so later changes to the caller's list do not reach the
        // function.
        this.statements = new ArrayList(statements);
    }

    public MacroFunction(MacroFunction other) {
        super(other.name);
        this.paramNames = new ArrayList(other.paramNames.size());
        this.paramNames.addAll(other.paramNames);
        this.statements = new ArrayList(other.statements.size());
        this.statements.addAll(other.statements);
        this.scope = other.scope;
    }

    @Override
    public final EvalValue call(Scope runtimeScope, List args) {
        Scope closureScope = this.scope.createChild();
        for (int i = 0; i < this.paramNames.size(); i++) {
            // Arguments bind by position: missing ones become UNDEFINED and extra ones are never
            // evaluated. Example: parameters (a, b) with one argument bind a to its value and b to
            // UNDEFINED.
            if (i < args.size()) {
                // Arguments are evaluated in the caller's runtime scope, not in the closure scope.
                closureScope.setVariable((String) this.paramNames.get(i), runtimeScope.evaluate((EvalValue) args.get(i)));
            } else {
                closureScope.setVariable((String) this.paramNames.get(i), EvalValue.UNDEFINED);
            }
        }
        Iterator it = this.statements.iterator();
        while (it.hasNext()) {
            EvalValue statement = (EvalValue) it.next();
            EvalValue statementValue = closureScope.evaluate(statement);
            if (statementValue instanceof Expression) {
                statementValue = closureScope.evaluate(statement);
            }
            if (statementValue instanceof ControlValue) {
                return ((ControlValue) statementValue).getValue();
            }
        }
        return EvalValue.UNDEFINED;
    }

    @Override
    public final EvalValue copy() {
        return new MacroFunction(this);
    }
}
