package app.batch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Variables of one level of evaluation. A child sees its parents' variables, but setVariable
 * binds only in the scope it is called on.
 */
public final class Scope {
    public final Scope parent;
    public final Map<String, EvalValue> variables = new HashMap<>();

    public Scope() {
        this(null);
    }

    private Scope(Scope parent) {
        this.parent = parent;
    }

    public Scope createChild() {
        return new Scope(this);
    }

    public void setVariable(String name, EvalValue value) {
        this.variables.put(name, value);
    }

    /**
     * An Expression names a variable: a function held there is called with the expression's
     * arguments (unevaluated; the function evaluates them), any other value is the result. An
     * unknown name gives UNDEFINED. Every other value evaluates to itself.
     */
    public EvalValue evaluate(EvalValue value) {
        if (!(value instanceof Expression)) {
            return value;
        }
        Expression expression = (Expression) value;
        EvalValue target = lookup(expression.method);
        if (target instanceof BaseFunction) {
            return ((BaseFunction) target).call(this, expression.args);
        }
        return target;
    }

    private EvalValue lookup(String name) {
        for (Scope scope = this; scope != null; scope = scope.parent) {
            if (scope.variables.containsKey(name)) {
                return scope.variables.get(name);
            }
        }
        return EvalValue.UNDEFINED;
    }
}
