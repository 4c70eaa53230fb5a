/*
 * Converts h2_2 entities (fromEntity) and plain Java objects (fromObject) into evaluator values,
 * recursing into nested children. Unsupported kinds throw IllegalArgumentException.
 */
package app.batch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ValueConverter {
    public static EvalValue fromEntity(com.google.android.gms.internal.measurement.h2_2 entity) {
        // A null entity yields UNDEFINED, whereas fromObject maps null to NULL_VALUE.
        if (entity == null) {
            return EvalValue.UNDEFINED;
        }
        // zzj() minus one picks the case: 1 builds a string, 2 a number, 3 a boolean and 4 an
        // Expression from converted children. Any other result, such as zzj() returning 1, throws.
        switch (entity.zzj() - 1) {
            case 1:
                return !entity.zzi() ? EvalValue.EMPTY_STRING : new StringValue(entity.zzd());
            case 2:
                // When zzh() is false, the NumberValue wraps null instead of a number.
                return !entity.zzh() ? new NumberValue(null) : new NumberValue(entity.zza());
            case 3:
                return !entity.zzg() ? new BooleanValue(null) : new BooleanValue(entity.zzf());
            case 4:
                List arrayList = new ArrayList();
                List<com.google.android.gms.internal.measurement.h2_2> entities = entity.zze();
                for (com.google.android.gms.internal.measurement.h2_2 e : entities) {
                    arrayList.add(fromEntity(e));
                }
                String method = entity.zzc();
                return new Expression(method, arrayList);
            default:
                throw new IllegalArgumentException("Unknown type found. Cannot convert entity");
        }
    }

    public static EvalValue fromObject(Object value) {
        if (value == null) {
            return EvalValue.NULL_VALUE;
        }
        if (value instanceof String) {
            return new StringValue((String) value);
        }
        if (value instanceof Double) {
            return new NumberValue((Double) value);
        }
        if (value instanceof Long) {
            // Long and Integer widen to double, so a large Long can lose precision:
            // 9007199254740993L becomes 9007199254740992.0.
            return new NumberValue(((Long) value).doubleValue());
        }
        if (value instanceof Integer) {
            return new NumberValue(((Integer) value).doubleValue());
        }
        if (value instanceof Boolean) {
            return new BooleanValue((Boolean) value);
        }
        if (value instanceof Map) {
            ObjectValue res = new ObjectValue();
            Map map = (Map) value;
            // Each value is converted before its key is checked, so a null key's value is still
            // converted and can still throw before it is dropped. Other keys become strings, so
            // Integer 7 becomes "7".
            for (Object key : map.keySet()) {
                EvalValue mapValue = fromObject(map.get(key));
                if (key != null) {
                    if (!(key instanceof String)) {
                        key = key.toString();
                    }
                    res.put((String) key, mapValue);
                }
            }
            return res;
        }
        if (!(value instanceof List)) {
            // Any other type, such as Float or a Set, ends here.
            throw new IllegalArgumentException("Invalid value type");
        }
        com.google.android.gms.internal.measurement.c res2 = new com.google.android.gms.internal.measurement.c();
        List list = (List) value;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            EvalValue listValue = fromObject(it.next());
            res2.zzq(res2.zzc(), listValue);
        }
        return res2;
    }
}
