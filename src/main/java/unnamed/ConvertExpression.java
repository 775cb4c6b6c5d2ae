/*
 * A ValueExpression for boolean, double or float constants. The constructor overload that is
 * chosen fixes kind, which decides both the primitive type returned by getType and the printed
 * form.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public final class ConvertExpression extends ValueExpression {


    // 0: boolean, 1: double, 2: float
    public final int kind;

    /**
     * Any object, including a boxed Boolean, takes this overload and kind 0. A primitive int
     * argument instead widens to the float overload.
     */
    public ConvertExpression(Object v) {
        super(v);
        kind = 0;
    }


    public ConvertExpression(float v) {
        super(v);
        kind = 2;
    }

    public ConvertExpression(double v) {
        super(v);
        kind = 1;
    }

    @Override
    public final Expression getType(TypeContext context) {
        final TypeRegistry system = context.getTypes();
        switch (kind) {
            case 0:
                return system.primitiveType(PrimitiveType.BOOLEAN);

            case 1:
                return system.primitiveType(PrimitiveType.DOUBLE);

            // Kind 2, and any value other than 0 or 1, ends up here.
            default:
                return system.primitiveType(PrimitiveType.FLOAT);
        }
    }

    @Override
    public String toString() {
        Object v = value;
        switch (kind) {
            case 2:
                // Appends a Kotlin-style conversion. For example, kind 2 with 1.5f prints
                // 1.5.toFloat().
                return ((Number) v).floatValue() + ".toFloat()";
            case 1:
                return ((Number) v).doubleValue() + ".toDouble()";
            default:
                return super.toString();
        }
    }
}
