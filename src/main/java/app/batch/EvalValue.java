/*
 * The contract for evaluator values: each can be copied, read as a Boolean, Double or String,
 * iterated, or asked to invoke a named method with a Scope and arguments. The constants supply
 * shared undefined, null, continue/break/return control values, both booleans and the empty
 * string.
 */
package app.batch;

import java.util.Iterator;
import java.util.List;

public interface EvalValue {
    public static final EvalValue UNDEFINED = new UndefinedValue();
    public static final EvalValue NULL_VALUE = new NullValue();
    public static final EvalValue CONTINUE = new ControlValue("continue");
    public static final EvalValue BREAK = new ControlValue("break");
    public static final EvalValue RETURN = new ControlValue("return");
    public static final EvalValue TRUE_VALUE = new BooleanValue(Boolean.TRUE);
    public static final EvalValue FALSE_VALUE = new BooleanValue(Boolean.FALSE);
    public static final EvalValue EMPTY_STRING = new StringValue("");

    EvalValue copy();

    Boolean booleanValue();

    Double numberValue();

    EvalValue invoke(String name, Scope scope, List args);

    Iterator iterator();

    String stringValue();
}
