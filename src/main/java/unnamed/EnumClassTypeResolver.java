/*
 * getType looks up the class id in the given module and returns the class's default type only when
 * it is an enum class. A missing or non-enum class gives an error type that carries the class id
 * and the entry name. toString prints the relative class name, a dot and the entry name.
 */
package unnamed;

/**
 * Constant value naming an entry of an enum class; its type is the enum class's default type.
 */
public final class EnumClassTypeResolver extends ConstantValueBase {
    public final ClassRef classId;
    public final NameRef name;

    public EnumClassTypeResolver(ClassRef classId, NameRef name) {
        super(new ValuePair(classId, name));
        this.classId = classId;
        this.name = name;
    }

    @Override
    public final TypeRef getType(ModuleInfo module) {
        ClassModel enumClass = ContentFunctions.findClass(module, classId);
        DefinedType enumType = null;
        if (enumClass != null) {
            int marker = DescriptorChecks.marker;
            if (DescriptorChecks.isKind(enumClass, DeclarationKind.ENUM_CLASS))
                enumType = enumClass.defaultType();
        }
        if (enumType == null)
            return ErrorTypes.create(ErrorKind.ERROR_ENUM_TYPE, new String[]{classId.toString(), name.text});
        return enumType;
    }

    @Override
    public final String toString() {
        return classId.relativeName() + "." + name;
    }
}
