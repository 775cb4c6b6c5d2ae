/*
 * Constant holding a string value: its type is the module's built-in string type, and toString
 * wraps the value in double quotes, so abc prints as "abc".
 */
package unnamed;

public final class QuotedStringValue extends ConstantHolder {

    public QuotedStringValue(Object value) {
        super(value);
    }

    @Override
    public final TypeRef getTypeIn(ModuleContext module) {
        module.getClass();
        return module.getBuiltIns().getStringType();
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("\""), (String) value, '"');
    }
}
